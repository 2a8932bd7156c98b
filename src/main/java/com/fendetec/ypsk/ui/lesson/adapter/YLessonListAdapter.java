/*
 * Binds each course in a lesson list to a card that shows its name, subject, class hours, a
 * struck-through original price beside the current price, and up to three teacher avatars in a
 * horizontal nested list built on every bind.
 */
package com.fendetec.ypsk.ui.lesson.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.ui.home.adapter.AvatarAdapter2;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

public class YLessonListAdapter extends BaseQuickAdapter<CurriculumBean.DataBean.ListBean, BaseViewHolder> {

    public YLessonListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumBean.DataBean.ListBean item) {
        TextView subjectTitle = helper.getView(R.id.tv_sync_lesson_subject_title);
        subjectTitle.setText(item.getName());
        TextView subject = helper.getView(R.id.tv_sync_lesson_subject);
        // getSubject() is dereferenced directly, so each item needs a subject.
        subject.setText(item.getSubject().getName());
        TextView count = helper.getView(R.id.tv_sync_lesson_count);
        count.setText(item.getClass_hour() + "课时");
        //原价
        TextView price = helper.getView(R.id.tv_sync_lesson_price);
        // Adds strike-through to the paint's existing flags.
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        price.setText("¥" + GlobalUtils.getStringPrice(item.getPrice()));
        //课程的现价
        TextView nowPrice = helper.getView(R.id.tv_sync_lesson_count_price);
        nowPrice.setText("¥" + GlobalUtils.getStringPrice(item.getNow_price()));

        List<CurriculumBean.DataBean.ListBean.TeacherBean> teacherBeanList = item.getTeacher();
        List<CurriculumBean.DataBean.ListBean.TeacherBean> teacherAllList = new ArrayList<>();

        // Only the first three teachers are shown: with five teachers the copy holds items 0 to 2,
        // and with two it holds both; the copy leaves the item's own list untouched.
        if (teacherBeanList.size() > 3) {
            teacherAllList.addAll(teacherBeanList.subList(0, 3));
        } else {
            teacherAllList.addAll(teacherBeanList);
        }

        // A new AvatarAdapter2 and layout manager are attached on every bind, replacing whatever
        // the recycled row's nested list held.
        AvatarAdapter2 avatarAdapter = new AvatarAdapter2(R.layout.y_item_home_sync_lesson_avatar);
        RecyclerView recyclerView = helper.getView(R.id.rv_avatar_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(avatarAdapter);

        avatarAdapter.setNewData(teacherAllList);
    }

}
