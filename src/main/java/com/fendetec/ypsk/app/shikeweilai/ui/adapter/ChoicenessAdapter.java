/*
 * Renders each featured group as a row that holds its own nested vertical list of articles. Every
 * bind builds a fresh inner adapter and layout manager from the group's article list. A tap on an
 * inner article opens the news details screen with that article's id.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.ChoicenessNewBean;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.NewDetailsActivity;

import java.util.List;

/**
 * 精选Adapter
 */
public class ChoicenessAdapter extends BaseQuickAdapter<ChoicenessNewBean, BaseViewHolder> {
    public ChoicenessAdapter(int layoutResId, @Nullable List<ChoicenessNewBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoicenessNewBean item) {
        //获取itemRv
        RecyclerView rv_Item = helper.getView(R.id.rv_Choiceness_Item_List);

        //实例化一个adapter
        ChoicenessItemAdapter choicenessItemAdapter = new ChoicenessItemAdapter(R.layout.choiceness_item2, item.getChoiceness_news());
        //设置layout
        rv_Item.setLayoutManager(new LinearLayoutManager(mContext));
        //设置adapter
        rv_Item.setAdapter(choicenessItemAdapter);

        choicenessItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewDetailsActivity.class);
                // Reads the id from the inner adapter's data at the tapped position, so the id
                // always comes from the group currently bound to that row.
                intent.putExtra("article_id", ((ChoicenessNewBean.ChoicenessNewsBean) adapter.getData().get(position)).getId());
                mContext.startActivity(intent);
            }
        });

    }
}
