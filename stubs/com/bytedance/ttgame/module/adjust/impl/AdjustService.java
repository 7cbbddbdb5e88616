// Stand-in for the Adjust attribution service (outside code): keeps the events it gets and the opened URLs.
package com.bytedance.ttgame.module.adjust.impl;

import android.content.Context;
import android.net.Uri;

import com.bytedance.ttgame.module.adjust.api.IAdjustService;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdjustService implements IAdjustService {
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final List<Uri> openedUrls = new CopyOnWriteArrayList<>();

    @Override
    public void appWillOpenUrl(Uri uri, Context context) {
        openedUrls.add(uri);
    }

    @Override
    public void onEventWithAdjust(String event, String eventToken, JSONObject params) {
        events.add(event + " " + eventToken + " " + params);
    }
}
