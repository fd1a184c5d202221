package com.raltemex.app.billing;

import android.os.Bundle;

import com.raltemex.app.RalteMexActivity;
import com.raltemex.app.RalteMexApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that buys from the store of the application's billing provider type. Everything runs
 * on the main thread: onReadyState is called at the end of onCreate, and the callbacks are called
 * whenever the provider answers.
 */
public abstract class BillingActivity extends RalteMexActivity {

    private BillingProvider billingProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is ready as soon as it is built.
        billingProvider = newBillingProvider();
        onReadyState();
    }

    /**
     * Builds the provider of the application's billing provider type. Tests override this to hand
     * in a provider of their own.
     */
    protected BillingProvider newBillingProvider() {
        return ((RalteMexApplication) getApplication()).getBillingProviderType().newBillingProvider();
    }

    /**
     * Called once the provider can be used.
     */
    public abstract void onReadyState();

    /**
     * Lists the user's purchases of the type through the callback: finished with the list, or
     * failed with the provider's error.
     */
    public void getPurchases(ProductType productType, PurchaseListingCallback callback) {
        List<Purchase> items = new ArrayList<Purchase>();
        try {
            for (Purchase purchase : billingProvider.getPurchases(productType)) {
                items.add(purchase);
            }
        } catch (BillingException e) {
            callback.failed(e);
            return;
        }
        callback.finished(items);
    }

    /**
     * Starts buying the product; the flow ends in productPurchased or purchaseCancelled.
     */
    public void launchPurchaseFlow(String productId) throws BillingException {
        billingProvider.launchPurchaseFlow(this, productId);
    }

    /**
     * Called when the purchase flow has bought the product.
     */
    public abstract void productPurchased(Purchase purchase);

    /**
     * Called when the purchase flow ended without buying.
     */
    public abstract void purchaseCancelled();

    /**
     * Answer of getPurchases.
     */
    public interface PurchaseListingCallback {

        void finished(List<Purchase> items);

        void failed(Exception e);
    }
}
