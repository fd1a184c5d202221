/*
 * Receives an activity's result and destroy callbacks along with the activity itself.
 */
package com.raltemex.app.util;

import android.app.Activity;
import android.content.Intent;

public interface ActivityEvents {
    void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity);
    void onDestroy(Activity activity);

    /**
     * Empty implementations let a subclass override only the callback it needs.
     */
    class Stub implements ActivityEvents {
        @Override public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {}
        @Override public void onDestroy(Activity activity) {}
    }
}
