/*
 * Receives a boolean state through its single method.
 */
package com.bytedance.ttgame.rocketapi.callback;

public interface StateChangedCallback {

    void onStateChanged(boolean state);
}
