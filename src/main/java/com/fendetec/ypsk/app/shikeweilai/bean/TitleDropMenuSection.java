/*
 * Section entry that is either a header built from a title string or an item wrapping a TestBean;
 * each constructor passes straight to SectionEntity.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 标题下拉菜单
 */

public class TitleDropMenuSection extends SectionEntity<TestBean> {

    private boolean isMore;

    public TitleDropMenuSection(boolean isHeader, String header) {
        super(isHeader, header);

    }

    public TitleDropMenuSection(TestBean t) {
        super(t);

    }
}
