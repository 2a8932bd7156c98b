/*
 * Shows a list of subjects together with a teacher list fragment for the selected subject. The
 * presenter is asked for subjects in initView and answers through onDataCallBack, which selects
 * the first subject, adds its RankingTeacherFragment and fills mFragmentList with a null slot for
 * every other subject. Tapping a subject marks it selected, hides each fragment made so far, and
 * then shows that subject's fragment or creates it. Because of this, positions in mFragmentList
 * must stay aligned with adapter positions.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IAttentionTeacherActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.AttentionTeacherActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IAttentionTeacherActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.TopRankingTeacherSubjectAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.RankingTeacherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的老师
 */
public class AttentionTeacherActivity extends BaseActivity implements IAttentionTeacherActivityDataCallBackListener {
    /**
     * Presenter that loads the subjects and reports them back through onDataCallBack; it is
     * notified again in onDestroy.
     */
    private IAttentionTeacherActivityV2P mV2P;

    private TopRankingTeacherSubjectAdapter mSubjectAdapter;

    /**
     * Holds the fragment manager of this instance of the activity.
     */
    private FragmentManager mManager;
    /**
     * Holds one slot per subject, indexed like the adapter; a slot stays null until that subject's
     * fragment is first created.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.img_Find)
    ImageView imgFind;
    @BindView(R.id.rv_Subject)
    RecyclerView rvSubject;


    @Override
    public void initView() {
        // The search icon is hidden, so of the two click targets only the back button can be
        // tapped.
        imgFind.setVisibility(View.GONE);
        tvTitle.setText("关注的老师");
        mV2P = new AttentionTeacherActivityPresenter(AttentionTeacherActivity.this);
        mV2P.onRequestData(AttentionTeacherActivity.this);

        mManager = getSupportFragmentManager();
        mSubjectAdapter = new TopRankingTeacherSubjectAdapter(R.layout.top_ranking_teacher_subject_item, null);
        rvSubject.setLayoutManager(new LinearLayoutManager(AttentionTeacherActivity.this));
        rvSubject.setAdapter(mSubjectAdapter);

        mSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped position as selected, then redraws the whole list so the
                // old selection is cleared.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        mSubjectAdapter.getData().get(i).setSelect(true);
                    } else {
                        mSubjectAdapter.getData().get(i).setSelect(false);
                    }
                }
                mSubjectAdapter.notifyDataSetChanged();

                FragmentTransaction transaction = mManager.beginTransaction();
                // Every existing fragment is hidden first, so only the chosen one is visible once
                // the transaction commits.
                hideFragment(transaction);

                // Fragments are created lazily on first selection of a subject
                if (mFragmentList.get(position) == null) {
                    RankingTeacherFragment attentionTeacherFragment = new RankingTeacherFragment();

                    Bundle b = new Bundle();
                    b.putString("tag", "关注的老师");
                    // The arguments carry the tag and this subject's id, taken from the same
                    // adapter position as the slot.
                    b.putInt("subject_id", mSubjectAdapter.getData().get(position).getId());
                    attentionTeacherFragment.setArguments(b);

                    mFragmentList.set(position, attentionTeacherFragment);
                    transaction.add(R.id.fl_Teacher, mFragmentList.get(position));
                } else {
                    transaction.show(mFragmentList.get(position));
                }

                // commitAllowingStateLoss commits even after the activity state is saved, at the
                // cost of losing this change if that state is restored.
                transaction.commitAllowingStateLoss();
            }
        });
    }

    /**
     * Adds a hide for every fragment created so far to the caller's transaction, skipping null
     * slots; committing is left to the caller.
     */
    public void hideFragment(FragmentTransaction transaction) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (null != mFragmentList.get(i)) {
                transaction.hide(mFragmentList.get(i));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // AttentionTeacherActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.img_Find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataCallBack(List<SubjectBean.DataBean> data) {
        mSubjectAdapter.setNewData(data);
        // Example: three subjects give mFragmentList [fragment, null, null]; the first subject is
        // selected and shown at once, and the other two are made on first tap. Empty data adds no
        // slot and no fragment.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                data.get(i).setSelect(true);

                FragmentTransaction transaction = mManager.beginTransaction();
                RankingTeacherFragment attentionTeacherFragment = new RankingTeacherFragment();
                Bundle b = new Bundle();
                b.putString("tag", "关注的老师");
                b.putInt("subject_id", data.get(i).getId());
                attentionTeacherFragment.setArguments(b);
                mFragmentList.add(attentionTeacherFragment);
                transaction.add(R.id.fl_Teacher, mFragmentList.get(i));
                transaction.commitAllowingStateLoss();
            } else {
                mFragmentList.add(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies the presenter after the base class has torn down the activity.
        mV2P.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        // This layout has to contain the four bound views and the fl_Teacher container that the
        // fragments are added to.
        return R.layout.top_ranking_teacher;
    }
}
