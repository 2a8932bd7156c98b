/*
 * Shows the live sessions of a course inside LiveActivity and opens the player, the login page or
 * the order page when a session is tapped. Rows come from setData, which also starts a timer that
 * moves each session's current time forward one minute every minute and then reloads the list. A
 * tap, or enterLive, finds the session teacher's channel in the activity's data and asks the
 * presenter for play addresses. onGetLivePlayUrlDataCallBack then chooses playback, live stream or
 * purchase from the activity's free flag, the buy flag and the live status.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveDetailBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IOutLineFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOutLineFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.OutLineFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LiveActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LivePlayActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.OutLineAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.mine.activity.YLoginActivity;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OutLineFragment extends BaseFragment implements IOutLineFragmentDataCallBackListener {

    @BindView(R.id.rv_OutLine)
    RecyclerView rvOutLine;
    Unbinder unbinder;
    private OutLineAdapter mAdapter;
    /**
     * Host activity, cast in onAttach, so the fragment must be attached to a LiveActivity or a
     * ClassCastException is thrown; its data, free flag and classroom id are read on taps and
     * callbacks.
     */
    private LiveActivity mLiveActivity;
    private IOutLineFragmentV2P mV2P;
    /**
     * Started by setData and cancelled in onDestroyView.
     */
    private Timer mTimer;
    /**
     * Name of the session last chosen, sent as the player title when the play address comes back.
     */
    private String mTitle;
    private static OutLineFragment outLineFragment;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mLiveActivity = (LiveActivity) context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.outline;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;

    }


    @Override
    protected void initView() {
        mV2P = new OutLineFragmentPresenter(OutLineFragment.this);
        // Starts empty; rows arrive through setData.
        mAdapter = new OutLineAdapter(R.layout.out_line_item, null);
        rvOutLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOutLine.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests go to the login page with tokenExpire set, before any status check.
                if (Tools.isTourist) {
                    Intent intent = new Intent(getActivity(), YLoginActivity.class);
                    intent.putExtra("tokenExpire", true);
                    startActivity(intent);
                    return;
                }
                // Sessions whose status is the not-started or the ended label are ignored; only
                // other statuses go on to fetch a play address.
                if (mAdapter.getData().get(position).getLiveStatus().equals("未开始") || mAdapter.getData().get(position).getLiveStatus().equals("已结束")) {
                    return;
                }
                mTitle = mAdapter.getData().get(position).getLive_name();
                // Takes the first teacher whose id matches the session's teacher id and stores
                // that teacher's channel on the shared user bean; with no match, the previous
                // channel is kept.
                for (int i = 0; i < mLiveActivity.mDataBean.getTeacherLive().size(); i++) {
                    if (mAdapter.getData().get(position).getTeacher_id().equals(mLiveActivity.mDataBean.getTeacherLive().get(i).getId())) {
                        Tools.userBean.setChannelId(mLiveActivity.mDataBean.getTeacherLive().get(i).getFrequency_no());
                        break;
                    }
                }
                mV2P.onGetLivePlayUrlData(mAdapter.getData().get(position).getLive_id(), mLiveActivity.classroom_id, getActivity());
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
        // Stops the minute updates, which would otherwise keep posting to the activity after the
        // view is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Drops the shared instance so getOutLineFragment creates a new one next time.
        outLineFragment = null;
    }


    public static OutLineFragment getOutLineFragment() {
        if (outLineFragment == null) {
            outLineFragment = new OutLineFragment();
        }
        return outLineFragment;
    }


    @Override
    public void onDataCallBack() {
        // Ends a load-more that is under way; if none is running, nothing happens.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    public void onNotMoreData() {
        // Marks the end of the list only when load-more is enabled on the adapter.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    //获取直播播放地址
    @Override
    public void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean mDataBean) {
        /**
         * 判断是否免费或已购买
         */
        if (mLiveActivity.is_free.equals("1")) {
            // Free course: status 0 plays the playback URL tagged as a replay when one exists,
            // otherwise the FLV stream with the course cover; any other status plays the FLV
            // stream.
            if (mDataBean.getLive_status() == 0) {
                if (mDataBean.getPlay_back_url() != null && !mDataBean.getPlay_back_url().equals("")) {
                    Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("play_url", mDataBean.getPlay_back_url());
                    intent.putExtra("online_num", mDataBean.getOnline_num());
                    intent.putExtra("tag", "回放");
                    intent.putExtra("title", mTitle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("play_url", mDataBean.getPlay_flv_url());
                    intent.putExtra("online_num", mDataBean.getOnline_num());
                    intent.putExtra("title", mTitle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("coverUrl", mLiveActivity.mDataBean.getImg());
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                intent.putExtra("play_url", mDataBean.getPlay_flv_url());
                intent.putExtra("online_num", mDataBean.getOnline_num());
                intent.putExtra("title", mTitle);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        } else {
            // Paid and not bought: builds a one-item goods list holding the parsed classroom id
            // and hands it to the order page as JSON, so the classroom id string must be numeric.
            if (mDataBean.getIs_buy() == 0) {
                GoodListBean mGoodListBean = new GoodListBean();
                List<GoodListBean.GoodsListBean> mList = new ArrayList<>();
                GoodListBean.GoodsListBean bgoodsBean = new GoodListBean.GoodsListBean();
                bgoodsBean.setClassroom_id(Integer.parseInt(mLiveActivity.classroom_id));
                mList.add(bgoodsBean);
                mGoodListBean.setGoods_list(mList);
                Intent intent = new Intent(getActivity(), YOrderPayActivity.class);
                intent.putExtra("goods_list", new Gson().toJson(mGoodListBean));
                startActivity(intent);
            } else {
                // Bought course: status 0 opens playback only when a playback URL exists; without
                // one, nothing is opened.
                if (mDataBean.getLive_status() == 0) {
                    if (mDataBean.getPlay_back_url() != null && !mDataBean.getPlay_back_url().equals("")) {
                        Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                        intent.putExtra("play_url", mDataBean.getPlay_back_url());
                        intent.putExtra("online_num", mDataBean.getOnline_num());
                        intent.putExtra("tag", "回放");
                        intent.putExtra("title", mTitle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("play_url", mDataBean.getPlay_flv_url());
                    intent.putExtra("online_num", mDataBean.getOnline_num());
                    intent.putExtra("title", mTitle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        }

    }

    /**
     * 设置数据
     */
    public void setData(final List<LiveDetailBean.DataBean.LiveBean> beanList) {
        // The list appears at once; the first time shift runs one minute later and then repeats
        // every minute.
        mAdapter.setNewData(beanList);
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Adapter data must change on the UI thread, so the shift and the refresh are
                // posted through the activity.
                mLiveActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < beanList.size(); i++) {
                            // Parses the session's current-time text to milliseconds, adds 60000
                            // and formats it back, so a stamp of T ms becomes T + 60000 ms.
                            long mTime = Tools.DateToTimesTamp(beanList.get(i).getCurrent_time());
                            mTime += 60 * 1000;
                            beanList.get(i).setCurrent_time(Tools.DateFormat(mTime));
                        }
                        // The same list object is loaded again so the rows show the shifted times.
                        mAdapter.setNewData(beanList);
                    }
                });
            }
        }, 60 * 1000, 60 * 1000);

    }

    /**
     * Runs the same teacher lookup and play-address request as a row tap, without the guest and
     * status checks; position must be a valid index into the adapter's data.
     */
    public void enterLive(int position) {
        mTitle = mAdapter.getData().get(position).getLive_name();
        for (int i = 0; i < mLiveActivity.mDataBean.getTeacherLive().size(); i++) {
            if (mAdapter.getData().get(position).getTeacher_id().equals(mLiveActivity.mDataBean.getTeacherLive().get(i).getId())) {
                Tools.userBean.setChannelId(mLiveActivity.mDataBean.getTeacherLive().get(i).getFrequency_no());
                break;
            }
        }
        mV2P.onGetLivePlayUrlData(mAdapter.getData().get(position).getLive_id(), mLiveActivity.classroom_id, getActivity());

    }
}
