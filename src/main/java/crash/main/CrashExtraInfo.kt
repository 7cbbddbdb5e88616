/*
 * Builds the map of extra crash fields: build fields set once in init, vmPeak, fd and thread
 * counters refreshed only for three type values, and a root value computed on the first call and
 * cached.
 */
package crash.main

import com.bytedance.crash.b
import com.bytedance.crash.g_2
import com.bytedance.ttgame.channel.base.BuildConfig
import com.bytedance.ttgame.sdk.module.utils.d

class CrashExtraInfo : b {
    val extras: MutableMap<String, String> = HashMap()
    var root = ""

    init {
        extras["git_sha"] = "1d383eea86"
        extras["git_branch"] = "HEAD"
        extras["abi"] = System.getProperty("os.arch") ?: ""
        extras["sdkVersion"] = BuildConfig.VERSION_NAME
    }

    override fun a(type: g_2?): Map<String, String> {
        if (type == g_2.b || type == g_2.a || type == g_2.c) {
            fillThreadOomInfo()
        }
        ensureRoot()
        // The same map instance is returned on every call, so counters written by an earlier call
        // stay in it.
        return extras
    }

    private fun ensureRoot() {
        if (root.isEmpty()) {
            root = d.j().toString()
        }
        extras["root"] = root
    }

    private fun fillThreadOomInfo() {
        val stats = d.i()

        extras["vmPeak"] = stats.a().toString()
        extras["vmSize"] = stats.b().toString()
        extras["fdCount"] = stats.d().toString()
        extras["maxFdCount"] = stats.c().toString()
        extras["threadCount"] = stats.e().toString()
    }
}
