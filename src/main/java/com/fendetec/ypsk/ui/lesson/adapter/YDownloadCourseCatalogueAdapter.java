/*
 * Renders the course catalogue: one row per course with a title and a nested chapter list built
 * from YDownloadCourseCatalogue2Adapter. Callbacks climb a chain from the video adapter to the
 * chapter adapter to this adapter and then to its own listener, and each step forwards them
 * unchanged. A click on a chapter title flips that chapter's unfold flag and refreshes this whole
 * adapter. That rebinds each course row and so rebuilds its chapter and video adapters. Course
 * rows show or hide their chapters by each course's own flag.
 */
package com.fendetec.ypsk.ui.lesson.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

import java.util.List;

public class YDownloadCourseCatalogueAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder>  implements YDownloadCourseCatalogue2Adapter.OnClickSelectVideoListener {

    /**
     * Must be set before the nested chapter rows bind, since their binding reports video adapters
     * through it.
     */
    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener listener) {
        mListener = listener;
    }

    public YDownloadCourseCatalogueAdapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean item) {
        // Registers the course title as a child-click target for a click listener attached to this
        // adapter.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title,item.getName());


        RecyclerView rvCourseCatalogue = (RecyclerView) helper.getView(R.id.rv_Course_Catalogue);

        rvCourseCatalogue.setNestedScrollingEnabled(false);
        (( SimpleItemAnimator) rvCourseCatalogue.getItemAnimator()).setSupportsChangeAnimations(false);

        // A new chapter adapter is made on each bind from item.getChapter(), the list that the
        // toggle below mutates and that the next bind reads again.
        YDownloadCourseCatalogue2Adapter mCatalogue2Adapter = new YDownloadCourseCatalogue2Adapter(R.layout.y_course_catalogue_item2,item.getChapter());

        rvCourseCatalogue.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourseCatalogue.setAdapter(mCatalogue2Adapter);

      // Chains chapter-level callbacks into this adapter.
      mCatalogue2Adapter.setListener(this);


        // Same rule as the chapter rows: unfolded shows the list with a down arrow, folded hides
        // it with a right arrow.
        if(item.isUnfold()){

            rvCourseCatalogue.setVisibility(View.VISIBLE);
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            rightDrawable.setBounds(0, 0,
                    rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, rightDrawable, null);

        }else {
            rvCourseCatalogue.setVisibility(View.GONE);
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            rightDrawable.setBounds(0, 0,
                    rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, rightDrawable, null);
        }



        // The listener sits on the freshly built chapter adapter, so it is attached again on each
        // bind.
        mCatalogue2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.tv_Title){


                    // Flips the clicked chapter's flag. For example, a folded chapter at position
                    // 2 becomes unfolded.
                    if(mCatalogue2Adapter.getData().get(position).isUnfold()){
                        mCatalogue2Adapter.getData().get(position).setUnfold(false);
                    }else {
                        mCatalogue2Adapter.getData().get(position).setUnfold(true);
                    }


                    // Refreshes this outer adapter, not the chapter adapter. Each course row
                    // rebinds, convert rebuilds the chapter adapter from getChapter(), and the
                    // chapter's new flag sets its arrow and visibility.
                    notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Forwarded unchanged from the chapter adapter.
     */
    @Override
    public void onClickSelectVideoListener(int courseIndex,int chapterIndex,int videoIndex,CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        mListener.onClickSelectVideoListener(courseIndex,chapterIndex,videoIndex,listBean);
    }


    /**
     * Passes each video adapter reported from below on to the screen's listener.
     */
    @Override
    public void onGetDownloadVideoAdapter(YDownloadVideoAdapter adapter) {
        mListener.onGetDownloadVideoAdapter(adapter);
    }

    /**
     * Same shape as the chapter adapter's interface, so whoever sets this listener receives both
     * the selections and each video adapter created below.
     */
    public interface OnClickSelectVideoListener{
        void onClickSelectVideoListener(int courseIndex,int chapterIndex, int videoIndex, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean);
        void onGetDownloadVideoAdapter(YDownloadVideoAdapter adapter);

    }
}
