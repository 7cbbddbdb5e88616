/*
 * Asks for runtime permissions and routes the answer to the listener: if all are already granted
 * it answers at once, otherwise the listener waits in a static map keyed by request code until
 * dispatchPermissionResult gets that code.
 */
package com.bytedance.ttgame.channel;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.bytedance.ttgame.rocketapi.privacy.IPermissionReqListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PermissionController {
    private static final Map<Integer, IPermissionReqListener> pending = new HashMap<>();
    private static int nextRequestCode = 0x4700;

    public static void checkPermission(Activity activity, String[] permissions, IPermissionReqListener listener) {
        // An empty permissions array passes allMatch, so the listener hears at once with empty
        // arrays.
        if (Arrays.stream(permissions).allMatch(p -> activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED)) {
            listener.onResult(permissions, new int[permissions.length]); // 0: granted
        } else {
            pending.put(nextRequestCode, listener);
            activity.requestPermissions(permissions, nextRequestCode++);
        }
    }

    public static void dispatchPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // remove makes each listener answer once; an unknown or already answered code is ignored.
        IPermissionReqListener listener = pending.remove(requestCode);
        if (listener != null) {
            listener.onResult(permissions, grantResults);
        }
    }
}
