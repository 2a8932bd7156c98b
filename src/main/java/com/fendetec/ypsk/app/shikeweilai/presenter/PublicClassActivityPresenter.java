/*
 * Loads a course list filtered by type id and search text, and a subject list, passing each
 * between a view and a model. Both requests give the model this presenter, which replies through
 * one of three methods: onM2PGetPublicClassData with ListBeanX items, onM2PGetSubjectDataCallBack
 * with SubjectBean.DataBean items, or onM2PNotMoreData with no data. Each reply reaches the
 * listener only while it is non-null.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IPublicClassActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IPublicClassActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.PublicClassActivityModel;

import java.util.List;

/**
 * 描述：PublicClassActivity界面的Presenter类
 */
public class PublicClassActivityPresenter implements IPublicClassActivityV2P, IPublicClassActivityM2P {
    private IPublicClassActivityModel mModel;//Model层变量声明
    private IPublicClassActivityDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public PublicClassActivityPresenter(IPublicClassActivityDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new PublicClassActivityModel();//在创建Presenter时，同时创建对应的Model对象
    }

    /**
     * typeId and searchText are passed straight through; an empty or null search text is not
     * filtered out here.
     */
    @Override
    public void onGetPublicClassData(int typeId, String searchText, Context context) {
        mModel.onGetPublicClassData(this, typeId, searchText, context);
    }

    @Override
    public void onM2PGetPublicClassData(List<AuditionCourseBean.DataBean.ListBeanX> bean) {
        if (mListener != null) {
            mListener.onGetPublicClassData(bean);//调用mListener的onGetPublicClassData方法
        }
    }

    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this, context);
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> bean) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(bean);//调用mListener的onGetSubjectDataCallBack方法
        }
    }

    /**
     * Has no matching request method of its own; the model decides which request it ends.
     */
    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();//调用mListener的onNotMoreData方法
        }
    }

    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
