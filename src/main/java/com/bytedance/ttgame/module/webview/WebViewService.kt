/*
 * Keeps the web pages' shared state in a companion object: one logger that tags every bridge call,
 * and the signed-in user's context.
 */
package com.bytedance.ttgame.module.webview

import com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext
import timber.log.Timber

/**
 * The SDK's web pages: they see the signed-in user, and log what their bridge calls answer.
 */
class WebViewService {
    class LogUtil {
        /**
         * The arrow marks direction: "->" for an answer and "<-" for the params that came in. Both
         * are logged at debug level under the same tag.
         */
        fun logResult(method: String, result: String) {
            Timber.tag(TAG).d("%s -> %s", method, result)
        }

        fun logParams(method: String, params: String) {
            Timber.tag(TAG).d("%s <- %s", method, params)
        }
    }

    companion object {
        private const val TAG = "gsdk_webview"

        @JvmField
        val logUtil = LogUtil()

        /**
         * Null until something assigns it, so readers must handle having no user.
         */
        var bsdkUserInfo: BsdkUserInfoContext? = null
    }
}
