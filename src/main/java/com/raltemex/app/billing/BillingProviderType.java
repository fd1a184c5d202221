package com.raltemex.app.billing;

import com.raltemex.app.billing.googleplay.GooglePlayBillingProvider;

/**
 * The stores whose billing the app can use. Each builds its own provider.
 */
public enum BillingProviderType {
    GOOGLE_PLAY {
        @Override
        public BillingProvider newBillingProvider() {
            return new GooglePlayBillingProvider();
        }
    };

    public abstract BillingProvider newBillingProvider();
}
