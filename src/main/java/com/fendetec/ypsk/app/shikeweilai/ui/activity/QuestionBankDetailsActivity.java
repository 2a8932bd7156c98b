/*
 * Shows the details of one question bank. initView reads subject_id and classroom_id from the
 * launching intent and asks the presenter for the subject tree, the bank details and the exam
 * types, plus collect and buy status for non-tourists. Each result comes back through one of the
 * listener callbacks. Those callbacks fill the header, build one pager tab per exam type after a
 * leading all-types tab, and record isCollect and buyStatus for the click handler. The subject
 * picker popup pushes a newly chosen subject_id into every tab fragment.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseSubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionBankDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IQuestionBankDetailsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionBankDetailsActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.QuestionBankDetailsActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.showSubjectListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.QuestionBankDetailsFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.mine.activity.YLoGoLoginVeriCodeActivity;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;
import com.fendetec.ypsk.ui.other.YWebActivity;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

/*
*   题库详情
* */
public class QuestionBankDetailsActivity extends BaseActivity implements IQuestionBankDetailsActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Ploidy)
    TextView tvPloidy;
    @BindView(R.id.tv_Original_Price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_QuestionBank)
    ViewPager vpQuestionBank;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Collect)
    TextView tvCollect;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.ll_Select_Subject)
    LinearLayout llSelectSubject;

    /**
     * Created in initView, delivers every result back through this activity's callback methods,
     * and is released in onDestroy.
     */
    private IQuestionBankDetailsActivityV2P mV2P;

    /**
     * Starts as the intent extra and is replaced when a subject is picked in the popup; it must be
     * non-null when the subject list arrives, because equals is called on it.
     */
    private String subject_id;
    /**
     * Passed as a string to every presenter request and tab fragment, and parsed as an int for
     * checkout, so it must hold a decimal integer.
     */
    private String mClassroom_id;
    /**
     * Changed only by onGetCollectStatusDataCallBack, so it stays false for tourists, whose status
     * is never requested.
     */
    private boolean isCollect;      //是否收藏
    /**
     * Stays 0 until onBuyStatusDataCallBack reports otherwise; 0 sends the pay button to checkout,
     * and 1 hides that button.
     */
    private int buyStatus;
    /**
     * Filled only in onGetExamTypeDataCallBack, one entry per tab title; the subject picker casts
     * every entry to QuestionBankDetailsFragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Children of the current subject, copied from the subject tree and offered as the choices in
     * the subject popup.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();
    /**
     * Name of the last subject picked, handed to the next popup's adapter; null until the first
     * pick.
     */
    private String selectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up each annotated id in the activity's current view tree, so it only finds
        // the views once the content view is set.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.question_bank_details;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        subject_id = intent.getStringExtra("subject_id");
        mClassroom_id = intent.getStringExtra("classroom_id");

        mV2P = new QuestionBankDetailsActivityPresenter(this);
        mV2P.onSubjectListData(this);
        mV2P.onRequestData(mClassroom_id, this);
        mV2P.onGetExamTypeData(mClassroom_id, this);
        // Tourists skip the collect and buy status requests, so the collect icon and the pay
        // button keep their defaults.
        if (!Tools.isTourist) {
            mV2P.onGetCollectStatusData(mClassroom_id, "4", this);
            mV2P.onGetBuyStatusData(mClassroom_id, 1, this);
        }

    }

    @OnClick({R.id.img_Back, R.id.tv_Customer_Service, R.id.tv_Collect, R.id.tv_Pay, R.id.tv_Cut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Customer_Service:
                Intent intent = new Intent(QuestionBankDetailsActivity.this, YWebActivity.class);
                intent.putExtra("title", "客服");
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                startActivity(intent);
                break;
            case R.id.tv_Collect:
                // Sends 0 to remove and 1 to add, based on the last reported status; the flag is
                // not flipped here and changes only when the status callback runs again.
                if (isCollect) {
                    mV2P.onChangeCollectStatusData(mClassroom_id, "4", 0, this);
                } else {
                    mV2P.onChangeCollectStatusData(mClassroom_id, "4", 1, this);
                }
                break;
            case R.id.tv_Pay:
                // Builds a one-item goods list and passes it to the payment screen as JSON, e.g.
                // classroom_id "12" gives goods_list with one entry whose classroom_id is 12;
                // parseInt throws NumberFormatException if the extra is null or not numeric.
                if (buyStatus == 0) {
                    GoodListBean goodListBean = new GoodListBean();
                    List<GoodListBean.GoodsListBean> list = new ArrayList<>();
                    GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                    goodsListBean.setClassroom_id(Integer.parseInt(mClassroom_id));
                    list.add(goodsListBean);
                    goodListBean.setGoods_list(list);
                    Intent intent2 = new Intent(this, YOrderPayActivity.class);
                    intent2.putExtra("goods_list", new Gson().toJson(goodListBean));
                    startActivity(intent2);
                } else {
                    Intent intentLogin = new Intent(this, YLoGoLoginVeriCodeActivity.class);
                    intentLogin.putExtra("tokenExpire", true);
                    startActivity(intentLogin);
                }
                break;
            case R.id.tv_Cut:
                // Shows whatever mCourseSubjectBeans holds, which is empty if the subject tree has
                // not arrived yet.
                showSubjectList(mCourseSubjectBeans);
                break;
        }
    }

    @Override
    public void onDataCallBack(QuestionBankDetailsBean.DataBean dataBean) {
        tvTitle.setText(dataBean.getName());
        tvPloidy.setText("共" + dataBean.getExam_num() + "套试卷");
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        // Both prices go through GlobalUtils.getStringPrice and get a yuan sign in front.
        tvOriginalPrice.setText("¥" + GlobalUtils.getStringPrice(dataBean.getPrice()));
        tvPrice.setText("¥" + GlobalUtils.getStringPrice(dataBean.getNow_price()));

    }

    @Override
    public void onSubjectListDataCallBack(List<SubjectBean.DataBean> dataBeans) {

        // Walks a three-level tree: in each group it finds the second-level entry whose id, as a
        // string, equals subject_id, shows its name and appends a copy of each child to
        // mCourseSubjectBeans. If no id matches, the list stays empty and the name view is left
        // unchanged.
        for (int i = 0; i < dataBeans.size(); i++){
            for (int j = 0; j < dataBeans.get(i).getList().size(); j++){
                if (subject_id.equals(String.valueOf(dataBeans.get(i).getList().get(j).getId()))){
                    tvSubjectName.setText(dataBeans.get(i).getList().get(j).getName());
                    for (int k = 0; k < dataBeans.get(i).getList().get(j).getList().size(); k++){
                        CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
                        courseSubjectBean.setId(dataBeans.get(i).getList().get(j).getList().get(k).getId());
                        courseSubjectBean.setName(dataBeans.get(i).getList().get(j).getList().get(k).getName());
                        courseSubjectBean.setParent_id(dataBeans.get(i).getList().get(j).getList().get(k).getParent_id());
                        mCourseSubjectBeans.add(courseSubjectBean);
                    }
                }
            }
        }

    }

    @Override
    public void onGetExamTypeDataCallBack(List<TypeListBean.DataBean> dataBeans) {
        // Holds one more slot than there are types: slot 0 is the all-types tab and slot i shows
        // type i-1, so types A and B give [全部, A, B].
        String[] mTitles = new String[dataBeans.size()+1];
        for (int i = 0; i < mTitles.length; i++){
            if (i == 0){
                mTitles[0] = "全部";
            } else{
                mTitles[i] = dataBeans.get(i-1).getName();
            }
        }

        QuestionBankDetailsFragment questionBankDetailsFragment;
        for (int i = 0; i < mTitles.length; i++) {
            questionBankDetailsFragment = new QuestionBankDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("classroom_id",mClassroom_id);
            // Every fragment gets classroom_id, but only the typed tabs also get type_id and
            // title, so the first fragment's arguments carry no type.
            if (i != 0) {
                bundle.putString("type_id", dataBeans.get(i-1).getId());
                bundle.putString("title",mTitles[i]);
            }
            questionBankDetailsFragment.setArguments(bundle);
            mFragments.add(questionBankDetailsFragment);
        }
        //设置适配器
        tablayout.setViewPager(vpQuestionBank, mTitles, this, mFragments);
        // A limit equal to the tab count keeps every page alive instead of destroying off-screen
        // ones, e.g. 3 titles give a limit of 3.
        vpQuestionBank.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    public void onGetCollectStatusDataCallBack(boolean isCollect) {
        this.isCollect = isCollect;
        // Collected shows the not_collect image and uncollected shows collect; bounds must be set
        // first, because setCompoundDrawables draws each drawable at its own bounds.
        if (isCollect) {
            //左上右下
            Drawable nav_up = ContextCompat.getDrawable(this, R.mipmap.not_collect);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, nav_up, null, null);
        } else {
            //左上右下
            Drawable nav_up = ContextCompat.getDrawable(this, R.mipmap.collect);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, nav_up, null, null);
        }
    }

    @Override
    public void onBuyStatusDataCallBack(int buyStatus) {
        this.buyStatus = buyStatus;
        // Only status 1 changes the view, and nothing here makes the button visible again.
        if (buyStatus == 1){
            tvPay.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mV2P is assigned only in initView, so this relies on initView having run.
        mV2P.onDestroy();
    }

    /**
     * Replaced on every showSubjectList call; the click handlers dismiss whichever window this
     * field holds when they fire.
     */
    private PopupWindow mSubjectPopupWindow;

    /*
     *    显示科目选择列表
     * */
    private void showSubjectList(List<CourseSubjectBean> dataBeans) {

        View view = getLayoutInflater().inflate(R.layout.select_subject_layout, null);
        // A new window is built each time the picker opens, full width and as tall as its content.
        mSubjectPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取View的宽高
        mSubjectPopupWindow.getContentView().measure(0, 0);

        //点击外部关闭弹窗
        mSubjectPopupWindow.setFocusable(true);
        // Focusable is set before showing so that outside touches and back dismiss it; the window
        // drops just below the subject selector row.
        mSubjectPopupWindow.showAsDropDown(llSelectSubject, 0, 0);

        RecyclerView rvSubjectList = view.findViewById(R.id.rv_Subject_List);
        View v_Background = view.findViewById(R.id.v_Background);

        rvSubjectList.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter showSubjectListAdapter = new showSubjectListAdapter(R.layout.select_subject_item, dataBeans);
        // Hands over the last picked name, which is null on the first opening.
        showSubjectListAdapter.setName(selectName);
        rvSubjectList.setAdapter(showSubjectListAdapter);
        showSubjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the same list given to the adapter. The handler shows the name,
                // remembers it for the next popup and pushes the new id into every tab fragment;
                // before the exam types arrive, mFragments is empty and no fragment is updated.
                tvSubjectName.setText(dataBeans.get(position).getName());
                selectName = dataBeans.get(position).getName();
                subject_id = String.valueOf(dataBeans.get(position).getId());
                for (int i = 0; i < mFragments.size(); i++){
                    ((QuestionBankDetailsFragment)mFragments.get(i)).setSubject_id(subject_id);
                }
                mSubjectPopupWindow.dismiss();
            }
        });
        // Tapping the v_Background view also closes the popup without changing the subject.
        v_Background.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                mSubjectPopupWindow.dismiss();
            }
        });
    }

}
