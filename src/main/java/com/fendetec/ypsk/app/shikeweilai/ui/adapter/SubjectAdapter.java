/*
 * Binds each subject group as a row with its name and a nested three-column grid of its subjects,
 * built by a fresh SubjectItemAdapter on every bind. The cell width set through setWidth is handed
 * to each inner adapter when a row binds, so it must be set before rows are drawn. A tap in any
 * grid is relayed back through this adapter to the one OnSelectClickListener registered here.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

/**
 * @name 完整科目适配器
 */

public class SubjectAdapter extends BaseQuickAdapter<SubjectBean.DataBean, BaseViewHolder> implements SubjectItemAdapter.OnSelectClickListener {

    private OnSelectClickListener mListener;

    public void setListener(OnSelectClickListener mListener) {
        this.mListener = mListener;
    }

    public SubjectAdapter(int layoutResId, @Nullable List<SubjectBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean.DataBean item) {
        helper.setText(R.id.tv_Name, item.getName());

        RecyclerView rv_Subject_Name = helper.getView(R.id.rv_Subject_Name);
        // A new inner adapter per bind means a recycled row never shows the previous group's
        // subjects.
        SubjectItemAdapter adapter = new SubjectItemAdapter(R.layout.subject_record, item.getList());
        adapter.setWidth(Width);
        adapter.setListener(this);
        rv_Subject_Name.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_Subject_Name.setAdapter(adapter);
    }

    private int Width;

    public void setWidth(int width) {
        Width = width;
    }

    @Override
    public void onSelectClick(int id, String name) {
        if (mListener != null) {
            mListener.onSelectClick(id, name);
        }
    }

    public interface OnSelectClickListener {
        void onSelectClick(int id, String name);
    }
}
