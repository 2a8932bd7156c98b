/*
 * Shows search results in four tabs, one list fragment per tab, for the keyword and subject_id
 * passed in the intent. The search field starts with that keyword. A new keyboard search sends the
 * edited text to all four fragments.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.SearchResultListFragment;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity {
  @BindView(R.id.tablayout)
  SlidingTabLayout tablayout;
  @BindView(R.id.vp_Search_Result)
  ViewPager vpSearchResult;
  @BindView(R.id.et_Search_Content)
  EditText etSearchContent;
  private String[] titles = {"资讯", "课程", "题库", "老师"};

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  // 搜索类型：article 资讯，course 课程，exam 题库，teacher 老师
  @Override
  public void initView() {
    Intent intent = getIntent();
    String keyword = intent.getStringExtra("keyword");
    final String subject_id = intent.getStringExtra("subject_id");
    etSearchContent.setText(keyword);
    // Places the cursor after the last character of the prefilled keyword.
    etSearchContent.setSelection(etSearchContent.getText().length());
    final ArrayList fragments = new ArrayList<>();
    for (String tabs : titles) {
      SearchResultListFragment fragment = new SearchResultListFragment();
      Bundle bundle = new Bundle();
      // On first load, each fragment's type is its tab title string.
      bundle.putString("type", tabs);
      bundle.putString("subject_id", subject_id);
      bundle.putString("keyword", keyword);
      fragment.setArguments(bundle);
      fragments.add(fragment);
    }
    // The tab layout receives the pager, the titles and the fragments, with this activity handling
    // the fragments.
    tablayout.setViewPager(vpSearchResult, titles, this, fragments);
    // A limit of 4 with 4 pages keeps every page loaded while the user swipes between tabs.
    vpSearchResult.setOffscreenPageLimit(titles.length);
    etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Indexes 0 to 3 follow the order of titles, and each is paired with the type code listed
        // above initView.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          ((SearchResultListFragment) fragments.get(0)).setKeyWord("article", etSearchContent.getText().toString());
          ((SearchResultListFragment) fragments.get(1)).setKeyWord("course", etSearchContent.getText().toString());
          ((SearchResultListFragment) fragments.get(2)).setKeyWord("exam", etSearchContent.getText().toString());
          ((SearchResultListFragment) fragments.get(3)).setKeyWord("teacher", etSearchContent.getText().toString());
          // Consumes the search action; any other action returns false.
          return true;
        }
        return false;
      }
    });

  }


  @Override
  public int getLayoutResID() {
    return R.layout.search_result;
  }

  @OnClick(R.id.tv_Cancel)
  public void onViewClicked() {
    finish();
  }
}
