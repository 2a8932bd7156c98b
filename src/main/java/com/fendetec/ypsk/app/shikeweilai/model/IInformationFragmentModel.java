/*
 * Declares four void calls that share an IInformationFragmentM2P object and a Context. Here id
 * comes before page.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IInformationFragmentM2P;

public interface IInformationFragmentModel {
    void onRequestData(IInformationFragmentM2P iInformationFragmentM2P, String id, int page, Context context);

    void onTestPaperData(IInformationFragmentM2P iInformationFragmentM2P, int type, String id, String time, Context context);

    void onSectionListData(IInformationFragmentM2P iInformationFragmentM2P, int id, Context context);

    /**
     * This call mixes types, with a String id and an int id1. onSectionListData, by contrast,
     * takes a single int id.
     */
    void onSectionData(IInformationFragmentM2P iInformationFragmentM2P, String id, int id1, Context context);
}
