package com.fendetec.ypsk.app.shikeweilai.presenter;

/**
 * 基类的P层接口，用来封装通用的方法
 */
public interface IBaseV2P {
    /**
     * 页面销毁
     */
    void onDestroy();
}
