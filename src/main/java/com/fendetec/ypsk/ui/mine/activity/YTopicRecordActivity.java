/*
 * Shows the user's exam practice records in a list that can be filtered by subject, child subject
 * and topic type. initView builds the record adapter and the presenter, then initData asks the
 * presenter for subjects, records and topic types. The results come back through renderSubjects,
 * renderTopicTypes and renderTopicRecord. Tapping a filter label opens a dropdown popup over the
 * cached list; picking an entry updates subId or typeId, resets page to 1 and requests the records
 * again. Each record row can relaunch its exam or open its analysis in YExamTopicsActivity.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.mine.adpater.YTopicRecordAdapter;
import com.fendetec.ypsk.ui.mine.contract.IMineTopicRecordContract;
import com.fendetec.ypsk.ui.mine.presenter.TopicRecordPresenter;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsActivity;
import com.fendetec.ypsk.ui.test.adapter.TestChildSubjectListAdapter;
import com.fendetec.ypsk.ui.test.adapter.YTestExamTypeAdapter;
import com.fendetec.ypsk.ui.test.adapter.YTestSubjectListAdapter;

import java.util.List;

//做题记录  历史记录
public class YTopicRecordActivity extends BaseActivity implements IMineTopicRecordContract.ITopicRecordView {
    /**
     * Bound by YTopicRecordActivity_ViewBinding; these labels anchor the dropdowns and show the
     * current filter choice.
     */
    @BindView(R.id.tv_subject_topic_record)
    TextView tvSubjectName;
    @BindView(R.id.tv_child_subject_name_topic_record)
    TextView tvChildName;
    @BindView(R.id.tv_Topic_Type_topic_record)
    TextView tvTopicType;
    @BindView(R.id.rv_Question_List_topic_record)
    RecyclerView rvList;

    YTopicRecordAdapter adapter = null;
    TopicRecordPresenter presenter = null;

    /**
     * Filter values sent with every record request. Both start as empty strings, so the first
     * request from initData goes out with them empty. renderSubjects and renderTopicTypes change
     * only the labels, not these values.
     */
    String subId = "";
    String typeId = "";
    /**
     * Page sent to the presenter; every filter change sets it back to 1 so the new result starts
     * from the first page.
     */
    int page = 1;
    /**
     * Cached dropdown data; each stays null until its render callback delivers a non-empty list,
     * and a dropdown tapped earlier is handed that null.
     */
    private List<SubjectBean.DataBean.ListBeanX.ListBean> childSubjectData;
    private List<SubjectBean.DataBean.ListBeanX> subjectData;
    private List<TypeListBean.DataBean> typeDatas;

    @Override
    public void initView() {
        adapter = new YTopicRecordAdapter(R.layout.y_topic_record_item);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are TakeNotesBean.DataBean.ListBean items; the cast holds because
                // renderTopicRecord is the only place that fills this adapter.
                TakeNotesBean.DataBean.ListBean item = (TakeNotesBean.DataBean.ListBean) adapter.getData().get(position);
                // tv_Anew restarts the exam, passing exam_id converted to a String and the item's
                // classroom_id.
                if (view.getId() == R.id.tv_Anew) {
                    Intent intent = new Intent(YTopicRecordActivity.this, YExamTopicsActivity.class);
                    intent.putExtra("exam_id", String.valueOf(item.getExam_id()));
                    intent.putExtra("classroom_id", item.getClassroom_id());
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_Analysis) {
                    Intent intent = new Intent(YTopicRecordActivity.this, YExamTopicsActivity.class);
                    intent.putExtra("tag", "全题解析");
                    intent.putExtra("exam_id", String.valueOf(item.getExam_id()));
                    intent.putExtra("log_exam_id", item.getId());
                    startActivity(intent);
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // The presenter must exist before initData runs, because initData calls it immediately.
        presenter = new TopicRecordPresenter(this);
        initData();
    }

    private void initData() {
        // Three independent requests whose answers may arrive in any order; each render callback
        // touches only its own cache and label.
        presenter.getSubjects(this);
        presenter.getTopicRecord(page, subId, typeId, this);
        presenter.getTopicTypes(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_topic_record_list;
    }

    @OnClick({R.id.img_Back, R.id.tv_subject_topic_record, R.id.tv_child_subject_name_topic_record, R.id.tv_Topic_Type_topic_record})
    public void onViewClicked(View view) {
        // Each case opens a fresh dropdown from the current cache; these ids match the views the
        // binding class attaches this method to.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_subject_topic_record:
                showSubjectList(subjectData);
                break;
            case R.id.tv_child_subject_name_topic_record:
                showChildSubjectList(childSubjectData);
                break;
            case R.id.tv_Topic_Type_topic_record:
                showTopicTypeList(typeDatas);
                break;
        }
    }



    /**
     * Reassigned every time a dropdown opens, so each refers to the latest popup; item clicks
     * dismiss through these fields.
     */
    PopupWindow mSubjectPopupWindow ;
    PopupWindow mTopicPopupWindow ;
    PopupWindow mChildSubjectPopupWindow;

    /**
     * Index last picked in each dropdown, passed to its adapter so the next popup marks the same
     * row; all start at 0.
     */
    private int selectSubjectPosition;
    private int selectChildSubjectPosition;
    private int selectTypePosition;

    private void showSubjectList(List<SubjectBean.DataBean.ListBeanX> subjectDatas) {
        //0.获取view对象
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);

        // The popup is one third of the window wide and as tall as its list; for example, a
        // 1080-pixel window gives 360 pixels. It is focusable, so it takes input while open.
        mSubjectPopupWindow = new PopupWindow(view,
                Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        Drawable right = getResources().getDrawable(R.drawable.arrow_right);
        Drawable down = getResources().getDrawable(R.drawable.arrow_down);

        if (!mSubjectPopupWindow.isShowing()) {
            mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);
            tvSubjectName.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
        } else {
            tvSubjectName.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            mSubjectPopupWindow.dismiss();
        }
        // However the popup closes, the arrow goes back to pointing right.
        mSubjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSubjectName.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            }
        });

        RecyclerView droplistView = view.findViewById(R.id.recycle_droplist);
        droplistView.setLayoutManager(new LinearLayoutManager(this));
        // Each opening builds a new adapter over the cached list and restores the remembered
        // selection.
        YTestSubjectListAdapter showTaskListAdapter = new YTestSubjectListAdapter(R.layout.y_item_dropdown_list, subjectData);
        showTaskListAdapter.setSelectPosition(selectSubjectPosition);
        droplistView.setAdapter(showTaskListAdapter);
        showTaskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // subId is shared with the child-subject dropdown, so the last pick in either is
                // the subject sent; typeId is left as it is.
                tvSubjectName.setText(subjectDatas.get(i).getName());
                subId = String.valueOf(subjectDatas.get(i).getId());
                selectSubjectPosition = i;
                childSubjectData = subjectDatas.get(i).getList();
                selectChildSubjectPosition = 0;
                tvChildName.setText(childSubjectData != null && !childSubjectData.isEmpty() ? childSubjectData.get(0).getName() : "");
                page = 1;
                mSubjectPopupWindow.dismiss();
                // Reloads from page 1 with the new filter; renderTopicRecord then replaces the
                // whole list.
                presenter.getTopicRecord(page, subId, typeId, YTopicRecordActivity.this);
            }
        });
    }


    private void showTopicTypeList(List<TypeListBean.DataBean> types) {
        //0.获取view对象
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);

        mTopicPopupWindow = new PopupWindow(view,
                Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(0, 0);
        mTopicPopupWindow.setFocusable(true);
        Drawable right = getResources().getDrawable(R.drawable.arrow_right);
        Drawable down = getResources().getDrawable(R.drawable.arrow_down);

        if (!mTopicPopupWindow.isShowing()) {
            mTopicPopupWindow.showAsDropDown(tvTopicType, 0, 0);
            tvTopicType.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
        } else {
            tvTopicType.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            mTopicPopupWindow.dismiss();
        }
        mTopicPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTopicType.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            }
        });

        RecyclerView droplistView = view.findViewById(R.id.recycle_droplist);
        droplistView.setLayoutManager(new LinearLayoutManager(this));
        YTestExamTypeAdapter showTopicListAdapter = new YTestExamTypeAdapter(R.layout.y_item_dropdown_list, types);
        showTopicListAdapter.setSelectPosition(selectTypePosition);
        showTopicListAdapter.notifyDataSetChanged();
        droplistView.setAdapter(showTopicListAdapter);
        showTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                selectTypePosition = i;
                // Name and id are read from the adapter's own data, which is the list passed in as
                // types; the type id is used as a String directly, unlike subject ids.
                tvTopicType.setText(((TypeListBean.DataBean) showTopicListAdapter.getData().get(i)).getName());
                typeId = ((TypeListBean.DataBean) showTopicListAdapter.getData().get(i)).getId();
                page = 1;
                mTopicPopupWindow.dismiss();
                presenter.getTopicRecord(page, subId, typeId, YTopicRecordActivity.this);
            }
        });
    }

    private void showChildSubjectList(List<SubjectBean.DataBean.ListBeanX.ListBean> childSubjectData) {
        //0.获取view对象
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);

        mChildSubjectPopupWindow = new PopupWindow(view,
                Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mChildSubjectPopupWindow.setFocusable(true);
        Drawable right = getResources().getDrawable(R.drawable.arrow_right);
        Drawable down = getResources().getDrawable(R.drawable.arrow_down);

        if (!mChildSubjectPopupWindow.isShowing()) {
            mChildSubjectPopupWindow.showAsDropDown(tvChildName, 0, 0);
            tvChildName.setCompoundDrawablesWithIntrinsicBounds(null, null, down, null);
        } else {
            tvChildName.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            mChildSubjectPopupWindow.dismiss();
        }
        mChildSubjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvChildName.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
            }
        });

        RecyclerView droplistView = view.findViewById(R.id.recycle_droplist);
        droplistView.setLayoutManager(new LinearLayoutManager(this));
        TestChildSubjectListAdapter showTaskListAdapter = new TestChildSubjectListAdapter(R.layout.y_item_dropdown_list, childSubjectData);
        showTaskListAdapter.setSelectPosition(selectChildSubjectPosition);
        droplistView.setAdapter(showTaskListAdapter);
        showTaskListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                tvChildName.setText(childSubjectData.get(i).getName());
                // Overwrites subId with the child subject's id, replacing any subject id picked
                // before.
                subId = String.valueOf(childSubjectData.get(i).getId());
                selectChildSubjectPosition = i;
                page = 1;
                mChildSubjectPopupWindow.dismiss();
                presenter.getTopicRecord(page, subId, typeId, YTopicRecordActivity.this);
            }
        });
    }

    @Override
    public void renderSubjects(List<SubjectBean.DataBean.ListBeanX> subjectData) {
        if (null != subjectData && !subjectData.isEmpty()) {
            this.subjectData = subjectData;
            this.childSubjectData = subjectData.get(0).getList();
            tvSubjectName.setText(subjectData.get(0).getName());
            if (null != childSubjectData && !childSubjectData.isEmpty()) {
                tvChildName.setText(childSubjectData.get(0).getName());
            }
        }
    }

    @Override
    public void renderTopicTypes(List<TypeListBean.DataBean> typeDatas) {
        if (null != typeDatas && !typeDatas.isEmpty()) {
            this.typeDatas = typeDatas;
            tvTopicType.setText(typeDatas.get(0).getName());
        }
    }

    @Override
    public void renderTopicRecord(List<TakeNotesBean.DataBean.ListBean> records, boolean last) {
        adapter.setNewData(records);
    }

    private void setDrawableDown(TextView textView) {
        Drawable rightDrawable = ContextCompat.getDrawable(this, R.drawable.arrow_down);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        textView.setCompoundDrawables(null,null,rightDrawable,null);
    }

    private void setDrawableRight(TextView textView) {
        Drawable rightDrawable = ContextCompat.getDrawable(this, R.drawable.arrow_right);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        textView.setCompoundDrawables(null,null,rightDrawable,null);
    }
}
