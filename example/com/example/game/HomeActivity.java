/*
 * Passes the home activity to the shared Channel as it is created, after the Application's two
 * init steps have run.
 */
package com.example.game;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's home activity: it hands itself to the SDK.
 */
public class HomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameApplication.SDK.initOnHomeActivity(this);
    }
}
