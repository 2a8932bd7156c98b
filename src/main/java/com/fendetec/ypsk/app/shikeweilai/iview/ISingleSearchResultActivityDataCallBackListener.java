/*
 * Callback for a single-kind search results screen, with one method for each of five result bean
 * types: course, article, exam, teacher and goods. Its members match the search result list
 * fragment listener one for one, so a data source can feed either. onNotMoreData marks the end of
 * paging and onNotData marks an empty result; they are separate so the screen can tell the two
 * apart.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchArticleListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchCourseListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchExamBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchTeacherBean;

import java.util.List;

public interface ISingleSearchResultActivityDataCallBackListener {

    void onCourseDataCallBack(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data);
    void onArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data);
    void onExamDataCallBack(List<SearchExamBean.DataBean.ExamListBean.ListBean> data);
    void onTeacherDataCallBack(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data);
    void onGoodsDataCallBack(List<GoodsBean.DataBean.ListBean> data);

    void onNotMoreData();
    void onNotData();
}
