/*
 * Backs the add/edit address screen: it saves an address, loads the whole province–city–district
 * region tree, and deletes an address. Saving and loading parse the response with Gson. Loading
 * also reshapes the tree into three nested name lists whose indices line up level by level.
 * Results go to IEditAddressActivityM2P, and error responses are ignored in all three methods.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.ProvincesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SaveAddressBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IEditAddressActivityM2P;

import java.util.ArrayList;

/************************************************************************
 @describe：   新增编辑地址页面数据管理
 *************************************************************************/

public class EditAddressActivityModel implements IEditAddressActivityModel {

    //保存地址
    @Override
    public void onRequestData(final IEditAddressActivityM2P m2P, int id, String name, String mobile, String receiver, int province_id, String province_name, int city_id, String city_name, int region_id, String region_name, int is_default, Context context) {
        // The request is held in a variable so the id parameter can be added only when editing.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.exam-app.example/mv1/user-address")
                .tag(context.getClass().getSimpleName());
        // An id of -1 leaves the id parameter out. Any other value is sent with the fields, so one
        // call serves both adding and editing.
        if (id!=-1){
            stringPostRequest.params("id",id);
        }
        stringPostRequest.params("name", name)
                .params("mobile", mobile)
                .params("receiver", receiver)
                .params("province_id", province_id)
                .params("province_name", province_name)
                .params("city_id", city_id)
                .params("city_name", city_name)
                .params("region_id", region_id)
                .params("region_name", region_name)
                .params("is_default", is_default)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            SaveAddressBean data = gson.fromJson(msg, SaveAddressBean.class);
                            // The server's message is shown as a toast before the saved data is
                            // passed on.
                            ToastUtils.show(data.getMsg());
                            m2P.onM2PDataCallBack(data.getData());
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    //获取地址列表
    @Override
    public void onGetAddressData(final IEditAddressActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/user-address/region")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        // These lists run in parallel. provinces.get(i) is province i's name,
                        // cities.get(i).get(j) is the name of its city j, and
                        // areas.get(i).get(j).get(k) is district k of that city.
                        ArrayList<String> provinces = new ArrayList<>();
                        ArrayList<ArrayList<String>> cities = new ArrayList<>();
                        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
                        Gson gson = new Gson();
                        try {
                            ProvincesBean data = gson.fromJson(msg, ProvincesBean.class);
                            for (int i = 0; i < data.getData().size(); i++) {
                                provinces.add(data.getData().get(i).getName());
                                ArrayList<String> city = new ArrayList<>();
                                ArrayList<ArrayList<String>> areaItem = new ArrayList<>();
                                // A province whose city list is null still gets an entry in
                                // provinces, plus an empty city list and an empty area list, so
                                // the indices of all three lists stay aligned.
                                for (int j = 0; data.getData().get(i).getList() != null && j < data.getData().get(i).getList().size(); j++) {
                                    city.add(data.getData().get(i).getList().get(j).getName());
                                    ArrayList<String> area = new ArrayList<>();
                                    // A city with no districts gets a single empty string, so no
                                    // inner area list is ever empty. For example, a city whose
                                    // list is [] yields the area list [""].
                                    if (data.getData().get(i).getList().get(j).getList()==null||data.getData().get(i).getList().get(j).getList().size()==0){
                                        area.add("");
                                    }else {
                                        for (int k = 0; k < data.getData().get(i).getList().get(j).getList().size(); k++) {
                                            area.add(data.getData().get(i).getList().get(j).getList().get(k).getName());
                                        }
                                    }

                                    areaItem.add(area);
                                }
                                cities.add(city);
                                areas.add(areaItem);
                            }
                            // Both the raw bean and the three derived lists are passed, after the
                            // whole tree has been walked.
                            m2P.onM2PAllProvincesDataCallBack(data, provinces, cities, areas);
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    //删除地址
    @Override
    public void onDeleteAddress(final IEditAddressActivityM2P m2P, int id, Context context) {
        OkGo.<String>post("https://api.exam-app.example/mv1/user-address/del")
                .tag(context.getClass().getSimpleName())
                .params("id", id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        // A successful delete is reported with no data, and the response body is
                        // not read.
                        m2P.onM2PDeleteSucceed();
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
}
