/*
 * Compound view for one multiple-choice option: an inflated layout with a checkbox that carries
 * the option label and a TextView that shows the topic as rich text. A tap on the checkbox or on
 * the surrounding row toggles the check and reports the topic text, option text and new checked
 * state to the OnSelectClickListener. setChecked updates the box and the row's selected state
 * together without notifying the listener. screenWidth is computed once at construction and limits
 * the size of images drawn by setTopicText.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

/**
 * Describe:多选项View
 */

public class MultipleChoiceLayout extends LinearLayout {
    private TextView tv_Topic;
    private CheckBox checkbox;
    private LinearLayout ll_Topic;
    private  OnSelectClickListener listener;
    /**
     * The display width minus 120 dp. If dip2px(120) is 360 px, a 1080 px screen gives 720.
     */
    int screenWidth;
    public MultipleChoiceLayout(Context context) {
        this(context,null);
    }

    public MultipleChoiceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleChoiceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels - Tools.dip2px(120);
        // Inflating with this view as root attaches the layout inside it, so the lookups below
        // search those inflated children.
        View view = View.inflate(context, R.layout.y_multiple_choice_select_topic,  this);
        tv_Topic =  view.findViewById(R.id.tv_Topic);
        checkbox =  view.findViewById(R.id.checkbox);
        ll_Topic =  view.findViewById(R.id.ll_Topic);
        // The checkbox toggles itself before onClick runs, so isChecked already reports the new
        // state.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onClick(getTopicText(),getOptionText(),checkbox.isChecked());
                }
            }
        });
        ll_Topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is not the checkbox, so its tap toggles the box by hand before reporting
                // the resulting state.
                if (checkbox.isChecked()){
                    checkbox.setChecked(false);
                    ll_Topic.setSelected(false);
                }else {
                    checkbox.setChecked(true);
                }
                if (listener!=null){
                    listener.onClick(getTopicText(),getOptionText(),checkbox.isChecked());
                }
            }
        });
    }

    /**
     * Renders the topic as HTML. Image sizes are converted from dp, and the width is capped at
     * screenWidth while the height is scaled in proportion.
     */
    public void setTopicText(String topicText) {
        tv_Topic.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        RichText.fromHtml(topicText)
                .bind(this)
                .autoFix(true)
                .autoPlay(true)
                .scaleType(ImageHolder.ScaleType.fit_xy)
                .clickable(false)
                .fix(new SimpleImageFixCallback(){
                    @Override
                    public void onImageReady(ImageHolder holder, int width, int height) {
                        int w = Tools.dip2px(width);
                        int h = Tools.dip2px(height);
                        if (w > screenWidth) {
                            // The long cast keeps h * screenWidth from overflowing int. With w
                            // 900, h 600 and screenWidth 720, h becomes 480.
                            h = (int) ((long) h * screenWidth / w);
                            w = screenWidth;
                        }
                        holder.setSize(w, h);
                    }
                }).into(tv_Topic);

    }

    public CheckBox getCheckbox() {
        return checkbox;
    }

    public LinearLayout getTopic() {
        return ll_Topic;
    }


    public void setOptionText(String text){
        checkbox.setText(text);
    }

    /**
     * CheckBox.setChecked does not fire the click listeners, so restoring state here never reaches
     * OnSelectClickListener.
     */
    public void setChecked(boolean isCheck){
        checkbox.setChecked(isCheck);
        ll_Topic.setSelected(isCheck);
        changTextColor(isCheck);
    }
    public void changTextColor(boolean isCheck){

    }

    public String getOptionText(){
        return  checkbox.getText().toString();
    }
    public String getTopicText(){
        // Returns the rendered text of the TextView, not the HTML given to setTopicText.
        return tv_Topic.getText().toString();
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener){
        listener=onSelectClickListener;
    }

    public interface OnSelectClickListener{
        /**
         * answer carries the option's checkbox label.
         */
        void onClick(String topicText,String answer,boolean isCheck);
    }
}
