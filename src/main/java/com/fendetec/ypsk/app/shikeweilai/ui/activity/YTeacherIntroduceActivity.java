/*
 * Shows one teacher's profile page: the teacher id comes from the launching intent, and the
 * presenter is asked for the details, the follow state and the live state. Each answer arrives
 * through one of the listener callbacks below, which fills in the header views. The follow button
 * toggles through the presenter, and the callback flips the local followStatus flag to keep the
 * button in step. Three tab pages for courses, trial lessons and live sessions share the same
 * teacher id, and the presenter is released in onDestroy.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.toast.ToastUtils;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.TeacherDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITeacherIntroduceActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.TeacherIntroduceActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.TeacherIntroduceCurriculumFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.TeacherIntroduceListenFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.TeacherIntroduceLiveFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.ArrayList;

/**
 * 老师介绍
 */
public class YTeacherIntroduceActivity extends BaseActivity implements ITeacherIntroduceActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Live_Status)
    TextView tvLiveStatus;
    @BindView(R.id.tv_Concern)
    TextView tvConcern;
    @BindView(R.id.tv_Teacher_Title)
    TextView tvTeacherTitle;
    @BindView(R.id.tv_Fans)
    TextView tvFans;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Teacher_Correlation)
    ViewPager vpTeacherCorrelation;
    @BindView(R.id.img_Head)
    ImageView imgHead;
    /**
     * Tab titles; their order must match the order in which initView adds the fragments, because
     * the tab layout pairs them by index.
     */
    private String[] titles = {"课程", "试听", "直播"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String mTeacher_id;
    /**
     * Follow state as last reported or toggled; false until onFollowStatusDataCallBack runs, and
     * it decides which request the follow button sends.
     */
    private boolean followStatus;
    private ITeacherIntroduceActivityV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.teacher_introduce;
    }

    @Override
    public void initView() {
        // The intent extra "teacher_id" is the key for every request and every tab fragment below.
        mTeacher_id = getIntent().getStringExtra("teacher_id");

        mV2P = new TeacherIntroduceActivityPresenter(this);
        mV2P.onRequestData(mTeacher_id, this);  //请求老师详情数据

        // Tourists skip the follow-state request, so onFollowStatusDataCallBack never runs for
        // them and nothing in this class shows the follow button.
        if (!Tools.isTourist) {
            mV2P.onFollowStatusData(mTeacher_id, this); //请求老师是否被关注数据
        }

        mFragments.add(TeacherIntroduceCurriculumFragment.getInstance(mTeacher_id)); //课程
        mFragments.add(TeacherIntroduceListenFragment.getInstance(mTeacher_id)); //试听
        mFragments.add(TeacherIntroduceLiveFragment.getInstance(mTeacher_id)); //直播

        tablayout.setViewPager(vpTeacherCorrelation, titles, this, mFragments);
        // A limit equal to the tab count (3) keeps all three fragments alive instead of rebuilding
        // them on swipe.
        vpTeacherCorrelation.setOffscreenPageLimit(titles.length);

        mV2P.onGetTeacherLiveStatusData(mTeacher_id, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Concern})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Concern:
                // The second argument is the action sent to the presenter: 0 unfollows when
                // already following, 1 follows otherwise.
                if (followStatus) { //取消关注
                    mV2P.onFollowTeacherData(mTeacher_id, 0, this);
                } else { //关注
                    mV2P.onFollowTeacherData(mTeacher_id, 1, this);

                }


                break;
        }
    }

    /**
     * 老师详情数据回调
     *
     * @param data
     */
    @Override
    public void onDataCallBack(TeacherDetailsBean.DataBean data) {
        Glide.with(this)
                .load(data.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imgHead);
        tvName.setText(data.getName());
        // Fan count plus suffix, e.g. 120 gives "120粉丝"; it refreshes after a follow change
        // because onFollowTeacherDataCallBack requests the details again.
        tvFans.setText(data.getFans_num() + "粉丝");
        tvIntroduce.setText(data.getDesc());

        // Joins subject names with "、" and no trailing separator: subjects A, B, C give "A、B、C",
        // one subject gives just its name, and an empty list gives empty text.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.getSubjectList().size(); i++) {

            builder.append(data.getSubjectList().get(i).getName());

            if (i != (data.getSubjectList().size() - 1)) {
                builder.append("、");
            }

        }
        tvTeacherTitle.setText(builder);

    }

    /**
     * 老师是否被关注数据回调
     *
     * @param status true-已关注 false-未关注
     */
    @Override
    public void onFollowStatusDataCallBack(boolean status) {
        // Stores the state so the next click on the button picks the right request.
        this.followStatus = status;

        tvConcern.setVisibility(View.VISIBLE); //显示关注按钮

        if (status) { //已关注
            tvConcern.setText("取消关注");
            tvConcern.setTextColor(Color.parseColor("#666666"));
            Drawable drawable = ContextCompat.getDrawable(YTeacherIntroduceActivity.this, R.drawable.gray_circular15dp_style);
            tvConcern.setBackground(drawable);
        } else { //未关注
            tvConcern.setText("+关注");
            tvConcern.setTextColor(ContextCompat.getColor(YTeacherIntroduceActivity.this, R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(YTeacherIntroduceActivity.this, R.drawable.subscribe_style);
            tvConcern.setBackground(drawable);
        }
    }

    /**
     * 关注老师或者取消关注老师数据回调
     */
    @Override
    public void onFollowTeacherDataCallBack() {
        // Flips the stored state rather than reading a server value, so it depends on the request
        // sent having matched followStatus at click time.
        if (followStatus) { //已关注 - 点击后取消关注
            followStatus = false;
            ToastUtils.show("已取消关注");
            tvConcern.setText("+关注");
            tvConcern.setTextColor(ContextCompat.getColor(YTeacherIntroduceActivity.this, R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(YTeacherIntroduceActivity.this, R.drawable.subscribe_style);
            tvConcern.setBackground(drawable);
        } else { //未关注 - 点击后开始关注
            followStatus = true;
            ToastUtils.show("关注成功");
            tvConcern.setText("取消关注");
            tvConcern.setTextColor(Color.parseColor("#666666"));
            Drawable drawable = ContextCompat.getDrawable(YTeacherIntroduceActivity.this, R.drawable.gray_circular15dp_style);
            tvConcern.setBackground(drawable);
        }

        // Fetches the details again so the fan count reflects the new follow state.
        mV2P.onRequestData(mTeacher_id, this);
    }

    /**
     * 获取老师直播状态回调
     *
     * @param status true-直播 false-非直播
     */
    @Override
    public void onGetTeacherLiveStatusData(boolean status) {
        // The live badge is only ever made visible here; a false status leaves it as it was.
        if (status) {
            tvLiveStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mV2P.onDestroy();
    }
}
