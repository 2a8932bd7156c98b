/*
 * Binds the course rows of a catalogue. Each row shows the course name and a nested list of its
 * chapters, which appears or hides according to the course's unfold flag. On each bind a new
 * YCourseCatalogue2Adapter is built for the row. This adapter registers itself as that inner
 * adapter's video listener and passes every video callback unchanged to the listener given to
 * setListener, so setListener must be called before any video is picked. buyStatus is copied into
 * each inner adapter at bind time, so a change made through setBuyStatus shows only on the next
 * bind.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

import java.util.List;

public class YCourseCatalogueAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> implements YCourseCatalogue2Adapter.OnClickSelectVideoListener {
    /**
     * Target of both forwarded video callbacks; it is not null-checked before use.
     */
    private OnClickSelectVideoListener mListener;
    /**
     * Purchase state that is only passed down to each nested chapter adapter; this class never
     * reads it to change its own rows.
     */
    private int buyStatus;

    public void setListener(OnClickSelectVideoListener listener) {
        mListener = listener;
    }

    public YCourseCatalogueAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean item) {
        // Registers the title as a child view so a tap on it reaches whatever
        // OnItemChildClickListener is set on this outer adapter.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView rv_Course_Catalogue = helper.getView(R.id.rv_Course_Catalogue);
        // Scroll gestures on the inner chapter list are left to the outer list instead of being
        // consumed by the nested list.
        rv_Course_Catalogue.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rv_Course_Catalogue.getItemAnimator()).setSupportsChangeAnimations(false);
        // The inner adapter is rebuilt on every bind over the course's own chapter list, so a
        // chapter's fold state lives in the chapter beans and survives rebinds.
        YCourseCatalogue2Adapter mCatalogue2Adapter = new YCourseCatalogue2Adapter(R.layout.y_course_catalogue_item2, item.getChapter());
        mCatalogue2Adapter.setBuyStatus(buyStatus);
        rv_Course_Catalogue.setLayoutManager(new LinearLayoutManager(mContext));
        rv_Course_Catalogue.setAdapter(mCatalogue2Adapter);
        mCatalogue2Adapter.setListener(this);
        if (item.isUnfold()) {
            rv_Course_Catalogue.setVisibility(View.VISIBLE);
            Drawable arrow_down = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // setCompoundDrawables draws using the drawable's existing bounds, so bounds are set
            // to its minimum size first; without this the arrow would not appear.
            arrow_down.setBounds(0, 0, arrow_down.getMinimumWidth(), arrow_down.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, arrow_down, null);
        } else {
            rv_Course_Catalogue.setVisibility(View.GONE);
            Drawable arrow_right = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            arrow_right.setBounds(0, 0, arrow_right.getMinimumWidth(), arrow_right.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, arrow_right, null);
        }

        // A tap on a chapter title flips that chapter bean's unfold flag.
        mCatalogue2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positions) {
                switch (view.getId()) {
                    //展开/折叠
                    case R.id.tv_Title:
                        if (mCatalogue2Adapter.getData().get(positions).isUnfold()) {
                            mCatalogue2Adapter.getData().get(positions).setUnfold(false);
                        } else {
                            mCatalogue2Adapter.getData().get(positions).setUnfold(true);
                        }

                        // Rebinds every course row on the outer adapter, which rebuilds each inner
                        // adapter from the updated beans so the toggled chapter opens or closes.
                        notifyDataSetChanged();
                        break;
                }
            }

        });


    }

    @Override
    public void onClickSelectVideoListener(int position, int titlePosition, int videoPosition) {
        // The inner adapter's positions are passed through unchanged.
        mListener.onClickSelectVideoListener(position, titlePosition, videoPosition);
    }

    @Override
    public void onPlayLocalVideo(String path, String videoTitle, int position, int titlePosition, int videoPosition) {
        mListener.onPlayLocalVideo(path, videoTitle, position, titlePosition, videoPosition);
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(int position, int titlePosition, int videoPosition);

        void onPlayLocalVideo(String path, String videoTitle, int position, int titlePosition, int videoPosition);
    }
}
