// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest, which is not rebuilt here:
// a request that carries nothing, since no ad is ever loaded.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
