/*
 * Persists the extreme-difficulty unlock and its purchase details in SharedPreferences and tracks
 * whether the app has run before. Enabling writes the purchase fields and a flag in one committed
 * edit, then notifies observers through a Notifier built over this object, which is also the
 * emitter observers register with. Disabling removes the flag alone, and reading the purchase
 * rebuilds an immutable object from whatever fields are stored.
 */
package com.raltemex.app.features;

import android.content.SharedPreferences;

import com.raltemex.app.billing.Purchase;
import com.raltemex.app.billing.PurchaseState;
import com.raltemex.app.billing.beans.ImmutablePurchase;
import com.raltemex.app.util.AbstractEventEmitter;

public class SharedPreferencesFeatureConfiguration extends AbstractEventEmitter<FeatureConfigurationObserver> implements FeatureConfiguration {

    public static final String FIRST_RUN_KEY = "first-install";

    public static final String EXTREME_DIFFICULTY_KEY = "extreme-difficulty";
    public static final String EXTREME_DIFFICULTY_PRODUCT_ID = "productId";
    public static final String EXTREME_DIFFICULTY_ORDER_ID = "orderId";
    public static final String EXTREME_DIFFICULTY_PURCHASE_TIME = "purchaseTime";
    public static final String EXTREME_DIFFICULTY_PURCHASE_STATE = "purchaseState";
    public static final String EXTREME_DIFFICULTY_TOKEN = "purchaseToken";

    private final SharedPreferences preferences;
    private final FeatureConfigurationObserver notifier;

    public SharedPreferencesFeatureConfiguration(SharedPreferences preferences) {
        this.preferences = preferences;
        this.notifier = new FeatureConfigurationObserver.Notifier(this);
    }

    /**
     * Enabled means the flag key exists at all; the boolean stored under it is never read.
     */
    public boolean isExtremeDifficultyEnabled() {
        return preferences.contains(EXTREME_DIFFICULTY_KEY);
    }

    public void enableExtremeDifficulty(Purchase purchase) {
        // Each field is stored under the flag key, an underscore and a suffix, for example
        // extreme-difficulty_productId, and the state as its enum ordinal; commit writes
        // synchronously, so the data is saved before observers are told.
        preferences.edit()
                .putString(EXTREME_DIFFICULTY_KEY + "_" + EXTREME_DIFFICULTY_PRODUCT_ID, purchase.getProductId())
                .putString(EXTREME_DIFFICULTY_KEY + "_" + EXTREME_DIFFICULTY_ORDER_ID, purchase.getOrderId())
                .putLong(EXTREME_DIFFICULTY_KEY + "_" + EXTREME_DIFFICULTY_PURCHASE_TIME, purchase.getPurchaseTime())
                .putInt(EXTREME_DIFFICULTY_KEY + "_" + EXTREME_DIFFICULTY_PURCHASE_STATE, purchase.getState().ordinal())
                .putString(EXTREME_DIFFICULTY_KEY + "_" + EXTREME_DIFFICULTY_TOKEN, purchase.getToken())
                .putBoolean(EXTREME_DIFFICULTY_KEY, true)
                .commit();

        notifier.extremeDifficultyEnabled();
    }

    public void disableExtremeDifficulty() {
        // Only the flag key is removed, so the purchase fields stay stored and
        // getExtremeDifficultyPurchase still returns them after disabling.
        preferences.edit().remove(EXTREME_DIFFICULTY_KEY).commit();
        notifier.extremeDifficultyDisabled();
    }

    public Purchase getExtremeDifficultyPurchase() {
        // Missing fields fall back to null strings, a time of -1 and the CANCELLED state; the
        // state is rebuilt by ordinal, so reordering PurchaseState would change what stored values
        // mean.
        return new ImmutablePurchase(
                preferences.getString(EXTREME_DIFFICULTY_KEY + "_" + EXTREME_DIFFICULTY_PRODUCT_ID, null),
                preferences.getString(EXTREME_DIFFICULTY_KEY + "_" + EXTREME_DIFFICULTY_ORDER_ID, null),
                preferences.getLong(EXTREME_DIFFICULTY_KEY + "_" + EXTREME_DIFFICULTY_PURCHASE_TIME, -1),
                PurchaseState.values()[preferences.getInt(EXTREME_DIFFICULTY_KEY + "_" + EXTREME_DIFFICULTY_PURCHASE_STATE, PurchaseState.CANCELLED.ordinal())],
                preferences.getString(EXTREME_DIFFICULTY_KEY + "_" + EXTREME_DIFFICULTY_TOKEN, null)
        );
    }

    public boolean checkFirstRun() {
        // A missing key counts as a first run; observers are notified first, then false is
        // committed, so later calls on the same preferences return false.
        boolean firstRun = preferences.getBoolean(FIRST_RUN_KEY, true);
        if (firstRun) {
            notifier.firstRun();
            preferences.edit().putBoolean(FIRST_RUN_KEY, false).commit();
        }
        return firstRun;
    }
}
