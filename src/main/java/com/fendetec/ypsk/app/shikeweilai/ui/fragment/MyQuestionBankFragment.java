/*
 * Shows the question bank screen: a subject title, a banner, a three-column grid of question types
 * and a paged list of featured question banks with pull-to-refresh and scroll-to-load-more. A
 * presenter created in initView fetches each part and answers through the callback methods, which
 * fill the adapters or close the refresh and load-more states. Refresh, load-more, subject change
 * and error handling all share one page counter. Refresh and subject change reset it to 1 and
 * clear the list, load-more raises it, and a failed load-more lowers it again. The host must be a
 * MainActivity, which supplies the current subject id and name.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyQuestionBankFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyQuestionBankFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MyQuestionBankFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.QuestionBankDetailsActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.QuestionListActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.SearchCriteriaActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.QuestionBankAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.QuestionBankTypeAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.DampScrollView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.ui.other.YWebActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：题库的Fragment
 */

public class MyQuestionBankFragment extends BaseFragment implements IMyQuestionBankFragmentDataCallBackListener {

    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Search)
    TextView tvSearch;
    @BindView(R.id.tv_Service)
    TextView tvService;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    @BindView(R.id.img_Banner)
    ImageView imgBanner;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.img_Expand)
    ImageView imgExpand;
    @BindView(R.id.rv_Question_Bank_Type)
    RecyclerView rvQuestionBankType;
    @BindView(R.id.rv_Question_Bank)
    RecyclerView rvQuestionBank;
    @BindView(R.id.n_ScrollView)
    DampScrollView nScrollView;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView, so it spans one view lifetime.
     */
    Unbinder unbinder;
    /**
     * Set in onAttach; the fragment reads the current subject id and name from it and asks it for
     * the subject list.
     */
    private MainActivity mMainActivity;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private QuestionBankTypeAdapter mQuestionBankTypeAdapter;
    private QuestionBankAdapter mQuestionBankAdapter;
    /**
     * One-based page of the featured list that was last requested.
     */
    private int page = 1;
    private static MyQuestionBankFragment myQuestionBankFragment;
    /**
     * Created in initView; every data request and onDestroy go through it, so those calls rely on
     * initView having run first.
     */
    private IMyQuestionBankFragmentV2P mV2P;


    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host is not a MainActivity.
        mMainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.frg_question_bank;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, it reloads the subject name and the banner. It also
        // restarts the list at page 1 for the activity's current subject, which may have changed
        // while the fragment was hidden.
        if (!hidden) {
            tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
            mV2P.onAdvertiseData(42, getActivity());
            setSubjectId(mMainActivity.getDefaultSubjectId());
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Returns one shared instance held in a static field, so every caller gets the same fragment
     * and its page counter until that fragment is destroyed.
     */
    public static MyQuestionBankFragment getInstance() {
        if (myQuestionBankFragment == null) {
            myQuestionBankFragment = new MyQuestionBankFragment();
        }
        return myQuestionBankFragment;
    }


    @Override
    protected void initView() {
        // The presenter comes first because every request below goes through it.
        mV2P = new MyQuestionBankFragmentPresenter(this);
        tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
        // Both adapters start with no data; the presenter callbacks fill them later.
        mQuestionBankTypeAdapter = new QuestionBankTypeAdapter(R.layout.question_bank_type_item, null);
        rvQuestionBankType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvQuestionBankType.setAdapter(mQuestionBankTypeAdapter);
        mQuestionBankTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), QuestionListActivity.class);
                // The subject id is read from the activity at click time, not when the item was
                // loaded.
                intent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                // The cast matches the item type that onDataCallBack puts into this adapter.
                intent.putExtra("topic_id", ((TypeListBean.DataBean) mQuestionBankTypeAdapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        mQuestionBankAdapter = new QuestionBankAdapter(R.layout.question_bank_item, null);
        rvQuestionBank.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestionBank.setAdapter(mQuestionBankAdapter);
        mQuestionBankAdapter.setLoadMoreView(new CustomLoadMoreView());
        mQuestionBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
                intent.putExtra("classroom_id", ((InformationBean.DataBean.ListBean) mQuestionBankAdapter.getData().get(position)).getId());
                intent.putExtra("subject_id", ((InformationBean.DataBean.ListBean) mQuestionBankAdapter.getData().get(position)).getSubject_id());
                startActivity(intent);
            }
        });

        /*上拉加载*/
        mQuestionBankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request is sent and is rolled back when
                // onDataError runs, so a failed load asks for that page again on the next try.
                page++;
                mQuestionBankAdapter.setEnableLoadMore(true);
                mV2P.onHandpickQuestionBankData(mMainActivity.getDefaultSubjectId(), page, getActivity());
            }

        }, rvQuestionBank);
        /*下拉刷新*/
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses nScrollView instead of the content view, so a pull starts only
                // when the outer scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // The list is cleared before the request because
                // onHandpickQuestionBankDataCallBack appends. Without this, page 1 would be added
                // below the old pages.
                mQuestionBankAdapter.setNewData(null);
                mV2P.onHandpickQuestionBankData(mMainActivity.getDefaultSubjectId(), page, getActivity());
            }
        });
        /*初始化数据*/
        mV2P.onRequestData(0, getActivity());
        mV2P.onAdvertiseData(42, getActivity());
        // The adapter is new and empty here, so paging restarts from page 1.
        page = 1;
        mV2P.onHandpickQuestionBankData(mMainActivity.getDefaultSubjectId(), page, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class's onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        mV2P.onDestroy();
        // Only this instance is cleared from the static field, so the next getInstance builds a
        // fresh fragment. A different cached instance is left in place.
        if (myQuestionBankFragment == this) {
            myQuestionBankFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so view callbacks arriving after this point would
        // find them null.
        unbinder.unbind();
    }

    /**
     * The four ids reach this method through the generated bindings, each behind a debouncing
     * listener.
     */
    @OnClick({R.id.ll_Subject_Name, R.id.tv_More, R.id.tv_Search, R.id.tv_Service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Subject_Name:
                mMainActivity.getSubjectList();
                break;
            case R.id.tv_More:
                Intent intent = new Intent(getActivity(), QuestionListActivity.class);
                intent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                // The more link passes a fixed topic id instead of one taken from the type grid.
                intent.putExtra("topic_id", "666");
                startActivity(intent);
                break;
            case R.id.tv_Search:
                Intent intent1 = new Intent(getActivity(), SearchCriteriaActivity.class);
                intent1.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent1);
                break;
            case R.id.tv_Service:
                //客服地址
                Intent intent2 = new Intent(getActivity(), YWebActivity.class);
                // Opens a fixed customer service chat page in the in-app web view.
                intent2.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent2.putExtra("title", "客服");
                startActivity(intent2);
                break;
        }
    }

    /*题库分类*/
    @Override
    public void onDataCallBack(List<TypeListBean.DataBean> list) {
        mQuestionBankTypeAdapter.setNewData(list);
    }

    /*Banner*/
    @Override
    public void onAdvertiseDataDataCallBack(String image_url, final String url) {
        // The banner image cross-fades in and is center-cropped with corners rounded by 9 pixels.
        Glide.with(this).load(image_url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(9)))
                .into(imgBanner);
        // Each callback replaces the click listener, so a click opens the newest link. When the
        // link is null, a click does nothing.
        imgBanner.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (url != null) {
                    Intent intent = new Intent(getActivity(), YWebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
    }


    /*题库列表(精选)*/
    @Override
    public void onHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> list) {
        // The same callback ends either a refresh or a load-more and then appends the rows. For
        // example, a refresh clears the list and adds page 1, and a later load-more adds page 2
        // below it.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mQuestionBankAdapter.isLoading()) {
            mQuestionBankAdapter.loadMoreComplete();
        }
        mQuestionBankAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        if (mQuestionBankAdapter != null) {
            // loadMoreEnd shows the end state so no further pages are requested; it is skipped
            // while load-more is disabled.
            if (mQuestionBankAdapter.isLoadMoreEnable()) {
                mQuestionBankAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDataError() {
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        // The page is lowered only for a failed load-more, so a failed refresh leaves it at 1. For
        // example, if page 2 fails, page drops back to 1 and the next scroll asks for page 2
        // again.
        if (mQuestionBankAdapter.isLoading()) {
            page--;
            mQuestionBankAdapter.loadMoreFail();
        }
    }

    /*Fragment方法*/
    public void setSubjectId(String id) {
        // Performs the same reset as a pull-down refresh, but requests page 1 for the given id.
        page = 1;
        mQuestionBankAdapter.setNewData(null);
        mV2P.onHandpickQuestionBankData(id, page, getActivity());
    }

    public void setSubjectName(String name) {
        tvSubjectName.setText(name);

    }
}
