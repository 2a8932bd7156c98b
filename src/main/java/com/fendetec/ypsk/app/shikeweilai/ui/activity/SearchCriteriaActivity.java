/*
 * Lets the user type a search keyword and pick at most one category from six check boxes.
 * onViewClicked keeps the selection down to one box. Pressing the keyboard's search action opens
 * SingleSearchResultActivity for the first checked category, or SearchResultActivity when none is
 * checked. Each launch forwards the keyword and the subject_id taken from this activity's own
 * intent.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;

//筛选项只能单选：勾选某一项时先清空其他选项
public class SearchCriteriaActivity extends BaseActivity {
  @BindView(R.id.cb_News)
  CheckBox cbNews;
  @BindView(R.id.cb_Curriculum)
  CheckBox cbCurriculum;
  @BindView(R.id.cb_Question_Bank)
  CheckBox cbQuestionBank;
  @BindView(R.id.cb_Live)
  CheckBox cbLive;
  @BindView(R.id.cb_Teacher)
  CheckBox cbTeacher;
  @BindView(R.id.cb_TextBook)
  CheckBox cbTextBook;
  @BindView(R.id.et_Search_Content)
  EditText etSearchContent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void initView() {
    // Read once; it is null if the starting intent carried no subject_id, and it is forwarded
    // unchanged.
    final String subject_id = getIntent().getStringExtra("subject_id");
    etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // Boxes are tested in the order News, Curriculum, Question Bank, Live, Teacher,
          // TextBook, and the first checked one decides.
          if(cbNews.isChecked()){
            // The category sent is the check box's visible text, not an id.
            setSearchContent(cbNews.getText().toString(),subject_id);
          }else if(cbCurriculum.isChecked()){
            setSearchContent(cbCurriculum.getText().toString(),subject_id);
          }else if(cbQuestionBank.isChecked()){
            setSearchContent(cbQuestionBank.getText().toString(),subject_id);
          }else if(cbLive.isChecked()){
            setSearchContent(cbLive.getText().toString(),subject_id);
          }else if(cbTeacher.isChecked()){
            setSearchContent(cbTeacher.getText().toString(),subject_id);
          }else if(cbTextBook.isChecked()){
            setSearchContent(cbTextBook.getText().toString(),subject_id);
          }else{
                Intent intent = new Intent(SearchCriteriaActivity.this, SearchResultActivity.class);
                intent.putExtra("keyword",etSearchContent.getText().toString());
                intent.putExtra("subject_id",subject_id);
                startActivity(intent);
          }
          // Returning true consumes the search action; other actions return false and keep their
          // default handling.
          return true;
        }
        return false;
      }
    });

  }

  @Override
  public int getLayoutResID() {
    return R.layout.search_criteria;
  }

  @OnClick({R.id.cb_News, R.id.cb_Curriculum, R.id.cb_Question_Bank, R.id.cb_Live, R.id.cb_Teacher, R.id.cb_TextBook, R.id.tv_Cancel})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cb_News:
        // A CheckBox toggles itself before its click listener runs, so isChecked already shows the
        // new state. For example, with News checked, tapping Live leaves both checked; clearSelect
        // then unchecks all six and Live is checked again on its own.
        if (cbNews.isChecked()) {
          clearSelect();
          cbNews.setChecked(true);
        }
        break;
      case R.id.cb_Curriculum:
        if (cbCurriculum.isChecked()) {
          clearSelect();
          cbCurriculum.setChecked(true);
        }
        break;
      case R.id.cb_Question_Bank:
        if (cbQuestionBank.isChecked()) {
          clearSelect();
          cbQuestionBank.setChecked(true);
        }
        break;
      case R.id.cb_Live:
        if (cbLive.isChecked()) {
          clearSelect();
          cbLive.setChecked(true);
        }
        break;
      case R.id.cb_Teacher:
        if (cbTeacher.isChecked()) {
          clearSelect();
          cbTeacher.setChecked(true);
        }
        break;
      case R.id.cb_TextBook:
        if (cbTextBook.isChecked()) {
          clearSelect();
          cbTextBook.setChecked(true);
        }
        break;
      case R.id.tv_Cancel:
        finish();
        break;
    }
  }

  /**
   * Unchecks all six boxes; each caller checks the chosen one again right after.
   */
  public void clearSelect() {
    cbNews.setChecked(false);
    cbCurriculum.setChecked(false);
    cbQuestionBank.setChecked(false);
    cbLive.setChecked(false);
    cbTeacher.setChecked(false);
    cbTextBook.setChecked(false);
  }
  /**
   * The keyword is read when this runs, so it is whatever the field holds when search is pressed.
   */
  public void setSearchContent(String type,String subject_id){
    Intent intent = new Intent(SearchCriteriaActivity.this, SingleSearchResultActivity.class);
    intent.putExtra("type",type);
    intent.putExtra("subject_id",subject_id);
    intent.putExtra("keyword",etSearchContent.getText().toString());
    startActivity(intent);
  }
}
