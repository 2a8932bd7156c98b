package com.fendetec.ypsk.ui.mine.contract;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

/**
 * Contract pairing the topic record screen with its presenter, which draws on the subject, exam
 * and topic record models.
 */
public interface IMineTopicRecordContract {

    interface ITopicRecordView {
        void renderSubjects(List<SubjectBean.DataBean.ListBeanX> subjectData);

        void renderTopicTypes(List<TypeListBean.DataBean> typeDatas);

        /**
         * last is true once the page shown is the last one.
         */
        void renderTopicRecord(List<TakeNotesBean.DataBean.ListBean> records, boolean last);
    }

    interface ITopicRecordPresenter {
        void getSubjects(Context context);

        void getTopicTypes(Context context);

        void getTopicRecord(int page, String subject, String class_id, Context context);
    }
}
