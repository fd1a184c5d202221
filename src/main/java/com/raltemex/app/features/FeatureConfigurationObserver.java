/*
 * Defines the callbacks fired when extreme difficulty is switched on or off and on first run, plus
 * two ready-made implementations: one that forwards each callback to the observers an emitter
 * holds, and one that does nothing.
 */
package com.raltemex.app.features;

import com.raltemex.app.util.EventEmitter;

public interface FeatureConfigurationObserver {

    void extremeDifficultyEnabled();
    void extremeDifficultyDisabled();
    void firstRun();

    /**
     * Fans each call out to the emitter's observers, fetching the observer collection again on
     * every call, so it reaches whoever is registered when the event fires.
     */
    class Notifier implements FeatureConfigurationObserver {

        private final EventEmitter<FeatureConfigurationObserver> emitter;

        public Notifier(EventEmitter<FeatureConfigurationObserver> emitter) {
            this.emitter = emitter;
        }

        public void extremeDifficultyEnabled() {
            for (FeatureConfigurationObserver observer : emitter.getObservers())
                observer.extremeDifficultyEnabled();
        }

        public void extremeDifficultyDisabled() {
            for (FeatureConfigurationObserver observer : emitter.getObservers())
                observer.extremeDifficultyDisabled();
        }

        @Override
        public void firstRun() {
            for (FeatureConfigurationObserver observer : emitter.getObservers())
                observer.firstRun();
        }
    }

    /**
     * Empty implementation, for callers that need an observer but handle none of the events.
     */
    class Stub implements FeatureConfigurationObserver {

        public void extremeDifficultyEnabled() {}
        public void extremeDifficultyDisabled() {}
        public void firstRun() {}
    }
}
