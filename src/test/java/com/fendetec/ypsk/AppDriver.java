package com.fendetec.ypsk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.base.AppBaseContext;
import com.fendetec.ypsk.server.StandInServer;
import com.lzy.okgo.OkGo;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

/**
 * The host's part for tests and the start, as a rule (@Rule public final AppDriver app = new
 * AppDriver()): runs the stand-in server on a free loopback port with ypsk.server pointing at it,
 * launches screens and follows the screen a screen starts, lets the main looper (paused under
 * Robolectric) run until the app has done what a user waits for, and afterwards closes the screens
 * and the server, as the end of the app's process would.
 */
public class AppDriver extends ExternalResource {

    private final List<ActivityController<?>> screens = new ArrayList<>();
    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        // A click that ends a test leaves ButterKnife's debouncer closed until a post that the
        // next test's main looper never runs; a new process starts with it open.
        Field debounced = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounced.setAccessible(true);
        debounced.setBoolean(null, true);
        // AppBaseContext keeps the first application it is given; in a new process that is this
        // run's (Tools' preferences, toasts and folders go through it).
        Field kept = AppBaseContext.class.getDeclaredField("instance");
        kept.setAccessible(true);
        kept.set(null, null);
        AppBaseContext.init(RuntimeEnvironment.getApplication());
        server = new StandInServer().start(0);
        System.setProperty("ypsk.server", server.address());
    }

    @Override
    protected void after() {
        Collections.reverse(screens);
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (IllegalArgumentException e) {
                // Each BaseActivity registers the one shared NetBroadcastReceiver; Android keeps a
                // registration per screen, Robolectric drops them all at the first unregister.
                if (!String.valueOf(e.getMessage()).startsWith("Receiver not registered")) throw e;
            }
        }
        screens.clear();
        answerLastRequests();
        Tools.TOKEN = "";
        server.stop();
    }

    /**
     * Lets the server answer what was sent (at the end: what the closing screens sent, as a paper
     * reports its time when the app goes to the background), so no late answer reaches what
     * follows.
     */
    private static void answerLastRequests() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public StandInServer server() {
        return server;
    }

    public <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Launches the screen that from started last, which must be a screen. */
    public <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }

    /** The user leaves screen (back): it pauses, stops and goes, as it would before the end. */
    public void close(Activity screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen) {
                screens.remove(controller);
                try {
                    controller.pause().stop().destroy();
                } catch (IllegalArgumentException e) {
                    // as in after(): the shared NetBroadcastReceiver
                    if (!String.valueOf(e.getMessage()).startsWith("Receiver not registered")) throw e;
                }
                return;
            }
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " is not open");
    }

    /** Hands intent to screen, open already, as starting it with CLEAR_TOP | SINGLE_TOP does (onNewIntent). */
    public void newIntent(Activity screen, Intent intent) {
        controller(screen).newIntent(intent);
    }

    /**
     * The user comes back to screen, which another screen covered: it pauses and stops as it did
     * then, starts again, takes intent (CLEAR_TOP | SINGLE_TOP) and resumes.
     */
    public void comeBack(Activity screen, Intent intent) {
        controller(screen).pause().stop().restart().newIntent(intent).resume();
    }

    private ActivityController<?> controller(Activity screen) {
        for (ActivityController<?> controller : screens) {
            if (controller.get() == screen) return controller;
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " was not launched here");
    }

    /** Runs the main looper, and lets the server answer, until condition holds (at most 15 s). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                // Answers still on their way would change the screen after the test looked at it.
                answerLastRequests();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what was posted for that time (Handler.postDelayed). */
    public static void idleFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
