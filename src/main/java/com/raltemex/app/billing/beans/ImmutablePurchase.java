/*
 * Holds one purchase as the store reported it: the constructor sets five final fields, and each
 * Purchase getter returns its field as it was passed in.
 */
package com.raltemex.app.billing.beans;

import com.raltemex.app.billing.Purchase;
import com.raltemex.app.billing.PurchaseState;

/**
 * A purchase whose values are fixed when it is built.
 */
public class ImmutablePurchase implements Purchase {

    private final String productId;
    private final String orderId;
    private final long purchaseTime;
    private final PurchaseState state;
    private final String token;

    /**
     * Takes the values in field order and checks none of them, so a null id, state or token is
     * kept and later returned by its getter.
     */
    public ImmutablePurchase(String productId, String orderId, long purchaseTime, PurchaseState state, String token) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.state = state;
        this.token = token;
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public long getPurchaseTime() {
        return purchaseTime;
    }

    @Override
    public PurchaseState getState() {
        return state;
    }

    @Override
    public String getToken() {
        return token;
    }
}
