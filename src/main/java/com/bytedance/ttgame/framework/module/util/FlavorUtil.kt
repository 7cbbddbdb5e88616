/*
 * Flavor checks by exact, case-sensitive name; any other flavor fails both.
 */
package com.bytedance.ttgame.framework.module.util

import com.bytedance.ttgame.channel.base.BuildConfig

fun isCnFlavor(): Boolean = BuildConfig.FLAVOR == "cn"

fun isI18nFlavor(): Boolean = BuildConfig.FLAVOR == "i18n"
