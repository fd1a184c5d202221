// Stand-in for Google Analytics' com.google.android.gms.analytics.HitBuilders, which is not rebuilt
// here. EventBuilder builds the hit's parameter map under the Measurement Protocol's names:
// "&t" the hit type "event", "&ec" the category, "&ea" the action, "&cd<index>" a custom dimension
// and "&cm<index>" a custom metric (the float's text, e.g. "600.0").
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {

        private final Map<String, String> params = new HashMap<String, String>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("&ea", action);
            return this;
        }

        public EventBuilder setCustomDimension(int index, String dimension) {
            params.put("&cd" + index, dimension);
            return this;
        }

        public EventBuilder setCustomMetric(int index, float metric) {
            params.put("&cm" + index, Float.toString(metric));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(params);
        }
    }
}
