/*
 * Fetches the crash settings, then installs the crash catcher with a callback from the settings
 * helper; the calls run in that order.
 */
package com.bytedance.ttgame.module.godzilla.impl;

import com.bytedance.ttgame.module.godzilla.api.IGodzillaService;

import crash.main.CrashCatcher;
import crash.main.CrashSettingsHelper;

/**
 * Crash protection: fetches the crash settings and catches the crashes that they describe.
 */
public class GodzillaService implements IGodzillaService {

    @Override
    public void start() {
        CrashSettingsHelper.INSTANCE.fetchSettings();
        CrashCatcher.install(new CrashSettingsHelper.CrashPortraitCallback());
    }
}
