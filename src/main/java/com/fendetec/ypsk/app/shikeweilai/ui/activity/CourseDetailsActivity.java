/*
 * Shows the details screen for one course. It asks the presenter for data using the "id" extra,
 * then fills the toolbar, the price panel and a chapter list as the presenter calls back. Two
 * kinds of data can arrive, a full course bean or a part-course bean, and every display branch
 * prefers the part bean when it is set. The buy status arrives separately and decides whether the
 * price panel or a continue-studying layout is shown, and what the second bottom button does.
 * Tapping a list row or resolving the last-watched video both open the video player with chapter,
 * name, buy status and classroom extras.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICourseDetailsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.CourseDetailsActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseDetailsActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.CourseSetmealAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;
import com.fendetec.ypsk.util.GlobalUtils;

/**
 * 课程详情页
 */
public class CourseDetailsActivity extends BaseActivity implements ICourseDetailsActivityDataCallBackListener {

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
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.txt_button_a)
    TextView txtButtonA;
    @BindView(R.id.txt_button_b)
    TextView txtButtonB;
    @BindView(R.id.txt_now_price)
    TextView txtNowPrice;
    @BindView(R.id.txt_original_price)
    TextView txtOriginalPrice;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_deadline_time)
    TextView txtDeadlineTime;
    @BindView(R.id.txt_class)
    TextView txtClass;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.toolbar_exit)
    TextView toolbarExit;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.video_Icon)
    ImageView videoIcon;
    /**
     * Starts at 0, so until a buy-status callback arrives the screen behaves as not purchased.
     */
    private int buyStatus;//0：未购买，其他：已经购买

    /**
     * Performs the requests; each result comes back through one of the callback methods below,
     * with this activity passed as the listener.
     */
    private ICourseDetailsActivityV2P mV2P;
    /**
     * Holds the chapter rows, which are set from mCourseDataBean in onBuyStatusDataCallBack; the
     * last-watched lookup searches these rows.
     */
    private CourseSetmealAdapter adapter;
    //课程详情
    private CourseDetailsBean.DataBean mCourseDataBean;
    //优选课程详情
    private PartCourseDetailsBean.DataBean mPartCourseDataBean;

    @OnClick({R.id.txt_share, R.id.txt_button_a, R.id.txt_button_b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_button_a:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer prefilled with the number from Tools.PHONE without
                // placing the call, so no call permission is involved.
                intent.setData(Uri.parse(Tools.PHONE));
                startActivity(intent);
                break;
            case R.id.txt_button_b:
                // Button B adds the course to the cart when it is not bought and resumes the
                // last-watched video when it is bought. Both requests need the full course bean's
                // id, so nothing happens while the part bean is set, and nothing happens until
                // mCourseDataBean has been delivered. Example: buyStatus 0 and a full course
                // with id "12" give onAddCartData(12), and its reply opens the order editing
                // screen.
                if (mCourseDataBean == null) break;
                if (buyStatus == 0) {
                    if (mPartCourseDataBean == null) {
                        // getId() returns a string, so it must hold a plain integer or
                        // Integer.parseInt throws NumberFormatException.
                        mV2P.onAddCartData(Integer.parseInt(mCourseDataBean.getId()), this);
                    }
                } else {
                    if (mPartCourseDataBean == null) {
                        mV2P.onLastWatchVideoData(Integer.parseInt(mCourseDataBean.getId()), this);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_course_details;
    }

    @Override
    public void initView() {
        mV2P = new CourseDetailsActivityPresenter(this);
        // A missing extra gives -1, which is still sent to the presenter as the id.
        int id = getIntent().getIntExtra("id", -1);
        mV2P.onRequestData(id, this);
        // Adds strike-through to this text's paint flags, so the original price is drawn crossed
        // out next to the now price.
        txtOriginalPrice.getPaint().setFlags(txtOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Starts with no rows; rows are filled once the buy status is known.
        adapter = new CourseSetmealAdapter(R.layout.item_rlv_course_setmeal, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's txt_button child open the player. The row data is cast to
                // CourseBean, so the adapter must hold full course entries.
                if (view.getId() == R.id.txt_button) {
                    Intent intent = new Intent(CourseDetailsActivity.this, YCurriculumVideoPlayingActivity.class);
                    intent.putExtra("chapter", ((CourseDetailsBean.DataBean.CourseBean)adapter.getData().get(position)).getChapter());
                    intent.putExtra("name", ((CourseDetailsBean.DataBean.CourseBean)adapter.getData().get(position)).getName());
                    intent.putExtra("buyStatus", buyStatus);
                    // The classroom id and cover image come from the part bean when it exists, and
                    // otherwise from the full course bean.
                    if (mPartCourseDataBean != null){
                        intent.putExtra("classroom_id", mPartCourseDataBean.getId());
                        intent.putExtra("img", mPartCourseDataBean.getImg());
                    }else {
                        intent.putExtra("classroom_id", mCourseDataBean.getId());
                        intent.putExtra("img", mCourseDataBean.getImg());
                    }
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDataCallBack(CourseDetailsBean.DataBean data) {
        // Stores the full course, then chains the buy-status query for it. The price panel and
        // chapter list are filled only when that reply arrives.
        mCourseDataBean = data;
        toolbarTitle.setText(mCourseDataBean.getName());
        mV2P.onQueryBuyStatus(Integer.parseInt(mCourseDataBean.getId()), this);
    }

    @Override
    public void onPartDataCallBack(PartCourseDetailsBean.DataBean data) {
        // Stores the part course and sets the title; no buy-status query is issued from here.
        mPartCourseDataBean = data;
        toolbarTitle.setText(mPartCourseDataBean.getName());
    }

    @Override
    public void onBuyStatusDataCallBack(int status) {
        // Status 0 means not bought: the current and original prices plus the details are shown.
        // Any other value hides the price panel, shows the course name and relabels button B to
        // continue studying.
        buyStatus = status;
        if (buyStatus == 0) {
            if (mPartCourseDataBean != null) {
                txtNowPrice.setText("¥" + GlobalUtils.getStringPrice(mPartCourseDataBean.getNow_price()));
                txtOriginalPrice.setText("¥" + GlobalUtils.getStringPrice(mPartCourseDataBean.getPrice()));
                txtRemark.setText(mPartCourseDataBean.getIntro());
                txtDeadlineTime.setText("有效期：" + mPartCourseDataBean.getValid_day() + "天");
                txtClass.setText("课时：" + mPartCourseDataBean.getClass_hour());
                Glide.with(this).load(mPartCourseDataBean.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            } else {
                // Reached only when the part bean is absent, so the full course bean must already
                // be stored at this point.
                txtNowPrice.setText("¥" + GlobalUtils.getStringPrice(mCourseDataBean.getNow_price()));
                txtOriginalPrice.setText("¥" + GlobalUtils.getStringPrice(mCourseDataBean.getPrice()));
                txtRemark.setText(mCourseDataBean.getIntro());
                txtDeadlineTime.setText("有效期：" + mCourseDataBean.getValid_day() + "天");
                txtClass.setText("课时：" + mCourseDataBean.getClass_hour());
                Glide.with(this).load(mCourseDataBean.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            }
        } else {
            txtName.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
            txtButtonB.setText("继续学习");
            if (mPartCourseDataBean != null) {
                txtName.setText(mPartCourseDataBean.getName());
                txtRemark.setText(mPartCourseDataBean.getIntro());
                txtDeadlineTime.setText("有效期：" + mPartCourseDataBean.getValid_day() + "天");
                txtClass.setText("课时：" + mPartCourseDataBean.getClass_hour());
                Glide.with(this).load(mPartCourseDataBean.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            } else {
                txtName.setText(mCourseDataBean.getName());
                txtRemark.setText(mCourseDataBean.getIntro());
                txtDeadlineTime.setText("有效期：" + mCourseDataBean.getValid_day() + "天");
                txtClass.setText("课时：" + mCourseDataBean.getClass_hour());
                Glide.with(this).load(mCourseDataBean.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(videoIcon);
            }
        }
        // Chapter rows come only from the full course, so with just the part bean the list stays
        // empty.
        if (mCourseDataBean != null) {
            adapter.setNewData(mCourseDataBean.getCourse());
        }
    }


    @Override
    public void onAddCartDataCallBack() {
        // The reply to button B's add-to-cart request opens the order editing screen.
        startActivity(new Intent(this, YEditOrderActivity.class));
    }


    @Override
    public void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean data) {
        Intent intent = new Intent(this, YCurriculumVideoPlayingActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a player activity already in the task and
        // finishes the screens above it, instead of stacking a second player.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Finds the row whose id equals the last-watched course_id so its chapter and name can be
        // passed. The loop stops at the first match; if no row matches, those two extras are left
        // out.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (data.getCourse_id().equals(adapter.getData().get(i).getId())) {
                intent.putExtra("chapter", adapter.getData().get(i).getChapter());
                intent.putExtra("name", adapter.getData().get(i).getName());
                break;
            }
        }
        intent.putExtra("buyStatus", buyStatus);
        intent.putExtra("classroom_id", data.getClassroom_id());
        // QuickPlay plus the course, chapter and item ids tell the player where to resume. Each id
        // string must parse as an int, or parseInt throws.
        intent.putExtra("QuickPlay", true);
        intent.putExtra("course_id", Integer.parseInt(data.getCourse_id()));
        intent.putExtra("chapter_id", Integer.parseInt(data.getChapter_id()));
        intent.putExtra("item_id",Integer.parseInt(data.getItem_id()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
    }
}
