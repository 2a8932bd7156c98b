/*
 * Shows a message screen whose list is built locally. initView creates the presenter, fills a list
 * with five TestBean items, then hands that list to a MessageAdapter shown in a vertical
 * RecyclerView. onDestroy releases the presenter before the superclass teardown.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.TestBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMessageActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMessageActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MessageActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements IMessageActivityDataCallBackListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.rlv)
    RecyclerView recyclerView;

    /**
     * Created in initView and used by onDestroy, so onDestroy relies on initView having run first.
     */
    private IMessageActivityV2P mV2P;
    private MessageAdapter adapter;
    private List<TestBean> list;

    @Override
    public void initView() {
        mV2P = new MessageActivityPresenter(this);
        loadData();
        initRecycleView();
    }

    /**
     * Builds the adapter's backing list. It has to run before initRecycleView, which passes this
     * same list object to the adapter. Each of the five entries is a new TestBean in its default
     * state.
     */
    private void loadData() {
        list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            TestBean bean = new TestBean();
            list.add(bean);
        }

    }

    private void initRecycleView() {
        adapter = new MessageAdapter(R.layout.item_rlv_message, list);
        // A LinearLayoutManager built without an orientation argument lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    public void onDataCallBack() {

    }
}
