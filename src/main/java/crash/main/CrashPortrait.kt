package crash.main

/** Describes crashes to catch. A field left at its default (null, or -1) matches any crash. */
data class CrashPortrait(
    var processName: String? = null,
    var className: String? = null,
    var methodName: String? = null,
    var threadName: String? = null,
    var appVersion: String? = null,
    var updateVersion: Int = -1,
    var message: String? = null,
    var throwableClassName: String? = null,
    var osVersion: Int = -1,
)
