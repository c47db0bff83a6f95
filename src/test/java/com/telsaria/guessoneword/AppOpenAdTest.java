/*
 * Drives the app-open ad through a real process lifecycle. Installing ProcessLifecycleOwner's
 * initializer makes process start events reach the observer. Counting "shown" log lines then
 * checks that the first start only loads and the return to the foreground shows the ad.
 */
package com.telsaria.guessoneword;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.telsaria.guessoneword.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class AppOpenAdTest extends AppTest {
    /** The process's first ON_START loads an app-open ad; back in the foreground it is shown on the Activity. */
    @Test
    public void firstStartLoadsTheAdAndTheReturnShowsIt() {
        relaunch(3);
        // Without this provider ProcessLifecycleOwner sees no activity events, so no process start
        // would be sent.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(0, shown());

        main.pause().stop();
        // The process counts as stopped only after a short delay. The looper is moved a second
        // ahead so the restart sends a fresh start event.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.restart().resume();
        idle();
        assertEquals(1, shown());
    }

    private static long shown() {
        return ShadowLog.getLogsForTag("guessoneword").stream()
                .filter(l -> "The app open ad was shown.".equals(l.msg)).count();
    }
}
