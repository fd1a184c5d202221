package com.raltemex.app.util;

import java.util.Locale;

/**
 * Formats play times for the clock, the pause screen and the score dialog.
 */
public class TimeUtils {

    /**
     * Returns the time as hours, minutes and seconds, each at least two digits: 3,900,000 ms gives
     * "01:05:00". GameController.parseTime splits this text on ':' into the three parts of the
     * paused-time string. Milliseconds below a whole second are dropped.
     */
    public static String millisecondsToTime(long milliseconds) {
        long seconds = milliseconds / 1000;
        // Locale.US keeps ASCII digits, which parseTime strips of leading zeros.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
