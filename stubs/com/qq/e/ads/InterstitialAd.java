// Stand-in for the ad SDK's interstitial ad (an ad service): no ad server here, so loading always fails.
package com.qq.e.ads;

import android.app.Activity;

public class InterstitialAd {

    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String appId, String positionId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onFail();
        }
    }

    /**
     * Empty here, while the SDK's show displays the loaded ad.
     */
    public void show() {
    }
}
