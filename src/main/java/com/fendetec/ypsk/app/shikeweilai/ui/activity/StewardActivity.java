/*
 * Shows a paged list of plans, optionally filtered by a date the user picks, and lets the user
 * select and delete plans in an edit mode. initView creates the presenter and adapter and requests
 * page 1; the presenter answers through onDataCallBack, onNotMoreData and
 * onDeletePlanDataCallBack. The page number and the date text in tvDate are shared state: every
 * full reload resets page to 1 and clears the adapter before requesting, while load-more
 * increments page and reuses the current date. Deleted rows leave the adapter at once, but their
 * ids are sent to the presenter only when edit mode is saved.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.PlanBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IStewardActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IStewardActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.StewardActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.StewardAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StewardActivity extends BaseActivity implements IStewardActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Edit)
    TextView tvEdit;
    @BindView(R.id.tv_Date)
    TextView tvDate;
    @BindView(R.id.rv_Record)
    RecyclerView rvRecord;
    @BindView(R.id.img_Add)
    ImageView imgAdd;
    @BindView(R.id.tv_All_Select)
    TextView tvAllSelect;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    private IStewardActivityV2P mV2P;
    private StewardAdapter mAdapter;

    /**
     * Decides whether an item tap toggles its selection or opens its details, and what tv_Edit
     * does when clicked.
     */
    private boolean isEditor;//是否正在编辑
    /**
     * Page number sent with each request, starting at 1; it is reset to 1 whenever the list is
     * rebuilt from scratch.
     */
    private int page = 1;
    /**
     * Collects the ids of rows removed by tv_Delete as "id," pieces, so ids 5 and 9 give "5,9,";
     * its whole text is sent when edit mode is saved.
     */
    private StringBuilder builder = new StringBuilder();

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // Coming back through a new intent reloads page 1 with the date tvDate currently shows.
        page = 1;
        mAdapter.setNewData(null);
        mV2P.onRequestData(page,tvDate.getText().toString(),this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.steward;
    }

    @Override
    public void initView() {
        mV2P = new StewardActivityPresenter(this);
        // Starts with no rows; data arrives only through onDataCallBack.
        mAdapter = new StewardAdapter(R.layout.steward_item,null);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(R.layout.default_layout,rvRecord);
        rvRecord.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, so the first load-more asks for page
                // 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page,tvDate.getText().toString(),StewardActivity.this);
            }
        }, rvRecord);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped row's flag flips; the loop breaks at that position, so other
                // rows keep their selection.
                if (isEditor){//修改编辑状态
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (i == position){
                            if (((PlanBean.DataBean.ListBean)adapter.getData().get(i)).isSelect()){
                                ((PlanBean.DataBean.ListBean)adapter.getData().get(i)).setSelect(false);
                            }else {
                                ((PlanBean.DataBean.ListBean)adapter.getData().get(i)).setSelect(true);
                            }
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else {//默认状态跳转到详情
                    Intent intent = new Intent(StewardActivity.this,AddPlanActivity.class);
                    // extra_type must hold a decimal integer string, because Integer.parseInt
                    // throws on anything else.
                    intent.putExtra("extra_type",Integer.parseInt(((PlanBean.DataBean.ListBean) adapter.getData().get(position)).getExtra_type()));
                    intent.putExtra("extra_id",((PlanBean.DataBean.ListBean) adapter.getData().get(position)).getExtra_id());
                    intent.putExtra("id",((PlanBean.DataBean.ListBean) adapter.getData().get(position)).getPlan_id());
                    intent.putExtra("tag","计划详情");
                    startActivity(intent);
                }
            }
        });
        // The first page is requested with a null date.
        mV2P.onRequestData(page,null,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Edit, R.id.tv_Date,R.id.img_Add,R.id.tv_All_Select,R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Edit:
                if (isEditor){//修改为默认状态
                    tvEdit.setText("编辑");
                    isEditor = false;
                    imgAdd.setVisibility(View.VISIBLE);
                    llEditor.setVisibility(View.GONE);
                    // Leaving edit mode sends the collected ids; when the presenter reports
                    // success, onDeletePlanDataCallBack reloads page 1.
                    mV2P.onDeletePlanData(builder.toString(),this);
                    builder.setLength(0);
                }else {//修改为编辑状态
                    tvEdit.setText("保存");
                    isEditor = true;
                    imgAdd.setVisibility(View.GONE);
                    llEditor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_Date:
                setPlanDate();
                break;
            case R.id.img_Add:
                startActivity(new Intent(StewardActivity.this,AddPlanActivity.class));
                break;
            case R.id.tv_All_Select:
                // Marks only the rows already loaded into the adapter; pages not yet fetched are
                // not affected.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_Delete:
                List<Integer> integerList = new ArrayList<>();//记录选中项的位置
                int i = 0;
                // i follows the position of each row, so integerList holds adapter indices in
                // ascending order.
                for (PlanBean.DataBean.ListBean temData : mAdapter.getData()) {
                    if (temData.isSelect()){
                        builder.append(temData.getPlan_id())
                                .append(",");
                        integerList.add(i);
                    }
                    i++;
                }
                // Removes rows from the highest index down so the indices still to be removed stay
                // valid. For example, selected positions [1, 3] remove index 3 first and then
                // index 1.
                for (int j = integerList.size(); j >0 ; j--) {
                    mAdapter.remove(integerList.get(j - 1));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataCallBack(List<PlanBean.DataBean.ListBean> list) {
        // Closes a pending load-more before appending, so its progress footer stops. On a fresh
        // load the rows are simply added to the cleared adapter.
        if (mAdapter.isLoading()){
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onDeletePlanDataCallBack() {
        // After a delete the list is rebuilt from page 1 with the date currently shown in tvDate.
        page = 1;
        mAdapter.setNewData(null);
        mV2P.onRequestData(page,tvDate.getText().toString(),this);
    }

    @Override
    public void onNotMoreData() {
        // Marks the end of paging so the adapter stops asking for further pages.
        if (mAdapter.isLoadMoreEnable()){
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * 选择日期
     **/
    public void setPlanDate() {
        Calendar selectedDate = Calendar.getInstance();
        // Setting year, month and day on the same instance keeps the current time of day; the
        // picker shows only the date fields.
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range starts today, so earlier days cannot be picked.
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        endDate.set(3000, 11, 31);

        TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Produces a four-digit year, two-digit month and two-digit day joined by hyphens.
                // This text is both shown and sent as the date filter.
                SimpleDateFormat format = new SimpleDateFormat ("yyyy-MM-dd");
                tvDate.setText(format.format(date));
                // A new date clears the list and restarts paging at page 1 with that date.
                mAdapter.setNewData(null);
                page = 1;
                mV2P.onRequestData(page,tvDate.getText().toString(),StewardActivity.this);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(selectedDate)
                .setRangDate(startDate, endDate);
        builder.build().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has finished its own teardown.
        mV2P.onDestroy();
    }
}
