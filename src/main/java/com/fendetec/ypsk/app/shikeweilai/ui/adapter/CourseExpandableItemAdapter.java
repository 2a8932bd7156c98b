/*
 * Drives an expandable chapter list in which header rows fold and unfold the content rows beneath
 * them. Every content row shows one action button whose label and look depend on a purchase flag
 * fixed at construction. Each item's view type, read from the MultiItemEntity, selects its layout
 * through the mapping registered in the constructor.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.Level0Item;

import java.util.List;

/**
 * 课程目录adapter
 */
public class CourseExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type of the foldable header rows; items reporting it must be Level0Item instances,
     * because convert casts them.
     */
    public static final int TYPE_LEVEL_0 = 0;
    /**
     * View type of the content rows under a header.
     */
    public static final int TYPE_CONTENT = -1;
    /**
     * Purchase flag; it decides the button style of every content row and cannot change after
     * construction.
     */
    private final boolean mIsbuy;


    public CourseExpandableItemAdapter(List<MultiItemEntity> data, boolean isbuy) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_rlv_course_single_head);
        addItemType(TYPE_CONTENT, R.layout.chapter_item);
        mIsbuy = isbuy;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item level0Item = (Level0Item) item;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than at bind time, because
                        // expanding or collapsing headers above this one shifts its position.
                        int pos = holder.getAdapterPosition();
                        if (level0Item.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_CONTENT:
                TextView button = holder.getView(R.id.txt_button);
                // Bought courses get a filled "play" button; otherwise the button offers a trial
                // listen with outlined styling.
                if (mIsbuy) {
                    button.setText("播放");
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    button.setBackgroundResource(R.drawable.backgroud_1dp_org_2dp_org);
                } else {
                    button.setText("试听");
                    button.setTextColor(ContextCompat.getColor(mContext, R.color.subjectColor));
                    button.setBackgroundResource(R.drawable.backgroud_1dp_org_4dp_white);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                break;
        }
    }
}
