/*
 * Shows a practice list for one subject picked from a dropdown, loading it page by page through a
 * presenter that calls back into this activity. initView reads the type and subject ids from the
 * intent and asks only for subjects. The subject reply selects the first subject and then, by type
 * id, asks for a year list (5), a section list (4) or the paper list directly. Papers fill a plain
 * adapter, while the first section reply swaps in a section adapter whose rows unfold to children
 * fetched on demand, and tapping a child asks for an answer id and opens a web page. A single page
 * counter serves both lists: it grows on each load-more and goes back to 1 whenever the subject or
 * year is changed.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IDailyPracticeActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.DailyPracticeActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IDailyPracticeActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.DailyPracticeAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.DropDownListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.SubjectListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YSectionTitleAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.other.YWebActivity;

import java.util.List;

/**
 * Serves as the presenter's callback target and as the section adapter's child-tap listener, so
 * every reply and click lands on this one instance.
 */
public class DailyPracticeActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, IDailyPracticeActivityDataCallBackListener, YSectionTitleAdapter.setOnItemClickListener {


    @BindView(R.id.btn_drop_a)
    Button btnDropA;
    @BindView(R.id.btn_drop_b)
    Button btnDropB;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private DailyPracticeAdapter mAdapter;
    /**
     * Year sent with every paper request; only a year reply or a year pick sets it, so it stays 0
     * on paths that never ask for years.
     */
    private int year;
    private IDailyPracticeActivityV2P mV2P;
    /**
     * Shared by the paper and section lists; load-more adds 1 before requesting, so the first
     * scroll to the end asks for page 2.
     */
    private int page = 1;
    /**
     * Both ids fall back to -1 when the intent lacks the extra; the subject id is later replaced
     * by the first subject in the subject reply.
     */
    private int mType_id;
    private int mSubject_id;
    private PopupWindow mPopupWindow;
    private PopupWindow mYearPopupWindow;
    private YSectionTitleAdapter mSectionTitleAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_daily_practice;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mType_id = intent.getIntExtra("type_id", -1);
        mSubject_id = intent.getIntExtra("subject_id", -1);
        intent.getStringExtra("name");
        mV2P = new DailyPracticeActivityPresenter(this);
        // Every list request starts from this subject reply, which is why nothing else is
        // requested here.
        mV2P.onGetSubjectsData(mSubject_id, this);
        mAdapter = new DailyPracticeAdapter(R.layout.item_rlv_daily_practive, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Shown while the adapter holds no rows, including after a reset with null data.
        mAdapter.setEmptyView(R.layout.default_layout, recycleView);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                // Load-more requests the next page with the current type, subject and year, and
                // the reply is appended by onDataCallBack.
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, mType_id, mSubject_id, year, DailyPracticeActivity.this);
            }
        }, recycleView);
    }


    @OnClick({R.id.btn_drop_a, R.id.btn_drop_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_drop_a:
                // The popup exists only after the subject reply, so earlier taps do nothing;
                // disabling the button blocks a second show while it is open, and the dismiss
                // listener re-enables it.
                if (mPopupWindow != null) {
                    btnDropA.setEnabled(false);
                    btnDropA.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                    mPopupWindow.showAsDropDown(btnDropA);
                }
                break;
            case R.id.btn_drop_b:
                // Empty button text means the last year reply had no entries, so the year popup
                // stays closed.
                if (mYearPopupWindow != null && !btnDropB.getText().toString().equals("")) {
                    btnDropB.setEnabled(false);
                    btnDropB.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                    mYearPopupWindow.showAsDropDown(btnDropB);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }

    @Override
    public void onDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> list) {
        // loadMoreComplete is called only for a pending load-more, not for the first page or a
        // reload after a new pick.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Data is always appended, so the pickers clear the adapter with setNewData(null) before
        // asking for page 1.
        mAdapter.addData(list);
    }

    @Override
    public void onYearDataCallBack(List<String> list) {
        btnDropB.setVisibility(View.VISIBLE);
        // Cleared first so an empty year list leaves the button blank, which keeps its popup from
        // opening.
        btnDropB.setText("");
        if (list.size() > 0) {
            btnDropB.setText(list.get(0));
            // The first entry becomes the default year; an entry that is not a decimal integer
            // makes parseInt throw NumberFormatException.
            year = Integer.parseInt(list.get(0));
            mV2P.onRequestData(page, mType_id, mSubject_id, year, this);
        }
        // The popup is rebuilt on every reply, replacing the previous one.
        showYear(list);
    }

    @Override
    public void onSubjectListDataCallBack(List<SubjectListBean.DataBean> list) {
        // The first subject becomes the default and is marked selected so the dropdown shows it
        // highlighted.
        mSubject_id = list.get(0).getId();
        btnDropA.setText(list.get(0).getName());
        list.get(0).setSelect(true);
        showSubjectList(list);
        // With type 5 the paper request waits for the year reply, since it needs a year; with type
        // 4 sections load instead of papers.
        if (mType_id == 5) {
            mV2P.onGetYearList(mSubject_id, this);
        } else if (mType_id == 4) {
            mV2P.onSectionData(mSubject_id,page,this);
        } else {
            mV2P.onRequestData(page, mType_id, mSubject_id, year, this);
        }
    }

    @Override
    public void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> list) {
        if (mSectionTitleAdapter != null && mSectionTitleAdapter.isLoading()) {
            mSectionTitleAdapter.loadMoreComplete();
        }
        // The first section reply creates the adapter and installs it in place of the paper
        // adapter; later replies, such as further pages, are appended.
        if (mSectionTitleAdapter == null) {
            mSectionTitleAdapter = new YSectionTitleAdapter(R.layout.y_section_item, list);
            // A new layout manager goes in with the new adapter, and from here on the paper
            // adapter is no longer on screen.
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            mSectionTitleAdapter.setEmptyView(R.layout.default_layout, recycleView);
            recycleView.setAdapter(mSectionTitleAdapter);
            mSectionTitleAdapter.setListener(this);
            mSectionTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A row tap flips its unfold flag.
                    if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).isUnfold()) {
                        ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(false);
                    } else {
                        ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(true);
                    }
                    // Children already fetched are only redrawn; otherwise the fetch reply in
                    // onSectionListDataCallBack stores them and redraws.
                    if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getData() != null) {
                        mSectionTitleAdapter.notifyDataSetChanged();
                    } else {
                        mV2P.onSectionListData(((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getId(),DailyPracticeActivity.this);
                    }
                }
            });
            mSectionTitleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Same counter as the paper list, so subject picks reset it to 1 before
                    // reloading sections.
                    page++;
                    mSectionTitleAdapter.setEnableLoadMore(true);
                    mV2P.onSectionData(mSubject_id, page, DailyPracticeActivity.this);
                }
            }, recycleView);
        } else {
            mSectionTitleAdapter.addData(list);
        }
    }

    @Override
    public void onSectionListDataCallBack(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> list) {
        // The children go to the row of their section, in whatever order the replies arrive; a
        // section no longer listed gets nothing.
        for (Object section : mSectionTitleAdapter.getData()) {
            if (((SectionBean.DataBean.ListBean) section).getId() == sectionId) {
                ((SectionBean.DataBean.ListBean) section).setData(list);
            }
        }
        mSectionTitleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAnswerIdDataCallBack(String categoryId, String questionId) {
        Intent intent = new Intent(DailyPracticeActivity.this, YWebActivity.class);
        // The question id, category id and current token go in as query parameters of the page
        // shown by the web activity.
        intent.putExtra("url", "https://m.quizsite.example/pages/children/question/children/Select?q=" + questionId + "&c=" + categoryId + "&tk=" + Tools.getToken() + "&device=Android");
        startActivity(intent);
    }

    private void showSubjectList(List<SubjectListBean.DataBean> list) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is exactly as wide as the button; this depends on the button having been
        // measured, which it has after layout.
        mPopupWindow = new PopupWindow(view, btnDropA.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.getContentView().measure(0, 0);
        // Focusable so the popup takes input focus while shown.
        mPopupWindow.setFocusable(true);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SubjectListAdapter subjectListAdapter = new SubjectListAdapter(R.layout.y_item_dropdown_list, list);
        recyclerView.setAdapter(subjectListAdapter);
        subjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                btnDropA.setText(((SubjectListBean.DataBean) adapter.getData().get(position)).getName());
                // A pick only changes the subject id; type 5 also asks for that subject's years,
                // whose reply then requests papers.
                mSubject_id = ((SubjectListBean.DataBean) adapter.getData().get(position)).getId();
                if (mType_id == 5) {
                    mV2P.onGetYearList(mSubject_id, DailyPracticeActivity.this);
                }
                // Selection is matched by name against the button text, so two subjects with the
                // same name would both be marked selected.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (btnDropA.getText().toString().equals(((SubjectListBean.DataBean) adapter.getData().get(i)).getName())) {
                        ((SubjectListBean.DataBean) adapter.getData().get(i)).setSelect(true);
                    } else {
                        ((SubjectListBean.DataBean) adapter.getData().get(i)).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                // A new subject restarts paging; the section adapter only exists on the section
                // path, so its presence chooses which list reloads.
                page = 1;
                if (mSectionTitleAdapter != null) {
                    mSectionTitleAdapter.setNewData(null);
                    mV2P.onSectionData(mSubject_id, page, DailyPracticeActivity.this);
                } else {
                    mAdapter.setNewData(null);
                    // For type 5 the paper reload is left to the year reply requested above.
                    if (mType_id != 5) {
                        mV2P.onRequestData(page, mType_id, mSubject_id, year, DailyPracticeActivity.this);
                    }
                }
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnDropA.setEnabled(true);
                btnDropA.setTextColor(ContextCompat.getColor(DailyPracticeActivity.this, R.color.txt_666666));
            }
        });
    }

    private void showYear(List<String> list) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // Built like the subject popup: as wide as the button, focusable, and reset to the normal
        // look on dismiss.
        mYearPopupWindow = new PopupWindow(view, btnDropB.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mYearPopupWindow.getContentView().measure(0, 0);
        mYearPopupWindow.setFocusable(true);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DropDownListAdapter subjectListAdapter = new DropDownListAdapter(R.layout.y_item_dropdown_list, list);
        // The first year starts out marked, matching the default set in onYearDataCallBack.
        if (!list.isEmpty()) {
            subjectListAdapter.setYear(list.get(0));
        }
        recyclerView.setAdapter(subjectListAdapter);
        subjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                btnDropB.setText(list.get(position));
                // Picking a year clears the papers and reloads from page 1 for the current subject
                // and that year.
                year = Integer.parseInt(list.get(position));
                subjectListAdapter.setYear(list.get(position));
                subjectListAdapter.notifyDataSetChanged();
                mYearPopupWindow.dismiss();
                mAdapter.setNewData(null);
                page = 1;
                mV2P.onRequestData(page, mType_id, mSubject_id, year, DailyPracticeActivity.this);
            }
        });
        mYearPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btnDropB.setEnabled(true);
                btnDropB.setTextColor(ContextCompat.getColor(DailyPracticeActivity.this, R.color.txt_666666));
            }
        });
    }

    @Override
    public void onNotMoreData() {
        // Each adapter stops load-more only if it exists and load-more is still enabled, so this
        // works whichever list is shown.
        if (mAdapter != null && mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
        if (mSectionTitleAdapter != null && mSectionTitleAdapter.isLoadMoreEnable()){
            mSectionTitleAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity, so late replies are stopped before the
        // views go away.
        mV2P.onDestroy();
        super.onDestroy();
    }

    /**
     * Runs for a tap on a child inside a section row; the child's id goes to the presenter, whose
     * reply opens the page in onAnswerIdDataCallBack.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mV2P.onGetAnswerIdData(((SectionBean.DataBean.ListBean.ListDataBean) adapter.getData().get(position)).getId(), this);
    }
}
