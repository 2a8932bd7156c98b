/*
 * Lists subject labels where the row at selectPosition is drawn selected (white text, red
 * background) and every other row unselected (red text, orange background). A tap notifies the
 * optional listener, stores the tapped position, and redraws all rows so the old highlight is
 * cleared. setSelectPosition only stores the value, so callers must refresh the adapter
 * themselves.
 */
package com.fendetec.ypsk.ui.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

public class YSubjectAdapter extends BaseQuickAdapter<SubjectBean.DataBean.ListBeanX, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row starts selected.
     */
    public int selectPosition = 0;


    private OnSelectClickListener mListener;

    public void setListener(OnSelectClickListener listener) {
        mListener = listener;
    }

    public YSubjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectBean.DataBean.ListBeanX item) {
        holder.setText(R.id.tv_home_subject_name, item.getName());
        // This position, captured at bind time, is used both for the highlight check and inside
        // the click listener.
        int position = holder.getPosition();
        if (position == selectPosition) {
            toSelect(holder);
        } else {
            toUnSelect(holder);
        }

        // The listener is replaced on every bind, so a recycled view always reports the position
        // of its current item.
        holder.getView(R.id.tv_home_subject_name).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The listener runs before selectPosition changes, so during the
                            // callback the field still holds the previous selection.
                            mListener.onSelectClick(item, position);
                        }
                        selectPosition = position;
                        // A full refresh is needed because the previously selected row must also
                        // be rebound to lose its highlight.
                        notifyDataSetChanged();
                    }
                }
        );

    }

    private int width;

    public void setWidth(int w) {
        width = w;
    }

    private void toUnSelect(BaseViewHolder holder) {
        TextView view = holder.getView(R.id.tv_home_subject_name);
        view.setTextColor(mContext.getResources().getColor(R.color.color_red));
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.y_bg_orange_radius_2);
        view.setBackground(drawable);
    }

    private void toSelect(BaseViewHolder holder) {
        TextView view = holder.getView(R.id.tv_home_subject_name);
        view.setTextColor(mContext.getResources().getColor(R.color.white));
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.y_bg_red_radius_2);
        view.setBackground(drawable);
    }

    public interface OnSelectClickListener {
        void onSelectClick(SubjectBean.DataBean.ListBeanX item, int position);
    }

    /**
     * Does not call notifyDataSetChanged, so visible rows keep their old colors until the next
     * refresh.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
