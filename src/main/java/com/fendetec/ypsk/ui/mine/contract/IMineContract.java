package com.fendetec.ypsk.ui.mine.contract;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;

import java.io.File;

/**
 * Contract pairing the mine screens (the mine tab, the profile and the nickname change) with their
 * presenters; the models report results straight to these views.
 */
public interface IMineContract {

    interface IMineView {
        void renderUser(UserBean userBean);

        /**
         * The first course the user is studying, or null when there is none.
         */
        void renderMineLesson(LessonsRecordBean.DataBean.ListBean lessonsBean);
    }

    interface IMinePresenter {
        void getMineLesson(Context context);

        void getUserData(Context context);
    }

    interface IMinePersonInfoView {
        void renderUser(UserBean userBean);

        /**
         * The logout has gone through.
         */
        void renderResult();

        /**
         * URL of the uploaded avatar image.
         */
        void renderUserAvatar(String avatarPath);
    }

    interface IMinePersonInfoPresenter {
        void logOut(Context context);

        void getUserInfo(Context context);

        void uploadUserAvatar(Context context, File file);

        void uploadUserInfo(Context context, String ava_url);
    }

    interface IMineChangeNameView {
        void renderResult(UserBean userBean);
    }

    interface IMineChangeNamePresenter {
        void changeUserName(String username, Context context);
    }
}
