/*
 * Binds the tutorial screen's six step images and its back button. Each image is resolved once
 * from the source tree, stored in the activity's matching field and given a debouncing click
 * listener. The back button gets only a listener. All seven listeners call the activity's single
 * onViewClicked, which switches on the clicked view's id. unbind clears the six fields, removes
 * all seven listeners through the views saved here and throws if the binding was already cleared.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YExamTopicsSplashActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private YExamTopicsSplashActivity target;
    /**
     * Each saved view lets unbind detach its listener after the matching activity field has been
     * cleared; imgBackView is the only one without a field.
     */
    private View ivSplash1View;
    private View ivSplash2View;
    private View ivSplash3View;
    private View ivSplash4View;
    private View ivSplash5View;
    private View ivSplash6View;
    private View imgBackView;

    public YExamTopicsSplashActivity_ViewBinding(YExamTopicsSplashActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity or
        // the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public YExamTopicsSplashActivity_ViewBinding(final YExamTopicsSplashActivity target, View source) {
        this.target = target;

        View view;
        // Each step image is found once, then cast, because the same view fills a field and
        // receives clicks; the description names both uses for the error raised when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_topic_splash1, "field 'ivSplash1' and method 'onViewClicked'");
        target.ivSplash1 = Utils.castView(view, R.id.iv_topic_splash1, "field 'ivSplash1'", ImageView.class);
        ivSplash1View = view;
        // The debouncing listener drops a quick second tap, so one fast double tap cannot advance
        // two steps at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topic_splash2, "field 'ivSplash2' and method 'onViewClicked'");
        target.ivSplash2 = Utils.castView(view, R.id.iv_topic_splash2, "field 'ivSplash2'", ImageView.class);
        ivSplash2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topic_splash3, "field 'ivSplash3' and method 'onViewClicked'");
        target.ivSplash3 = Utils.castView(view, R.id.iv_topic_splash3, "field 'ivSplash3'", ImageView.class);
        ivSplash3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topic_splash4, "field 'ivSplash4' and method 'onViewClicked'");
        target.ivSplash4 = Utils.castView(view, R.id.iv_topic_splash4, "field 'ivSplash4'", ImageView.class);
        ivSplash4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topic_splash5, "field 'ivSplash5' and method 'onViewClicked'");
        target.ivSplash5 = Utils.castView(view, R.id.iv_topic_splash5, "field 'ivSplash5'", ImageView.class);
        ivSplash5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_topic_splash6, "field 'ivSplash6' and method 'onViewClicked'");
        target.ivSplash6 = Utils.castView(view, R.id.iv_topic_splash6, "field 'ivSplash6'", ImageView.class);
        ivSplash6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field in the activity, so it is found but not cast.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YExamTopicsSplashActivity target = this.target;
        // Calling unbind twice throws here instead of failing later on the already cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSplash1 = null;
        target.ivSplash2 = null;
        target.ivSplash3 = null;
        target.ivSplash4 = null;
        target.ivSplash5 = null;
        target.ivSplash6 = null;

        // Listeners are removed in the order they were bound, each saved reference being dropped
        // after its listener is cleared.
        ivSplash1View.setOnClickListener(null);
        ivSplash1View = null;
        ivSplash2View.setOnClickListener(null);
        ivSplash2View = null;
        ivSplash3View.setOnClickListener(null);
        ivSplash3View = null;
        ivSplash4View.setOnClickListener(null);
        ivSplash4View = null;
        ivSplash5View.setOnClickListener(null);
        ivSplash5View = null;
        ivSplash6View.setOnClickListener(null);
        ivSplash6View = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
