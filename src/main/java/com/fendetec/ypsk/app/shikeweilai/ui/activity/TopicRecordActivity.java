/*
 * Lists practice records page by page, filtered by subject and exam type. initView reads the
 * stored default subject id and asks the presenter for the subject groups and the exam types.
 * onGetSubjectDataCallBack copies the group that holds the default id into mCourseSubjectBeans,
 * picks its first subject and loads page 1. Further pages come from the adapter's load-more
 * trigger. Choosing a subject or type in a drop-down popup clears the rows and reloads from page
 * 1. Each record row can open ExamTopicsActivity to redo the exam or view its analysis.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseSubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITopicRecordActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITopicRecordActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.TopicRecordActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.ShowTopicListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.TopicRecordAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.showSubjectListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * desc   : 练习记录
 */
public class TopicRecordActivity extends BaseActivity implements ITopicRecordActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Topic_Record)
    RecyclerView rvTopicRecord;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Type)
    TextView tvType;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    private TopicRecordAdapter mAdapter;
    private ITopicRecordActivityV2P mV2P;
    /**
     * Page sent with each request; starts at 1, grows with load-more, and is reset to 1 whenever a
     * filter changes.
     */
    private int page = 1;
    /**
     * Holds the stored default id at first, then the first subject of its group, then whatever the
     * user picks.
     */
    private String subject_id;
    /**
     * Chosen day in yyyy-MM-dd form, set by setDate.
     */
    private String mDate;
    /**
     * Null until a type is picked, so early requests carry no type.
     */
    private String type_id;
    /**
     * Exam types from onGetTopicTypeDataCallBack, listed by the type popup.
     */
    private List<TypeListBean.DataBean> dataBeans;


    /**
     * Subjects of the default subject's group, filled by onGetSubjectDataCallBack and listed by
     * the subject popup.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();

    @Override
    public void initView() {
        subject_id = Tools.SPUtilsGet("defaultSubjectId");
        mV2P = new TopicRecordActivityPresenter(this);
        mAdapter = new TopicRecordAdapter(R.layout.learning_record_item, null);
        rvTopicRecord.setLayoutManager(new LinearLayoutManager(this));
        // The empty layout shows whenever the adapter has no rows, such as before page 1 arrives
        // or right after a filter clears the list.
        mAdapter.setEmptyView(R.layout.default_layout, rvTopicRecord);
        rvTopicRecord.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing rvTopicRecord ties load-more to scrolling that list. Each trigger requests the
        // next page with the current filters, and the answer comes back through onDataCallBack or
        // onNotMoreData.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, subject_id, type_id, TopicRecordActivity.this);
            }
        }, rvTopicRecord);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Redo sends the exam id as a string and the classroom id. Analysis instead sends
                // the tag "全题解析", the exam id, and the record's own id as log_exam_id.
                if (view.getId() == R.id.tv_Anew) {//重做
                    Intent intent = new Intent(TopicRecordActivity.this, ExamTopicsActivity.class);
                    intent.putExtra("exam_id", String.valueOf(mAdapter.getData().get(position).getExam_id()));
                    intent.putExtra("classroom_id", mAdapter.getData().get(position).getClassroom_id());
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_Analysis) {//解析
                    Intent intent = new Intent(TopicRecordActivity.this, ExamTopicsActivity.class);
                    intent.putExtra("tag", "全题解析");
                    intent.putExtra("exam_id", String.valueOf(mAdapter.getData().get(position).getExam_id()));
                    intent.putExtra("log_exam_id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        //获取学科数据
        mV2P.onGetSubjectData(this);
        //获取考试类型
        mV2P.onGetTopicType(0, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.topic_record;
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Type, R.id.img_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                showSubjectList(mCourseSubjectBeans);
                break;
            case R.id.img_Delete:
                break;
            case R.id.tv_Type:
                showTopicList(dataBeans);
                break;
        }
    }

    /**
     * Opens a picker showing only year, month and day (the last three flags turn off the time
     * fields). A pick stores the date as yyyy-MM-dd, empties the list and sets page back to 1.
     */
    public void setDate() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                mDate = formatter.format(date);
                mAdapter.setNewData(null);
                page = 1;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();

    }


    @Override
    public void onDataCallBack(List<TakeNotesBean.DataBean.ListBean> dataBeans) {
        // Ends a pending load-more before adding rows, so the footer stops loading and the next
        // scroll can trigger again.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Rows are appended, not replaced, which is why each filter change calls setNewData(null)
        // before requesting page 1.
        mAdapter.addData(dataBeans);
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeans) {

        // Scans each group for the default id and copies that whole group. For example, groups
        // [[3,5],[7]] with default 5 give subjects 3 and 5, and subject 3 becomes current.
        for (int i = 0; i < dataBeans.size(); i++) {
            for (int j = 0; j < dataBeans.get(i).getList().size(); j++) {
                // If no default subject id is stored, or the id appears in no group, the list
                // stays empty.
                if (String.valueOf(dataBeans.get(i).getList().get(j).getId()).equals(subject_id)) {//确定是默认学科
                    for (int k = 0; k < dataBeans.get(i).getList().size(); k++) {
                        CourseSubjectBean bean = new CourseSubjectBean();
                        bean.setId(dataBeans.get(i).getList().get(k).getId());
                        bean.setName(dataBeans.get(i).getList().get(k).getName());
                        mCourseSubjectBeans.add(bean);
                    }
                }
            }
        }
        // Loads page 1 for the group's first subject, which can differ from the stored default id.
        if (!mCourseSubjectBeans.isEmpty()) {
            tvSubjectName.setText(mCourseSubjectBeans.get(0).getName());
            subject_id = String.valueOf(mCourseSubjectBeans.get(0).getId());
            mV2P.onRequestData(page, subject_id, type_id, this);
        }

    }

    @Override
    public void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public void onNotMoreData() {
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }

    /**
     * Shows the subject drop-down, one third of the window wide, under tvSubjectName and shifted
     * 26 px left; it is made focusable so it takes input while open.
     */
    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {
        View popupDropDownView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow mCityPopupWindow = new PopupWindow(popupDropDownView, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDropDownView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mCityPopupWindow.setFocusable(true);
        mCityPopupWindow.showAsDropDown(tvSubjectName, -26, 0);
        RecyclerView rv_Subject = popupDropDownView.findViewById(R.id.recycle_droplist);
        rv_Subject.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter subjectListAdapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        rv_Subject.setAdapter(subjectListAdapter);

        subjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick renames the label, replaces subject_id, clears the old rows and reloads
                // page 1 while keeping the chosen type.
                tvSubjectName.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onRequestData(page, subject_id, type_id, TopicRecordActivity.this);
                mCityPopupWindow.dismiss();

            }
        });


    }


    /**
     * Same drop-down, built for exam types under tvType. If the types have not arrived yet,
     * dataBeans is null and the list shows empty.
     */
    private void showTopicList(List<TypeListBean.DataBean> dataBeans) {
        View popupDropDownView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow mCityPopupWindow = new PopupWindow(popupDropDownView, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupDropDownView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mCityPopupWindow.setFocusable(true);
        mCityPopupWindow.showAsDropDown(tvType, 0, 0);

        RecyclerView rv_Subject = popupDropDownView.findViewById(R.id.recycle_droplist);
        rv_Subject.setLayoutManager(new LinearLayoutManager(this));
        ShowTopicListAdapter showTopicListAdapter = new ShowTopicListAdapter(R.layout.y_item_dropdown_list, dataBeans);
        rv_Subject.setAdapter(showTopicListAdapter);
        showTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvType.setText(showTopicListAdapter.getData().get(position).getName());
                // A pick keeps the subject and reloads page 1 for the new type.
                type_id = showTopicListAdapter.getData().get(position).getId();
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onRequestData(page, subject_id, type_id, TopicRecordActivity.this);
                mCityPopupWindow.dismiss();

            }
        });


        mCityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }


}
