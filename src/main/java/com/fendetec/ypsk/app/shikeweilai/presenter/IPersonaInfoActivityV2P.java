/*
 * Request contract for a profile screen that saves fields, fetches user info and subjects, unbinds
 * by title, or uploads a head image File.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import java.io.File;

public interface IPersonaInfoActivityV2P extends IBaseV2P {
    /**
     * Eight strings in a fixed order, userId first and address last, so callers must match
     * positions exactly.
     */
    void onRequestData(String userId, String nickname, String gender,String resume, String birthday, String area,String occupation,String address,Context context);
    void onGetUserInfoData(Context context);
    void onBindCancelData(String title,Context context);
    void onUpLoadingHeadImg(File imageFile, Context context);
    void onGetSubjectList(Context context);
}
