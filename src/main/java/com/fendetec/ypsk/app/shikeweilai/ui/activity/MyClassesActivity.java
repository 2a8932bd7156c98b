/*
 * Hub screen that handles four taps. Back closes it, and the purchased-course entry opens
 * MyCurriculumActivity with the subject id this screen received. The live and offline entries open
 * their screens without extras.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;

public class MyClassesActivity extends BaseActivity {

    private String subject_id;

    @Override
    public void initView() {
        // Read from the launching intent. If the extra is absent this stays null, and null is what
        // gets forwarded to MyCurriculumActivity.
        subject_id = getIntent().getStringExtra("subject_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Buy_Curriculum, R.id.tv_Off_Line_Curriculum, R.id.tv_Live})
    public void onViewClicked(View view) {
        Intent intent;
        // One handler serves all four ids, with the clicked view's id choosing the case; an id not
        // listed here does nothing.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Buy_Curriculum:
                intent = new Intent(this, MyCurriculumActivity.class);
                intent.putExtra("subject_id", subject_id);
                startActivity(intent);
                break;
            case R.id.tv_Live:
                startActivity(new Intent(this, MyLiveActivity.class));
                break;
            case R.id.tv_Off_Line_Curriculum:
                startActivity(new Intent(this, OffLineVideoActivity.class));
                break;

        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.my_classes;
    }
}
