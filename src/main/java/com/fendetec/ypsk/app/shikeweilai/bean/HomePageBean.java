package com.fendetec.ypsk.app.shikeweilai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One block of the home page; the item type picks its layout.
 */
public class HomePageBean implements MultiItemEntity {

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }
}
