/*
 * Service contract for forwarding opened links, and named events with a token and JSON parameters,
 * to Adjust.
 */
package com.bytedance.ttgame.module.adjust.api;

import android.content.Context;
import android.net.Uri;

import com.bytedance.ttgame.framework.module.spi.IService;

import org.json.JSONObject;

public interface IAdjustService extends IService {
    void appWillOpenUrl(Uri uri, Context context);

    void onEventWithAdjust(String event, String eventToken, JSONObject params);
}
