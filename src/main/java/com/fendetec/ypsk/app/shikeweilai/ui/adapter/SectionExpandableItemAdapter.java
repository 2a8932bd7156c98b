package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.Level0Item;

import java.util.List;

/**
 * Shows a list of section headers and period rows from MultiItemEntity data, mapping each type to
 * its own layout. Tapping a header toggles its children open or shut through the base adapter's
 * expand and collapse.
 */
public class SectionExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    // 区 type标识
    public static final int TYPE_LEVEL_0 = 0;

    // 条目 type标识
    public static final int TYPE_CONTENT = -1;

    public SectionExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // Items reporting type 0 use the head layout and items reporting -1 the period layout.
        addItemType(TYPE_LEVEL_0, R.layout.item_section_head);
        addItemType(TYPE_CONTENT, R.layout.item_section_period);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Every type-0 item must be a Level0Item, otherwise this cast throws.
                final Level0Item level0Item = (Level0Item) item;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, because expanding or collapsing
                        // earlier sections shifts this header's position after binding.
                        int pos = holder.getAdapterPosition();
                        // The header's own expanded flag picks the action, so each tap flips the
                        // section.
                        if (level0Item.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                break;
            case TYPE_CONTENT:
                break;
            default:
                break;
        }
    }
}
