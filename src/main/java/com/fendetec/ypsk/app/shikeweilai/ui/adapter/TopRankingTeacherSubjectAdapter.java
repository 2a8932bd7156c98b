/*
 * Binds each subject as a tab-like row whose select flag drives the row's selected state and the
 * visibility of its indicator bar.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

/**
 * @name 完整科目适配器
 */

public class TopRankingTeacherSubjectAdapter extends BaseQuickAdapter<SubjectBean.DataBean, BaseViewHolder> {

    public TopRankingTeacherSubjectAdapter(int layoutResId, @Nullable List<SubjectBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean item) {
        helper.setText(R.id.tv_Subject_Name, item.getName());

        if (item.isSelect()) {
            // setSelected lets any state-list drawable or colour on the row show its selected
            // look.
            helper.getView(R.id.ll_Subject).setSelected(true);
            helper.getView(R.id.v_Bar).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_Subject).setSelected(false);
            // INVISIBLE keeps the bar's space, so rows do not shift when the selection moves.
            helper.getView(R.id.v_Bar).setVisibility(View.INVISIBLE);
        }
    }
}
