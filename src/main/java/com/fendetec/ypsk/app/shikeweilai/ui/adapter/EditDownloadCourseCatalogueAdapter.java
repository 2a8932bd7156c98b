/*
 * Binds each course as a row with a title and a nested RecyclerView of its chapters, driven by
 * EditDownloadCourseCatalogue2Adapter. The course's unfold flag decides whether that nested list
 * is shown and which arrow sits at the right of the title. Tapping a chapter title inside the
 * nested list flips that chapter's unfold flag and redraws this outer adapter. The redraw runs
 * convert again, which rebuilds every nested adapter from the updated beans, so all expand state
 * lives in the beans rather than in any adapter.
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

public class EditDownloadCourseCatalogueAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> {


    public EditDownloadCourseCatalogueAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean item) {


        // Registers the title as a child-click target, so title taps reach any
        // OnItemChildClickListener set on this adapter.
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView recyclerView = helper.getView(R.id.rv_Course_Catalogue);
        // The inner list is laid out in full inside the outer row, so it must not scroll on its
        // own.
        recyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A fresh inner adapter is built on every bind over the course's chapter list, so nothing
        // carries over from a recycled row.
        final EditDownloadCourseCatalogue2Adapter courseCatalogue2Adapter = new EditDownloadCourseCatalogue2Adapter(R.layout.course_catalogue_item2, item.getChapter());

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(courseCatalogue2Adapter);
        if (item.isUnfold()) {
            recyclerView.setVisibility(View.VISIBLE);
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to the drawable's minimum size first.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            recyclerView.setVisibility(View.GONE);
            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, rightDrawable, null);
        }

        courseCatalogue2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_Title) {

                    //收缩与展开
                    if (courseCatalogue2Adapter.getData().get(position).isUnfold()) {
                        courseCatalogue2Adapter.getData().get(position).setUnfold(false);
                    } else {
                        courseCatalogue2Adapter.getData().get(position).setUnfold(true);
                    }
                    // This call reaches the outer adapter, because the listener interface has no
                    // such method. Each visible course is rebound, and its inner adapter is
                    // rebuilt with the flipped chapter flag.
                    notifyDataSetChanged();
                }
            }
        });
    }
}
