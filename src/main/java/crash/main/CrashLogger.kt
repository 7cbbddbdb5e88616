/*
 * Logs through Timber and keeps the last portrait given to logPortrait in a volatile property that
 * only logPortrait writes. A portrait recorded on a crashing thread can therefore be read from any
 * other thread.
 */
package crash.main

import timber.log.Timber

object CrashLogger {
    private const val TAG = "CrashLogger"

    /** The portrait last given to [logPortrait]. */
    @Volatile
    @JvmStatic
    var lastPortrait: CrashPortrait? = null
        private set

    @JvmStatic
    fun log(tag: String, msg: String) {
        Timber.tag(tag).d(msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Timber.tag(tag).e(msg)
    }

    @JvmStatic
    fun logPortrait(portrait: CrashPortrait?) {
        lastPortrait = portrait
        Timber.tag(TAG).w("crash caught by portrait: %s", portrait)
    }
}
