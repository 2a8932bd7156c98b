/*
 * Shows a static screen from the explain layout. Its only behaviour is that tapping the back image
 * closes the activity. ButterKnife.bind in onCreate fills the view field and wires that click.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;

public class ExplainActivity extends BaseActivity {

    @BindView(R.id.img_Back)
    ImageView imgBack;

    @Override
    public int getLayoutResID() {
        return R.layout.explain;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }
}
