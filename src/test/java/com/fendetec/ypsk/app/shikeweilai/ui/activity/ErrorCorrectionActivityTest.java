package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.ui.test.Practice;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Job: a question's error is reported from the paper with its reasons, a note and a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ErrorCorrectionActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aReportNeedsAReasonAndReachesTheServer() {
        Practice.signIn(app, Practice.PHONE);
        YExamTopicsActivity exam = app.launch(YExamTopicsActivity.class, new Intent().putExtra("exam_id", "1").putExtra("title", "历年真题"));
        RecyclerView pager = exam.findViewById(R.id.rv_ViewPager);
        AppDriver.waitFor("the paper", () -> pager.findViewHolderForAdapterPosition(0) != null);
        Practice.tap(pager.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Feedback));
        ErrorCorrectionActivity report = app.follow(exam, ErrorCorrectionActivity.class);
        LinearLayout reasons = report.findViewById(R.id.ll_Exam_Type);
        AppDriver.waitFor("the reasons", () -> reasons.getChildCount() == 5);

        ((EditText) report.findViewById(R.id.et_Opinion)).setText("选项B与解析不一致");
        Practice.tap(report.findViewById(R.id.tv_Submit));
        assertEquals("请选择反馈原因", ShadowToast.getTextOfLatestToast());

        Practice.tap(reasons.getChildAt(1));
        Practice.tap(reasons.getChildAt(3));
        Practice.tap(reasons.getChildAt(3));
        // A picture from the gallery gets an upload token; the upload itself goes to Qiniu's hosts.
        RecyclerView pictures = report.findViewById(R.id.rv_Pic);
        Practice.layOut(pictures);
        Practice.tap(pictures.getChildAt(pictures.getChildCount() - 1));
        AppDriver.idleFor(Duration.ofSeconds(1));
        Practice.tap(report.findViewById(R.id.tv_Submit));
        AppDriver.waitFor("the report sent", () -> report.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonArray feedbacks = app.server().store().seed("practice").getAsJsonObject().getAsJsonArray("feedbacks");
        assertEquals(1, feedbacks.size());
        JsonObject sent = feedbacks.get(0).getAsJsonObject();
        assertEquals("[\"2\"]", sent.get("feedback_type").toString());
        assertEquals("选项B与解析不一致", sent.get("feedback_content").getAsString());
        assertEquals("1", sent.get("exam_id").getAsString());
        assertEquals("1", sent.get("question_id").getAsString());
    }
}
