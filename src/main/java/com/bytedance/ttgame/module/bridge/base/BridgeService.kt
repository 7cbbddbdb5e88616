/*
 * Process-wide holder; null until the user info is set.
 */
package com.bytedance.ttgame.module.bridge.base

import com.bytedance.ttgame.rocketapi.account.BsdkUserInfoContext

/**
 * What the JS bridge modules share: the signed-in user's info context.
 */
object BridgeService {
    var bsdkUserInfo: BsdkUserInfoContext? = null
}
