// Stand-in for Google Analytics' com.google.android.gms.analytics.Tracker, which is not rebuilt
// here. It sends nothing: send keeps each hit in a list that tests read, and the app's own values
// (name, version, screen resolution) are not kept.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private static final List<Map<String, String>> SENT_HITS = new ArrayList<Map<String, String>>();

    public void setAppName(String appName) {
    }

    public void setAppVersion(String appVersion) {
    }

    public void setScreenResolution(int width, int height) {
    }

    public void send(Map<String, String> params) {
        SENT_HITS.add(new HashMap<String, String>(params));
    }

    /**
     * Every hit sent by any tracker in this process, oldest first.
     */
    public static List<Map<String, String>> getSentHits() {
        return SENT_HITS;
    }
}
