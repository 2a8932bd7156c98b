/*
 * Drives an error report on a question end to end. The test signs in, opens a past paper and taps
 * the first question's feedback link. On the report screen it checks that submitting is refused
 * without a reason, then picks a reason, adds a gallery picture that uploads through the HTTPS
 * tunnel, and submits. Finally it reads the server store's practice seed and compares the stored
 * feedback's type, note, ids and image key with what was chosen, typed and uploaded.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.server.Qiniu;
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

/** Job: a question's error is reported from the paper with its reasons, a note and a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ErrorCorrectionActivityTest {

    /**
     * The rule supplies the server, launching, following and waiting that every step below uses.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aReportNeedsAReasonAndReachesTheServer() throws Exception {
        // The upload SDK reaches Qiniu's hosts over HTTPS: the JVM's proxy setting sends it to
        // the stand-in server's tunnel, whose certificate the JVM trusts (the pom's argLine).
        try (Qiniu.Tunnel tunnel = Qiniu.tunnel(app.server())) {
            // The port is read from the open tunnel. The finally block clears both properties even
            // when report() throws, because system properties are JVM-wide and would otherwise
            // send later HTTPS requests to a closed port.
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(tunnel.port));
            report();
        } finally {
            for (String key : new String[]{"https.proxyHost", "https.proxyPort"}) {
                System.clearProperty(key);
            }
        }
    }

    private void report() {
        Practice.signIn(app, Practice.PHONE);
        YExamTopicsActivity exam = app.launch(YExamTopicsActivity.class, new Intent().putExtra("exam_id", "1").putExtra("title", "历年真题"));
        RecyclerView pager = exam.findViewById(R.id.rv_ViewPager);
        // The pager fills asynchronously, so position 0 has no view holder until the paper has
        // loaded and been laid out.
        AppDriver.waitFor("the paper", () -> pager.findViewHolderForAdapterPosition(0) != null);
        Practice.tap(pager.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Feedback));
        ErrorCorrectionActivity report = app.follow(exam, ErrorCorrectionActivity.class);
        LinearLayout reasons = report.findViewById(R.id.ll_Exam_Type);
        // The five reason rows are added once they load; the taps below address them by index.
        AppDriver.waitFor("the reasons", () -> reasons.getChildCount() == 5);

        ((EditText) report.findViewById(R.id.et_Opinion)).setText("选项B与解析不一致");
        Practice.tap(report.findViewById(R.id.tv_Submit));
        // A note alone is not enough: submitting without a reason only shows this toast and leaves
        // the screen open.
        assertEquals("请选择反馈原因", ShadowToast.getTextOfLatestToast());

        // Row 1 is tapped once and row 3 twice, so row 3 toggles on and back off. Only row 1 stays
        // chosen, and it is sent as ["2"] below.
        Practice.tap(reasons.getChildAt(1));
        Practice.tap(reasons.getChildAt(3));
        Practice.tap(reasons.getChildAt(3));
        // A picture from the gallery gets an upload token and goes to Qiniu, then shows.
        RecyclerView pictures = report.findViewById(R.id.rv_Pic);
        // Laying out gives the picture grid its children; the last child is the add tile, and its
        // first child is the one tapped.
        Practice.layOut(pictures);
        Practice.tap(((ViewGroup) pictures.getChildAt(pictures.getChildCount() - 1)).getChildAt(0));
        // Counts the picture adapter's items, which reach one only after the upload has finished.
        AppDriver.waitFor("the picture uploaded", () -> Practice.items(report.getWindow().getDecorView(), R.id.rv_Pic).size() == 1);
        Practice.tap(report.findViewById(R.id.tv_Submit));
        // A finished send closes the screen, so isFinishing marks the request as done.
        AppDriver.waitFor("the report sent", () -> report.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject practice = app.server().store().seed("practice").getAsJsonObject();
        JsonArray feedbacks = practice.getAsJsonArray("feedbacks");
        assertEquals(1, feedbacks.size());
        JsonObject sent = feedbacks.get(0).getAsJsonObject();
        // toString keeps the JSON quoting, so this checks both the array shape and that the reason
        // was sent as a string.
        assertEquals("[\"2\"]", sent.get("feedback_type").toString());
        assertEquals("选项B与解析不一致", sent.get("feedback_content").getAsString());
        assertEquals("1", sent.get("exam_id").getAsString());
        assertEquals("1", sent.get("question_id").getAsString());
        JsonObject upload = practice.getAsJsonArray("uploads").get(0).getAsJsonObject();
        // Compares JSON elements: the stored image must be exactly the key the upload recorded.
        assertEquals(upload.get("key"), sent.getAsJsonArray("feedback_img_url").get(0).getAsJsonObject().get("img"));
    }
}
