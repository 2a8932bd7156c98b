/*
 * Static about screen built from y_activity_about_us; its only behaviour is the back image, which
 * closes the activity.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;

public class YAboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_about_us;
    }

    @Override
    public void initView() {

    }

    /**
     * Reached through the debounced listener that YAboutUsActivity_ViewBinding attaches to
     * img_Back.
     */
    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        super.finish();
    }
}
