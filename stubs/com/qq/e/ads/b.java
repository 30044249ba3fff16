// Stand-in for the ad SDK's ad page (an ad service): the context its links open on, and its link
// handlers by path ("/appdownload", "/choosebroswer"), which the SDK registers.
package com.qq.e.ads;

import android.content.Context;

import com.qq.e.comm.f;
import com.qq.e.comm.l;

import java.util.HashMap;
import java.util.Map;

public class b implements f {

    private final Context context;
    private final Map<String, l> handlers = new HashMap<String, l>();

    public b(Context context) {
        this.context = context;
    }

    @Override
    public Context j() {
        return context;
    }

    public Map<String, l> l() {
        return handlers;
    }
}
