/*
 * Drives a teacher application from the settings screen, through the form's checks, into the
 * server's store, and then again with the same phone. Each save clicks the save button and waits
 * for one given toast, so the checks answer one at a time in the order the form reports them:
 * name, then phone, then subject. The fill helper picks the subject from its popup and types the
 * other fields. The second pass reuses fill to show that a repeated phone is refused and that the
 * store keeps a single record.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.SubjectChoiceTest;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Apply to be a teacher; the form asks for what is missing and the server takes one application a phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ApplyTeacherTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void anApplicationIsCheckedSentAndTakenOnceAPhone() {
        YSettingActivity settings = app.launch(YSettingActivity.class, new Intent());
        settings.findViewById(R.id.ll_be_teacher).performClick();
        YApplyTeacherActivity form = app.follow(settings, YApplyTeacherActivity.class);
        set(form, R.id.et_Name, "张");
        // A one-character name is turned down with the name prompt, so the form needs more than
        // one character.
        saveAndExpect(form, "请输入姓名");
        set(form, R.id.et_Name, "张明远");
        set(form, R.id.et_Phone, "1380013");
        // Seven digits fail the phone check; the value typed next has eleven.
        saveAndExpect(form, "请输入正确的手机号");
        set(form, R.id.et_Phone, "13600136000");
        saveAndExpect(form, "请选择科目");
        fill(form);
        saveAndExpect(form, "申请已提交，请等待审核");
        AppDriver.waitFor("the form to close", form::isFinishing);

        // Record 0 is the application just sent; 12 is the subject_id the store holds for the
        // subject picked in fill.
        JsonObject kept = app.server().store().records("applications").get(0).getAsJsonObject();
        assertEquals("张明远", kept.get("name").getAsString());
        assertEquals("12", kept.get("subject_id").getAsString());
        assertEquals("北京师范大学", kept.get("graduate_school").getAsString());

        YApplyTeacherActivity again = app.launch(YApplyTeacherActivity.class, new Intent());
        set(again, R.id.et_Name, "张明远");
        set(again, R.id.et_Phone, "13600136000");
        fill(again);
        saveAndExpect(again, "该手机号已提交过申请，请等待审核");
        // The refusal leaves the form open and stores nothing, so the store still holds exactly
        // one application.
        assertFalse(again.isFinishing());
        assertEquals(1, app.server().store().records("applications").size());
    }

    /** Picks the subject 申论 and fills the rest of the form. */
    private static void fill(YApplyTeacherActivity form) {
        form.findViewById(R.id.tv_Subject_Name).performClick();
        // The subjects open in a popup window, so the wait polls Robolectric's latest popup until
        // it is showing before a choice is made.
        AppDriver.waitFor("the subjects", () -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        SubjectChoiceTest.choose(SubjectChoiceTest.latestPopup(), "申论");
        assertEquals("申论", ((TextView) form.findViewById(R.id.tv_Subject_Name)).getText().toString());
        set(form, R.id.et_Education, "硕士");
        set(form, R.id.et_School_Of_Graduation, "北京师范大学");
        set(form, R.id.et_Specialty, "汉语言文学");
        set(form, R.id.et_Company, "某市第一中学");
    }

    private static void set(YApplyTeacherActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static void saveAndExpect(YApplyTeacherActivity form, String toast) {
        form.findViewById(R.id.img_Save).performClick();
        // The toasts these saves expect differ from one save to the next, so the wait on the
        // latest toast can't be met by the one left by the previous save.
        AppDriver.waitFor("\"" + toast + "\"", () -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
