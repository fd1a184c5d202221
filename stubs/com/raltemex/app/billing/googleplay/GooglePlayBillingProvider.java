// Stand-in for the Google Play billing provider, which would talk to Google Play's billing service
// (Play Billing Library); that service is not rebuilt here. It owns no purchases and every purchase
// flow ends cancelled: it always answers unpaid.
package com.raltemex.app.billing.googleplay;

import com.raltemex.app.billing.BillingActivity;
import com.raltemex.app.billing.BillingProvider;
import com.raltemex.app.billing.ProductType;
import com.raltemex.app.billing.Purchase;

import java.util.ArrayList;

public class GooglePlayBillingProvider implements BillingProvider {

    @Override
    public Iterable<Purchase> getPurchases(ProductType productType) {
        return new ArrayList<Purchase>();
    }

    @Override
    public void launchPurchaseFlow(BillingActivity activity, String productId) {
        activity.purchaseCancelled();
    }
}
