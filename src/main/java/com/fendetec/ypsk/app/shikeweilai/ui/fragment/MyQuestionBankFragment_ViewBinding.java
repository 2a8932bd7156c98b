/*
 * Connects MyQuestionBankFragment to its inflated layout. The constructor looks up each view by id
 * and stores it in the matching fragment field. It also attaches debouncing click listeners that
 * send search, service, subject name and more clicks to onViewClicked. unbind reverses this by
 * clearing those fields and removing the listeners, and it can succeed only once per binding.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.DampScrollView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;

public class MyQuestionBankFragment_ViewBinding implements Unbinder {
  private MyQuestionBankFragment target;

  /**
   * These four views are kept because they carry click listeners that unbind must detach.
   */
  private View searchView;

  private View serviceView;

  private View subjectNameView;

  private View moreView;

  public MyQuestionBankFragment_ViewBinding(final MyQuestionBankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_Search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_Search, "field 'tvSearch'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_Service, "field 'tvService'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.img_Banner, "field 'imgBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_Subject_Name, "field 'llSubjectName' and method 'onViewClicked'");
    target.llSubjectName = Utils.castView(view, R.id.ll_Subject_Name, "field 'llSubjectName'", LinearLayout.class);
    subjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'imgExpand'", ImageView.class);
    target.rvQuestionBankType = Utils.findRequiredViewAsType(source, R.id.rv_Question_Bank_Type, "field 'rvQuestionBankType'", RecyclerView.class);
    target.rvQuestionBank = Utils.findRequiredViewAsType(source, R.id.rv_Question_Bank, "field 'rvQuestionBank'", RecyclerView.class);
    target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", DampScrollView.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    // tv_More has no field on the fragment; it is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_More, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyQuestionBankFragment target = this.target;
    // A second call throws here because target is set to null just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
    target.tvSearch = null;
    target.tvService = null;
    target.llTitle = null;
    target.imgBanner = null;
    target.llSubjectName = null;
    target.imgExpand = null;
    target.rvQuestionBankType = null;
    target.rvQuestionBank = null;
    target.nScrollView = null;
    target.pullDownRefreshLayout = null;

    // Removing each listener drops the reference that the listener holds to the fragment through
    // target.
    searchView.setOnClickListener(null);
    searchView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    subjectNameView.setOnClickListener(null);
    subjectNameView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
