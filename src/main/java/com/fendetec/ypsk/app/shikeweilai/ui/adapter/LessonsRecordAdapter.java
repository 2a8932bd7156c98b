/*
 * Fills each lesson-record row with the classroom name, the last watch time, the total time
 * studied, and a progress bar with a percentage of logged lessons out of the total. The
 * constructor passes no list, so the adapter starts empty until data is set on it.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LessonsRecordAdapter extends BaseQuickAdapter<LessonsRecordBean.DataBean.ListBean, BaseViewHolder> {

    public LessonsRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonsRecordBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_lesson_name, item.getClassroom_name());
        helper.setText(R.id.tv_last_watch_lessons, item.getLast_time());
        // Total time is multiplied by 1000 and cast to long before formatting; for example, 90.5
        // becomes 90500.
        helper.setText(R.id.tv_learned_time_lessons, Tools.getCountTimeByLong((long) (item.getTotal_time() * 1000.0)));
        ProgressBar pb = helper.getView(R.id.pb_learn_time);
        int logNum = item.getLog_num();
        // Integer.valueOf throws on a non-numeric total count. A zero total takes the first branch
        // and shows 0%.
        int totalNum = Integer.valueOf(item.getTotal_num());
        if (totalNum == 0) {
            helper.setText(R.id.tv_progress_percent, "0%");
            pb.setProgress(0);
        } else {
            // The ratio is rounded to four decimals with US symbols so that parseFloat can read it
            // back, then scaled to a percent. Example: 1 of 3 gives 0.3333, shown as "33.33%",
            // with a bar progress of 33.
            DecimalFormat df = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
            String dstr1 = df.format((float) logNum / totalNum);
            float v = Float.parseFloat(dstr1);
            float a = v * 100;
            DecimalFormat df2 = new DecimalFormat("0.00");
            helper.setText(R.id.tv_progress_percent, df2.format(a) + "%");
            pb.setProgress((int) a);
        }
    }
}
