// Stand-in for the ad SDK's interstitial ad listener (an ad service).
package com.qq.e.ads;

public interface InterstitialAdListener {

    void onFail();

    void onBack();

    void onAdReceive();
}
