/*
 * Shows an exam answer sheet. The topic list from the launching intent is split by item type into
 * six grids (single choice, multiple choice, judge, fill, short answer, material), where each cell
 * carries only whether an answer exists. Tapping an unanswered cell reopens YExamTopicsActivity at
 * that topic's overall index and closes the sheet. Submit scans every topic for a missing answer
 * and warns in a dialog that still allows submitting. The elapsed seconds go to the presenter, and
 * its onDataCallBack opens the main screen with a report screen on top.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ISheetActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ISheetActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.SheetActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YMaterialSheetAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YSheetChoiceAdapter;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;

import java.util.ArrayList;
import java.util.List;

public class YAnwserSheetActivity extends BaseActivity implements ISheetActivityDataCallBackListener {
  @BindView(R.id.img_Back)
  ImageView imgBack;
  @BindView(R.id.ll_Multiple)
  LinearLayout llMultiple;
  @BindView(R.id.ll_Judge)
  LinearLayout llJudge;
  @BindView(R.id.ll_Fill)
  LinearLayout llFill;
  @BindView(R.id.ll_ShortAnswer)
  LinearLayout llShortAnswer;
  @BindView(R.id.ll_Material)
  LinearLayout llMaterial;
  private ISheetActivityV2P mV2P;

  @BindView(R.id.recycle_single_choice)
  RecyclerView recycleSingleChoice;
  @BindView(R.id.recycle_multi_choice)
  RecyclerView recycleMultiChoice;
  @BindView(R.id.rv_Judge)
  RecyclerView rvJudge;
  @BindView(R.id.rv_Fill)
  RecyclerView rvFill;
  @BindView(R.id.rv_ShortAnswer)
  RecyclerView rvShortAnswer;
  @BindView(R.id.rv_Material)
  RecyclerView rvMaterial;
  /**
   * Full topic list from the intent; it is scanned on submit and passed on to the report screen.
   */
  ArrayList<AllPaperTitleBean.Topic> dataBeanList;
  private String mExam_id;
  private String mLog_exam_id;
  /**
   * Boxed from getLongExtra, which yields 0 when the extra is absent, so it is non-null once
   * initView has run.
   */
  private Long mStartTime;
  /**
   * Per-type lists of stripped copies that feed the grid adapters; within each type they keep the
   * order of dataBeanList.
   */
  private List<AllPaperTitleBean.Topic> singleTopic = new ArrayList<>();
  private List<AllPaperTitleBean.Topic> multipleTopic = new ArrayList<>();
  private List<AllPaperTitleBean.Topic> judgeTopic = new ArrayList<>();
  private List<AllPaperTitleBean.Topic> fillTopic = new ArrayList<>();
  private List<AllPaperTitleBean.Topic> shortTopic = new ArrayList<>();
  /**
   * One entry per material topic, carrying only whether all of its sub-topics are answered.
   */
  private List<AllPaperTitleBean.Topic.Material> mMaterial = new ArrayList<>();
  /**
   * Set during submitSheetCheck to stop the scan and block direct submission; it is reset at the
   * end of every check.
   */
  private boolean unFinished;

  @Override
  public void initView() {
    Intent intent = getIntent();
    mExam_id = intent.getStringExtra("exam_id");
    mLog_exam_id = intent.getStringExtra("log_exam_id");
    mStartTime = intent.getLongExtra("startTime", 0l);
    dataBeanList = (ArrayList<AllPaperTitleBean.Topic>) intent.getSerializableExtra("dataBeanList");
    // The presenter is created here, and submitData and onDestroy rely on it.
    mV2P = new SheetActivityPresenter(this);
    initSheet(dataBeanList);
  }

  /**
   * Item types 0 to 5 map to single, multiple, judge, fill, short answer and material. The
   * single-choice section keeps its layout visibility, while each other section is made visible
   * only when at least one topic of its type exists.
   */
  private void initSheet(ArrayList<AllPaperTitleBean.Topic> list) {
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getItemType() == 0) {
        // The copy keeps only the chosen answer, which is all the grid needs to show a cell as
        // answered or not.
        AllPaperTitleBean.Topic singleBean = new AllPaperTitleBean.Topic();
        singleBean.setSelectAnswer(list.get(i).getSelectAnswer());
        singleTopic.add(singleBean);
      } else if (list.get(i).getItemType() == 1) {
        llMultiple.setVisibility(View.VISIBLE);
        AllPaperTitleBean.Topic multipleBean = new AllPaperTitleBean.Topic();
        // Multiple-choice topics keep the answer list instead of a single answer.
        multipleBean.setSelectAnswerList(list.get(i).getSelectAnswerList());
        multipleTopic.add(multipleBean);
      } else if (list.get(i).getItemType() == 2) {
        llJudge.setVisibility(View.VISIBLE);
        AllPaperTitleBean.Topic judgeBean = new AllPaperTitleBean.Topic();
        judgeBean.setSelectAnswer(list.get(i).getSelectAnswer());
        judgeTopic.add(judgeBean);
      } else if (list.get(i).getItemType() == 3) {
        llFill.setVisibility(View.VISIBLE);
        AllPaperTitleBean.Topic fillBean = new AllPaperTitleBean.Topic();
        fillBean.setSelectAnswer(list.get(i).getSelectAnswer());
        fillTopic.add(fillBean);
      } else if (list.get(i).getItemType() == 4) {
        llShortAnswer.setVisibility(View.VISIBLE);
        AllPaperTitleBean.Topic shortBean = new AllPaperTitleBean.Topic();
        shortBean.setSelectAnswer(list.get(i).getSelectAnswer());
        shortTopic.add(shortBean);
      } else if (list.get(i).getItemType() == 5) {
        llMaterial.setVisibility(View.VISIBLE);
        AllPaperTitleBean.Topic.Material materialBean = new AllPaperTitleBean.Topic.Material();
        // allSelect ends true only if every sub-topic reached has an answer; the first unanswered
        // one sets false and stops the loop. For example, answered, unanswered, answered gives
        // false at the second entry. Sub-topics of other types leave the flag unchanged, and an
        // empty sub-topic list never calls setAllSelect.
        for (int j = 0; j < list.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
          if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 0) {
            if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
              materialBean.setAllSelect(false);
              break;
            }
            materialBean.setAllSelect(true);
          } else if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1) {
            if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {
              materialBean.setAllSelect(false);
              break;
            }
            materialBean.setAllSelect(true);
          } else if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 2) {
            if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
              materialBean.setAllSelect(false);
              break;
            }
            materialBean.setAllSelect(true);
          } else if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3) {
            if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
              materialBean.setAllSelect(false);
              break;
            }
            materialBean.setAllSelect(true);
          }else if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
            if (list.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
              materialBean.setAllSelect(false);
              break;
            }
            materialBean.setAllSelect(true);
          }
        }
        mMaterial.add(materialBean);
      }
    }
    YSheetChoiceAdapter singleChoiceAdapter = new YSheetChoiceAdapter(R.layout.y_answer_sheet_item, singleTopic);
    // Every grid lays its cells out in eight columns.
    recycleSingleChoice.setLayoutManager(new GridLayoutManager(this, 8));
    recycleSingleChoice.setAdapter(singleChoiceAdapter);
    YSheetChoiceAdapter multipleAdapter = new YSheetChoiceAdapter(R.layout.y_answer_sheet_item, multipleTopic);
    recycleMultiChoice.setLayoutManager(new GridLayoutManager(this, 8));
    recycleMultiChoice.setAdapter(multipleAdapter);
    YSheetChoiceAdapter judgeAdapter = new YSheetChoiceAdapter(R.layout.y_answer_sheet_item, judgeTopic);
    rvJudge.setLayoutManager(new GridLayoutManager(this, 8));
    rvJudge.setAdapter(judgeAdapter);
    YSheetChoiceAdapter fillAdapter = new YSheetChoiceAdapter(R.layout.y_answer_sheet_item, fillTopic);
    rvFill.setLayoutManager(new GridLayoutManager(this, 8));
    rvFill.setAdapter(fillAdapter);
    YSheetChoiceAdapter shortAdapter = new YSheetChoiceAdapter(R.layout.y_answer_sheet_item, shortTopic);
    rvShortAnswer.setLayoutManager(new GridLayoutManager(this, 8));
    rvShortAnswer.setAdapter(shortAdapter);
    YMaterialSheetAdapter materialAdapter = new YMaterialSheetAdapter(R.layout.y_answer_sheet_item, mMaterial);
    rvMaterial.setLayoutManager(new GridLayoutManager(this, 8));
    rvMaterial.setAdapter(materialAdapter);
    // Taps on answered cells do nothing. CLEAR_TOP with SINGLE_TOP brings back an existing
    // YExamTopicsActivity in the task, rather than stacking a new one, and hands it the target
    // index.
    singleChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {
          Intent intent = new Intent(YAnwserSheetActivity.this, YExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          // Single-choice topics come first, so the cell position is already the overall index.
          intent.putExtra("topicPosition", position);
          startActivity(intent);
          finish();
        }
      }
    });
    multipleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswerList() == null) {
          Intent intent = new Intent(YAnwserSheetActivity.this, YExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          // The overall index is the cell position plus the sizes of all earlier type sections,
          // which assumes dataBeanList is ordered by type. With 10 single-choice topics,
          // multiple-choice cell 2 gives 12.
          intent.putExtra("topicPosition", position + singleChoiceAdapter.getData().size());
          startActivity(intent);
          finish();
        }
      }
    });
    judgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {
          Intent intent = new Intent(YAnwserSheetActivity.this, YExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          // With 10 single-choice and 5 multiple-choice topics, judge cell 0 gives 15.
          intent.putExtra("topicPosition", position + singleChoiceAdapter.getData().size() + multipleAdapter.getData().size());
          startActivity(intent);
          finish();
        }
      }
    });
    fillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {
          Intent intent = new Intent(YAnwserSheetActivity.this, YExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intent.putExtra("topicPosition", position + singleChoiceAdapter.getData().size() + multipleAdapter.getData().size() +
                  judgeAdapter.getData().size());
          startActivity(intent);
          finish();
        }
      }
    });
    shortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {
          Intent intent = new Intent(YAnwserSheetActivity.this, YExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intent.putExtra("topicPosition", position + singleChoiceAdapter.getData().size() + multipleAdapter.getData().size() +
                  judgeAdapter.getData().size() + fillAdapter.getData().size());
          startActivity(intent);
          finish();
        }
      }
    });
    materialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A material cell counts as one position however many sub-topics it holds, and it opens
        // only when some sub-topic is unanswered.
        if (!((AllPaperTitleBean.Topic.Material) adapter.getData().get(position)).isAllSelect()) {
          Intent intent = new Intent(YAnwserSheetActivity.this, YExamTopicsActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          intent.putExtra("topicPosition", position + singleChoiceAdapter.getData().size() + multipleAdapter.getData().size() +
                  judgeAdapter.getData().size() + fillAdapter.getData().size() + shortAdapter.getData().size());
          startActivity(intent);
          finish();
        }
      }
    });
  }

  @Override
  public int getLayoutResID() {
    return R.layout.y_activity_sheet;
  }

  @Override
  public void onDataCallBack() {
    // Called by the presenter after a successful submit. startActivities puts the main screen
    // underneath and the report on top, so leaving the report returns to the main screen.
    Intent intent1 = new Intent(this, YMainActivity.class);
    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
            Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // The report gets the full answered topic list and the log exam id.
    Intent intent2 = YPracticeReportActivity.getCallingIntent(this, dataBeanList, mLog_exam_id);
    intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    Intent[] intents = new Intent[2];
    intents[0] = intent1;
    intents[1] = intent2;
    startActivities(intents);
    finish();
  }

  @Override
  protected void onDestroy() {
    // Lets the presenter release its resources before the activity is torn down.
    mV2P.onDestroy();
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the BindView fields and wires the OnClick method.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.img_Back, R.id.tv_Submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_Back:
        finish();
        break;
      case R.id.tv_Submit:
        submitSheetCheck();
        break;
    }
  }

  /**
   * Does nothing when no topic list arrived. A multiple-choice topic needs a non-null answer list,
   * other types need a non-null answer, and material topics are checked per sub-topic.
   */
  private void submitSheetCheck() {
    if (dataBeanList != null) {
      for (int i = 0; !unFinished && i < dataBeanList.size(); i++) {
        if (dataBeanList.get(i).getItemType() == 1 && dataBeanList.get(i).getSelectAnswerList() == null) {
          unFinished = true;
          showDialog2("试卷还未答完哦~");
          break;
        }
        if (dataBeanList.get(i).getItemType() == 5) {
          for (int j = 0; j < dataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
            // The break only leaves the inner loop; the outer loop then stops on the unfinished
            // flag, so only one dialog is shown.
            if (dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1
                    && dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {
              unFinished = true;
              showDialog2("试卷还未答完哦~");
              break;
            }
            // Multiple-choice sub-topics are checked above, so only the other types are checked
            // for a null selectAnswer here.
            if (dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() != 1
                    && dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
              unFinished = true;
              showDialog2("试卷还未答完哦~");
              break;
            }
          }
        } else {
          // Type 1 was already checked above, so only the other non-material types are tested for
          // a null answer here.
          if (dataBeanList.get(i).getItemType() != 1 && dataBeanList.get(i).getSelectAnswer() == null) {
            unFinished = true;
            showDialog2("试卷还未答完哦~");
            break;
          }
        }
      }
      // With a gap found, submission instead waits for the dialog's confirm button.
      if (!unFinished)
        submitData();
      // Reset so the next tap on Submit scans again from scratch.
      unFinished = false;
    }
  }

  /**
   * Non-cancelable, so only the two buttons close it: "check again" just dismisses, and "confirm
   * submit" dismisses and submits anyway.
   */
  public void showDialog2(String retMessage) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    final View dialogView = getLayoutInflater().inflate(R.layout.dialog_layout, null);
    TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_Content);
    tvContent.setText(retMessage);
    TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_Cancel);
    TextView tvConfirm = (TextView) dialogView.findViewById(R.id.tv_Confirm);
    tvConfirm.setText("确认交卷");
    tvCancel.setText("我再检查一下");
    builder.setView(dialogView);
    final Dialog dialog = builder.create();
    dialog.setCancelable(false);
    // An empty drawable replaces the window background, so only the inflated layout is drawn.
    dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
    dialog.show();
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    tvConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        submitData();
      }
    });
  }

  /**
   * Sends the elapsed time in whole seconds as a string, with this activity as the callback
   * listener. For example, a start of 1,000,000 ms and a current time of 1,095,500 ms give 95,
   * because integer division drops the remainder.
   */
  private void submitData() {
    if (mStartTime != null) {
      long time = (System.currentTimeMillis() - mStartTime) / 1000;
      String format = String.valueOf(time);
      mV2P.onRequestData(mExam_id, mLog_exam_id, format, this);
    }
  }
}
