package com.raltemex.app.billing;

/**
 * States of a purchase. SharedPreferencesFeatureConfiguration stores the ordinal, so the order
 * must not change.
 */
public enum PurchaseState {
    PURCHASED,
    CANCELLED
}
