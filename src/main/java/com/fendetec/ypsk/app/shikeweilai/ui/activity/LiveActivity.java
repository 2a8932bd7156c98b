/*
 * Shows the detail screen of a live course and lets the user buy it, contact support or join a
 * session. initView reads classroom_id from the intent, builds a two-page tab strip (description
 * and outline) and asks the presenter for both the buy status and the course detail. The presenter
 * answers through onBuyStatusDataCallBack and onDataCallBack, which fill the header, tags, time
 * range, prices and both pages. Either callback hides the buy bar when the course is free or
 * already bought. onDataCallBack also records which session is live now, and the click handler
 * uses that index when opening the session.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveDetailBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ILiveActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILiveActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.LiveActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MyViewPager;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.OutLineFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.YCourseDescriptionFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.mine.activity.YLoginActivity;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;
import com.fendetec.ypsk.ui.other.YWebActivity;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends BaseActivity implements ILiveActivityDataCallBackListener {
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Time)
    TextView tvTime;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Old_Price)
    TextView tvOldPrice;
    @BindView(R.id.tv_Number_Of_Students)
    TextView tvNumberOfStudents;
    @BindView(R.id.ll_Price)
    LinearLayout llPrice;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Course_Details)
    MyViewPager vpCourseDetails;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.img_Cover)
    ImageView imgCover;
    @BindView(R.id.ll_Buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    @BindView(R.id.tv_Live_Tag)
    TextView tvLiveTag;
    /**
     * 获取到的直播详情
     */
    public LiveDetailBean.DataBean mDataBean;
    /**
     * Kept as a field so onDataCallBack can hand the description text to the same instance that
     * was placed in the pager.
     */
    YCourseDescriptionFragment courseDescriptionFragment;
    /**
     * Tab labels; selectType and the offscreen page limit both iterate over this array, so it must
     * stay in step with mFragments (two entries each).
     */
    private String[] titles = {"直播介绍", "课程大纲"};
    private ArrayList<Fragment> mFragments = new ArrayList();
    /**
     * Presenter created in initView; it delivers results through this activity's callback methods
     * and is released in onDestroy.
     */
    private ILiveActivityV2P mV2P;
    /**
     * 直播课id
     */
    public String classroom_id;
    /**
     * Copied from the detail response; "1" marks a free course, the same value that hides the buy
     * bar.
     */
    public String is_free;
    /**
     * 直播课所在集合的位置
     */
    private int livePosition;

    @Override
    public void setStatusBar() {
        // Black status bar with the fullscreen flag cleared and default visibility, so the bar
        // stays shown above this screen.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        intent.getStringExtra("live_id");
        classroom_id = intent.getStringExtra("classroom_id");
        mV2P = new LiveActivityPresenter(this);
        courseDescriptionFragment = new YCourseDescriptionFragment();
        mFragments.add(courseDescriptionFragment);
        mFragments.add(OutLineFragment.getOutLineFragment());
        // Links the tab strip to the pager and builds the tabs from titles and mFragments in
        // matching order.
        tablayout.setViewPager(vpCourseDetails, titles, this, mFragments);
        // A limit equal to the page count keeps both fragments alive, so data pushed into them by
        // onDataCallBack is not lost when the user switches pages.
        vpCourseDetails.setOffscreenPageLimit(titles.length);
        // Styling is applied from both the tab listener and the page listener, so taps on a tab
        // and swipes on the pager leave the same tab highlighted.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpCourseDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Styles the first tab as selected before any user input, matching the pager's initial
        // page.
        selectType(0);
        // classroom_id must be a numeric string; a missing or non-numeric extra makes parseInt
        // throw before either request is sent.
        mV2P.onQueryBuyStatus(Integer.parseInt(classroom_id), this);
        mV2P.onRequestData(Integer.parseInt(classroom_id), this);
    }
    /**
     * Gives the tab at position 18sp, bold and the subject colour, and resets every other tab to
     * 16sp, normal and black; e.g. position 1 bolds the outline tab and resets the description
     * tab.
     */
    private void selectType(int position) {
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(LiveActivity.this, R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(LiveActivity.this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }



    @Override
    public void onDataCallBack(LiveDetailBean.DataBean dataBean) {
        // Stored so other code can read the last received detail.
        mDataBean = dataBean;
        Glide.with(this).load(dataBean.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into(imgCover);
        is_free = dataBean.getIs_free();
        // A value of "1" means free, so the buy bar is removed; otherwise it stays until
        // onBuyStatusDataCallBack reports a purchase.
        if (dataBean.getIs_free().equals("1")) {
            llBuy.setVisibility(View.GONE);
        }
        // One chip per tag is appended to llTag; every chip after the first gets a 7dp left margin
        // so the first sits flush with the container edge.
        for (int i = 0; i < dataBean.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(Tools.dip2px(3), Tools.dip2px(4), Tools.dip2px(3), Tools.dip2px(4));
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                mParams.setMargins(Tools.dip2px(7), 0, 0, 0);
            }
            textView.setLayoutParams(mParams);
            textView.setText(dataBean.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#1E455B"));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.tag_style);
            textView.setBackground(drawable);
            llTag.addView(textView);
        }
        tvTitle.setText(dataBean.getName());
        // Keeps the part of min_time after its first "-" and turns "-" into 月 and the space into
        // 日, then appends "—" and the part of max_time after its first space. For example, "Y-M-D
        // h1" and "Y-M-D h2" give "M月D日h1—h2".
        String content = dataBean.getMin_time().substring(dataBean.getMin_time().indexOf("-") + 1).replace("-", "月").replace(" ", "日") + "—" + dataBean.getMax_time().substring(dataBean.getMax_time().indexOf(" ") + 1);
        StringBuilder stringBuilder = new StringBuilder(content);
        // Four spaces are inserted right after 日 to separate the day from the time range, e.g.
        // "M月D日    h1—h2".
        int index = content.indexOf("日") + 1;
        stringBuilder.insert(index, "    ");
        tvTime.setText(stringBuilder);
        tvPrice.setText("¥"+ GlobalUtils.getStringPrice(dataBean.getNow_price()));
        tvOldPrice.setText("¥"+GlobalUtils.getStringPrice(dataBean.getPrice()));
        // Adds strike-through to the paint's existing flags.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvNumberOfStudents.setText(dataBean.getNumber() + "人已预约");
        if(courseDescriptionFragment!=null) {
            courseDescriptionFragment.setData(dataBean.getDesc());
        }

        // The outline page receives the session list; enterLive later uses an index into this same
        // list.
        OutLineFragment.getOutLineFragment().setData(dataBean.getLive());
        // The first session whose current_time lies between its start_time and end_time (both ends
        // inclusive) shows the live tag and sets livePosition. If none qualifies, the tag's
        // visibility is left unchanged and livePosition keeps its previous value, 0 at first.
        for (int i = 0; i < dataBean.getLive().size(); i++) {

            //判断该课程是否直播中
            if (Tools.DateToTimesTamp(dataBean.getLive().get(i).getCurrent_time()) >= Tools.DateToTimesTamp(dataBean.getLive().get(i).getStart_time()) && Tools.DateToTimesTamp(dataBean.getLive().get(i).getCurrent_time()) <= Tools.DateToTimesTamp(dataBean.getLive().get(i).getEnd_time())) {
                tvLiveTag.setVisibility(View.VISIBLE);
                livePosition=i;
                break;
            }
        }
    }
    /**
     * Splits a price string into three size zones: the first character, the characters up to the
     * first ".", and the rest. Sizes are in pixels because the dip flag is false. For example,
     * "¥12.50" gives "¥" leftSize, "12" centerSize and ".50" rightSize. The text must contain a
     * "." at index 1 or later, or the middle span would end before it starts.
     */
    public SpannableString formatText(String text, boolean isBold, int leftSize, int centerSize, int rightSize) {
        SpannableString spannableString = new SpannableString(text);

        // 左边部分文字大小
        AbsoluteSizeSpan leftSizeSpan = new AbsoluteSizeSpan(leftSize,false);
        // 中间部分文字大小
        AbsoluteSizeSpan centerSizeSpan = new AbsoluteSizeSpan(centerSize,false);
        // 右边部分文字大小
        AbsoluteSizeSpan rightSizeSpan = new AbsoluteSizeSpan(rightSize,false);

        spannableString.setSpan(leftSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(centerSizeSpan, 1, text.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(rightSizeSpan, text.indexOf("."), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold is applied over the whole string, on top of the three size spans.
        if (isBold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public void onBuyStatusDataCallBack(int status) {
        // Only status 1, meaning already bought, hides the buy bar; any other value leaves it as
        // it is.
        if(status==1)
        {
            llBuy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter once the activity itself has been torn down.
        mV2P.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.live_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click method to the inflated layout; the views are
        // usable only after this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_Customer_Service, R.id.tv_Live_Tag, R.id.tv_Pay, R.id.img_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Customer_Service:
                // Opens the support chat page in the in-app web screen, passing the page address
                // and a title.
                Intent intent = new Intent(LiveActivity.this, YWebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            case R.id.tv_Live_Tag:
                // Tourists are sent to login with tokenExpire set; signed-in users enter the
                // session found live in onDataCallBack, or index 0 if none was found.
                if (Tools.isTourist) {
                    Intent intent1 = new Intent(LiveActivity.this, YLoginActivity.class);
                    intent1.putExtra("tokenExpire", true);
                    startActivity(intent1);
                } else {
                    OutLineFragment.getOutLineFragment().enterLive(livePosition);
                }
                break;
            case R.id.tv_Pay:
                // Builds a goods list holding one entry with this classroom id and passes it to
                // the pay screen as JSON under "goods_list".
                GoodListBean goodListBean=new GoodListBean();
                List<GoodListBean.GoodsListBean> goodsListBeans=new ArrayList<>();
                GoodListBean.GoodsListBean goodsListBean=new GoodListBean.GoodsListBean();
                goodsListBean.setClassroom_id(Integer.parseInt(classroom_id));
                goodsListBeans.add(goodsListBean);
                goodListBean.setGoods_list(goodsListBeans);
                Intent intent5=new Intent(this, YOrderPayActivity.class);
                intent5.putExtra("goods_list", new Gson().toJson(goodListBean));
                startActivity(intent5);
                break;
            case R.id.img_Back:
                finish();
                break;
        }
    }
}
