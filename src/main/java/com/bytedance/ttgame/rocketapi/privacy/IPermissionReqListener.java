/*
 * Receives the requested permissions together with their grant results, matched by index.
 */
package com.bytedance.ttgame.rocketapi.privacy;

public interface IPermissionReqListener {

    void onResult(String[] permissions, int[] grantResults);
}
