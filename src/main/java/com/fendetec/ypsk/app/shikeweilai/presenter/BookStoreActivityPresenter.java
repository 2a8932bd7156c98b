/*
 * Feeds a book-store screen from a BookStoreActivityModel. onGetSubjectData loads the subject
 * filter and onGoodsPackageData loads one page of goods for a subject, and each passes this
 * presenter to the model as its reply target. Subject lists, goods pages and the no-more-data
 * signal return through the onM2P methods to the listener, which onDestroy clears.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IBookStoreActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.BookStoreActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IBookStoreActivityModel;

import java.util.List;

public class BookStoreActivityPresenter implements IBookStoreActivityV2P, IBookStoreActivityM2P {

    private IBookStoreActivityModel mModel;
    private IBookStoreActivityDataCallBackListener mListener;

    public BookStoreActivityPresenter(IBookStoreActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new BookStoreActivityModel();
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeanList) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PGoodsPackageDataCallBack(List<GoodsBean.DataBean.ListBean> dataBeanList) {
        if (mListener != null) {
            mListener.onGoodsPackageDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this, context);
    }

    /**
     * subjectId and page pass through untouched. No page counter is kept here, so the caller
     * tracks paging and should stop when onM2PNotMoreData arrives.
     */
    @Override
    public void onGoodsPackageData(String subjectId, int page, Context context) {
        mModel.onGoodsPackageData(this, subjectId, page, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

}
