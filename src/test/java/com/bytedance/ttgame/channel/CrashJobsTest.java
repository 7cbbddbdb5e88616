package com.bytedance.ttgame.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.bytedance.crash.g_2;
import com.bytedance.ttgame.framework.module.settings.a;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.module.database.DatabaseService;
import com.bytedance.ttgame.module.database.api.IDatabaseService;
import com.bytedance.ttgame.module.godzilla.api.IGodzillaService;

import crash.main.CrashExtraInfo;
import crash.main.CrashLogger;
import crash.main.CrashPortrait;
import crash.main.CrashSettingsHelper;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CrashJobsTest extends ChannelTestBase {

    @Test
    public void godzillaCatchesACrashItsSettingsDescribeAndPassesOnAnother() throws Exception {
        a.put(app, new JSONObject("{godzilla_crash_settings:{portraits:[{message:'boom',"
                + "throwable_class_name:'java.lang.IllegalStateException',app_version:'2.10.0-dev21'}]}}"));
        init();
        // Let init's background start finish (it may fail on a reused thread, see Channel).
        CountDownLatch started = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(started::countDown);
        assertTrue(started.await(10, TimeUnit.SECONDS));
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            ModuleManager.INSTANCE.getService(IGodzillaService.class).start();
            List<CrashPortrait> portraits = CrashSettingsHelper.INSTANCE.getCrashPortraits();
            assertEquals(1, portraits.size());
            assertEquals("boom", portraits.get(0).getMessage());
            assertEquals(-1, portraits.get(0).getOsVersion());
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            assertEquals(portraits.get(0), CrashLogger.getLastPortrait());
            Throwable other = new IllegalStateException("other");
            handler.uncaughtException(Thread.currentThread(), other);
            assertEquals(List.of(other), passedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void extraInfoHasProcessStatsForCrashTypesOnly() {
        Map<String, String> crash = new CrashExtraInfo().a(g_2.a);
        Map<String, String> report = new CrashExtraInfo().a(g_2.d);
        for (String key : List.of("vmPeak", "vmSize", "fdCount", "maxFdCount", "threadCount")) {
            assertTrue(key, Long.parseLong(crash.get(key)) > 0);
            assertFalse(key, report.containsKey(key));
        }
        assertEquals("false", report.get("root"));
    }

    @Test
    public void theDatabaseIsOpenAfterStartUp() {
        DatabaseService db = (DatabaseService) ModuleManager.INSTANCE.getService(IDatabaseService.class);
        assertTrue(db.getDatabase().isOpen());
    }
}
