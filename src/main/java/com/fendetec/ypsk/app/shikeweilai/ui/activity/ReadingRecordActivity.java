/*
 * Shows a reading-record list with a type dropdown above it. initView builds the presenter, fills
 * the RecyclerView with five empty-string rows and asks the presenter for data. onDataCallBack
 * stores the type list in listBeans and labels tvType with the first entry's name. Tapping tvType
 * opens showType, a popup listing listBeans; picking an entry rewrites the label and sets page
 * back to 1. ReadingRecordActivity_ViewBinding wires the views and onViewClicked, and onDestroy
 * passes teardown on to the presenter.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IReadingRecordActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IReadingRecordActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.ReadingRecordActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.ReadingRecordAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.ReadingRecordTypeAdapter;

import java.util.ArrayList;
import java.util.List;

  public class ReadingRecordActivity extends BaseActivity implements IReadingRecordActivityDataCallBackListener {
  @BindView(R.id.rv_Reading_Record)
  RecyclerView rvReadingRecord;
  @BindView(R.id.ll_Editor)
  LinearLayout llEditor;
   @BindView(R.id.tv_Type)
   TextView tvType;
   @BindView(R.id.tv_Date_Time)
   TextView tvDateTime;
  /**
   * Holds the list that showType displays; it stays null until onDataCallBack has run.
   */
  private ReadingRecordAdapter mAdapter;
  private List<NewTypeBean.DataBean> listBeans;
  private boolean isEdit;
  private int page = 1;
  private IReadingRecordActivityV2P mV2P;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding runs after super.onCreate. The lookups search the window's decor view, so the layout
    // must already be set or a required view throws.
    ButterKnife.bind(this);
  }

  @Override
  public void initView() {
    // The presenter receives this activity, which implements the data-callback interface, so
    // onDataCallBack is where the type list arrives.
    mV2P = new ReadingRecordActivityPresenter(this);
    // Five empty strings give the adapter five rows to show before any records arrive.
    List<Object> listData = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
      listData.add("");
    }
    mAdapter = new ReadingRecordAdapter(R.layout.reading_record_item, listData);
    rvReadingRecord.setLayoutManager(new LinearLayoutManager(this));
    rvReadingRecord.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      }
    });
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.rb_Reading_Record_Edit:
            break;
        }
      }
    });
    mV2P.onRequestData(this);

  }

  @Override
  public int getLayoutResID() {
    return R.layout.reading_record;
  }

  @Override
  public void onDataCallBack(List<NewTypeBean.DataBean> listBeans) {
    // Expects a non-empty list, because get(0) throws IndexOutOfBoundsException on an empty one;
    // the first entry's name becomes the initial label.
    this.listBeans = listBeans;
    tvType.setText(listBeans.get(0).getName());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // super.onDestroy runs first, then the presenter is told to tear down.
    mV2P.onDestroy();
  }

  @OnClick({R.id.img_Back, R.id.tv_Type, R.id.tv_Date_Time, R.id.tv_All_Select, R.id.tv_Delete_Mode, R.id.tv_Delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_Back:
        finish();
        break;
      case R.id.tv_Type:
        // Passes whatever onDataCallBack last stored.
        showType(listBeans);
        break;
      case R.id.tv_Date_Time:
        break;
      case R.id.tv_Delete_Mode:
        // Toggles delete mode, so true becomes false and false becomes true.
        if (isEdit) {
          isEdit = false;

        } else {
          isEdit = true;


        }
        break;
      case R.id.tv_All_Select:
        break;
      case R.id.tv_Delete:
        break;
    }
  }

  private void showType(List<NewTypeBean.DataBean> listBeans) {
    /**强制获取view对象*/
    View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
    // The popup is as wide as tvType's last measured width and as tall as its content needs.
    PopupWindow mTypePopupWindow = new PopupWindow(view, tvType.getMeasuredWidth() , LinearLayout.LayoutParams.WRAP_CONTENT);
    // measure(0,0) passes UNSPECIFIED specs, so the content is measured at its natural size.
    mTypePopupWindow.getContentView().measure(0,0);
    // Focusable, so the popup takes focus and key events while it is shown.
    mTypePopupWindow.setFocusable(true);
    // The popup drops down directly below tvType with no x or y offset; the list is filled
    // afterwards, inside the content view that is already showing.
    mTypePopupWindow.showAsDropDown(tvType,0,0);

    RecyclerView recycle_droplist = view.findViewById(R.id.recycle_droplist);
    recycle_droplist.setLayoutManager(new LinearLayoutManager(this));

    ReadingRecordTypeAdapter typeAdapter = new ReadingRecordTypeAdapter(R.layout.y_item_dropdown_list, listBeans);
    recycle_droplist.setAdapter(typeAdapter);
    typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The name comes from the adapter's own data at the clicked position; for example,
        // position 2 shows the third entry's name.
        tvType.setText(typeAdapter.getData().get(position).getName());
        // Choosing a new type restarts paging at page 1 before the popup closes.
        page = 1;
        mTypePopupWindow.dismiss();

      }
    });
  }
}
