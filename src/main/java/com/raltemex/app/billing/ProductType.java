package com.raltemex.app.billing;

/**
 * Kinds of products the stores sell.
 */
public enum ProductType {
    CONSUMABLE
}
