/*
 * Shows the answer sheet for an exam: one grid for each question type, with one cell per question,
 * and a submit action. initView reads the exam ids, the start time and the topic list from the
 * intent, creates the presenter and builds the grids. Tapping an unanswered cell returns to
 * ExamTopicsActivity at that question's index in the flattened list. Submitting sends the elapsed
 * seconds through the presenter. Its callback, onDataCallBack, opens the practice report above
 * MainActivity. The presenter is released in onDestroy.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ISheetActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ISheetActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.SheetActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YMaterialSheetAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YSheetChoiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class SheetActivity extends BaseActivity implements ISheetActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.recycle_single_choice)
    RecyclerView recycleSingleChoice;
    @BindView(R.id.ll_Multiple)
    LinearLayout llMultiple;
    @BindView(R.id.recycle_multi_choice)
    RecyclerView recycleMultiChoice;
    @BindView(R.id.ll_Judge)
    LinearLayout llJudge;
    @BindView(R.id.rv_Judge)
    RecyclerView rvJudge;
    @BindView(R.id.ll_Fill)
    LinearLayout llFill;
    @BindView(R.id.rv_Fill)
    RecyclerView rvFill;
    @BindView(R.id.ll_ShortAnswer)
    LinearLayout llShortAnswer;
    @BindView(R.id.rv_ShortAnswer)
    RecyclerView rvShortAnswer;
    @BindView(R.id.ll_Material)
    LinearLayout llMaterial;
    @BindView(R.id.rv_Material)
    RecyclerView rvMaterial;
    /**
     * Each of these per-type lists holds new Topic objects that carry only answer state, in the
     * order the topics appear in the intent list, and the adapters display these lists directly.
     */
    private List<AllPaperTitleBean.Topic> singleTopic = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> multipleTopic = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> judgeTopic = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> fillTopic = new ArrayList<>();
    private List<AllPaperTitleBean.Topic> shortTopic = new ArrayList<>();
    /**
     * Holds one entry per material question, carrying only the allSelect flag that is derived from
     * its sub-questions.
     */
    private List<AllPaperTitleBean.Topic.Material> mMaterial = new ArrayList<>();
    private String mExam_id;
    private String mLog_exam_id;
    /**
     * This is the exam start time in milliseconds from the "startTime" extra, or 0 when that extra
     * is absent. It is used only to compute the elapsed time on submit.
     */
    private Long mStartTime;
    private ISheetActivityV2P mV2P;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_sheet;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mExam_id = intent.getStringExtra("exam_id");
        mLog_exam_id = intent.getStringExtra("log_exam_id");
        mStartTime = intent.getLongExtra("startTime", 0L);
        // initSheet calls size() on this list at once, so the extra must be present and must hold
        // an ArrayList of Topic.
        ArrayList<AllPaperTitleBean.Topic> dataBeanList = (ArrayList<AllPaperTitleBean.Topic>) intent.getSerializableExtra("dataBeanList");
        // The presenter is created here, and both submitting and onDestroy depend on it existing.
        mV2P = new SheetActivityPresenter(this);
        initSheet(dataBeanList);
    }

    private void initSheet(ArrayList<AllPaperTitleBean.Topic> dataBeanList) {
        // Each topic is sorted into a group by its item type: 0 goes to single, 1 to multiple, 2
        // to judge, 3 to fill, 4 to short answer and 5 to material. Any other type is skipped and
        // gets no cell.
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (dataBeanList.get(i).getItemType() == 0) {
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setSelectAnswer(dataBeanList.get(i).getSelectAnswer());
                singleTopic.add(topic);
            } else if (dataBeanList.get(i).getItemType() == 1) {
                // A section other than single choice is made visible only when at least one topic
                // of its type is found, and the single-choice section is never toggled here.
                llMultiple.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                // Multiple-choice topics are tracked by their answer list, while the other plain
                // types use the single selected answer.
                topic.setSelectAnswerList(dataBeanList.get(i).getSelectAnswerList());
                multipleTopic.add(topic);
            } else if (dataBeanList.get(i).getItemType() == 2) {
                llJudge.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setSelectAnswer(dataBeanList.get(i).getSelectAnswer());
                judgeTopic.add(topic);
            } else if (dataBeanList.get(i).getItemType() == 3) {
                llFill.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setSelectAnswer(dataBeanList.get(i).getSelectAnswer());
                fillTopic.add(topic);
            } else if (dataBeanList.get(i).getItemType() == 4) {
                llShortAnswer.setVisibility(View.VISIBLE);
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setSelectAnswer(dataBeanList.get(i).getSelectAnswer());
                shortTopic.add(topic);
            } else if (dataBeanList.get(i).getItemType() == 5) {
                // 材料题
                llMaterial.setVisibility(View.VISIBLE);
                // The material counts as answered as long as the scan finds no unanswered
                // sub-question. The flag is set true at each answered one, and the loop breaks at
                // the first unanswered one with the flag false. For example, with sub-types [0
                // answered, 1 with a null list, 2 answered], the flag is true at j=0 and becomes
                // false at j=1, where the loop stops. Sub-questions of other types leave the flag
                // unchanged. With no sub-questions, the flag keeps the Material default.
                AllPaperTitleBean.Topic.Material material = new AllPaperTitleBean.Topic.Material();
                for (int j = 0; j < dataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    // Sub-types 0, 2, 3 and 4 are checked through getSelectAnswer, and sub-type 1
                    // is checked through getSelectAnswerList, which matches the top-level
                    // grouping.
                    if (((AllPaperTitleBean.Topic.Material.MaterialTopic) dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j)).getItemType() == 0) {
                        if (((AllPaperTitleBean.Topic.Material.MaterialTopic) dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j)).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (((AllPaperTitleBean.Topic.Material.MaterialTopic) dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j)).getItemType() == 1) {
                        if (((AllPaperTitleBean.Topic.Material.MaterialTopic) dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j)).getSelectAnswerList() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (((AllPaperTitleBean.Topic.Material.MaterialTopic) dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j)).getItemType() == 2) {
                        if (((AllPaperTitleBean.Topic.Material.MaterialTopic) dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j)).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (((AllPaperTitleBean.Topic.Material.MaterialTopic) dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j)).getItemType() == 3) {
                        if (((AllPaperTitleBean.Topic.Material.MaterialTopic) dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j)).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    } else if (((AllPaperTitleBean.Topic.Material.MaterialTopic) dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j)).getItemType() == 4) {
                        if (((AllPaperTitleBean.Topic.Material.MaterialTopic) dataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j)).getSelectAnswer() == null) {
                            material.setAllSelect(false);
                            break;
                        } else {
                            material.setAllSelect(true);
                        }
                    }
                }
                // Each type-5 topic adds exactly one entry, whatever the outcome of its scan.
                mMaterial.add(material);
            }
        }
        // Every grid has 8 columns and uses the same cell layout. The material grid uses its own
        // adapter because its items are Material objects and not Topic objects.
        YSheetChoiceAdapter adapter_single = new YSheetChoiceAdapter(R.layout.y_answer_sheet_item, singleTopic);
        recycleSingleChoice.setLayoutManager(new GridLayoutManager(SheetActivity.this, 8));
        recycleSingleChoice.setAdapter(adapter_single);

        YSheetChoiceAdapter adapter_multiple = new YSheetChoiceAdapter(R.layout.y_answer_sheet_item, multipleTopic);
        recycleMultiChoice.setLayoutManager(new GridLayoutManager(SheetActivity.this, 8));
        recycleMultiChoice.setAdapter(adapter_multiple);

        YSheetChoiceAdapter adapter_judge = new YSheetChoiceAdapter(R.layout.y_answer_sheet_item, judgeTopic);
        rvJudge.setLayoutManager(new GridLayoutManager(SheetActivity.this, 8));
        rvJudge.setAdapter(adapter_judge);

        YSheetChoiceAdapter adapter_fill = new YSheetChoiceAdapter(R.layout.y_answer_sheet_item, fillTopic);
        rvFill.setLayoutManager(new GridLayoutManager(SheetActivity.this, 8));
        rvFill.setAdapter(adapter_fill);

        YSheetChoiceAdapter adapter_short = new YSheetChoiceAdapter(R.layout.y_answer_sheet_item, shortTopic);
        rvShortAnswer.setLayoutManager(new GridLayoutManager(SheetActivity.this, 8));
        rvShortAnswer.setAdapter(adapter_short);

        YMaterialSheetAdapter adapterMaterial = new YMaterialSheetAdapter(R.layout.y_answer_sheet_item, mMaterial);
        rvMaterial.setLayoutManager(new GridLayoutManager(SheetActivity.this, 8));
        rvMaterial.setAdapter(adapterMaterial);


        // Only unanswered cells navigate, and tapping an answered cell does nothing.
        adapter_single.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {
                    Intent intent1 = new Intent(SheetActivity.this, ExamTopicsActivity.class);
                    // With CLEAR_TOP plus SINGLE_TOP, an ExamTopicsActivity that is already in the
                    // task is brought forward, and the activities above it are removed. The intent
                    // is delivered to that existing instance instead of creating a new one. The
                    // sheet then finishes itself.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent1.putExtra("topicPosition", position);
                    startActivity(intent1);
                    finish();
                }
            }
        });

        adapter_multiple.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswerList() == null) {
                    Intent intent1 = new Intent(SheetActivity.this, ExamTopicsActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The position counts only within this grid, so the sizes of the earlier
                    // groups are added to get the index in the full list. This index is right only
                    // if the intent list is ordered by type. For example, with 10 single-choice
                    // topics, the third multiple-choice cell (position 2) maps to 12.
                    intent1.putExtra("topicPosition", position + adapter_single.getData().size());
                    startActivity(intent1);
                    finish();
                }
            }
        });

        adapter_judge.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {
                    Intent intent1 = new Intent(SheetActivity.this, ExamTopicsActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // For example, with 10 single and 5 multiple topics, the first judge cell maps
                    // to index 15.
                    intent1.putExtra("topicPosition", position + adapter_single.getData().size() + adapter_multiple.getData().size());
                    startActivity(intent1);
                    finish();
                }
            }
        });

        adapter_fill.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {
                    Intent intent1 = new Intent(SheetActivity.this, ExamTopicsActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // This adds the sizes of the single, multiple and judge groups ahead of the
                    // fill grid.
                    intent1.putExtra("topicPosition", position + adapter_single.getData().size() + adapter_multiple.getData().size() + adapter_judge.getData().size());
                    startActivity(intent1);
                    finish();
                }
            }
        });

        adapter_short.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((AllPaperTitleBean.Topic) adapter.getData().get(position)).getSelectAnswer() == null) {
                    Intent intent1 = new Intent(SheetActivity.this, ExamTopicsActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // This adds the sizes of all four earlier groups ahead of the short-answer
                    // grid.
                    intent1.putExtra("topicPosition", position + adapter_single.getData().size()
                            + adapter_multiple.getData().size()
                            + adapter_judge.getData().size()
                            + adapter_fill.getData().size());
                    startActivity(intent1);
                    finish();
                }
            }
        });
        adapterMaterial.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A material cell navigates only when its scan found an unanswered sub-question.
                // Each material takes a single index in the flattened list.
                if (!((AllPaperTitleBean.Topic.Material) adapter.getData().get(position)).isAllSelect()) {

                    Intent intent1 = new Intent(SheetActivity.this, ExamTopicsActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // For example, with group sizes 10, 5, 5, 3 and 2, the material cell at
                    // position 1 maps to 26.
                    intent1.putExtra("topicPosition", position + adapter_single.getData().size()
                            + adapter_multiple.getData().size()
                            + adapter_judge.getData().size()
                            + adapter_fill.getData().size()
                            + adapter_short.getData().size());
                    startActivity(intent1);
                    finish();
                }
            }
        });
    }

    /**
     * Presenter层回调
     */
    @Override
    public void onDataCallBack() {
        // Both activities start as one back stack, with MainActivity below and the report on top,
        // so pressing back on the report leads to MainActivity. CLEAR_TOP removes anything above
        // an existing MainActivity.
        Intent mainIntent = new Intent(this, MainActivity.class);
        Intent beforeIntent = new Intent(this, PracticeReportActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The report gets the same log_exam_id that came in with this sheet.
        beforeIntent.putExtra("log_exam_id", mLog_exam_id);
        beforeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent[] intents = new Intent[]{mainIntent, beforeIntent};
        startActivities(intents);
        finish();
    }


    @Override
    protected void onDestroy() {
        // The presenter is released before the activity finishes tearing down. This needs initView
        // to have run, because mV2P is assigned there.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Submit:
                // The elapsed time is converted to whole seconds by integer division. For example,
                // a start of 1,000,000 ms and a current time of 1,095,700 ms give 95. It is sent
                // as a string together with both ids, and a successful result arrives through
                // onDataCallBack.
                String usedTime = String.valueOf((System.currentTimeMillis() - mStartTime) / 1000);
                mV2P.onRequestData(mExam_id, mLog_exam_id, usedTime, this);
                break;
        }
    }


}
