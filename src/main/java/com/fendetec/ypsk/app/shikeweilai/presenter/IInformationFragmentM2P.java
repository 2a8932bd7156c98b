/*
 * Callbacks for the information screen. They deliver news items, directory sections, the entries
 * nested inside a section (ListDataBean sits under SectionBean's ListBean), and exam papers, plus
 * a no-argument signal that paging has ended.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;

import java.util.List;

public interface IInformationFragmentM2P {
    //资讯消息
    void onM2PDataCallBack(List<InformationBean.DataBean.ListBean> bean);

    //目录
    void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> bean);

    //目录列表
    void onM2PSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> bean);

    //试卷
    void onM2PonTestPaperDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> bean);

    //条目加载完毕
    void onM2PNotMoreData();

}
