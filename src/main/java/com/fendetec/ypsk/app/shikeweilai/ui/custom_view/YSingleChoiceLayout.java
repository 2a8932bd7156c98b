/*
 * Renders one answer option of a quiz question as a compound view. The option is either a checkbox
 * row with an HTML topic text, or a true/false "judge" block, and `setJudgeStyle` decides which
 * one is visible. Topic HTML is drawn through RichText, which caps image width at a pixel limit
 * computed once when the view is built. Clicks on the checkbox or the topic row pass the current
 * topic and option text to one `OnSelectClickListener`. The remaining setters switch checked
 * state, selection state, icon visibility and backgrounds together, and the judge setters do
 * nothing until `setJudgeStyle(true)` has been called.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

public class YSingleChoiceLayout extends LinearLayout {

    private LinearLayout ll_Topic,ll_correct_select,ll_Judge_style,ll_topic_line;
    private TextView tv_Topic;
    private CheckBox checkbox;
    private ImageView iv_Correct,iv_judge_icon;
    /**
     * Gates the three judge-style setters. It is false by default, so they return early until
     * `setJudgeStyle(true)` runs.
     */
    boolean isJudgeStyle = false;
    /**
     * Pixel cap for topic image width, set once in the constructor. For example, on a 1080 px wide
     * display where `Tools.dip2px(120)` returns 360, the cap is 720.
     */
    int screenWidth ;

    public YSingleChoiceLayout(Context context) {
        this(context, null);
    }

    public YSingleChoiceLayout(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSingleChoiceLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The display width is read only here, so a later change in display size does not move the
        // image cap.
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = (int) (outMetrics.widthPixels - Tools.dip2px(120));

        // Inflating with this view as root attaches the layout's children to this LinearLayout,
        // and every `findViewById` below depends on ids in that layout.
        View inflate = View.inflate(context, R.layout.y_single_choice_select_topic, this);
         tv_Topic = inflate.findViewById(R.id.tv_Topic);
         checkbox = inflate.findViewById(R.id.checkbox);
         ll_Topic = inflate.findViewById(R.id.ll_Topic);
         ll_Judge_style = inflate.findViewById(R.id.ll_Judge_style);
         iv_Correct = inflate.findViewById(R.id.iv_correct_select);
         ll_correct_select = inflate.findViewById(R.id.ll_correct_select);
         iv_judge_icon = inflate.findViewById(R.id.iv_judge_icon);

         ll_topic_line = inflate.findViewById(R.id.ll_topic_line);


         // The checkbox and the topic row report the same payload. `listener` is read at click
         // time, so it may be set after construction, and clicks are ignored while it is null.
         checkbox. setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View view) {
                 if(listener != null){
                     listener.onClick(getTopicText(),getOptionText());
                 }
             }
         });
         ll_Topic.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View view) {
                 if(listener != null){
                     listener.onClick(getTopicText(),getOptionText());
                 }
             }
         });
    }
    /**
     * `getTopicText` later reads `tv_Topic`'s current text, not the HTML string passed here.
     * `tv_Topic` is switched to a software layer before RichText binds to it.
     */
    public void setTopicText(String value) {
        tv_Topic.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RichText.fromHtml(value)
                .bind(this)
                .autoFix(true)     // 设置自动适应配置
                .autoPlay(true)
                .scaleType(ImageHolder.ScaleType.fit_xy)
                .clickable(false)
                .fix(new SimpleImageFixCallback() {

                    @Override
                    public void onImageReady(ImageHolder holder, int imageWidth, int imageHeight) {

                        //修正图片显示大小
                        int w = Tools.dip2px(imageWidth);
                        // A wide image is capped at screenWidth and its height is scaled in
                        // proportion.
                        int h = Tools.dip2px(imageHeight);
                        // Example: w=1000, h=500 and screenWidth=720 give h=500*720/1000=360 and
                        // w=720. The long cast keeps h*screenWidth from overflowing an int.
                        if ( w > screenWidth) {
                            h = (int) ((long) h * screenWidth / w);
                            w = screenWidth;
                        }
                        // Images no wider than the cap keep their converted size.
                        holder.setSize(w, h);

                    }


                })
                .into(tv_Topic);

    }
    public CheckBox getCheckbox() {
        return checkbox;
    }

    public LinearLayout getTopic() {
        return ll_Topic;
    }

    public void setOptionText(String value) {
        checkbox.setText(value);
    }

    public String getOptionText() {
        return checkbox.getText().toString();
    }

    public String getTopicText() {
        return tv_Topic.getText().toString();
    }

    /**
     * Keeps three things in step: the checkbox's checked state, the topic row's selected state and
     * the visibility of the correct-icon block.
     */
    public void setChecked(boolean isCheck) {
        checkbox.setChecked(isCheck);
        ll_Topic.setSelected(isCheck);
        changCorrectIcon(isCheck);
    }

    /**
     * Resets to unchecked with a white background and black text, but leaves the
     * `ll_correct_select` visibility as it was, unlike `setNoCheck`.
     */
    public void setBgCommon() {
        checkbox.setChecked(false);
        ll_Topic.setSelected(false);
        checkbox.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        checkbox.setTextColor(getContext().getResources().getColor(R.color.black));
    }

    /**
     * `title` receives the topic text and `content` receives the option text.
     */
    public interface OnSelectClickListener
    {
        void onClick(String title , String content);
    }

    /**
     * Holds only one listener: each call to the setter replaces the previous one, and null turns
     * off click reporting.
     */
    private OnSelectClickListener listener;
    public void setOnSelectClickListener(OnSelectClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * The divider is hidden for the last option and shown for all others.
     */
    public void  changLineVisible(boolean isLast){
        if(isLast){
            ll_topic_line.setVisibility(View.GONE);
        }else{
            ll_topic_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The icon block is shown only while the option is checked.
     */
    public void changCorrectIcon (boolean isCheck){
        if(isCheck){
            ll_correct_select.setVisibility(View.VISIBLE);
        }else{
            ll_correct_select.setVisibility(View.GONE);
        }
    }

    /** 判断题样式 */
    public void setJudgeStyle(boolean isJudgeStyle){
        // Exactly one of the checkbox and the judge block is visible after this call.
        this.isJudgeStyle = isJudgeStyle;
        if(isJudgeStyle){
            checkbox.setVisibility(View.GONE);
            ll_Judge_style.setVisibility(View.VISIBLE);
        }else{
            checkbox.setVisibility(View.VISIBLE);
            ll_Judge_style.setVisibility(View.GONE);
        }
    }

    /**
     * Each judge setter follows the same order: return unless in judge style, sync state through
     * `setChecked`, then pick an icon and a background. This one uses the "correct" icons and a
     * blue background when checked.
     */
    public void setCorrectJudgeSelect(boolean isCheck){
        if(!isJudgeStyle)return;
        setChecked(isCheck);

        final Resources resources = getContext().getResources();
        if(isCheck){
            iv_judge_icon.setBackground(resources.getDrawable(R.drawable.correct_select_judge_style));
            ll_Judge_style.setBackground(resources.getDrawable(R.drawable.y_bg_examblue_radius_4));
        }else{
            iv_judge_icon.setBackground(resources.getDrawable(R.drawable.correct_not_select_judge_style));
            ll_Judge_style.setBackgroundColor(resources.getColor(R.color.white));
        }

    }

    /**
     * Same as `setCorrectJudgeSelect` but with the "error" icons. The checked background is still
     * blue here.
     */
    public void setWrongJudgeSelect(boolean isCheck){
        if(!isJudgeStyle)return;
        setChecked(isCheck);
        final Resources resources = getContext().getResources();
        if(isCheck){
            iv_judge_icon.setBackground(resources.getDrawable(R.drawable.error_select_judge_style));
            ll_Judge_style.setBackground(resources.getDrawable(R.drawable.y_bg_examblue_radius_4));
        }else{
            iv_judge_icon.setBackground(resources.getDrawable(R.drawable.error_not_select_judge_style));
            ll_Judge_style.setBackgroundColor(resources.getColor(R.color.white));
        }

    }

    /** 当我选了wrong的答案*/
    public void setWrongJudgeAnswerSelect(boolean isCheck){
        // Differs from `setWrongJudgeSelect` only in the red background it uses when checked.
        if(!isJudgeStyle)return;
        setChecked(isCheck);
        final Resources resources = getContext().getResources();
        if(isCheck){
            iv_judge_icon.setBackground(resources.getDrawable(R.drawable.error_select_judge_style));
            ll_Judge_style.setBackground(resources.getDrawable(R.drawable.y_bg_red_radius_4));
        }else{
            iv_judge_icon.setBackground(resources.getDrawable(R.drawable.error_not_select_judge_style));
            ll_Judge_style.setBackgroundColor(resources.getColor(R.color.white));
        }

    }

    /**
     * Marks the option as selected with red styling and the wrong icon. It has no `isJudgeStyle`
     * guard, so it applies in either style.
     */
    public void setWrongCheck ( ) {
        checkbox.setChecked(true);
        ll_Topic.setSelected(true);
        changCorrectIcon(true);
        final Resources resources = getContext().getResources();
        ll_Topic.setBackground(resources.getDrawable(R.drawable.y_answer_style_red));
        checkbox.setBackground(resources.getDrawable(R.drawable.y_bg_red_radius_4));
        iv_Correct.setBackground(resources.getDrawable(R.mipmap.y_ic_wrong_icon));
    }

    /**
     * Blue counterpart of `setWrongCheck`, showing the correct icon.
     */
    public void setCorrectCheck () {
        checkbox.setChecked(true);
        ll_Topic.setSelected(true);
        changCorrectIcon(true);
        final Resources resources = getContext().getResources();
        ll_Topic.setBackground(resources.getDrawable(R.drawable.y_answer_style_blue));
        checkbox.setBackground(resources.getDrawable(R.drawable.y_bg_examblue_radius_4));
        iv_Correct.setBackground(resources.getDrawable(R.mipmap.y_ic_correct_select));
    }
    /**
     * The `iv_Correct` icon is not reset here, but it stays unseen because
     * `changCorrectIcon(false)` hides its container.
     */
    public void setNoCheck(){
        checkbox.setChecked(false);
        ll_Topic.setSelected(false);
        changCorrectIcon(false);
        final Resources resources = getContext().getResources();
        ll_Topic.setBackground(resources.getDrawable(R.drawable.y_answer_style_blue));
        checkbox.setBackground(resources.getDrawable(R.drawable.shape_4dp_white));
    }
}
