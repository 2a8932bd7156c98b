/*
 * Builds the top level of the download catalogue. Each course row shows its name and an arrow and
 * holds a chapter list driven by a new DownloadCourseCatalogue2Adapter, which in turn holds video
 * lists. Download clicks and newly created video adapters climb from the video adapter, through
 * the chapter adapter, to this one, which hands them to the listener set through setListener.
 * Tapping a chapter title flips that chapter's unfold flag and redraws the whole course list, so
 * every chapter adapter is rebuilt from the updated data.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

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

/**
 * 下载课程目录一级目录adapter
 */
public class DownloadCourseCatalogueAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> implements DownloadCourseCatalogue2Adapter.OnClickSelectVideoListener {
    private OnClickSelectVideoListener mListener;


    public void setListener(OnClickSelectVideoListener listener) {
        mListener = listener;
    }

    public DownloadCourseCatalogueAdapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean item) {
        // The course title tap is reported through this adapter's own item-child click callback.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView rvCatalogue = helper.getView(R.id.rv_Course_Catalogue);
        rvCatalogue.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rvCatalogue.getItemAnimator()).setSupportsChangeAnimations(false);
        DownloadCourseCatalogue2Adapter mCatalogue2Adapter = new DownloadCourseCatalogue2Adapter(R.layout.course_catalogue_item2, item.getChapter());
        rvCatalogue.setLayoutManager(new LinearLayoutManager(mContext));
        rvCatalogue.setAdapter(mCatalogue2Adapter);
        //给下载按钮添加listener
        mCatalogue2Adapter.setListener(this);
        if (item.isUnfold()) {
            rvCatalogue.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            rvCatalogue.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }

        // Handles the tv_Title taps that the chapter adapter registers; position indexes this
        // course's chapter list.
        mCatalogue2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        // Example: a folded chapter (false) becomes true, so after the redraw its
                        // video list is visible with a down arrow.
                        if (mCatalogue2Adapter.getData().get(position).isUnfold()) {
                            mCatalogue2Adapter.getData().get(position).setUnfold(false);
                        } else {
                            mCatalogue2Adapter.getData().get(position).setUnfold(true);
                        }
                        // This is the course adapter's own refresh, not the chapter adapter's.
                        // Every course row is rebound, which builds new chapter adapters that read
                        // the toggled flag.
                        notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    @Override
    public void onClickSelectVideoListener(int id, int classroomId, int childrenIndex, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean list) {
           // Passes the click up with its arguments in the same order.
           mListener.onClickSelectVideoListener(id, classroomId, childrenIndex, list);
    }

    @Override
    public void onGetDownloadVideoAdapter(DownloadVideoAdapter adapter) {
        // Called on every chapter row bind, so the listener may receive many adapters, one per
        // chapter and per redraw.
        mListener.onGetDownloadVideoAdapter(adapter);
    }

    public interface OnClickSelectVideoListener {
        /**
         * 点击下载按钮时返回课程id、父目录id、视频id和当前数据
         */
        void onClickSelectVideoListener(int id, int classroomId, int childrenIndex, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean list);

        /**
         * 拿到适配器
         * @param adapter
         */
        void onGetDownloadVideoAdapter(DownloadVideoAdapter adapter);

    }

}
