/*
 * Declares the personal info screen's model. It has a profile update that passes every editable
 * field as a String, a head image File upload, user info and subject list fetches, and a bind
 * cancel call chosen by a type string.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IPersonaInfoActivityM2P;

import java.io.File;

public interface IPersonaInfoActivityModel {
    void onRequestData(IPersonaInfoActivityM2P m2P, String nickname, String sex, String birthday, String province, String city, String area, String address, String signature, Context context);

    void onUpLoadingHeadImg(IPersonaInfoActivityM2P m2P, File file, Context context);

    void onGetUserInfoData(IPersonaInfoActivityM2P m2P, Context context);

    void onGetSubjectList(IPersonaInfoActivityM2P m2P, Context context);

    void onBindCancelData(IPersonaInfoActivityM2P m2P, String type, Context context);
}
