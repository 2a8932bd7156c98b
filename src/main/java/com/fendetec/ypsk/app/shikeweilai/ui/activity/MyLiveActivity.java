/*
 * Shows a paged list of live sessions, limited to the subject_id passed in the launching intent
 * when one is given. initView requests page 1, and each response is appended in onDataCallBack.
 * Scrolling to the footer raises page and requests the next page until onNotMoreData ends
 * load-more. A row's study button opens LiveActivity for that classroom, and a play-URL response
 * opens LivePlayActivity.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyLiveBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyLiveActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyLiveActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MyLiveActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyLiveActivityAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

/**
 * 我的直播
 */
public class MyLiveActivity extends BaseActivity implements IMyLiveActivityDataCallBackListener {
    private int page = 1;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    private MyLiveActivityAdapter mAdapter;
    private IMyLiveActivityV2P mV2P;
    /**
     * Read from the intent; null when the extra is absent, and passed unchanged with every page
     * request.
     */
    private String subject_id;

    @Override
    public int getLayoutResID() {
        return R.layout.my_live;
    }

    @Override
    public void initView() {
        subject_id = getIntent().getStringExtra("subject_id");
        mV2P = new MyLiveActivityPresenter(this);
        mAdapter = new MyLiveActivityAdapter(R.layout.my_live_item, null);
        rvLive.setLayoutManager(new LinearLayoutManager(this));
        rvLive.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, so the first load-more asks for page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, subject_id, MyLiveActivity.this);
            }
        }, rvLive);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Study:
                        Intent intent = new Intent(MyLiveActivity.this, LiveActivity.class);
                        intent.putExtra("classroom_id", mAdapter.getData().get(position).getClassroom_id());
                        startActivity(intent);
                        break;
                }
            }
        });
        // The initial request for page 1; its rows come back through onDataCallBack like every
        // later page.
        mV2P.onRequestData(page, subject_id, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Subject_Name:
                // Clicks on the subject label arrive here but do nothing.
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataCallBack(List<MyLiveBean.DataBean.ListBean> mBeans) {
        // Ends the footer's loading state for a load-more response before its rows are appended; a
        // first-page response arrives while not loading and skips this.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(mBeans);
    }


    @Override
    public void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean dataBean) {
        // Stores the frequency number as the channel id on the shared Tools.userBean before
        // launching, so later code reading that bean sees this session.
        Tools.userBean.setChannelId(dataBean.getFrequency_no());
        Intent mIntent = new Intent(MyLiveActivity.this, LivePlayActivity.class);
        mIntent.putExtra("play_url", dataBean.getPlay_flv_url());
        mIntent.putExtra("online_num", dataBean.getOnline_num());
        // SINGLE_TOP reuses LivePlayActivity if it is already on top instead of starting a second
        // one.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mIntent);
    }

    @Override
    public void onNotMoreData() {
        // Shows the end-of-list footer so scrolling stops requesting more pages.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }
}
