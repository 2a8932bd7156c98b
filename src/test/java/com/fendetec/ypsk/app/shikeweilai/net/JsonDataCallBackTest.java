/*
 * Checks how JsonDataCallBack routes each response body by its "code" field. Each test builds
 * anonymous subclasses whose onDataSuccess and onDataError append to the shared calls list, feeds
 * them OkGo Responses straight through onSuccess, and then reads calls, the latest toast and any
 * started intents. The first test covers a success code, two error codes, and a 401 raised from an
 * Activity. The second covers a throwing success handler, a body that is not JSON, and a 401
 * raised from the Application context.
 */
package com.fendetec.ypsk.app.shikeweilai.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.ui.mine.activity.YLoGoLoginVeriCodeActivity;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Every request's answer is routed by its "code": the rule all jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class JsonDataCallBackTest {

    /**
     * Both tests' callbacks write here; JUnit builds a new test instance per test method, so each
     * test starts with this list empty.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each call makes a fresh callback bound to the given context, so each response in a test goes
     * through its own callback object.
     */
    private JsonDataCallBack callBack(Context screen) {
        return new JsonDataCallBack(screen) {
            @Override
            public void onDataSuccess(String data) {
                calls.add("success " + data);
            }

            @Override
            public void onDataError(String data) {
                calls.add("error " + data);
            }
        };
    }

    @Test
    public void codesGoToSuccessErrorOrTheLoginScreen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        String ok = "{\"code\":20200,\"msg\":\"ok\",\"data\":{}}";
        // The HTTP status is 200 in every case here, so only the body's code differs between the
        // calls.
        callBack(screen).onSuccess(new Response<>(ok, 200, null));
        String refused = "{\"code\":20113,\"msg\":\"no\"}";
        callBack(screen).onSuccess(new Response<>(refused, 200, null));
        callBack(screen).onSuccess(new Response<>("{\"code\":20100,\"msg\":\"手机号已注册\"}", 200, null));
        // Runs whatever the callbacks posted to the main looper, so the asserts below see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
        // The body passed on differs by code: success and 20113 both get the whole JSON, while
        // 20100 gets only its msg text.
        assertEquals(List.of("success " + ok, "error " + refused, "error 手机号已注册"), calls);
        assertEquals("手机号已注册", ShadowToast.getTextOfLatestToast());
        // Error codes leave the calling screen open, unlike the 401 below.
        assertTrue(!screen.isFinishing());

        // A 401 reaches neither handler, so calls stays at 3. Instead it starts the login screen
        // with tokenExpire set and finishes the calling Activity.
        callBack(screen).onSuccess(new Response<>("{\"code\":401,\"msg\":\"expired\"}", 200, null));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(YLoGoLoginVeriCodeActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("tokenExpire", false));
        assertTrue(screen.isFinishing());
        assertEquals(3, calls.size());
    }

    @Test
    public void aFailingHandlerOrABadBodyIsAnErrorAndExpiryOutsideAScreenOpensLogin() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        String ok = "{\"code\":20200,\"msg\":\"ok\",\"data\":{}}";
        new JsonDataCallBack(screen) {
            @Override
            public void onDataSuccess(String data) {
                // The throw does not escape onSuccess: the first assert below shows the same whole
                // body arriving at onDataError instead.
                throw new IllegalStateException("unexpected data");
            }

            @Override
            public void onDataError(String data) {
                calls.add("error " + data);
            }
        }.onSuccess(new Response<>(ok, 200, null));
        // A body that is not JSON goes to onDataError unchanged.
        callBack(screen).onSuccess(new Response<>("<html>Bad Gateway</html>", 200, null));
        assertEquals(List.of("error " + ok, "error <html>Bad Gateway</html>"), calls);

        Application app = RuntimeEnvironment.getApplication();
        // With the Application as context there is no Activity to finish, but the login screen is
        // still started, and it is read from the application's shadow.
        callBack(app).onSuccess(new Response<>("{\"code\":401,\"msg\":\"expired\"}", 200, null));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(YLoGoLoginVeriCodeActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("tokenExpire", false));
        // Expiry again adds nothing to calls, so only the two errors remain.
        assertEquals(2, calls.size());
    }
}
