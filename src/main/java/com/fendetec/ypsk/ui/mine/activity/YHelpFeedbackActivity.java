/*
 * Shows the help and feedback screen: a tab strip of question categories over a pager of
 * QuestionFragment pages, a four-column grid of popular questions, and entries for a customer
 * service chat and for feedback. initView wires the grid, tab and pager listeners, then asks the
 * presenter for the category list and the popular-question list, which arrive through the two
 * callbacks. The category callback builds one page per category and attaches them to the tabs. Tab
 * taps and page swipes both go through selectType, so the highlighted title follows the current
 * page.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionTypeBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IHelpFeedbackActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.HelpFeedbackActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IHelpFeedbackActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.IssueMenuAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MyViewPager;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.QuestionFragment;
import com.fendetec.ypsk.ui.other.YWebActivity;

import java.util.ArrayList;
import java.util.List;

public class YHelpFeedbackActivity extends BaseActivity implements IHelpFeedbackActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Help)
    MyViewPager vpHelp;
    @BindView(R.id.ll_Consult)
    LinearLayout llConsult;
    @BindView(R.id.ll_Feedback)
    LinearLayout llFeedback;
    @BindView(R.id.rv_Issue_Menu)
    RecyclerView rvIssueMenu;                   //热门问题

    /**
     * Filled with one page per category in onGetQuestionTypeDataCallBack; selectType uses its size
     * as the tab count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private IHelpFeedbackActivityV2P mV2P;
    private IssueMenuAdapter mAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_help_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mV2P = new HelpFeedbackActivityPresenter(this);

        //rvIssueMenu数据适配器的创建
        mAdapter = new IssueMenuAdapter(R.layout.issue_menu_item, null);
        rvIssueMenu.setLayoutManager(new GridLayoutManager(this,4));
        rvIssueMenu.setAdapter(mAdapter);
        // Sends the tapped question's name and content to YWebActivity along with a fixed tag.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(YHelpFeedbackActivity.this,YWebActivity.class);
                intent.putExtra("tag","问题与反馈");
                intent.putExtra("title",mAdapter.getData().get(position).getProblem_name() );
                intent.putExtra("content",mAdapter.getData().get(position).getContent());
                YHelpFeedbackActivity.this.startActivity(intent);
            }
        });
        // Tab taps and pager swipes both call selectType; onTabReselect is left empty because the
        // selected style is already applied.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpHelp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position)
            {
                selectType(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        mV2P.onGetQuestionTypeData(this);//问题类型
        mV2P.onGetMenuData(this);//热门问题
    }


    @OnClick({R.id.img_Back,R.id.ll_Consult,R.id.ll_Feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.ll_Consult:
                // Opens the customer service chat in YWebActivity by URL, unlike the question
                // items, which pass their content directly.
                Intent intent = new Intent(YHelpFeedbackActivity.this, YWebActivity.class);
                intent.putExtra("title","客服");
                intent.putExtra("url","https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_SIGN");
                startActivity(intent);
                break;
            case R.id.ll_Feedback:
                startActivity(new Intent(YHelpFeedbackActivity.this,YOpinionActivity.class));
                break;
        }
    }

    @Override
    public void onGetQuestionTypeDataCallBack(List<QuestionTypeBean.DataBean> list) {
        // Titles and fragments are built in the same order, so tab i shows category i's name over
        // category i's page; each page gets its category id as the "id" argument.
        String[] mTitles = new String[list.size()];

        for (int i = 0; i <list.size() ; i++) {
            mTitles[i] = list.get(i).getName();
            QuestionFragment questionFragment = new QuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id",list.get(i).getId());
            questionFragment.setArguments(bundle);
            mFragments.add(questionFragment);
        }

        tablayout.setViewPager(vpHelp,mTitles,this,mFragments);
        // An offscreen limit equal to the category count keeps every page alive once it has been
        // created, so switching tabs does not rebuild them.
        vpHelp.setOffscreenPageLimit(list.size());
        // No selection event fires for the initial page, so the first title is given the selected
        // style here.
        tablayout.getTitleView(0).setTextSize(18);
        tablayout.getTitleView(0).setTextColor(ContextCompat.getColor(YHelpFeedbackActivity.this,R.color.subjectColor));
        tablayout.getTitleView(0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onGetMenuDataCallBack(List<QuestionListBean.DataBean.ListBean> list) {
        mAdapter.setNewData(list);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }
    /**
     * 选中效果
     */
    private void selectType(int position){
        // Restyles every tab: the chosen one at 18, subjectColor and bold, the rest at 16, black
        // and normal; e.g. with three tabs and position 1, tabs 0 and 2 are reset and tab 1 is
        // highlighted.
        for (int i = 0; i <mFragments.size() ; i++) {
            if (position==i){
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(YHelpFeedbackActivity.this,R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(YHelpFeedbackActivity.this,R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
