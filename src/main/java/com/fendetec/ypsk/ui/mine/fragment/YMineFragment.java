/*
 * Shows the signed-in user's avatar, nickname and first course in study, and opens the user's
 * screens from its rows. refresh runs whenever the tab becomes visible, through onResume or
 * onHiddenChanged. For a tourist it sets the login prompt and the placeholder avatar and clears
 * the course. Otherwise it asks MyPresenter for the user and the course, which return through
 * renderUser and renderMineLesson. The host must be YMainActivity, whose default subject id opens
 * the course list.
 */
package com.fendetec.ypsk.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YMyCollectionActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YStudyRecordActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.lesson.activity.YCoursesActivity;
import com.fendetec.ypsk.ui.lesson.adapter.YMyLessonsAdapter;
import com.fendetec.ypsk.ui.mine.activity.YLoGoLoginVeriCodeActivity;
import com.fendetec.ypsk.ui.mine.activity.YPersonaInfoActivity;
import com.fendetec.ypsk.ui.mine.activity.YSettingActivity;
import com.fendetec.ypsk.ui.mine.activity.YTopicRecordActivity;
import com.fendetec.ypsk.ui.mine.contract.IMineContract;
import com.fendetec.ypsk.ui.mine.presenter.MyPresenter;
import com.fendetec.ypsk.ui.other.YMyOrderActivity;
import com.fendetec.ypsk.ui.other.YWrongTopicActivity;

import java.util.Collections;

/**
 * The Mine tab of YMainActivity: the user's avatar and nickname, the course being studied, and the
 * entries to the user's own screens. A tourist sees a login prompt instead, and every entry but
 * the settings opens the login screen.
 */
public class YMineFragment extends BaseFragment implements IMineContract.IMineView {

    @BindView(R.id.img_User_Head)
    ImageView imgUserHead;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.rv_mine_lesson)
    RecyclerView rvLesson;

    private MyPresenter presenter;
    private YMyLessonsAdapter lessonAdapter;
    private YMainActivity mMainActivity;

    public static YMineFragment newInstance() {
        return new YMineFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is any other activity; the reference is
        // kept for openMyCourses.
        mMainActivity = (YMainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y_fragment_mine;
    }

    @Override
    protected void initView() {
        // The presenter reports back to this fragment through the IMineView methods.
        presenter = new MyPresenter(this);
        lessonAdapter = new YMyLessonsAdapter(R.layout.y_item_mine_lesson);
        lessonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openMyCourses();
            }
        });
        rvLesson.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLesson.setAdapter(lessonAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Created, or back from another screen with this tab showing (a new nickname, a login).
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Profile, course progress or the login state may have changed while another tab showed.
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
        // Tools.isTourist is a static flag read on each refresh, so a login or logout shows the
        // next time the tab appears.
        if (Tools.isTourist) {
            tvName.setText("登录/注册");
            imgUserHead.setImageResource(R.drawable.ph_icon);
            // Passing null empties the course row, so no course from an earlier state stays
            // visible.
            lessonAdapter.setNewData(null);
        } else {
            // Two separate requests: either result may arrive first, and each view method updates
            // only its own part.
            presenter.getUserData(getActivity());
            presenter.getMineLesson(getActivity());
        }
    }

    @Override
    public void renderUser(UserBean userBean) {
        // Glide.with(this) ties the image load to this fragment's lifecycle, so the load stops
        // when the fragment is destroyed.
        Glide.with(this)
                .load(userBean.getData().getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().circleCrop())
                .into(imgUserHead);
        tvName.setText(userBean.getData().getNickname());
    }

    @Override
    public void renderMineLesson(LessonsRecordBean.DataBean.ListBean lessonsBean) {
        // At most one course is shown: null gives an empty row, and otherwise the adapter gets a
        // one-item list.
        lessonAdapter.setNewData(lessonsBean == null ? null : Collections.singletonList(lessonsBean));
    }

    public void onViewClicked(View view) {
        // Settings stays open to tourists, while every other id goes to the login screen; for
        // example, a tourist tapping the prompt text tv_Name lands on the login screen, not the
        // profile.
        if (Tools.isTourist && view.getId() != R.id.ll_system_setting) {
            startActivity(new Intent(getActivity(), YLoGoLoginVeriCodeActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.ll_My_Curriculum:
                openMyCourses();
                break;
            // The avatar and the name share one case, and both open the profile, where the
            // nickname can be changed.
            case R.id.img_User_Head:
            case R.id.tv_Name:
                startActivity(new Intent(getActivity(), YPersonaInfoActivity.class));
                break;
            case R.id.tv_My_Order:
                startActivity(new Intent(getActivity(), YMyOrderActivity.class));
                break;
            case R.id.ll_Reading_Record:
                // This screen is built through its own getCallingIntent rather than a plain
                // Intent.
                startActivity(YStudyRecordActivity.getCallingIntent(getContext()));
                break;
            case R.id.tv_Record:
                startActivity(new Intent(getActivity(), YTopicRecordActivity.class));
                break;
            case R.id.tv_Wrong_Topic:
                startActivity(new Intent(getActivity(), YWrongTopicActivity.class));
                break;
            case R.id.ll_my_collect:
                startActivity(new Intent(getActivity(), YMyCollectionActivity.class));
                break;
            case R.id.ll_system_setting:
                startActivity(new Intent(getActivity(), YSettingActivity.class));
                break;
        }
    }

    /**
     * The "my courses" row and the course shown in it both open the course list.
     */
    private void openMyCourses() {
        // The course list opens on the main activity's default subject, read at the moment of the
        // click.
        startActivity(YCoursesActivity.getCallingIntent(getActivity(), mMainActivity.getDefaultSubjectId()));
    }
}
