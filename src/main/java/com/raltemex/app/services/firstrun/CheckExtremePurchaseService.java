/*
 * Reacts to the billing base class signalling readiness by checking consumable purchases once for
 * a fixed product id, passing the match to the feature configuration and stopping the service
 * afterwards.
 */
package com.raltemex.app.services.firstrun;

import com.raltemex.app.BuildConfiguration;
import com.raltemex.app.billing.BillingException;
import com.raltemex.app.billing.BillingProvider;
import com.raltemex.app.billing.BillingService;
import com.raltemex.app.billing.ProductType;
import com.raltemex.app.billing.Purchase;

// Enables Extreme difficulty when the Extreme product is among the consumable purchases, then stops itself.
public class CheckExtremePurchaseService extends BillingService implements BuildConfiguration {
    @Override
    public void onReadyState() {
        BillingProvider provider = getBillingProvider();

        try {
            Iterable<Purchase> purchases = provider.getPurchases(ProductType.CONSUMABLE);

            for (Purchase purchase : purchases) {
                if (purchase.getProductId().equals("extreme_09092014")) {
                    getFeatureConfiguration().enableExtremeDifficulty(purchase);
                    // Only the first match is used; this return still runs the finally block, so
                    // the service stops here too.
                    return;
                }
            }
        }
        catch (BillingException ex) {
            // A billing failure goes to the inherited error handler and enables nothing.
            error(ex);
        }
        finally {
            stopSelf();
        }
    }
}
