/*
 * Hosts a single course fragment in the fl_my_lesson container. initView adds it only when the
 * container is empty, so a fragment the fragment manager restored after recreation is not added
 * twice. One launch helper puts a subject_id extra; the other sends none.
 */
package com.fendetec.ypsk.ui.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.ui.lesson.fragment.YCourseFragment;

public class YCoursesActivity extends BaseActivity {


    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_my_lesson_layout;
    }


    /**
     * Stores the subject id under the key subject_id.
     */
    public static Intent getCallingIntent(Context context, String subjectId) {
        Intent intent = new Intent(context, YCoursesActivity.class);
        intent.putExtra("subject_id", subjectId);
        return intent;
    }
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, YCoursesActivity.class);

        return intent;
    }

    @Override
    public void initView() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_my_lesson) != null) {
            return;
        }
        YCourseFragment fragment = YCourseFragment.newInstance();
        addFragment(R.id.fl_my_lesson, fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds annotated views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * 添加fragment
     *
     * @param resId    容器的id
     * @param fragment 添加进来的fragment
     */
    protected void addFragment(int resId, Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(resId, fragment);
        transaction.commit();
    }


}
