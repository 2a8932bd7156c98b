/*
 * Binds each study record to a card with the classroom name, the subject, a percentage of lessons
 * studied and up to three teacher avatars. The percentage is the logged count over the total
 * count, capped at 100.
 */
package com.fendetec.ypsk.ui.lesson.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;
import com.fendetec.ypsk.ui.home.adapter.AvatarAdapter1;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YMyLessonsAdapter extends BaseQuickAdapter<LessonsRecordBean.DataBean.ListBean, BaseViewHolder> {

    public YMyLessonsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonsRecordBean.DataBean.ListBean item) {
        TextView subjectTitle = helper.getView(R.id.tv_lesson_subject_title);
        subjectTitle.setText(item.getClassroom_name());
        TextView subject = helper.getView(R.id.tv_lesson_subject);
        // getSubject() is dereferenced directly, so each record needs a subject.
        subject.setText(item.getSubject().getName());
        int record_num = item.getLog_num();
        int total_num = Integer.valueOf(item.getTotal_num());
        TextView playProgress = helper.getView(R.id.tv_lesson_play_progress);
        // A zero total is shown as 0% instead of dividing by zero.
        if (total_num == 0) {
            playProgress.setText("学习至0%");
        } else {
            // The ratio is rounded to four places with US symbols so Float.parseFloat can read the
            // '.' separator back, then scaled to a percent: 7 of 9 gives 0.7778, then about 77.78,
            // shown as 77.78%.
            String tempStr1 = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US)).format((float) record_num / total_num);
            float tempF = Float.parseFloat(tempStr1) * 100;
            String tempStr2 = new DecimalFormat("0.00").format(tempF);
            // Logged counts above the total are capped: 12 of 10 gives 120 and shows 100%.
            if (tempF > 100) {
                playProgress.setText("学习至100%");
            } else {
                playProgress.setText("学习至" + tempStr2 + "%");
            }
        }

        List<LessonsRecordBean.DataBean.ListBean.TeacherBean> teacherBeanList = item.getTeacher();
        List<LessonsRecordBean.DataBean.ListBean.TeacherBean> teacherAllList = new ArrayList<>();

        // At most three teachers go to the avatar list, copied so the item's own list is
        // untouched.
        if (teacherBeanList.size() > 3) {
            teacherAllList.addAll(teacherBeanList.subList(0, 3));
        } else {
            teacherAllList.addAll(teacherBeanList);
        }

        // A fresh AvatarAdapter1 and horizontal layout manager replace the nested list's previous
        // ones on every bind.
        AvatarAdapter1 avatarAdapter = new AvatarAdapter1(R.layout.y_item_home_sync_lesson_avatar);
        RecyclerView recyclerView = helper.getView(R.id.rv_avatar_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(avatarAdapter);

        avatarAdapter.setNewData(teacherAllList);
    }

}
