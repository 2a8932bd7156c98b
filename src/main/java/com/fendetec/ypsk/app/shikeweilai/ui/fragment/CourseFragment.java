/*
 * Hosts the course tab: a subject-name header, a search entry and a `tv_Live` toggle that swaps
 * child fragments inside `fl_Course`. Subject name and id come from the host `MainActivity`, which
 * must be the attaching context. `initView` posts a click on `tv_Live`, so the first toggle runs
 * after layout; because `isCourse` starts false, it shows the curriculum child first. Each child
 * is added on its first toggle and afterwards only shown or hidden. `getInstance` keeps one static
 * instance, which `onDestroy` clears.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.ICourseFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.SearchCriteriaActivity;

/**
 * 描述：课程fragment
 */
public class CourseFragment extends BaseFragment implements ICourseFragmentDataCallBackListener {


    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Search)
    TextView tvSearch;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.img_Expand)
    ImageView imgExpand;
    @BindView(R.id.fl_Course)
    FrameLayout flCourse;
    @BindView(R.id.tv_Live)
    TextView tvLive;
    @BindView(R.id.ll_Course_Root)
    LinearLayout llCourseRoot;

    Unbinder unbinder;
    /**
     * Holds the child manager of this instance.
     */
    private FragmentManager mManager;
    /**
     * Cleared in `onDestroy` only when it still refers to the instance being destroyed.
     */
    private static CourseFragment courseFragment;
    private MainActivity mMainActivity;
    /**
     * Created and added on the first switch to live, then reused through show and hide.
     */
    private LiveFragment liveFragment;
    /**
     * True while the curriculum child is showing; the toggle then reads "直播" as the option to
     * switch to.
     */
    private boolean isCourse;
    /**
     * Created and added on the first switch to curriculum, then reused through show and hide.
     */
    private CurriculumFragment mCurriculumFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_main_course;
    }

    /**
     * Single instance, created lazily on the first call after the last one was destroyed.
     */
    public static CourseFragment getInstance() {
        if (courseFragment == null) {
            courseFragment = new CourseFragment();
        }
        return courseFragment;
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws `ClassCastException` if the host is not a `MainActivity`. It is stored
        // before `super.onAttach`.
        mMainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the tab becomes visible again, the header name is refreshed and the host's default
        // subject id is pushed to the curriculum fragment looked up for that id.
        if (!hidden) {
            tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
            CurriculumFragment curriculumFragment = CurriculumFragment.getCurriculumFragment(mMainActivity.getDefaultSubjectId());
            curriculumFragment.setSubjectId(mMainActivity.getDefaultSubjectId());
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initView() {
        // `mManager` must be set before the first `tv_Live` click, and the click posted below
        // relies on that.
        mManager = getChildFragmentManager();
        tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
        tvSubjectName.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        Drawable drawableLeft1 = ContextCompat.getDrawable(getActivity(), R.mipmap.gray_find);
        // `setCompoundDrawables` draws with the drawable's own bounds, so these bounds give the
        // icon its intrinsic minimum size.
        drawableLeft1.setBounds(0, 0, drawableLeft1.getMinimumWidth(), drawableLeft1.getMinimumHeight());
        tvSearch.setCompoundDrawables(drawableLeft1, null, null, null);
        tvSearch.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        imgExpand.setImageResource(R.drawable.ic_expand_black_more);
        // The posted click runs after the current message, once the views are attached. With
        // `isCourse` false it takes the curriculum branch and sets `isCourse` to true.
        tvLive.post(new Runnable() {
            @Override
            public void run() {
                tvLive.performClick();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Guards against an older destroyed instance clearing a newer singleton.
        if (courseFragment == this) {
            courseFragment = null;
        }
        super.onDestroy();
    }

    /**
     * Updates both children looked up by this id. The header text is changed separately through
     * `setSubjectName`.
     */
    public void setSubjectId(String SubjectId) {
        CurriculumFragment curriculumFragment = CurriculumFragment.getCurriculumFragment(SubjectId);
        curriculumFragment.setSubjectId(SubjectId);
        LiveFragment liveFragment = LiveFragment.getLiveFragment(SubjectId);
        liveFragment.setSubjectId(SubjectId);
    }


    public void setSubjectName(String name) {
        tvSubjectName.setText(name);
    }

    @OnClick({R.id.tv_Search, R.id.ll_Subject_Name, R.id.tv_Live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Subject_Name:
                mMainActivity.getSubjectList();
                break;
            case R.id.tv_Search:
                Intent intent = new Intent(getActivity(), SearchCriteriaActivity.class);
                intent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent);
                break;
            case R.id.tv_Live:
                // Every toggle first hides whichever children exist, then adds or shows the other
                // child in one transaction.
                FragmentTransaction beginTransaction = mManager.beginTransaction();
                hideFragment(beginTransaction);
                // Trace: the first click (false) shows curriculum, the second (true) shows live
                // and sets false, the third shows curriculum again.
                if (isCourse) {
                    tvLive.setText("课程");
                    Drawable drawableLeft1 = ContextCompat.getDrawable(getActivity(), R.mipmap.small_curriculum_icon);
                    drawableLeft1.setBounds(0, 0, drawableLeft1.getMinimumWidth(), drawableLeft1.getMinimumHeight());
                    tvLive.setCompoundDrawables(drawableLeft1, null, null, null);
                    isCourse = false;
                    if (liveFragment == null) {
                        liveFragment = LiveFragment.getLiveFragment(mMainActivity.getDefaultSubjectId());
                        beginTransaction.add(R.id.fl_Course, liveFragment);
                    } else {
                        beginTransaction.show(liveFragment);
                    }
                } else {
                    tvLive.setText("直播");
                    Drawable drawableLeft2 = ContextCompat.getDrawable(getActivity(), R.mipmap.on_line_live_icon);
                    drawableLeft2.setBounds(0, 0, drawableLeft2.getMinimumWidth(), drawableLeft2.getMinimumHeight());
                    tvLive.setCompoundDrawables(drawableLeft2, null, null, null);
                    isCourse = true;
                    if (mCurriculumFragment == null) {
                        mCurriculumFragment = CurriculumFragment.getCurriculumFragment(mMainActivity.getDefaultSubjectId());
                        beginTransaction.add(R.id.fl_Course, mCurriculumFragment);
                    } else {
                        beginTransaction.show(mCurriculumFragment);
                    }
                }
                // Commits even after the state has been saved, at the cost of losing this change
                // if the state is restored.
                beginTransaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Null checks are needed because each child exists only after its first toggle.
     */
    private void hideFragment(FragmentTransaction beginTransaction) {
        if (liveFragment != null) {
            beginTransaction.hide(liveFragment);
        }
        if (mCurriculumFragment != null) {
            beginTransaction.hide(mCurriculumFragment);
        }
    }


    /**
     * Runs a circular reveal on the root, centred at `tvLive`'s x position at the top edge,
     * growing from radius 0 to the root's height over 500 ms. The listener is added after `start`
     * and all its callbacks are empty.
     */
    private void CircularAnimation() {
        float locationX = tvLive.getX();
        Animator animator = ViewAnimationUtils.createCircularReveal(llCourseRoot, (int) locationX, 0, 0, llCourseRoot.getHeight());
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        animator.setInterpolator(linearInterpolator);
        animator.setDuration(500);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {


            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }
}
