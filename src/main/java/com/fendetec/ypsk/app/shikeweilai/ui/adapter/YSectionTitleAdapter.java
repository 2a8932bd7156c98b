/*
 * Binds section groups. Each group row shows a name and a nested YSectionListAdapter whose list
 * appears only when the group's unfold flag is set, with the arrow icon to match. Taps on an
 * exercise's start button in any nested list are passed to the listener from setListener, together
 * with the inner adapter and the position inside that group. No group position is sent, so the
 * listener has to identify the group through the adapter it receives.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;

import java.util.List;

public class YSectionTitleAdapter extends BaseQuickAdapter<SectionBean.DataBean.ListBean, BaseViewHolder> {

    private setOnItemClickListener mListener;

    public void setListener(setOnItemClickListener listener) {
        mListener = listener;
    }

    public YSectionTitleAdapter(int layoutResId, @Nullable List<SectionBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SectionBean.DataBean.ListBean item) {
        baseViewHolder.setText(R.id.tv_Name, item.getName());

        RecyclerView rv_Section = baseViewHolder.getView(R.id.rv_Section);

        // A new inner adapter is created on every bind and filled from the item's data, so fold
        // and exercise state live in the beans.
        YSectionListAdapter secListAdapter = new YSectionListAdapter(R.layout.y_questionlist_sync_item, null);
        rv_Section.setLayoutManager(new LinearLayoutManager(mContext));
        rv_Section.setAdapter(secListAdapter);
        // Replaces the null list given to the constructor with this group's exercises.
        secListAdapter.setNewData(item.getData());
        if (item.isUnfold()) {
            rv_Section.setVisibility(View.VISIBLE);
            baseViewHolder.setImageDrawable(R.id.img_More, ContextCompat.getDrawable(mContext, R.drawable.arrow_down));

        } else {
            rv_Section.setVisibility(View.GONE);
            baseViewHolder.setImageDrawable(R.id.img_More, ContextCompat.getDrawable(mContext, R.drawable.arrow_right));
        }
        secListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only start-button taps are passed on. When no listener is set, the tap is
                // ignored.
                if (view.getId() == R.id.tv_Begin) {
                    if (mListener != null) {
                        mListener.onItemClick(adapter, view, position);
                    }
                }
            }
        });

    }

    public interface setOnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
