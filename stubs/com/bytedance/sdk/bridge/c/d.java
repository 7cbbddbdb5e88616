// Stand-in for the JS bridge library (outside code): the context of one bridge call, the page that made it.
package com.bytedance.sdk.bridge.c;

import android.content.Context;

public class d {
    private final Context context;
    private final String url;

    public d(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Context d() {
        return context;
    }

    /** The url of the page that made the call. */
    public String getUrl() {
        return url;
    }
}
