// Stand-in for ExpandableTextView of the cn.carbs.android expandabletextview library (not served
// by any registry), with the members the app calls: a TextView that shows its text cut to a few
// lines and shows all of it after a tap; a second tap cuts it again. The collapsed line count is
// the layout's android:maxLines, or 3 when the layout gives none.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    private final int mShrinkLines;
    private int mExpandState = STATE_SHRINK;
    private OnExpandListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShrinkLines = getMaxLines() > 0 && getMaxLines() < Integer.MAX_VALUE ? getMaxLines() : 3;
        setEllipsize(TextUtils.TruncateAt.END);
        applyState();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpandState = mExpandState == STATE_EXPAND ? STATE_SHRINK : STATE_EXPAND;
                applyState();
                if (mListener != null) {
                    if (mExpandState == STATE_EXPAND) {
                        mListener.onExpand(ExpandableTextView.this);
                    } else {
                        mListener.onShrink(ExpandableTextView.this);
                    }
                }
            }
        });
    }

    public void setExpandListener(OnExpandListener listener) {
        mListener = listener;
    }

    public int getExpandState() {
        return mExpandState;
    }

    /**
     * Sets the text of a recycled row together with the state that row had. The width is not
     * needed: the line limit is applied by the TextView when it lays the text out.
     */
    public void updateForRecyclerView(CharSequence text, int futureTextViewWidth, int expandState) {
        mExpandState = expandState;
        applyState();
        setText(text);
    }

    private void applyState() {
        setMaxLines(mExpandState == STATE_EXPAND ? Integer.MAX_VALUE : mShrinkLines);
    }
}
