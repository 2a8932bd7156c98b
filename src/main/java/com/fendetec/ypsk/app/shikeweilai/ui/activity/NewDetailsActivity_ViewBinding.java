/*
 * Looks up the views of a NewDetailsActivity layout, stores them in the activity's fields and
 * routes clicks on three of them to its onViewClicked(View). unbind reverses all of it. Each
 * lookup goes through ButterKnife's Utils, which fails with an exception naming the quoted field
 * or method text if the id is absent or the view has the wrong type. The three clickable views are
 * also kept here, so unbind can still remove their listeners after nulling the activity's fields.
 * A binding may be unbound only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class NewDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that it
     * already ran.
     */
    private NewDetailsActivity target;

    /**
     * Holds the same view as target.tvLookAll, kept only so unbind can detach its click listener.
     */
    private View tvLookAllView;

    private View imgBackView;

    private View imgShareView;

    public NewDetailsActivity_ViewBinding(NewDetailsActivity target) {
        // Searches the whole window from the decor view, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public NewDetailsActivity_ViewBinding(final NewDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_Icon, "field 'imgIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_Author, "field 'tvAuthor'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tvDate'", TextView.class);
        target.webContent = Utils.findRequiredViewAsType(source, R.id.web_Content, "field 'webContent'", WebView.class);
        // Found once as a plain View and then cast for the field, because the same object also
        // receives the click listener below.
        view = Utils.findRequiredView(source, R.id.tv_Look_All, "field 'tvLookAll' and method 'onViewClicked'");
        target.tvLookAll = Utils.castView(view, R.id.tv_Look_All, "field 'tvLookAll'", TextView.class);
        tvLookAllView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled. All three clickable views call the same onViewClicked(View), which receives the
        // clicked view to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_Comment_Name, "field 'tvCommentName'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_Comment_Time, "field 'tvCommentTime'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_Comment, "field 'tvComment'", TextView.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_Comment_Number, "field 'tvCommentNumber'", TextView.class);
        target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_Like_Number, "field 'tvLikeNumber'", TextView.class);
        target.rvRead = Utils.findRequiredViewAsType(source, R.id.rv_Read, "field 'rvRead'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_Share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_Share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewDetailsActivity target = this.target;
        // A second call throws here instead of failing on the listener fields, which are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgIcon = null;
        target.tvTitle = null;
        target.tvAuthor = null;
        target.tvDate = null;
        target.webContent = null;
        target.tvLookAll = null;
        target.tvCommentName = null;
        target.tvCommentTime = null;
        target.tvComment = null;
        target.tvCommentNumber = null;
        target.tvLikeNumber = null;
        target.rvRead = null;
        target.imgBack = null;
        target.imgShare = null;

        // Detaches the listeners through the views kept here, since the activity's own references
        // were cleared just above.
        tvLookAllView.setOnClickListener(null);
        tvLookAllView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
    }
}
