/*
 * Callback for one search-results list, with one method per result kind: course, article, exam,
 * teacher and goods. Each kind has its own method because each list comes from a different bean
 * type. End of paging and an empty result are separate signals, onNotMoreData and onNotData, so
 * the caller can treat a finished list differently from one that never had entries.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchArticleListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchCourseListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchExamBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchTeacherBean;

import java.util.List;

public interface ISearchResultListFragmentDataCallBackListener {

    void onCourseDataCallBack(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data);
    void onArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data);
    void onExamDataCallBack(List<SearchExamBean.DataBean.ExamListBean.ListBean> data);
    void onTeacherDataCallBack(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data);
    void onGoodsDataCallBack(List<GoodsBean.DataBean.ListBean> data);

    void onNotMoreData();
    void onNotData();
}
