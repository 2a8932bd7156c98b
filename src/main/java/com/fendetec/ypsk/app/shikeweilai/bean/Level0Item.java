/*
 * Expandable list entry whose children are TestBeanItem objects; it reports both item type 0 and
 * level 0 to the adapter library.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<TestBeanItem> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
