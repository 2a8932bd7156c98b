/*
 * Builds the chapter rows of the edit-downloads screen. Each row shows the chapter name with a
 * fold arrow and holds that chapter's videos in an EditDownloadVideoAdapter. Tapping a video flips
 * its select flag and redraws that chapter's video list. Tapping the title is reported through
 * this adapter's item-child click callback.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

import java.util.List;

/**
 * 这是编辑删除下载二级目录adapter
 */
public class EditDownloadCourseCatalogue2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> {

    public EditDownloadCourseCatalogue2Adapter(int layoutResId, List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView rvCatalogue2 = helper.getView(R.id.rv_Play_Video);
        rvCatalogue2.setNestedScrollingEnabled(false);
        // A new video adapter and click listener are made on every bind, so the selection state
        // lives in the video items, not in the adapter.
        EditDownloadVideoAdapter downloadVideoAdapter = new EditDownloadVideoAdapter(R.layout.download_video_item, item.getList());
        rvCatalogue2.setLayoutManager(new LinearLayoutManager(mContext));
        rvCatalogue2.setAdapter(downloadVideoAdapter);
        downloadVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: an unselected video becomes selected. Only this chapter's video list is
                // refreshed, not the chapter rows.
                if (downloadVideoAdapter.getData().get(position).isSelect()) {
                    downloadVideoAdapter.getData().get(position).setSelect(false);
                } else {
                    downloadVideoAdapter.getData().get(position).setSelect(true);
                }
                downloadVideoAdapter.notifyDataSetChanged();
            }
        });
        // Folded chapters hide the list and show the right arrow; unfolded ones show it with the
        // down arrow, sized to the drawable's minimum bounds.
        if (item.isUnfold()) {
            rvCatalogue2.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        } else {
            rvCatalogue2.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }
    }
}
