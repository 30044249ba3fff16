// Stand-in for the ad SDK's app wall (an ad service): no ad server here, so it only logs the request.
package com.qq.e.appwall;

import android.util.Log;

public final class GdtAppwall {

    public static void showAppwall() {
        Log.i("GdtAppwall", "app wall asked for");
    }
}
