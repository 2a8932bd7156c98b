// Stand-in for the builder that RichText.fromHtml returns in the com.zzhoujay.richtext library
// (not served by any registry): the options the app sets, then into(TextView) renders.
// autoPlay (animated images), resetSize and scaleType change nothing on the still placeholders
// that RichText shows, which always fill the size the fix callback gives (fit_xy).
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

public class RichTextConfig {

    final String html;
    boolean autoFix;
    boolean clickable;
    SimpleImageFixCallback fixCallback;

    RichTextConfig(String html) {
        this.html = html;
    }

    /** Names the text's owner (a view or context); with no image loads running, none is kept. */
    public RichTextConfig bind(Object tag) {
        return this;
    }

    /** Shrinks an image wider than the TextView to its width, keeping the proportions. */
    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichTextConfig autoPlay(boolean autoPlay) {
        return this;
    }

    public RichTextConfig resetSize(boolean resetSize) {
        return this;
    }

    public RichTextConfig scaleType(ImageHolder.ScaleType scaleType) {
        return this;
    }

    /** Makes links in the text open on tap. */
    public RichTextConfig clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichTextConfig fix(SimpleImageFixCallback callback) {
        this.fixCallback = callback;
        return this;
    }

    public RichText into(TextView textView) {
        return RichText.render(this, textView);
    }
}
