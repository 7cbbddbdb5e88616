/*
 * Applies a language tag kept in preferences to both the JVM default locale and the application's
 * resources. changeLanguage stores a new tag and then reapplies it through init.
 */
package com.bytedance.ttgame.sdk.module.locale;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.ttgame.framework.module.util.PrefsHelper;

import java.util.Locale;

public class LocaleManager {

    public static void init(Application application) {
        String language = PrefsHelper.getString("gsdk_language", application);
        // A null language leaves the locale unchanged, so nothing happens until a language has
        // been stored.
        if (language != null) {
            Locale.setDefault(Locale.forLanguageTag(language));
            Configuration config = application.getResources().getConfiguration();
            config.setLocale(Locale.getDefault());
            application.getResources().updateConfiguration(config, null);
        }
    }

    public static void changeLanguage(Context context, String language) {
        PrefsHelper.putString("gsdk_language", language, context);
        init((Application) context.getApplicationContext());
    }
}
