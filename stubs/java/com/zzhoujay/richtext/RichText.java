// Stand-in for RichText of the com.zzhoujay.richtext library (not served by any registry), with
// the members the app calls. The HTML is rendered by android.text.Html into the TextView. Images
// are not fetched: each shows as a grey placeholder box whose size goes through the app's fix
// callback. The box starts at the picture's own size when the source is a local file, else at
// 200 x 120. With nothing downloaded and nothing held, initCacheDir only makes the cache folder
// and recycle has nothing to release.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;

public class RichText {

    private static final int PLACEHOLDER_WIDTH = 200;
    private static final int PLACEHOLDER_HEIGHT = 120;
    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;

    private final RichTextConfig config;

    private RichText(RichTextConfig config) {
        this.config = config;
    }

    public static RichTextConfig fromHtml(String html) {
        return new RichTextConfig(html);
    }

    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static void recycle() {
    }

    static RichText render(RichTextConfig config, final TextView textView) {
        final RichText richText = new RichText(config);
        Spanned text = Html.fromHtml(config.html == null ? "" : config.html, Html.FROM_HTML_MODE_LEGACY,
                new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        return richText.placeholder(source, textView);
                    }
                }, null);
        textView.setText(text);
        if (config.clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return richText;
    }

    private Drawable placeholder(String source, TextView textView) {
        int[] size = ownSize(source);
        ImageHolder holder = new ImageHolder(size[0], size[1]);
        if (config.fixCallback != null) {
            config.fixCallback.onImageReady(holder, size[0], size[1]);
        }
        int width = holder.getWidth();
        int height = holder.getHeight();
        int room = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (config.autoFix && room > 0 && width > room) {
            height = (int) ((long) height * room / width);
            width = room;
        }
        Drawable drawable = new ColorDrawable(PLACEHOLDER_COLOR);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    /** The picture's size when the source is a readable local file, else the placeholder's. */
    private static int[] ownSize(String source) {
        if (source != null) {
            String path = source.startsWith("file://") ? source.substring("file://".length()) : source;
            if (path.startsWith("/") && new File(path).isFile()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                if (options.outWidth > 0 && options.outHeight > 0) {
                    return new int[]{options.outWidth, options.outHeight};
                }
            }
        }
        return new int[]{PLACEHOLDER_WIDTH, PLACEHOLDER_HEIGHT};
    }
}
