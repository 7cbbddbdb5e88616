/*
 * Declares one hook that receives the home activity as a Context.
 */
package com.bytedance.ttgame.rocketapi;

import android.content.Context;

public interface IRocketApi {

    void initOnHomeActivity(Context activity);
}
