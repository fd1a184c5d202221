/*
 * Declares the extreme-difficulty unlock switch, the purchase stored with it and a first-run
 * check, and lets observers subscribe to changes in them.
 */
package com.raltemex.app.features;

import com.raltemex.app.billing.Purchase;
import com.raltemex.app.util.EventEmitter;

public interface FeatureConfiguration extends EventEmitter<FeatureConfigurationObserver> {

    boolean isExtremeDifficultyEnabled();
    void enableExtremeDifficulty(Purchase purchase);
    void disableExtremeDifficulty();
    Purchase getExtremeDifficultyPurchase();

    boolean checkFirstRun();

}
