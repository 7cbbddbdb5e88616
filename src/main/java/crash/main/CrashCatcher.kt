/*
 * Installs one process-wide uncaught-exception handler. At each crash it asks the listener for its
 * portraits and tests them in list order against the top stack frame, thread, process, versions,
 * message and exception class. The first match goes to onCrashCatchSucceed.
 */
package crash.main

import android.app.Application
import android.os.Build

/**
 * Catches the uncaught crashes that match a portrait: they are swallowed (the thread still ends, the
 * process lives on) and reported to the listener. Any other crash goes to the handler installed before.
 */
object CrashCatcher {
    interface CrashListener {
        fun onCrashCatchSucceed(portrait: CrashPortrait?)
        fun getUpdateVersion(): Int
        fun getAppVersion(): String
        fun getCrashPortraits(): List<CrashPortrait>
    }

    @JvmStatic
    fun install(listener: CrashListener) {
        // Read before replacing, so unmatched crashes still reach the earlier handler. Installing
        // twice puts the second handler in front of the first.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            val portrait = try {
                // If the listener throws while giving portraits, that counts as no match and the
                // crash is passed on.
                listener.getCrashPortraits().firstOrNull { matches(it, listener, thread, throwable) }
            } catch (e: Exception) {
                null
            }
            when {
                portrait != null -> listener.onCrashCatchSucceed(portrait)
                previous != null -> previous.uncaughtException(thread, throwable)
                else -> {
                    System.err.print("Exception in thread \"${thread.name}\" ")
                    throwable.printStackTrace()
                }
            }
        }
    }

    /**
     * Each set field needs exact, case-sensitive equality. For example, a portrait with only
     * className "a.B" and osVersion 33 catches any crash whose top frame is in a.B on API 33.
     */
    private fun matches(p: CrashPortrait, listener: CrashListener, thread: Thread, throwable: Throwable): Boolean {
        fun sameText(wanted: String?, actual: String?) = wanted == null || wanted == actual
        fun sameNumber(wanted: Int, actual: Int) = wanted == -1 || wanted == actual
        // Null for an empty stack trace, so a portrait that names a class or method never matches
        // such a crash.
        val top = throwable.stackTrace.firstOrNull()
        // Below API 28 this is null, so a portrait with a process name never matches there.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
        return sameText(p.processName, processName) &&
            sameText(p.className, top?.className) &&
            sameText(p.methodName, top?.methodName) &&
            sameText(p.threadName, thread.name) &&
            sameText(p.appVersion, listener.getAppVersion()) &&
            sameNumber(p.updateVersion, listener.getUpdateVersion()) &&
            sameText(p.message, throwable.message) &&
            sameText(p.throwableClassName, throwable.javaClass.name) &&
            sameNumber(p.osVersion, Build.VERSION.SDK_INT)
    }
}
