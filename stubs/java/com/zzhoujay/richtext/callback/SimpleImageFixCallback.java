// Stand-in for SimpleImageFixCallback of the com.zzhoujay.richtext library (not served by any
// registry): the app subclasses it to resize each image once its size is known.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

public class SimpleImageFixCallback {

    /** Called with the image's own size; the default keeps that size. */
    public void onImageReady(ImageHolder holder, int width, int height) {
    }
}
