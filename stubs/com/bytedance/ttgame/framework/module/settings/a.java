// Stand-in for the settings server (outside service): answers with the settings kept for this app on the device.
package com.bytedance.ttgame.framework.module.settings;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** A settings request. */
public class a {
    private static final String PREFS_NAME = "settings_server";
    private static final String KEY_SETTINGS = "settings";

    private final Context context;

    private a(Context context) {
        this.context = context;
    }

    public static a a(Context context) {
        return new a(context);
    }

    /** Keeps the settings the server answers with for this app; null forgets them. */
    public static void put(Context context, JSONObject settings) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (settings == null) {
            editor.remove(KEY_SETTINGS);
        } else {
            editor.putString(KEY_SETTINGS, settings.toString());
        }
        editor.commit();
    }

    /** Fetches the settings. */
    public Fetch a() {
        String stored = prefs(context).getString(KEY_SETTINGS, null);
        JSONObject settings = null;
        if (stored != null) {
            try {
                settings = new JSONObject(stored);
            } catch (JSONException e) {
                settings = null;
            }
        }
        return new Fetch(settings);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public interface Callback {
        /** settings is null when the server has none for this app. */
        void a(JSONObject settings);
    }

    public static final class Fetch {
        private final JSONObject settings;

        private Fetch(JSONObject settings) {
            this.settings = settings;
        }

        public void a(Callback callback) {
            callback.a(settings);
        }
    }
}
