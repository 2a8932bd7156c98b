/*
 * Child entry type of Level0Item; it always reports item type -1.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TestBeanItem implements  MultiItemEntity{

    @Override
    public int getItemType() {
        return -1;
    }
}
