package com.fendetec.ypsk.ui.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.server.Store;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.mine.activity.YLaunchActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** What the lesson tests share: the state a login leaves, and finding what a screen shows. */
public final class Lessons {

    private Lessons() {
    }

    /**
     * Signs the user of phone in as the login does, for this run: the token the server issued (not
     * saved: the app's preferences outlive a test), not a tourist, the user's id.
     */
    public static JsonObject signIn(AppDriver app, String phone) {
        Store store = app.server().store();
        JsonObject user = store.userByPhone(phone);
        Tools.TOKEN = store.signIn(user);
        Tools.isTourist = false;
        Tools.userBean.setUser_id(user.get("user_id").getAsString());
        return user;
    }

    /**
     * Starts screen as AppDriver.launch does, with the server's answers held back until the screen
     * is up and laid out: on a device its first frame comes before them, while the host runs
     * posted answers between the steps of a start.
     */
    public static <T extends Activity> T open(AppDriver app, Class<T> screen, Intent intent) {
        synchronized (app.server().store()) {
            return drawn(app.launch(screen, intent));
        }
    }

    /** open for the screen that from started last, which must be a screen. */
    public static <T extends Activity> T follow(AppDriver app, Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(app, screen, next);
    }

    /**
     * Lays the screen out on a phone-sized window, as a device's frame does.
     */
    public static <T extends Activity> T drawn(T screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return screen;
    }

    /**
     * A later start of the app by the user of phone, who logged in on an earlier run: the launcher
     * loads his profile with the token kept, then opens the main screen.
     */
    public static YMainActivity startSignedIn(AppDriver app, String phone) {
        Store store = app.server().store();
        Tools.TOKEN = store.signIn(store.userByPhone(phone));
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
        YLaunchActivity launch = app.launch(YLaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppDriver.waitFor("the main screen", () -> {
            AppDriver.idleFor(Duration.ofMillis(500));
            return shadowOf(launch).peekNextStartedActivity() != null;
        });
        return follow(app, launch, YMainActivity.class);
    }

    /** The phone moves to the network of type (ConnectivityManager.TYPE_*), and the screens hear of it. */
    public static void network(int type) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.waitFor("the network change", () -> Tools.netMobile == (type == ConnectivityManager.TYPE_MOBILE ? 0 : 1));
    }

    /** The text view that shows text on screen, once the screen is laid out. */
    public static TextView shown(Activity screen, String text) {
        TextView found = find(drawn(screen).getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, found);
        return found;
    }

    /** The text view in part of the screen that shows text, once the screen is laid out. */
    public static TextView shown(Activity screen, View part, String text) {
        drawn(screen);
        TextView found = find(part, text);
        assertNotNull("nothing shows " + text, found);
        return found;
    }

    public static boolean shows(Activity screen, String text) {
        return find(drawn(screen).getWindow().getDecorView(), text) != null;
    }

    /** The list row that holds view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
