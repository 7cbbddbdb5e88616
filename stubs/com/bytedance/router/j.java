// Stand-in for the page router library (outside code): it keeps the app's route table and opens
// the activity class that a url's host and path map to.
package com.bytedance.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class j {
    private static final Map<String, String> ROUTES = new HashMap<>();

    public static synchronized void a(Context context, Map<String, String> routerMap) {
        ROUTES.putAll(routerMap);
    }

    public static Route a(Context context, String url) {
        return new Route(context, url);
    }

    public static class Route {
        private final Context context;
        private final String url;

        Route(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        /** Opens the route's activity; a url whose path is not in the table opens nothing. */
        public void a() {
            Uri uri = Uri.parse(url);
            String className;
            synchronized (j.class) {
                className = ROUTES.get("//" + uri.getHost() + (uri.getPath() == null ? "" : uri.getPath()));
            }
            if (className == null) {
                return;
            }
            Intent intent = new Intent().setClassName(context, className).setData(uri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
