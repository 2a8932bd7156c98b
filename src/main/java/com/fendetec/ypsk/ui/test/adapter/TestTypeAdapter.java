/*
 * Renders each exam type row with up to three child-subject blocks. Tapping a block opens
 * YTopicListActivity for that type and that child subject.
 */
package com.fendetec.ypsk.ui.test.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.ui.test.activity.YTopicListActivity;

import java.util.List;

public class TestTypeAdapter extends BaseQuickAdapter<TypeListBean.DataBean, BaseViewHolder> {
    public List<SubjectBean.DataBean.ListBeanX> subjectDatas = null;

    public void setSubjectDatas(List<SubjectBean.DataBean.ListBeanX> subjectDatas) {
        this.subjectDatas = subjectDatas;
    }

    public TestTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeListBean.DataBean item) {
        helper.setText(R.id.tv_exam_type_name, item.getName());
        // Must not be null: size() is called on it before any check.
        List<SubjectBean.DataBean.ListBeanX.ListBean> childSubjectDatas = item.getSubjectDatas();
        // Only blocks up to the list size are made visible; a size above three hides all blocks.
        // Blocks beyond the list size are hidden again on a recycled row.
        if (childSubjectDatas.size() == 1) {
            helper.setVisible(R.id.tv_first_block, true);
            helper.setVisible(R.id.tv_sencond_block, false);
            helper.setVisible(R.id.tv_third_block, false);
            helper.setText(R.id.tv_first_block, childSubjectDatas.get(0).getName());
        } else if (childSubjectDatas.size() == 2) {
            helper.setVisible(R.id.tv_first_block, true);
            helper.setVisible(R.id.tv_sencond_block, true);
            helper.setVisible(R.id.tv_third_block, false);
            helper.setText(R.id.tv_first_block, childSubjectDatas.get(0).getName());
            helper.setText(R.id.tv_sencond_block, childSubjectDatas.get(1).getName());

        } else if (childSubjectDatas.size() == 3) {
            helper.setText(R.id.tv_first_block, childSubjectDatas.get(0).getName());
            helper.setText(R.id.tv_sencond_block, childSubjectDatas.get(1).getName());
            helper.setText(R.id.tv_third_block, childSubjectDatas.get(2).getName());
            helper.setVisible(R.id.tv_first_block, true);
            helper.setVisible(R.id.tv_sencond_block, true);
            helper.setVisible(R.id.tv_third_block, true);
        } else {
            helper.setVisible(R.id.tv_first_block, false);
            helper.setVisible(R.id.tv_sencond_block, false);
            helper.setVisible(R.id.tv_third_block, false);

        }

        // Listeners are reattached on every bind, so a recycled row opens the item it now shows.
        TextView text = (TextView) helper.getView(R.id.tv_first_block);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every block sends the first child's parent_id, this type's id and the tapped
                // child's own id. For example, the second block sends child 0's parent_id,
                // item.getId() and child 1's id, with ids turned into strings by the ""
                // concatenation.
                mContext.startActivity(YTopicListActivity.getCallingIntent(mContext, "" + childSubjectDatas.get(0).getParent_id(),
                        item.getId(), "" + childSubjectDatas.get(0).getId()));
            }
        });
        TextView sencondText = (TextView) helper.getView(R.id.tv_sencond_block);
        sencondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(YTopicListActivity.getCallingIntent(mContext, "" + childSubjectDatas.get(0).getParent_id(),
                        item.getId(), "" + childSubjectDatas.get(1).getId()));
            }
        });
        TextView thirdText = (TextView) helper.getView(R.id.tv_third_block);
        thirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(YTopicListActivity.getCallingIntent(mContext, "" + childSubjectDatas.get(0).getParent_id(),
                        item.getId(), "" + childSubjectDatas.get(2).getId()));
            }
        });


    }

}
