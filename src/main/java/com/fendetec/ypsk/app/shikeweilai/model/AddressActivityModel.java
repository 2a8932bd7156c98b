/*
 * Loads the user's address list, sets an address by id and deletes an address, each as an OkGo
 * request tagged with the caller's simple class name. Results go back through IAddressActivityM2P:
 * for loading, a page of entries plus an end-of-paging signal; for set and delete, a plain success
 * call. Each onDataError body is empty, so a failure produces no presenter callback.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.AddressListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IAddressActivityM2P;

public class AddressActivityModel implements IAddressActivityModel{
    @Override
    public void onRequestData(final IAddressActivityM2P m2P, final int page, Context context) {
        // page must be final because the anonymous callback below reads it to compare against
        // pageCount.
        String url = "https://api.edu-app.example/mv1/user-address";
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("limit",100)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // Only the Gson instance is created outside the try; parsing and both
                        // presenter calls are inside it, so a malformed body or a null pagination
                        // object ends the request silently.
                        Gson gson = new Gson();
                        try {
                            AddressListBean bean = gson.fromJson(data,AddressListBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            // The end of paging is signalled once page reaches pageCount.
                            // The last real page, 2 of 2, reports it, as does any page beyond it.
                            // The data callback runs before this check, even for an empty page.
                            if (page >= bean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onSetAddress(final IAddressActivityM2P m2P, int id, Context context) {
        // The response body is ignored and success is passed on without parsing; unlike the list
        // callback, no try block wraps this call.
        String url = "https://api.edu-app.example/mv1/user-address/put";
        OkGo.<String>post(url)
                .tag(context.getClass().getSimpleName())
                .params("id",id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        m2P.onM2PSetSucceed();
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onDeleteAddress(final IAddressActivityM2P m2P, int id, Context context) {
        // Same shape as onSetAddress, differing only in the path and the success callback invoked.
        String url = "https://api.edu-app.example/mv1/user-address/del";
        OkGo.<String>post(url)
                .tag(context.getClass().getSimpleName())
                .params("id",id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        m2P.onM2PDeleteSucceed();
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
