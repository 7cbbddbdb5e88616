/*
 * Builds the InitResult handed to a successful init: the given device id and code 0.
 */
package com.bytedance.ttgame.channel.utils;

import com.bytedance.ttgame.rocketapi.callback.InitResult;

public class InitResultUtils {

    public static InitResult getSucInitResult(String did) {
        InitResult result = new InitResult();
        result.did = did;
        result.code = 0;
        return result;
    }
}
