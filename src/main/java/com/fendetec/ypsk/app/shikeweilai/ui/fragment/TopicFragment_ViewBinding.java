/*
 * Connects a TopicFragment to its inflated layout: the constructor finds each required view in
 * source by id, stores it in the fragment's fields and wires six of them to the fragment's single
 * onViewClicked handler, and unbind undoes all of it. The fragment's fields hold views only
 * between construction and unbind, and unbind may be called just once. Because all six clickable
 * views share one handler, onViewClicked has to tell them apart by the clicked view's id.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class TopicFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TopicFragment target;

  /**
   * Kept apart from the fragment's txtBack field so unbind can still remove the listener after
   * clearing the fragment's fields; the other five ClickView fields do the same for their views.
   */
  private View txtBackClickView;

  private View txtSheetClickView;

  private View txtParsingClickView;

  private View txtCollectClickView;

  private View btnSubmitPaperClickView;

  private View txtNextClickView;

  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView or findRequiredViewAsType call throws when the id is absent from
    // source or the view has the wrong type, with the quoted text in the message, so a layout
    // missing any of these ids fails here rather than later through a null field.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_back, "field 'txtBack' and method 'onViewClicked'");
    target.txtBack = Utils.castView(view, R.id.txt_back, "field 'txtBack'", TextView.class);
    txtBackClickView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the main thread re-enables
    // clicking after the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sheet, "field 'txtSheet' and method 'onViewClicked'");
    target.txtSheet = Utils.castView(view, R.id.txt_sheet, "field 'txtSheet'", TextView.class);
    txtSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_parsing, "field 'txtParsing' and method 'onViewClicked'");
    target.txtParsing = Utils.castView(view, R.id.txt_parsing, "field 'txtParsing'", TextView.class);
    txtParsingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_collect, "field 'txtCollect' and method 'onViewClicked'");
    target.txtCollect = Utils.castView(view, R.id.txt_collect, "field 'txtCollect'", TextView.class);
    txtCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_paper, "field 'btnSubmitPaper' and method 'onViewClicked'");
    // The submit control is cast to TextView, so any TextView subclass in the layout passes this
    // check.
    target.btnSubmitPaper = Utils.castView(view, R.id.btn_submit_paper, "field 'btnSubmitPaper'", TextView.class);
    btnSubmitPaperClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onViewClicked'");
    target.txtNext = Utils.castView(view, R.id.txt_next, "field 'txtNext'", TextView.class);
    txtNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMaterialType = Utils.findRequiredViewAsType(source, R.id.txt_material_type, "field 'txtMaterialType'", TextView.class);
    target.txtMaterialContent = Utils.findRequiredViewAsType(source, R.id.txt_material_content, "field 'txtMaterialContent'", TextView.class);
    target.txtMaterialRemark = Utils.findRequiredViewAsType(source, R.id.txt_material_remark, "field 'txtMaterialRemark'", TextView.class);
    target.linearMaterial = Utils.findRequiredViewAsType(source, R.id.linear_material, "field 'linearMaterial'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    // A second call throws, since the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.txtBack = null;
    target.txtSheet = null;
    target.txtParsing = null;
    target.txtCollect = null;
    target.btnSubmitPaper = null;
    target.txtNext = null;
    target.txtMaterialType = null;
    target.txtMaterialContent = null;
    target.txtMaterialRemark = null;
    target.linearMaterial = null;

    // Each anonymous listener holds the fragment, so it is removed from a view that may outlive
    // it; the retained ClickView references are needed because the fragment's own fields were
    // nulled just above.
    txtBackClickView.setOnClickListener(null);
    txtBackClickView = null;
    txtSheetClickView.setOnClickListener(null);
    txtSheetClickView = null;
    txtParsingClickView.setOnClickListener(null);
    txtParsingClickView = null;
    txtCollectClickView.setOnClickListener(null);
    txtCollectClickView = null;
    btnSubmitPaperClickView.setOnClickListener(null);
    btnSubmitPaperClickView = null;
    txtNextClickView.setOnClickListener(null);
    txtNextClickView = null;
  }
}
