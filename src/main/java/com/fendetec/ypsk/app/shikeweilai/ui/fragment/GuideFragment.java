/*
 * One page of the guide. setCurrentStyle fills the image and two text lines for style 0, 1 or 2,
 * and shows the enter button only on style 2. A tap on enter switches the app to tourist mode,
 * posts a sticky MessageEvent(0), opens YMainActivity and finishes the host activity. Views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;

import org.greenrobot.eventbus.EventBus;

public class GuideFragment extends BaseFragment {

    @BindView(R.id.img_Guide)
    ImageView imgGuide;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Title02)
    TextView tvTitle02;
    @BindView(R.id.tv_Enter)
    TextView tvEnter;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.guide_item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Must be called while the views are bound, because the fields are null before onCreateView
     * and after onDestroyView. Any style other than 0, 1 or 2 leaves the page unchanged.
     */
    public void setCurrentStyle(int style) {
        switch (style) {
            case 0: {
                imgGuide.setImageResource(R.mipmap.guide01);
                tvTitle.setText("在线做题");
                tvTitle02.setText("智能刷题系统   随时练习");
                // INVISIBLE keeps the button's space in the layout, so the text stays in the same
                // place on all three pages.
                tvEnter.setVisibility(View.INVISIBLE);
            }
            break;
            case 1: {
                imgGuide.setImageResource(R.mipmap.guide02);
                tvTitle.setText("在线直播");
                tvTitle02.setText("最新考点考情   在线交流");
                tvEnter.setVisibility(View.INVISIBLE);
            }
            break;
            case 2: {
                imgGuide.setImageResource(R.mipmap.guide03);
                tvTitle.setText("视频学习");
                tvTitle02.setText("名师课程套餐   轻松过关");
                tvEnter.setVisibility(View.VISIBLE);
            }
            break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_Enter)
    public void onViewClicked() {
        // The static flag is set before the event is posted and the main screen starts.
        Tools.isTourist = true;
        //发送粘性事件
        EventBus.getDefault().postSticky(new MessageEvent(0));
        Intent intent = new Intent(getActivity(), YMainActivity.class);
        // If a YMainActivity is already in the task, the activities above it are cleared and that
        // instance gets this intent instead of a new one being made.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Closes the host activity so Back does not return to the guide.
        getActivity().finish();
    }
}
