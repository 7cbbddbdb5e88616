package com.bytedance.ttgame.sdk.module.locale;

import android.app.Application;
import android.content.Context;

public class LocaleManager {

    public static void init(Application application) {
    }

    public static void changeLanguage(Context context, String language) {
        throw new UnsupportedOperationException("not yet");
    }
}
