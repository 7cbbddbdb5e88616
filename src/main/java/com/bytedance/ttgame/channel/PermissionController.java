package com.bytedance.ttgame.channel;

import android.app.Activity;

import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;

public class PermissionController {

    public static void checkPermission(Activity activity, String[] permissions, IPermissionReqListener listener) {
        throw new UnsupportedOperationException("not yet");
    }

    public static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        throw new UnsupportedOperationException("not yet");
    }
}
