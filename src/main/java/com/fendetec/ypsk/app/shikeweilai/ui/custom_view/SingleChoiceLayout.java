/*
 * Single-choice option row built from an inflated layout holding a topic text view, a checkbox and
 * a topic container. Clicks on the checkbox and on the container go to listener classes that
 * receive this layout, and the listener set through setOnSelectClickListener is kept in a
 * package-private field. setChecked keeps the checkbox state, the container's selected state and
 * the topic text colour in step. setTopicText renders the topic through the richtext library.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.R;

public class SingleChoiceLayout extends LinearLayout {
    private TextView topicTextView;
    private CheckBox checkBox;
    private LinearLayout topicLayout;
    /**
     * Package-private, so listener classes in this package can read it; null until
     * setOnSelectClickListener is called.
     */
    OnSelectClickListener onSelectClickListener;

    public SingleChoiceLayout(Context context) {
        this(context, null);
    }

    public SingleChoiceLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SingleChoiceLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Passing this as the root attaches the inflated children to this layout, so the lookups
        // below search those children.
        View inflate = View.inflate(context, 2131493292, this);
        topicTextView = inflate.findViewById(2131297231);
        checkBox = inflate.findViewById(R.id.checkbox);
        topicLayout = inflate.findViewById(2131296652);

        checkBox.setOnClickListener(new CheckboxClickListener(this));

        topicLayout.setOnClickListener(new TopicClickListener(this));
    }

    /**
     * true applies the first colour and false the other; setChecked calls this so the colour
     * follows the checked state.
     */
    public void updateTopicColor(boolean z) {
        if (z) {
            topicTextView.setTextColor(getContext().getResources().getColor(2131099905));
        } else {
            topicTextView.setTextColor(getContext().getResources().getColor(2131099682));
        }
    }

    public CheckBox getCheckbox() {
        return checkBox;
    }

    public String getOptionText() {
        return checkBox.getText().toString();
    }

    public LinearLayout getTopic() {
        return topicLayout;
    }

    public String getTopicText() {
        return topicTextView.getText().toString();
    }

    /**
     * Updates all three pieces together; calling setChecked on the CheckBox from getCheckbox
     * directly would leave the container's selection and the text colour unchanged.
     */
    public void setChecked(boolean z) {
        checkBox.setChecked(z);
        topicLayout.setSelected(z);
        updateTopicColor(z);
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public void setOptionText(String str) {
        this.checkBox.setText(str);
    }

    public void setTopicText(String topicText) {
        // The layer type is set on the topic view before the rich text is rendered into it.
        topicTextView.setLayerType(1, null);

        final com.zzhoujay.richtext.k.a_2 viewCallback = com.zzhoujay.richtext.f_2.a(topicText);
        viewCallback.a(this);
        viewCallback.a(false);
        viewCallback.b(true);
        viewCallback.c(false);
        // The listener is built with this layout, and the chain ends by passing topicTextView as
        // the view that receives the text.
        viewCallback.a(new TopicRichTextListener(this));
        viewCallback.a(topicTextView);
    }

    public interface OnSelectClickListener {
        void onSelect(String str, String str2);
    }
}
