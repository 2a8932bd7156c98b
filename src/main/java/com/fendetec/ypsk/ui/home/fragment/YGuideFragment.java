/*
 * Shows one page of a three-image guide and, when the last image is tapped, leaves the guide for
 * the main screen in tourist mode. The host calls setCurrentStyle with a page index after the view
 * is bound. That call swaps the image and stores the index that the click handler later reads.
 * Clicks on the image reach onViewClicked through the ButterKnife binding made in onCreateView and
 * released in onDestroyView.
 */
package com.fendetec.ypsk.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class YGuideFragment extends BaseFragment {


    @BindView(R.id.img_Guide)
    ImageView imgGuide;
    Unbinder unbinder;
    /**
     * Index from the last setCurrentStyle call. Only 2 makes a tap leave the guide, and it starts
     * at 0, so a tap before any call does nothing.
     */
    int posiotion = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.y_fragment_guide_page;
    }

    @Override
    protected void initView() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment inflates the layout from getLayoutId. Binding has to follow so that
        // imgGuide and its click listener exist before setCurrentStyle is called.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on that method having run for this
        // view.
        unbinder.unbind();
    }

    /**
     * Needs imgGuide to be bound. An index outside 0 to 2 is still stored but leaves the image
     * unchanged.
     */
    public void setCurrentStyle(int position) {
        posiotion = position;
        switch (position) {
            case 0:
                imgGuide.setImageDrawable(getResources().getDrawable(R.mipmap.y_ic_guide_01));
                break;
            case 1:
                imgGuide.setImageDrawable(getResources().getDrawable(R.mipmap.y_ic_guide_02));
                break;
            case 2:
                imgGuide.setImageDrawable(getResources().getDrawable(R.mipmap.y_ic_guide_03));
                break;
        }
    }

    @OnClick(R.id.img_Guide)
    public void onViewClicked() {
        switch (posiotion) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                // Marks the session as a tourist and posts a sticky MessageEvent(0) first, so a
                // sticky subscriber that registers later in YMainActivity still gets it. CLEAR_TOP
                // with SINGLE_TOP reuses an existing YMainActivity on the stack, and finishing the
                // host drops the guide from back navigation.
                Tools.isTourist = true;
                EventBus.getDefault().postSticky(new MessageEvent(0));
                Intent intent = new Intent(getActivity(), YMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }
}
