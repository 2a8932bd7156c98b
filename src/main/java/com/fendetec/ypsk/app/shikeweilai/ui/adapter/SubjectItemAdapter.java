/*
 * Binds each subject as a checkbox cell whose checked state mirrors the item's select flag and
 * whose width comes from setWidth. Tapping a cell first records the subject's name and id through
 * HistoryUtils, then reports the id and name to the registered listener, which SubjectAdapter
 * supplies when it nests this adapter.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.utils.HistoryUtils;

import java.util.List;

/**
 * @name 完整科目适配器
 */

public class SubjectItemAdapter extends BaseQuickAdapter<SubjectBean.DataBean.ListBeanX, BaseViewHolder> {

    private OnSelectClickListener mListener;

    public void setListener(OnSelectClickListener mListener) {
        this.mListener = mListener;
    }

    public SubjectItemAdapter(int layoutResId, @Nullable List<SubjectBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean.ListBeanX item) {

        // Both branches set the state, so a recycled checkbox never keeps the previous item's
        // tick.
        if (item.isSelect()) {
            ((CheckBox) helper.getView(R.id.cb_Name)).setChecked(true);
        } else {
            ((CheckBox) helper.getView(R.id.cb_Name)).setChecked(false);
        }

        helper.getView(R.id.cb_Name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // History is saved even when no listener is registered; the id is stored as its
                // decimal string, so id 42 becomes "42".
                HistoryUtils.saveHistoryName(item.getName());
                HistoryUtils.saveHistoryId(String.valueOf(item.getId()));
                if (mListener != null) {
                    mListener.onSelectClick(item.getId(), item.getName());
                }
            }
        });

        helper.setText(R.id.cb_Name, item.getName());
        // Changes the existing layout params in place; Width is 0 until setWidth is called.
        helper.getView(R.id.cb_Name).getLayoutParams().width = Width;

    }

    private int Width;

    public void setWidth(int width) {
        Width = width;
    }

    public interface OnSelectClickListener {
        void onSelectClick(int id, String name);
    }
}
