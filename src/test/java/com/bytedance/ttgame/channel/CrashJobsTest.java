/*
 * Checks the crash side of start-up: a portrait stored in the settings JSON must be loaded by
 * CrashSettingsHelper, and the handler installed by the IGodzillaService catches only throwables
 * matching it. Any other throwable goes to the handler that was the default before. A second test
 * reads the extra info CrashExtraInfo gives for two g_2 kinds, and a third checks that the
 * database is open. The default handler is swapped and restored around the godzilla test, so no
 * other test sees the catching handler.
 */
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
import crash.main.CrashSettingsHelper;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CrashJobsTest extends ChannelTestBase {

    @Test
    public void godzillaCatchesAStoredPortraitsCrashOnly() throws Exception {
        // One portrait: message "boom", class IllegalStateException and an app version, with no OS
        // version, so it reads back below as -1.
        a.put(app, new JSONObject("{godzilla_crash_settings:{portraits:[{message:'boom',"
                + "throwable_class_name:'java.lang.IllegalStateException',app_version:'2.10.0-dev21'}]}}"));
        init();
        var idle = new CountDownLatch(1); // init's background start ends first
        // SERIAL_EXECUTOR runs its tasks one at a time in queue order, so this countDown runs only
        // after the tasks init queued, and await blocks until then.
        AsyncTask.SERIAL_EXECUTOR.execute(idle::countDown);
        idle.await();
        var original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> passedOn = new ArrayList<>();
        // Becomes the handler start() finds, so throwables the godzilla handler passes on land in
        // passedOn.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            ModuleManager.INSTANCE.getService(IGodzillaService.class).start();
            var portrait = CrashSettingsHelper.INSTANCE.getCrashPortraits().get(0);
            assertEquals("boom", portrait.getMessage());
            assertEquals(-1, portrait.getOsVersion());
            // Read after start(), so this is the handler start() installed.
            var handler = Thread.getDefaultUncaughtExceptionHandler();
            // Same class and message as the portrait, so it is caught and recorded as the last
            // portrait instead of being passed on.
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            assertEquals(portrait, CrashLogger.getLastPortrait());
            Throwable other = new IllegalStateException("other");
            handler.uncaughtException(Thread.currentThread(), other);
            // Only the non-matching throwable reaches the earlier handler.
            assertEquals(List.of(other), passedOn);
        } finally {
            // Restored even when an assert fails.
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void extraInfoHasProcessStatsForCrashTypesOnly() {
        // The g_2.a map must hold every process stat key with a value above zero; the g_2.d map
        // must hold none of them but report "root" as "false".
        var crash = new CrashExtraInfo().a(g_2.a);
        var report = new CrashExtraInfo().a(g_2.d);
        for (String key : List.of("vmPeak", "vmSize", "fdCount", "maxFdCount", "threadCount")) {
            assertTrue(Long.parseLong(crash.get(key)) > 0);
            assertFalse(report.containsKey(key));
        }
        assertEquals("false", report.get("root"));
    }

    @Test
    public void theDatabaseIsOpenAfterStartUp() {
        // No init runs here; the attach in the base class alone must leave the database open.
        assertTrue(((DatabaseService) ModuleManager.INSTANCE.getService(IDatabaseService.class)).getDatabase().isOpen());
    }
}
