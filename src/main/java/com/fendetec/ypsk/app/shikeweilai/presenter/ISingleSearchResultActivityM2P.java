/*
 * Declares the callbacks that deliver results for a single search result screen. There is one
 * method per kind of result, each taking a list of that bean's nested ListBean items. Two
 * argument-free methods cover the other outcomes, named for no further page and for no data at
 * all.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchArticleListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchCourseListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchExamBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchTeacherBean;

import java.util.List;

public interface ISingleSearchResultActivityM2P {
    void onM2PCourseDataCallBack(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> list);
    void onM2PGoodsDataCallBack(List<GoodsBean.DataBean.ListBean> list);
    void onM2PArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> list);
    void onM2PExamDataCallBack(List<SearchExamBean.DataBean.ExamListBean.ListBean> list);
    void onM2PTeacherDataCallBack(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> list);
    void onM2PNotMoreData();
    void onM2PNotData();
}
