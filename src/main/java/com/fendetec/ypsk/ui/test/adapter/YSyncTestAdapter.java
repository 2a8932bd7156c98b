/*
 * Binds each sync test's name and its participant count, appended with "人做过".
 */
package com.fendetec.ypsk.ui.test.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.data.bean.SyncTestBean;

public class YSyncTestAdapter extends BaseQuickAdapter<SyncTestBean.DataBean.ListBean, BaseViewHolder> {

    public YSyncTestAdapter(int layoutResID) {
        super(layoutResID);
    }

    @Override
    protected void convert(BaseViewHolder helper, SyncTestBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        helper.setText(R.id.tv_Number, item.getJoin_num() + "人做过");
    }
}
