package com.raltemex.app.billing;

import android.content.Intent;

import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.RalteMexService;

/**
 * Service that checks the store of the application's billing provider type. onReadyState is
 * called from onStartCommand, on the main thread, once the data access objects are set up.
 */
public abstract class BillingService extends RalteMexService {

    private BillingProvider billingProvider;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        // The provider is ready as soon as it is built.
        billingProvider = newBillingProvider();
        onReadyState();
        return result;
    }

    /**
     * Builds the provider of the application's billing provider type. Tests override this to hand
     * in a provider of their own.
     */
    protected BillingProvider newBillingProvider() {
        return ((RalteMexApplication) getApplication()).getBillingProviderType().newBillingProvider();
    }

    public BillingProvider getBillingProvider() {
        return billingProvider;
    }

    /**
     * Called once the provider can be used.
     */
    public abstract void onReadyState();
}
