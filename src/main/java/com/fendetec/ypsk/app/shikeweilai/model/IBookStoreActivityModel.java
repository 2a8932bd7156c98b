/*
 * Model contract for the book store screen: it loads subjects, and loads pages of goods packages
 * filtered by subject id. Both answer through IBookStoreActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IBookStoreActivityM2P;

public interface IBookStoreActivityModel {
    void onGetSubjectData(IBookStoreActivityM2P presenter, Context context);
    void onGoodsPackageData(IBookStoreActivityM2P presenter, String subjectId,int page, Context context);
}
