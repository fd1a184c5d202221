/*
 * Declares three interface switches with their keys, defaults and getter/setter pairs.
 */
package com.raltemex.app.settings;

public interface InterfaceSettings {
    String LEFT_HANDED = "setting-lefthanded";
    boolean DEFAULT_LEFT_HANDED = false;
    String PREVENT_SLEEP = "prevent-sleep";
    /**
     * Prevent-sleep is the only one of the three that starts enabled.
     */
    boolean DEFAULT_PREVENT_SLEEP = true;
    String NIGHT_MODE = "night-mode";
    boolean DEFAULT_NIGHT_MODE = false;

    boolean getLeftHanded();
    void setLeftHanded(boolean leftHanded);

    boolean getPreventSleep();
    void setPreventSleep(boolean preventSleep);

    boolean isNightMode();
    void setNightMode(boolean value);
}
