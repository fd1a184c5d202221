package com.raltemex.app.billing;

/**
 * One purchase of a product, as the store reports it.
 */
public interface Purchase {

    String getProductId();

    String getOrderId();

    /**
     * Milliseconds since the epoch.
     */
    long getPurchaseTime();

    PurchaseState getState();

    String getToken();
}
