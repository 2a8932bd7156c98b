/*
 * Declares the callbacks that hand an information fragment's view its lists of information items,
 * exam paper items, sections and the items nested in a section, plus a separate no-more-data
 * signal that carries no list.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;

import java.util.List;

public interface IInformationFragmentDataCallBackListener {

    void onDataCallBack(List<InformationBean.DataBean.ListBean> beans);

    void onNotMoreData();

    void onTestPaperDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> beans);

    void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> beans);

    void onSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> beans);

}
