/*
 * Lists collected-question sets with the exam name, the time collected and the number of questions
 * collected. The review button is registered for the adapter's child-click listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;

import java.util.List;

/*
收藏的题目ADAPTER*/
public class CollectQuestionAdapter extends BaseQuickAdapter<CollectingBean.DataBean.ListBean, BaseViewHolder> {
    public CollectQuestionAdapter(int layoutResId, @Nullable List<CollectingBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectingBean.DataBean.ListBean item) {
        // tv_Review clicks go to the adapter's child-click listener along with the row position.
        helper.addOnClickListener(R.id.tv_Review);

        helper.setText(R.id.tv_Title,item.getExam_name());
        helper.setText(R.id.tv_Date_Time,"收藏时间："+item.getCreated_at());
        // The count sits between a prefix and a suffix, e.g. a favorite_total of 5 gives
        // "收藏题目：5题".
        helper.setText(R.id.tv_Count,"收藏题目："+item.getFavorite_total()+"题");
    }
}
