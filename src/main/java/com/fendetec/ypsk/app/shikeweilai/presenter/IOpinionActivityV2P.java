/*
 * Request contract that sends an opinion text body or uploads one image File, each with a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import java.io.File;

public interface IOpinionActivityV2P extends IBaseV2P {
    void onRequestData(String body, Context context);
    void onUploadData(File imageFile,Context context);

}
