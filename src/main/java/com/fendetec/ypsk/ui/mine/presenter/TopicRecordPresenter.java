/*
 * Presenter for the topic-record screen. It holds three models and routes the calls between them:
 * subjects go to SubjectModel, topic types go to ExamModel, and paged records go to
 * TopicRecordModel. Each model gets the same view.
 */
package com.fendetec.ypsk.ui.mine.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.exam.ExamModel;
import com.fendetec.ypsk.data.subject.SubjectModel;
import com.fendetec.ypsk.data.topic.TopicRecordModel;
import com.fendetec.ypsk.ui.mine.contract.IMineTopicRecordContract;

public class TopicRecordPresenter implements IMineTopicRecordContract.ITopicRecordPresenter {

    IMineTopicRecordContract.ITopicRecordView view = null;
    SubjectModel subjectModel = null;
    TopicRecordModel topicRecordModel = null;
    ExamModel examModel = null;

    public TopicRecordPresenter(IMineTopicRecordContract.ITopicRecordView view) {
        this.view = view;
        this.subjectModel = new SubjectModel();
        this.topicRecordModel = new TopicRecordModel();
        this.examModel = new ExamModel();
    }

    @Override
    public void getSubjects(Context context) {
        subjectModel.getSubjectData(view, context);
    }

    @Override
    public void getTopicTypes(Context context) {
        // Topic types come from ExamModel, not from the topic-record model, and always with a
        // fixed third argument of 0.
        examModel.getExamType(view, context, 0);
    }

    @Override
    public void getTopicRecord(int page, String subject, String class_id, Context context) {
        // The page, subject and class_id values are passed on unchanged and in the same order. No
        // check is done here for an empty or null subject.
        topicRecordModel.getTopicRecord(view, page, subject, class_id, context);
    }
}
