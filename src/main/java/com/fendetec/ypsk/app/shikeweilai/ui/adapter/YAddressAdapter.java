/*
 * Shows saved addresses with receiver, phone and a joined address line, exposes edit and delete
 * taps through the child click listener, and marks the default entry.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.AddressListBean;

import java.util.List;

public class YAddressAdapter extends BaseQuickAdapter<AddressListBean.DataBean.ListBean, BaseViewHolder> {
    public YAddressAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Edit);
        helper.addOnClickListener(R.id.tv_Delete);
        helper.setText(R.id.tv_Name, item.getReceiver());
        helper.setText(R.id.tv_Phone, item.getMobile());
        // Province, city, region and the name field are joined with no separator.
        helper.setText(R.id.tv_Address, item.getProvince_name() + item.getCity_name() + item.getRegion_name() + item.getName());
        // Only is_default 0 hides the marker; any other value shows it.
        if (item.getIs_default() == 0) {
            helper.setVisible(R.id.tv_Select, false);
        } else {
            helper.setVisible(R.id.tv_Select, true);
        }
    }
}
