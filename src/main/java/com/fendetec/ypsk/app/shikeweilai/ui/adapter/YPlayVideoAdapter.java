/*
 * Binds the video lessons of a chapter. When buyStatus is 0, only lessons whose is_free is "1" get
 * a trial label, and the others show a lock. Any other buyStatus unlocks every lesson with a play
 * label and a title icon that marks a local copy or a streamed video. Each row also shows a
 * duration and a divider except on the last row. setBuyStatus only takes effect when rows are
 * bound again.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class YPlayVideoAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {
    private int buyStatus;

    public YPlayVideoAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.addOnClickListener(R.id.ll_play);
        helper.getView(R.id.tv_Play).setVisibility(View.VISIBLE);
        // 0 is treated as not bought; every other value unlocks all lessons.
        if (buyStatus == 0) {
            // is_free is compared as the string "1", so getIs_free must not return null here.
            if (item.getIs_free().equals("1")) {
                helper.getView(R.id.img_Lock).setVisibility(View.GONE);
                helper.getView(R.id.ll_play).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_Play, "试听");
            } else {
                helper.getView(R.id.img_Lock).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Play).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.ll_play).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_Play, "播放");
            helper.getView(R.id.img_Lock).setVisibility(View.GONE);

            // A non-null local video gets the download icon, and any other lesson gets the play
            // icon. Bounds are set because setCompoundDrawables uses them as given.
            if (item.getLocalVideo() != null) {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.down_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.play_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(drawable, null, null, null);
            }
        }

        // Hides the divider under the last row only and shows it on every other row.
        helper.setVisible(R.id.v_Line, helper.getLayoutPosition() + 1 != getData().size());

        helper.setText(R.id.tv_Title, item.getName());
        // A null duration, or the exact string "0.0", shows zeros. Any other value is parsed as
        // seconds and scaled to milliseconds, so "95.5" is passed on as 95500. A string that is
        // not numeric makes parseDouble throw.
        if (item.getDuration() == null || item.getDuration().equals("0.0")) {
            helper.setText(R.id.tv_Video_Duration, "00:00:00");
        } else {
            helper.setText(R.id.tv_Video_Duration, Tools.getCountTimeByLong((long) (Double.parseDouble(item.getDuration()) * 1000)));
        }
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }
}
