/*
 * Shows the signed-in user's profile page (avatar, nickname, daily sign-in state) and shortcuts to
 * other screens. A presenter created in initView fetches the user data and the sign-in status, and
 * reports back through the listener callbacks. Those callbacks fill the bound views and keep the
 * virtual coin value for the coin shortcut. The fetch is repeated each time the fragment is shown
 * again. Clicks on the bound views all arrive in onViewClicked, which either starts an activity or
 * asks the presenter to sign in; the sign-in result comes back in onSignInDataCallBack.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTotalBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMineFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMineFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MineFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.IntegralActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.MyClassesActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.MyLiveActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.MyQuestionActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.PersonaInfoActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.StewardActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YMyCollectionActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YStudyRecordActivity;
import com.fendetec.ypsk.ui.mine.activity.YSettingActivity;
import com.fendetec.ypsk.ui.other.YMyOrderActivity;

import java.util.List;

public class MineFragment extends BaseFragment implements IMineFragmentDataCallBackListener {

    /**
     * Shared by newInstance, so every caller gets the same fragment object until it is
     * destroyed.
     */
    private static MineFragment mineFragment;
    @BindView(R.id.tv_Integral)
    TextView tvIntegral;
    @BindView(R.id.tv_Study)
    TextView tvStudy;
    @BindView(R.id.tv_Steward)
    TextView tvSteward;
    @BindView(R.id.tv_My_Order)
    TextView tvMyOrder;
    @BindView(R.id.img_User_Head)
    ImageView imgUserHead;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Sign_In_Type)
    TextView tvSignInType;
    Unbinder unbinder;
    /**
     * Text colors the sign-in label has in the layout, captured right after binding so the
     * not-signed-in state can restore them after the signed-in state has turned the label black.
     */
    private ColorStateList signInDefaultColors;
    /**
     * Created in initView and released in onDestroy; every data request and the sign-in go through
     * it.
     */
    private IMineFragmentV2P mV2P;
    private MainActivity mMainActivity;
    /**
     * Virtual coin balance from the last user-data callback; it stays null until that callback
     * first arrives, and until then the coin click does nothing.
     */
    private String coin;

    /**
     * Creates the shared instance on first use; later calls return the same object until onDestroy
     * clears the static reference.
     */
    public static MineFragment newInstance() {
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        return mineFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a MainActivity, otherwise it throws ClassCastException;
        // the reference is later used to read the default subject id for the courses screen.
        mMainActivity = (MainActivity) context;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the profile and sign-in state each time the fragment becomes visible, so changes
        // made while it was hidden show up.
        if (!hidden) {
            mV2P.onRequestData(getActivity());
            mV2P.onGetSignInStatusData(getActivity());
        }
    }

    @Override
    protected void initView() {
        mV2P = new MineFragmentPresenter(this);
        mV2P.onRequestData(getActivity());
        mV2P.onGetSignInStatusData(getActivity());
    }

    @Override
    public void onDataCallBack(UserBean data) {
        // The balance is kept as the string the bean returns and is passed on unchanged as the
        // "coin" extra.
        coin = data.getData().getVirtual_coin();
        // CenterCrop runs before CircleCrop, so a non-square avatar fills the circle instead of
        // leaving gaps.
        Glide.with(this)
                .load(data.getData().getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(imgUserHead);
        tvName.setText(data.getData().getNickname());
    }

    @Override
    public void onGetSignInStatusDataCallBack(int type) {
        // Only 0 means not yet signed in; any other value, such as 1 or -1, is shown as signed in.
        if (type == 0) {
            tvSignInType.setText("签到");
            tvSignInType.setTextColor(signInDefaultColors);
        } else {
            tvSignInType.setText("已签到");
            tvSignInType.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
    }

    @Override
    public void onSignInDataCallBack(int data) {
        // The toast shows the callback value as the points gained, for example 5 points; the label
        // then switches to the signed-in state without a new status request.
        ToastUtils.show("签到成功,增加" + data + "积分");
        tvSignInType.setText("已签到");
        tvSignInType.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
    }

    @Override
    public void onDestroy() {
        mV2P.onDestroy();
        // The static reference is cleared only if it still points to this object, so destroying an
        // older instance never drops a newer one that newInstance has created since.
        if (mineFragment == this) {
            mineFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLearningRecordDataCallBack(List<LearningRecordBean.DataBean.ListBean> bean) {

    }

    @Override
    public void onLearningTotalDataCallBack(LearningTotalBean.DataBean bean) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        signInDefaultColors = tvSignInType.getTextColors();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and listeners; the binding object throws if unbind runs a
        // second time.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_Coin, R.id.tv_Steward, R.id.tv_My_Order, R.id.img_User_Head, R.id.ll_Sign_In, R.id.ll_Reading_Record,
            R.id.ll_my_live_stream, R.id.ll_system_setting, R.id.tv_Message, R.id.tv_Set,
            R.id.tv_Order, R.id.ll_My_Information, R.id.ll_My_Curriculum, R.id.ll_my_collect,})
    public void onViewClicked(View view) {
        // Each case starts a screen chosen by view id; tv_My_Order and tv_Order both open the same
        // order screen.
        switch (view.getId()) {
            case R.id.tv_Coin:
                if (coin != null) {
                    Intent intent = new Intent(getActivity(), IntegralActivity.class);
                    intent.putExtra("coin", coin);
                    startActivity(intent);
                }
                break;
            case R.id.tv_Steward:
                startActivity(new Intent(getActivity(), StewardActivity.class));
                break;
            case R.id.tv_My_Order:
                startActivity(new Intent(getActivity(), YMyOrderActivity.class));
                break;
            case R.id.img_User_Head:
                startActivity(new Intent(getActivity(), PersonaInfoActivity.class));
                break;
            case R.id.ll_Sign_In:
                // Sign-in goes through the presenter instead of opening a screen.
                mV2P.onSignInData(getActivity());
                break;
            case R.id.ll_Reading_Record:
                startActivity(YStudyRecordActivity.getCallingIntent(getContext()));
                break;
            case R.id.ll_My_Information:
                startActivity(new Intent(getActivity(), MyQuestionActivity.class));
                break;
            case R.id.ll_My_Curriculum://我的课程
                Intent intent1 = new Intent(getActivity(), MyClassesActivity.class);
                // The subject id is read from the host activity at click time, so it is whatever
                // default that activity holds at that moment.
                intent1.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent1);
                break;
            case R.id.ll_my_live_stream:
                startActivity(new Intent(getActivity(), MyLiveActivity.class));
                break;
            case R.id.ll_my_collect://我的收藏
                startActivity(new Intent(getActivity(), YMyCollectionActivity.class));
                break;
            case R.id.ll_system_setting://系统设置
                startActivity(new Intent(getActivity(), YSettingActivity.class));
                break;
            case R.id.tv_Order:
                startActivity(new Intent(getActivity(), YMyOrderActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_main_mine;
    }

}
