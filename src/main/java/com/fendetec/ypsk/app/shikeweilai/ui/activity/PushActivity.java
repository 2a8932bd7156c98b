/*
 * Shows the activity_push layout and creates a PushActivityPresenter for itself in initView. The
 * presenter is released in onDestroy. onDataCallBack, the presenter's callback, does nothing.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IPushActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IPushActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.PushActivityPresenter;

public class PushActivity extends BaseActivity implements IPushActivityDataCallBackListener {

    private IPushActivityV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_push;
    }

    @Override
    public void initView() {
        mV2P = new PushActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDataCallBack() {

    }

    @Override
    protected void onDestroy() {
        // mV2P is assigned only in initView, so this relies on initView having run; the presenter
        // is released before the base class teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
