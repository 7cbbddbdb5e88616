/*
 * Starts the SDK in two steps on one shared Channel: a first hook once the base context is
 * attached, then the full init in onCreate, whose callback prints the device id or the error code
 * and message.
 */
package com.example.game;

import android.app.Application;
import android.content.Context;

import com.bytedance.ttgame.channel.Channel;
import com.bytedance.ttgame.rocketapi.callback.InitCallback;
import com.bytedance.ttgame.rocketapi.callback.InitResult;

/**
 * A game's Application: it starts the SDK and prints what the SDK answered.
 */
public class GameApplication extends Application {
    public static final Channel SDK = new Channel();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so anything the SDK sets up here is ready when init is called.
        SDK.initAfterAttachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SDK.init(this, new InitCallback() {
            @Override
            public void onSuccess(InitResult result) {
                System.out.println("SDK init succeeded, device id: " + result.did);
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                System.out.println("SDK init failed: " + errorCode + " " + msg);
            }
        });
    }
}
