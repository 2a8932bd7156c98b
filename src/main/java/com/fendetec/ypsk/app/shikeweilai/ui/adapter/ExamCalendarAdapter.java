/*
 * Binds exam calendar entries as a vertical timeline in which each row shows a name and content
 * text. Tapping a row opens its URL in YWebActivity titled "详情". The connector line above or below
 * a row is hidden at the two ends of the list. The list field is the same list handed to the base
 * class, so its size follows the adapter's data.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CalendarDetailsBean;
import com.fendetec.ypsk.ui.other.YWebActivity;

import java.util.ArrayList;
import java.util.List;

public class ExamCalendarAdapter extends BaseQuickAdapter<CalendarDetailsBean.DataBean.ListBean.InfoListBean, BaseViewHolder> {


    private Context context;
    private List<CalendarDetailsBean.DataBean.ListBean.InfoListBean> list = new ArrayList<CalendarDetailsBean.DataBean.ListBean.InfoListBean>();


    public ExamCalendarAdapter(int layoutResId, @Nullable List<CalendarDetailsBean.DataBean.ListBean.InfoListBean> data, Context con) {
        super(layoutResId, data);
        // Keeps the same list reference as the base class, used only to tell the first and last
        // rows apart.
        list = data;
        context = con;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CalendarDetailsBean.DataBean.ListBean.InfoListBean item) {
         TextView tv_Exam_Name = (TextView) helper.getView(R.id.tv_Exam_Name);
         TextView tv_Exam_Time = (TextView) helper.getView(R.id.tv_Exam_Time);
        View v_bottom = helper.getView(R.id.v_bottom);
        View v_top = helper.getView(R.id.v_top);
        tv_Exam_Time.setText(item.getContent());
        tv_Exam_Name.setText(item.getName());

        //点击
      ((LinearLayout)helper.getView(R.id.llExam)).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

              String wv_url = item.getUrl();
              // A null or empty URL makes the tap do nothing.
              if (!TextUtils.isEmpty(wv_url)) {
                  context.startActivity(YWebActivity.actionView(context, wv_url,
                          "详情"));


              }

          }
      });


        //处理每一个item的时间线
        if (list != null && list.size() != 0) {

            // With three entries, position 0 hides the top line, position 2 hides the bottom line
            // and position 1 shows both. A single entry is both first and last, so this branch
            // wins: the bottom is hidden and the top is shown.
            if (helper.getLayoutPosition() == list.size() - 1) {
                //最后一个,底部不显示
                v_bottom.setVisibility(View.INVISIBLE);
                v_top.setVisibility(View.VISIBLE);


            }
            else {
                if(helper.getLayoutPosition()==0)
                {
                    v_top.setVisibility(View.INVISIBLE);
                    v_bottom.setVisibility(View.VISIBLE);
                }
                else {
                    v_top.setVisibility(View.VISIBLE);
                    v_bottom.setVisibility(View.VISIBLE);
                }

            }



        }
    }
}
