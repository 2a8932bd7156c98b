/*
 * Fills GuideActivity's pager and dot-row fields from a source view and clears them on unbind. No
 * click handlers are attached here.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    public GuideActivity_ViewBinding(GuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the id is missing or the view
        // has the wrong type.
        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_Guide, "field 'vpGuide'", ViewPager.class);
        target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_Dot, "field 'llDot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // Throws on a second call, since target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGuide = null;
        target.llDot = null;
    }
}
