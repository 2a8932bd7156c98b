/*
 * Adapts a list of untyped items into rows built from the given layout; each bind writes the
 * title, date-time and count views without reading the item.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;

import java.util.List;

/**
 * 收藏直播Adapter
 */
public class CollectLiveAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public CollectLiveAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_Title,"");
        helper.setText(R.id.tv_Date_Time,"");
        helper.setText(R.id.tv_Count,"");
    }
}
