/*
 * Shows a six-step tutorial of overlay images before the exam screen opens. Each tap hides the
 * current image and reveals the next one. A tap on the last image starts YExamTopicsActivity with
 * the exam id and title and closes this screen. initView reads the launch extras and writes false
 * under "topic_splash_first" in preferences. getCallingIntent builds the launch intent for
 * callers.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.util.sp.PreferenceHelper;

public class YExamTopicsSplashActivity extends BaseActivity {


    @BindView(R.id.iv_topic_splash1)
    ImageView ivSplash1;
    @BindView(R.id.iv_topic_splash2)
    ImageView ivSplash2;
    @BindView(R.id.iv_topic_splash3)
    ImageView ivSplash3;
    @BindView(R.id.iv_topic_splash4)
    ImageView ivSplash4;
    @BindView(R.id.iv_topic_splash5)
    ImageView ivSplash5;
    @BindView(R.id.iv_topic_splash6)
    ImageView ivSplash6;
    /**
     * Filled from intent extras in initView; any extra the caller did not put is null and is
     * passed on unchanged.
     */
    private String classroom_id;
    private String title;
    private String mExamId;
    private String log_exam_id;

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_topic_splash;
    }


    @Override
    public void initView() {
        Intent it= getIntent();
        title= it.getStringExtra("title");
        mExamId= it.getStringExtra("exam_id");
        classroom_id= it.getStringExtra("classroom_id");
        PreferenceHelper sp=new PreferenceHelper(YExamTopicsSplashActivity.this);
        // The flag is written as soon as the screen is set up, before the user has stepped through
        // any image.
        sp.putBoolean("topic_splash_first", false);
    }

    /**
     * The extra keys written here must match the strings initView reads.
     */
    public static Intent getCallingIntent(Context mContext, String title, String exam_id, String exam_log_id) {
        Intent intent = new Intent(mContext, YExamTopicsSplashActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("exam_id", exam_id);
        intent.putExtra("log_exam_id", exam_log_id);
        return intent;
    }

    @OnClick({R.id.img_Back, R.id.iv_topic_splash1, R.id.iv_topic_splash2, R.id.iv_topic_splash3, R.id.iv_topic_splash4, R.id.iv_topic_splash5, R.id.iv_topic_splash6})
    public void onViewClicked(View view) {
        // Each image case moves exactly one step forward; there is no backward step, and the back
        // button leaves the tutorial entirely.
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            // For example, tapping image 1 hides it and shows image 2; five such taps lead from
            // image 1 to image 6.
            case R.id.iv_topic_splash1:
                ivSplash1.setVisibility(View.GONE);
                ivSplash2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_topic_splash2:
                ivSplash2.setVisibility(View.GONE);
                ivSplash3.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_topic_splash3:
                ivSplash3.setVisibility(View.GONE);
                ivSplash4.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_topic_splash4:
                ivSplash4.setVisibility(View.GONE);
                ivSplash5.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_topic_splash5:
                ivSplash5.setVisibility(View.GONE);
                ivSplash6.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_topic_splash6:
                // Only the exam id and the title are forwarded to the exam screen.
                Intent it = new Intent(this, YExamTopicsActivity.class);
                it.putExtra("exam_id", mExamId);
                it.putExtra("title", title);
                startActivity(it);
                // Finishing removes this screen from the back stack, so pressing back from the
                // exam does not return to the tutorial.
                finish();
                break;
        }
    }
}
