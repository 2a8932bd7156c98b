package com.fendetec.ypsk.app.shikeweilai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of TopicItemAdapter; the item type (0 to 4) picks the question layout.
 */
public class MultipleItem implements MultiItemEntity {

    private int itemType;

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
