/*
 * Shows the user's lesson records in a list, with a placeholder for the empty case. initView
 * builds the adapter and its empty view, attaches it to the bound RecyclerView and asks the
 * presenter for the records, which come back through onDataCallBack and are appended.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;
import com.fendetec.ypsk.app.shikeweilai.iview.studyrecord.ILessonsDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.studyrecord.LessonsRecordFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.LessonsRecordAdapter;

import java.util.List;

public class YLessonRecordFragment extends BaseFragment implements ILessonsDataCallBackListener {

    @BindView(R.id.rv_lessons_record)
    RecyclerView rvlist;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_lessons_record;
    }

    LessonsRecordAdapter adapter = null;
    LessonsRecordFragmentPresenter presenter = null;

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads arguments.
     */
    public static YLessonRecordFragment newInstance() {
        Bundle args = new Bundle();
        YLessonRecordFragment fragment = new YLessonRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        adapter = new LessonsRecordAdapter(R.layout.item_lessons_record);
        // The placeholder is inflated without a parent and shown by the adapter only while it has
        // no rows; its tip says there are no records yet.
        View notdata = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView img_Icon = notdata.findViewById(R.id.img_Icon);
        TextView tv_Tip = notdata.findViewById(R.id.tv_Tip);
        img_Icon.setImageResource(R.mipmap.topic_default_icon);
        tv_Tip.setText("还没有相关记录哦，快去逛逛吧~");
        adapter.setEmptyView(notdata);

        rvlist.setAdapter(adapter);
        rvlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new LessonsRecordFragmentPresenter(this);
        presenter.onRequestData(getContext());
    }

    @Override
    public void onDataCallBack(List<LessonsRecordBean.DataBean.ListBean> datas) {
        // Null or empty replies are ignored, and a reply arriving while adapter is still null is
        // dropped rather than throwing.
        if (datas == null || datas.isEmpty() || adapter == null) {
            return ;
        }
        // addData appends, so each further callback adds rows after the existing ones instead of
        // replacing them.
        adapter.addData(datas);
    }
}
