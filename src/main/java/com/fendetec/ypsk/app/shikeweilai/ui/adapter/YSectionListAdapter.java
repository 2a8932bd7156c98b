/*
 * Binds one exercise row in a section with its name, a start button reported as a child click, and
 * a star bar scaled from the score.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.ui.view.StarBar;

import java.util.List;

public class YSectionListAdapter extends BaseQuickAdapter<SectionBean.DataBean.ListBean.ListDataBean, BaseViewHolder> {

    public YSectionListAdapter(int layoutResId, @Nullable List<SectionBean.DataBean.ListBean.ListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionBean.DataBean.ListBean.ListDataBean item) {
        helper.addOnClickListener(R.id.tv_Begin);
        helper.setText(R.id.tv_Title, item.getName());
        StarBar sb = helper.getView(R.id.starBar);
        String finalScore = item.getFinalScore();
        String totalScore = item.getTotalScore();
        // Stars are finalScore divided by totalScore times 5, so a score of 12 out of 20 gives
        // 3.0. An empty or missing score in either field gives 0 stars, and a string that is not
        // numeric makes parseFloat throw.
        if (!TextUtils.isEmpty(finalScore) && !TextUtils.isEmpty(totalScore)) {
            sb.setStarMark(Float.parseFloat(finalScore) / Float.parseFloat(totalScore) * 5);
        } else {
            sb.setStarMark(0);
        }
    }
}
