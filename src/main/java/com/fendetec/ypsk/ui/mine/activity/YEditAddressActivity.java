/*
 * Lets the user fill in or edit a shipping address (receiver name, phone, province/city/district
 * and street detail) and passes the save or delete request to a presenter. initView reads any
 * existing address from the launching Intent, pre-fills the form in edit mode and asks the
 * presenter for the full province tree. onAllProvincesDataCallBack then builds a three-level
 * picker from that tree. A picker selection updates the region names and, through queryAddressId,
 * their ids. Save validates the form and sends either the stored id or -1 with the current fields;
 * both presenter success callbacks return to YAddressActivity and close this screen.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.ProvincesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SaveAddressBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IEditAddressActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.EditAddressActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IEditAddressActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.ArrayList;

/**
 * Acts as the presenter's callback listener: the presenter is constructed with this activity and
 * reports save, delete and region-data results back through the interface methods below.
 */
public class YEditAddressActivity extends BaseActivity implements IEditAddressActivityDataCallBackListener {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_City)
    LinearLayout relCity;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.tv_Save)
    TextView txtSave;
    @BindView(R.id.st_Default_Address)
    Switch stDefaultAddress;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;

    /**
     * Created in initView and released in onDestroy; every request this screen makes goes through
     * it.
     */
    private IEditAddressActivityV2P mV2P;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_address;
    }

    /**
     * A missing "state" extra yields 0, so launching without it opens the screen in edit mode.
     */
    private int tempState;                      //0为修改，其他为新增
    private String province_name;               //省份名
    /**
     * The ids are -1 when the launching Intent lacks them, and queryAddressId overwrites them once
     * the user picks a region.
     */
    private int province_id;                    //省份id
    private String city_name;                   //市名
    private int city_id;                        //市id
    private String region_name;                 //区名
    private int region_id;                      //区id
    private int id;                             //地址id
    /**
     * Set from the Intent in initView, where any non-zero value checks the switch; after that only
     * the switch listener changes it.
     */
    private int is_default;                     //是否为默认
    /**
     * Null until onAllProvincesDataCallBack has run, so tapping the region row before the data
     * arrives does nothing.
     */
    private OptionsPickerView region_PickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mV2P = new EditAddressActivityPresenter(this);
        Intent intent = getIntent();
        tempState= intent.getIntExtra("state",0);
        String receiver=intent.getStringExtra("receiver");/*收件人名称*/
        String receiverPhone=intent.getStringExtra("phone");/*收件人手机号码*/
        province_name=intent.getStringExtra("province_name");
        province_id=intent.getIntExtra("province_id",-1);
        city_name=intent.getStringExtra("city_name");
        city_id=intent.getIntExtra("city_id",-1);
        String detailedAddress=intent.getStringExtra("name");
        region_id=intent.getIntExtra("region_id",-1);
        region_name=intent.getStringExtra("region_name");
        id=intent.getIntExtra("id",-1);
        is_default=intent.getIntExtra("is_default",0);
        if(is_default == 0){
            stDefaultAddress.setChecked(false);
        }else {
            stDefaultAddress.setChecked(true);
        }

        // Only edit mode pre-fills the form and reveals the delete button; in add mode the fields
        // keep their layout defaults.
        if (tempState == 0){
            edtName.setText(receiver);
            edtPhone.setText(receiverPhone);
            // The region text is the three names joined with no separator, e.g. "A", "B" and "C"
            // show as "ABC".
            tvCity.setText(province_name+city_name+region_name);
            edtAddress.setText(detailedAddress);
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Places the cursor after any pre-filled name before the keyboard is opened for that
        // field.
        edtName.setSelection(edtName.getText().length());
        Tools.showKeyboard(edtName);
        // Keeps is_default in step with the switch, so the save request always sends the state
        // that is shown.
        stDefaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    is_default=1;
                }else {
                    is_default=0;
                }
            }
        });

        //获取所有的省市区数据
        mV2P.onGetAddressData(this);
    }



    /**
     * Single handler for back, the region row, save and delete; the binding class routes each of
     * those clicks here.
     */
    @OnClick({R.id.img_Back,R.id.ll_City,R.id.tv_Save,R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.ll_City:                      //选择地址
                // Hides the keyboard first so it does not cover the picker.
                Tools.hideKeyboard(this);
                if (region_PickerView != null) {
                    region_PickerView.show();
                }
                break;
            case R.id.tv_Save:                      //保存地址请求
                // The checks run in order, and the first failure shows its toast and stops; only a
                // form that passes all four is sent, and phone validity is decided by
                // Tools.isPhone.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    ShowToast.show("请输入收件人姓名");
                } else if (!Tools.isPhone(edtPhone.getText().toString())) {
                    ShowToast.show("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(tvCity.getText().toString())) {
                    ShowToast.show("请选择所在地区");
                } else if (TextUtils.isEmpty(edtAddress.getText().toString())) {
                    ShowToast.show("请输入详细地址");
                } else {
                    // Both branches send the same fields; edit mode sends the id from the Intent
                    // and add mode sends -1 in its place.
                    if (tempState == 0){
                        //修改
                        mV2P.onRequestData(id,edtAddress.getText().toString(),edtPhone.getText().toString(),edtName.getText().toString(),province_id,province_name,
                                city_id,city_name,region_id,region_name,is_default, YEditAddressActivity.this);
                    }else {
                        //添加
                        mV2P.onRequestData(-1,edtAddress.getText().toString(),edtPhone.getText().toString(),edtName.getText().toString(),province_id,province_name,
                                city_id,city_name,region_id,region_name,is_default, YEditAddressActivity.this);
                    }
                }
                break;
            case R.id.tv_Delete:                //删除当前地址
                // Sends the id read from the Intent, which is -1 if the launching Intent had no
                // "id" extra.
                mV2P.onDeleteAddress(id, YEditAddressActivity.this);
                break;
        }
    }

    /**
     *  数据请求回调
     */
    @Override
    public void onDataCallBack(SaveAddressBean.DataBean bean) {
        // Hides the soft keyboard of whichever view still has focus; with nothing focused there is
        // no window token to use, so the step is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        Intent intent = new Intent(YEditAddressActivity.this, YAddressActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing YAddressActivity in the task has the
        // activities above it cleared and receives this Intent through onNewIntent instead of
        // being recreated; finish() then closes this screen in any case.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The presenter supplies the raw province tree and three nested option lists:
     * options2Items.get(p) holds the cities of province p, and options3Items.get(p).get(c) holds
     * the districts of city c in that province; the picker relies on this nesting.
     */
    @Override
    public void onAllProvincesDataCallBack(ProvincesBean bean, ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        //选择地址
        region_PickerView = new OptionsPickerBuilder(YEditAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                // The picker returns one index per level; e.g. indexes (2, 0, 3) pick province 2,
                // its first city and that city's fourth district. A province without cities gives
                // empty city and district names.
                province_name = options1Items.get(options1);
                city_name = options2Items.get(options1).isEmpty() ? "" : options2Items.get(options1).get(options2);
                region_name = options3Items.get(options1).isEmpty() ? "" : options3Items.get(options1).get(options2).get(option3);
                tvCity.setText(province_name+city_name+region_name);
                // The picker yields only names, so the matching ids are looked up in the raw tree
                // afterwards.
                queryAddressId(bean);
            }
        }).build();
        // Data is attached after build(); the picker is shown only from the region row click.
        region_PickerView.setPicker(options1Items, options2Items,options3Items);//设置数据
    }


    /**
     *  删除地址回调
     */
    @Override
    public void onDeleteSucceed() {
        // Returns to the address list the same way as onDataCallBack, but without hiding the
        // keyboard first.
        Intent intent = new Intent(YEditAddressActivity.this, YAddressActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 查询当前选择的地址id
     */
    private void queryAddressId(ProvincesBean bean) {
        // Walks the tree by name: the province, then its cities, then that city's districts,
        // writing each matching id. The loops never break, so on duplicate names the last match
        // wins. A level with no match leaves its id at the previous value, a province whose city
        // list is null keeps the old city_id and region_id, and a city whose district list is null
        // keeps the old region_id.
        for (int i = 0; i < bean.getData().size(); i++) {
            if (province_name.equals(bean.getData().get(i).getName())) {
                province_id = bean.getData().get(i).getId();
                for (int j = 0; bean.getData().get(i).getList() != null && j < bean.getData().get(i).getList().size(); j++) {
                    if (city_name.equals(bean.getData().get(i).getList().get(j).getName())) {
                        city_id = bean.getData().get(i).getList().get(j).getId();
                        if(bean.getData().get(i).getList().get(j).getList() != null){
                            for (int k = 0; k<bean.getData().get(i).getList().get(j).getList().size(); k++){
                                if (region_name.equals(bean.getData().get(i).getList().get(j).getList().get(k).getName())) {
                                    region_id = bean.getData().get(i).getList().get(j).getList().get(k).getId();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity's own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }

}
