/*
 * Fetches remote settings, stores their godzilla_crash_settings object as a JSON string in private
 * shared preferences, and later parses that string's portraits array into CrashPortrait models.
 * Until a fetch has stored a value, the stored string is empty, so parsing throws and the portrait
 * list comes back empty. CrashPortraitCallback hands those portraits, a fixed update version and
 * the build version name to CrashCatcher.
 */
package crash.main

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.ttgame.channel.base.BuildConfig
import com.bytedance.ttgame.framework.module.settings.a
import com.bytedance.ttgame.framework.module.util.isCnFlavor
import com.bytedance.ttgame.sdk.module.core.internal.SdkCoreData
import org.json.JSONObject

object CrashSettingsHelper {

    private const val PREFS_NAME = "godzilla_crash_setting"
    private const val KEY_SETTINGS = "key_godzilla_crash_settings"
    private const val TAG = "ConfigFetcherHelper"
    /**
     * The preferences are created on first use, so SdkCoreData must already hold an app context
     * when settings are first read or written.
     */
    private val prefs: SharedPreferences by lazy {
        SdkCoreData.getInstance().appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun fetchSettings() {
        CrashLogger.log(TAG, "fetchGodzillaSettings")
        val appContext = SdkCoreData.getInstance().appContext
        val request = a.a(appContext)
        request.a().a { settings ->
            CrashLogger.log(TAG, "获取配置 : $settings")
            // A null settings object, or one without godzilla_crash_settings, leaves the stored
            // value unchanged.
            if (settings != null) {
                val json = settings.optJSONObject("godzilla_crash_settings")
                if (json != null) {
                    writeSettings(json.toString())
                }
            }
        }
    }

    fun getCrashPortraits(): List<CrashPortrait> {
        CrashLogger.log(TAG, "getCrashPortraits")
        val portraits = mutableListOf<CrashPortrait>()

        try {
            val settings = readSettings() ?: ""
            val jsonObject = JSONObject(settings)
            // A missing portraits key, or one that is not an array, returns the empty list without
            // the final log line.
            val array = jsonObject.optJSONArray("portraits") ?: return portraits
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i)
                val model = CrashPortrait()

                // Each field is set only when its key is present, so absent keys keep
                // CrashPortrait's own defaults; optInt yields 0 for a value it cannot read as a
                // number.
                if (item.has("process_name")) {
                    model.processName = item.optString("process_name")
                }
                if (item.has("class_name")) {
                    model.className = item.optString("class_name")
                }
                if (item.has("method_name")) {
                    model.methodName = item.optString("method_name")
                }
                if (item.has("thread_name")) {
                    model.threadName = item.optString("thread_name")
                }
                if (item.has("app_version")) {
                    model.appVersion = item.optString("app_version")
                }
                if (item.has("update_version")) {
                    model.updateVersion = item.optInt("update_version")
                }
                if (item.has("message")) {
                    model.message = item.optString("message")
                }
                if (item.has("throwable_class_name")) {
                    model.throwableClassName = item.optString("throwable_class_name")
                }
                if (item.has("os_version")) {
                    model.osVersion = item.optInt("os_version")
                }
                portraits.add(model)
            }
        } catch (e: Exception) {
            CrashLogger.error(TAG, "getCrashPortraits -> error when convert to crashPortrait : " + e.localizedMessage)
        }

        CrashLogger.log(TAG, "getCrashPortraits -> return portraits list : $portraits")
        return portraits
    }

    class CrashPortraitCallback : CrashCatcher.CrashListener {
        override fun onCrashCatchSucceed(portrait: CrashPortrait?) {
            CrashLogger.log(TAG, "onCrashCatchSucceed -> crash portrait : $portrait")
            CrashLogger.logPortrait(portrait)
        }

        override fun getUpdateVersion(): Int {
            return -1
        }

        override fun getAppVersion(): String {
            return if (isCnFlavor()) BuildConfig.VERSION_NAME else BuildConfig.VERSION_NAME
        }

        override fun getCrashPortraits(): List<CrashPortrait> {
            return CrashSettingsHelper.getCrashPortraits()
        }
    }

    private fun writeSettings(settings: String) {
        // apply updates the in-memory preferences at once but writes to disk asynchronously.
        prefs.edit().putString(KEY_SETTINGS, settings).apply()
    }

    private fun readSettings(): String? {
        // Defaults to an empty string, which getCrashPortraits handles like unparseable settings.
        return prefs.getString(KEY_SETTINGS, "")
    }
}
