package com.raltemex.app.billing;

/**
 * A store's billing: what the user owns, and buying.
 */
public interface BillingProvider {

    /**
     * Returns the user's purchases of the given type.
     */
    Iterable<Purchase> getPurchases(ProductType productType) throws BillingException;

    /**
     * Starts buying the product. The flow ends in the activity's productPurchased or
     * purchaseCancelled.
     */
    void launchPurchaseFlow(BillingActivity activity, String productId) throws BillingException;
}
