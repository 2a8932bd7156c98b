package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;

import org.robolectric.shadows.ShadowToast;

/** The state a login leaves, with a token the server issued; the profile screen reached from the Mine tab; toasts. */
final class Accounts {

    private Accounts() {
    }

    /** Signs in as the user with phone: the token kept as the login screens keep it; returns it. */
    static String signIn(AppDriver app, String phone) {
        String token = app.server().store().signIn(app.server().store().userByPhone(phone));
        Tools.TOKEN = token;
        Tools.saveToken(token);
        Tools.isTourist = false;
        return token;
    }

    /** The main screen, its Mine tab, then the user's name there: the profile screen once it shows the user. */
    static YPersonaInfoActivity profile(AppDriver app) {
        return profile(app, app.launch(YMainActivity.class, new Intent()));
    }

    /** The profile screen from main's Mine tab, once it shows the user. */
    static YPersonaInfoActivity profile(AppDriver app, YMainActivity main) {
        TextView name = mineName(main);
        AppDriver.waitFor("the user on the Mine tab", () -> name.getText().length() > 0 && !name.getText().toString().equals("登录/注册"));
        name.performClick();
        YPersonaInfoActivity profile = app.follow(main, YPersonaInfoActivity.class);
        TextView nickname = profile.findViewById(R.id.tv_nick_name);
        AppDriver.waitFor("the profile", () -> nickname.getText().length() > 0);
        return profile;
    }

    /** Opens main's Mine tab: the name it shows. */
    static TextView mineName(YMainActivity main) {
        main.findViewById(R.id.rb_My).performClick();
        AppDriver.waitFor("the Mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("MineFragment") != null);
        return main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView().findViewById(R.id.tv_Name);
    }

    /** Waits until text has been toasted (toasts are posted to the main looper). */
    static void toasted(String text) {
        AppDriver.waitFor("the toast " + text, () -> ShadowToast.showedToast(text));
    }
}
