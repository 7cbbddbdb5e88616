/*
 * Finds a country code, stores it in its own preferences file and sends it as an analytics event
 * tagged with its source; reportCountryCache resends the stored code tagged "cache".
 */
package com.bytedance.ttgame.module.loccom.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Reports the device's country: the SIM's, else the network's, else the locale's. The last one
 * reported is kept and reported again from the cache at the next start.
 */
public class LocationCommon {
    private static final String PREFS_NAME = "gsdk_location";
    private static final String KEY_COUNTRY = "country";
    /**
     * Application context kept by registLocationContext; reportLocation falls back to the given
     * Application when it was never set.
     */
    private static Context sContext;

    public static void registLocationContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void reportCountryCache(Context context) {
        String country = prefs(context).getString(KEY_COUNTRY, null);
        // Empty or never stored values, including an empty code saved by reportLocation, send
        // nothing.
        if (!TextUtils.isEmpty(country)) {
            report(country, "cache");
        }
    }

    public static void reportLocation(Application application) {
        Context context = sContext != null ? sContext : application;
        String country = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            country = telephonyManager.getSimCountryIso();
            // An empty SIM country, as with no SIM, falls back to the network's.
            if (TextUtils.isEmpty(country)) {
                country = telephonyManager.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            // The locale's country can itself be empty, and is then stored and reported as an
            // empty string.
            country = Locale.getDefault().getCountry();
        }
        // ISO codes from telephony are lower case, so "gb" becomes "GB"; Locale.ROOT keeps the
        // case mapping the same in every locale.
        country = country.toUpperCase(Locale.ROOT);
        prefs(context).edit().putString(KEY_COUNTRY, country).apply();
        report(country, "device");
    }

    private static void report(String country, String source) {
        JSONObject params = new JSONObject();
        try {
            params.put("country", country);
            params.put("source", source);
        } catch (Exception e) {
            // If building the parameters throws, no event is sent.
            return;
        }
        AppLogNewUtils.onEventV3("gsdk_location", params);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
