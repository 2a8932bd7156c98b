/*
 * Renders each lesson row with its title, subject, lesson hours, struck-through original price and
 * current price. It also fills a horizontal strip of up to three teacher avatars through a nested
 * AvatarAdapter.
 */
package com.fendetec.ypsk.ui.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.data.bean.LessonBean;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

public class YSyncAdapter extends BaseQuickAdapter<LessonBean.DataBean.ListBean, BaseViewHolder> {


    public YSyncAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonBean.DataBean.ListBean item) {
        holder.setText(R.id.tv_sync_lesson_subject_title, item.getName());
        holder.setText(R.id.tv_sync_lesson_subject, item.getSubject().getName());
        holder.setText(R.id.tv_sync_lesson_count, item.getClass_hour() + "课时");
        TextView price = holder.getView(R.id.tv_sync_lesson_price);
        // OR-ing in the flag keeps the paint's existing flags, and applying it again to a recycled
        // view changes nothing.
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        price.setText("¥" + GlobalUtils.getStringPrice(item.getPrice()));
        holder.setText(R.id.tv_sync_lesson_count_price, "¥" + GlobalUtils.getStringPrice(item.getNow_price()));
        List<LessonBean.DataBean.ListBean.TeacherBean> dataBeans = item.getTeacher();
        List<LessonBean.DataBean.ListBean.TeacherBean> beanList = new ArrayList<>();
        // For example, five teachers show the first three, while two teachers show both.
        if (dataBeans.size() > 3) {
            List<LessonBean.DataBean.ListBean.TeacherBean> sub = dataBeans.subList(0, 3);
            // The sublist is copied because subList is only a view backed by the item's own
            // teacher list.
            beanList.addAll(sub);
        } else {
            beanList.addAll(dataBeans);
        }

        // Each bind creates a new adapter and layout manager, replacing whatever a recycled row
        // had for its previous item.
        AvatarAdapter adapter = new AvatarAdapter(R.layout.y_item_home_sync_lesson_avatar);
        RecyclerView rv_avatar_list = holder.getView(R.id.rv_avatar_list);
        rv_avatar_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_avatar_list.setAdapter(adapter);
        adapter.setNewData(beanList);
    }
}
