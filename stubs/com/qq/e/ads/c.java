// Stand-in for the ad SDK's text helper (an ad service).
package com.qq.e.ads;

public final class c {

    public static final c a = new c();

    /** Whether the text is non-empty. */
    public boolean b(String text) {
        return text != null && text.length() > 0;
    }
}
