/*
 * Shows a lecturer ranking screen: a subject list and, in the container fl_Teacher, one
 * RankingTeacherFragment per subject. initView creates the presenter and asks it for subjects. Its
 * reply, onDataCallBack, fills the adapter, selects and shows the first subject's fragment, and
 * puts null placeholders in mFragmentList for every other subject, so the list stays index-aligned
 * with the adapter data. Tapping a subject resets the selection flags, hides every added fragment,
 * then creates that subject's fragment on first use or shows the existing one. onDestroy forwards
 * teardown to the presenter.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.fendetec.ypsk.app.shikeweilai.iview.ITopRankingTeacherActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITopRankingTeacherActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.TopRankingTeacherActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.TopRankingTeacherSubjectAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.RankingTeacherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 讲师排行榜
 */
public class TopRankingTeacherActivity extends BaseActivity implements ITopRankingTeacherActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Find)
    ImageView imgFind;
    @BindView(R.id.rv_Subject)
    RecyclerView rvSubject;
    private FragmentManager mManager;
    /**
     * Indexed like the adapter data: slot i holds subject i's fragment, or null until that subject
     * is first tapped.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private TopRankingTeacherSubjectAdapter mSubjectAdapter;
    private ITopRankingTeacherActivityV2P mV2P;


    @Override
    public void initView() {
        // onDataCallBack uses mManager and mSubjectAdapter, which are assigned only below, so this
        // code relies on the reply arriving after initView returns.
        mV2P = new TopRankingTeacherActivityPresenter(this);
        mV2P.onRequestData(this);
        mManager = getSupportFragmentManager();
        // Starts with no rows; the subjects arrive later through onDataCallBack.
        mSubjectAdapter = new TopRankingTeacherSubjectAdapter(R.layout.top_ranking_teacher_subject_item, null);
        rvSubject.setLayoutManager(new LinearLayoutManager(this));
        rvSubject.setAdapter(mSubjectAdapter);
        mSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Leaves only the tapped row selected; for example, tapping position 2 of 4 gives
                // the flags false, false, true, false.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        mSubjectAdapter.getData().get(i).setSelect(true);
                    } else {
                        mSubjectAdapter.getData().get(i).setSelect(false);
                    }
                }
                // Redraws every row so each one reflects its new flag, including the row that lost
                // the selection.
                mSubjectAdapter.notifyDataSetChanged();

                FragmentTransaction transaction = mManager.beginTransaction();
                // Every added fragment is hidden first, so after the commit only the chosen
                // subject's fragment is visible.
                hideFragment(transaction);

                // A null slot means this subject was never opened: its fragment is built with the
                // subject id as argument and added. Later taps only show it again, so the instance
                // is reused.
                if (mFragmentList.get(position) == null) {
                    Fragment fragment = new RankingTeacherFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("subject_id", mSubjectAdapter.getData().get(position).getId());
                    fragment.setArguments(bundle);
                    mFragmentList.set(position, fragment);
                    transaction.add(R.id.fl_Teacher, mFragmentList.get(position));
                } else {
                    transaction.show(mFragmentList.get(position));
                }
                // Lets the change go through even after the activity state was saved, at the cost
                // of that change being lost on restore.
                transaction.commitAllowingStateLoss();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.img_Find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.img_Find:
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.top_ranking_teacher;
    }

    /**
     * Null slots are skipped because they stand for subjects never opened; only fragments already
     * added can be hidden.
     */
    public void hideFragment(FragmentTransaction transaction) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            if (mFragmentList.get(i) != null) {
                transaction.hide(mFragmentList.get(i));
            }
        }
    }

    /**
     * For three subjects, mFragmentList becomes [fragment, null, null] and only the first fragment
     * is added. An empty list adds nothing and shows no fragment.
     */
    @Override
    public void onDataCallBack(List<SubjectBean.DataBean> dataBeans) {
        mSubjectAdapter.setNewData(dataBeans);
        for (int i = 0; i < dataBeans.size(); i++) {
            // Only index 0 starts selected and gets a fragment right away.
            if (i == 0) {
                dataBeans.get(i).setSelect(true);
                FragmentTransaction transaction = mManager.beginTransaction();
                Fragment fragment = new RankingTeacherFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("subject_id", dataBeans.get(i).getId());
                fragment.setArguments(bundle);
                mFragmentList.add(fragment);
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
        mV2P.onDestroy();
    }
}
