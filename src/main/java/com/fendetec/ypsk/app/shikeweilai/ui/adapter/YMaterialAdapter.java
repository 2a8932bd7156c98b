/*
 * Binds the sub-questions of a material question to a RecyclerView list, picking one of five row
 * layouts by item type: single choice, multiple choice, true/false, fill-in and short answer. On
 * each bind, convert builds or reuses the option rows, shows the answer already stored on the
 * item, attaches click or text listeners that write the user's answer back onto the item, and
 * shows or hides the answer, analysis and tip according to the item's flags. Choice clicks report
 * the answer through the listener passed to setListener and then rebind the row with
 * notifyItemChanged, so the views are redrawn from the item's state. Titles, answers and analyses
 * are rendered as HTML with RichText, and images are scaled to the screenWidth measured when a
 * holder is created. Text answers use one TextWatcher per EditText, swapped on each bind through a
 * view tag.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MultipleChoiceLayout;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.YSingleChoiceLayout;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

//材料题
public class YMaterialAdapter extends BaseMultiItemQuickAdapter<AllPaperTitleBean.Topic.Material.MaterialTopic, BaseViewHolder> {
    /**
     * Receives every answer submission and error-report click from all five row types. It is
     * dereferenced without a null check inside click and submit handlers, so setListener must be
     * called before the user can interact with any row.
     */
    private setOnAnswerClickListener mListener;
    /**
     * Widest an inline image may be, in pixels. It is written in onCreateDefViewHolder and read by
     * the image callbacks in loadRichText and loadRichTextWithTitle. Those callbacks only run
     * after a holder exists, so the value has been set by the time they need it.
     */
    int screenWidth;

    /**
     * Callback contract between this adapter and its host. Choice rows call onSubmitAnswer on
     * every click. Fill-in and short-answer rows call it only when the submit view is tapped.
     * Every row type calls onErrorCorrection from its feedback view.
     */
    public interface setOnAnswerClickListener {
        /**
         * result is the answer string built by the row type: the option key for single choice, the
         * sorted keys joined without separators for multiple choice, "1" or "0" for true/false, or
         * the typed text. The two ids are the item's question_id and id, converted with
         * String.valueOf.
         */
        void onSubmitAnswer(String result, String mQuesntionId,String mQuestionRecordId);

        //纠错
        void onErrorCorrection(String mQuesntionId);
    }

    /**
     * Replaces any earlier listener. Only one receiver is kept, and all rows bound after this call
     * report to it.
     */
    public void setListener(setOnAnswerClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Registers the view type to layout mapping that BaseMultiItemQuickAdapter uses. The value
     * each item reports as its type selects both the layout and the matching case in convert.
     */
    public YMaterialAdapter(List<AllPaperTitleBean.Topic.Material.MaterialTopic> data) {
        super(data);
        // Types 0 and 2 share the single-choice layout, and types 3 and 4 share the filling
        // layout. RecyclerView pools holders by view type, not by layout, so a type-2 holder is
        // only ever rebound with type-2 items. This is why the true/false branch can rely on its
        // container holding the two rows it created.
        addItemType(0, R.layout.y_topic_single_choice);
        addItemType(1, R.layout.y_topic_multiple_choice);
        addItemType(2, R.layout.y_topic_single_choice);
        addItemType(3, R.layout.y_topic_filling);
        addItemType(4, R.layout.y_topic_filling);
    }

    /**
     * Lets the superclass build the holder, then refreshes screenWidth from the current display
     * metrics. The value is re-measured each time a new holder is created, not each time a row is
     * bound.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // Subtracts 15dp on each side. Example: with a 1080px-wide display where dip2px(30)
        // returns 90, screenWidth becomes 990.
        screenWidth = screenWidth - Tools.dip2px(15 * 2);//图片最大宽度

        return baseViewHolder;
    }

    /**
     * Renders htmlText into textView and caps each image at screenWidth. autoFix and the fix
     * callback let onImageReady set the final image size before the image is drawn.
     */
    private void loadRichText(String htmlText, TextView textView) {
        RichText
                .fromHtml(htmlText)
                .bind(mContext)
                .autoPlay(true)
                .autoFix(true)
                .scaleType(ImageHolder.ScaleType.fit_xy)
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder imageHolder, int width, int height) {
                        //统一处理图片大小，宽度不超过屏幕
                        width = Tools.dip2px(width);
                        height = Tools.dip2px(height);
                        // Reported sizes are first converted from dp to px with dip2px. Only
                        // images wider than screenWidth are shrunk, and the aspect ratio is kept.
                        // Example: screenWidth 990 and a converted size of 1980x600 gives height
                        // 600*990/1980 = 300 and width 990. Narrower images keep their converted
                        // size.
                        if (width > screenWidth) {
                            // The product is computed as a long so that height times screenWidth
                            // cannot overflow int before the division. The result is truncated
                            // back to int.
                            height = (int) ((long) height * screenWidth / width);
                            width = screenWidth;
                        }
                        imageHolder.setSize(width, height);
                    }
                }).into(textView);
    }

    /**
     * Same image handling as loadRichText, but prepends the title in bold black inside 【】 brackets
     * so the question-type label renders inline before the question HTML. This call also passes
     * resetSize(false), which loadRichText does not.
     */
    private void loadRichTextWithTitle(String title, String htmlText, TextView textView) {
        // The title is concatenated into the HTML as-is. Any markup it contains becomes part of
        // the rendered text.
        String newTitle = "<b><font color='black' size='50'>【" + title + "】" + "</font></b>";
        htmlText = newTitle + htmlText;
        RichText
                .fromHtml(htmlText)
                .bind(mContext)
                .autoPlay(true)
                .autoFix(true)
                .resetSize(false)
                .scaleType(ImageHolder.ScaleType.fit_xy)
                .fix(new SimpleImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder imageHolder, int width, int height) {
                        //统一处理图片大小，宽度不超过屏幕
                        width = Tools.dip2px(width);
                        height = Tools.dip2px(height);
                        if (width > screenWidth) {
                            height = (int) ((long) height * screenWidth / width);
                            width = screenWidth;
                        }
                        imageHolder.setSize(width, height);
                    }
                }).into(textView);
    }

    /**
     * Rebinds one row from its item. The same holder may previously have shown a different item of
     * the same type, so each branch resets visibility, texts, check states and listeners rather
     * than assuming a fresh view. Click handlers capture item and helper, then call
     * notifyItemChanged, which runs convert again for this row.
     */
    @Override
    protected void convert(BaseViewHolder helper, AllPaperTitleBean.Topic.Material.MaterialTopic item) {
        // Called on every bind, before any RichText rendering in the branches below, so the image
        // cache directory is set up before the first load.
        RichText.initCacheDir(mContext);
        // Each case is keyed by the view type registered in the constructor. A type outside 0 to 4
        // falls through and leaves the row unbound.
        switch (helper.getItemViewType()) {
            // Single choice. The option rows are YSingleChoiceLayout children of ll_Choice, one
            // per entry in item.getMap(). Each child holds the key as option text and the mapped
            // value as topic text.
            case 0:
                //单选
                helper.setText(R.id.tv_RightAnswers, item.getAnswer());
                loadRichText(item.getAnalysis(), helper.getView(R.id.tv_Analysis));
                loadRichTextWithTitle("单选题", item.getTitle(), helper.getView(R.id.tv_Issue));

                //计算选项数量，如果选项中没有，就动态创建，把数据填充进去.
                LinearLayout ll_SingleChoice = (LinearLayout) helper.getView(R.id.ll_Choice);
                // A fresh holder has an empty container, so one child per map entry is created and
                // filled in the map's key iteration order. That order is also the on-screen order.
                if (ll_SingleChoice.getChildCount() == 0) {
                    Iterator iterator = item.getMap().keySet().iterator();//Map的key值是选项字母，所以拿到这个key值
                    while (iterator.hasNext()) {
                        YSingleChoiceLayout singleChoiceLayout = new YSingleChoiceLayout(mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.topMargin = 25;
                        singleChoiceLayout.setLayoutParams(lp);
                        String key = iterator.next().toString();
                        singleChoiceLayout.setOptionText(key);
                        singleChoiceLayout.setTopicText((String) item.getMap().get(key));
                        ll_SingleChoice.addView(singleChoiceLayout);
                    }

                } else {
                    //选项数量不一致时，删除多余的或再创建几个，动态把数据填充进去.
                    if (ll_SingleChoice.getChildCount() > item.getMap().size()) {
                        // A recycled holder may have more rows than this item has options.
                        // Trailing children are removed one at a time until the counts match.
                        // Example: 5 children and 4 entries removes index 4 once, then stops at i
                        // = 4.
                        for (int i = ll_SingleChoice.getChildCount(); i > item.getMap().size(); i--) {
                            ll_SingleChoice.removeViews(ll_SingleChoice.getChildCount() - 1, 1);
                        }

                    } else if (ll_SingleChoice.getChildCount() < item.getMap().size()) {

                        // Missing rows are appended blank. The fill loop below sets their texts
                        // together with those of the reused rows.
                        for (int i = ll_SingleChoice.getChildCount(); i < item.getMap().size(); i++) {
                            YSingleChoiceLayout singleChoiceLayout = new YSingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            lp.topMargin = 25;
                            singleChoiceLayout.setLayoutParams(lp);
                            ll_SingleChoice.addView(singleChoiceLayout);
                        }

                    }
                    // After resizing, the child count equals the map size, so walking the keys
                    // with nPosition overwrites every child's option and topic text. Stale text
                    // from the previous item cannot remain.
                    Iterator iterator = item.getMap().keySet().iterator();//Map的key值是选项字母，所以拿到这个key值
                    int nPosition = 0;
                    while (iterator.hasNext()) {

                        String key = iterator.next().toString();


                        ((YSingleChoiceLayout) ll_SingleChoice.getChildAt(nPosition)).setOptionText(key);
                        ((YSingleChoiceLayout) ll_SingleChoice.getChildAt(nPosition)).setTopicText((String) item.getMap().get(key));
                        // nPosition advances in step with the iterator. The n-th key always lands
                        // on the n-th child.
                        nPosition += 1;
                    }

                }


                //回显已选择项目
                for (int i = 0; i < ll_SingleChoice.getChildCount(); i++) {
                    //存在已选择项目，需要回显
                    if (item.getSelectAnswer() != null && item.getSelectAnswer().equals(((YSingleChoiceLayout) ll_SingleChoice.getChildAt(i)).getOptionText())) {
                        //是这个项目
                        ((YSingleChoiceLayout) ll_SingleChoice.getChildAt(i)).setChecked(true);

                    } else {
                        ((YSingleChoiceLayout) ll_SingleChoice.getChildAt(i)).setChecked(false);
                    }
                }

                //是否可点击选项
                if (item.isNotClickAnswer()) {
                    // Disabling removes click handling from both the checkbox and the topic view
                    // of every row. The else branch only attaches select listeners.
                    for (int i = 0; i < ll_SingleChoice.getChildCount(); i++) {
                        ((YSingleChoiceLayout) ll_SingleChoice.getChildAt(i)).getCheckbox().setClickable(false);
                        ((YSingleChoiceLayout) ll_SingleChoice.getChildAt(i)).getTopic().setClickable(false);
                    }
                } else {
                    // A listener is attached to each row on every bind. It captures this bind's
                    // item and helper, so a click updates whichever item the row currently shows.
                    for (int i = 0; i < ll_SingleChoice.getChildCount(); i++) {
                        ((YSingleChoiceLayout) ll_SingleChoice.getChildAt(i)).setOnSelectClickListener(new YSingleChoiceLayout.OnSelectClickListener() {
                            @Override
                            public void onClick(String topic, String option) {

                                // The clicked row is found by comparing topic texts, and the
                                // option passed with the click becomes the selected answer. If no
                                // row's topic matches, selectAnswer keeps its old value, but the
                                // submit callback and rebind still run. After the loop the current
                                // answer is sent to mListener, and notifyItemChanged redraws the
                                // check marks from item state.
                                for (int i = 0; i < ll_SingleChoice.getChildCount(); i++) {
                                    //找到点击的哪个选项
                                    if (((YSingleChoiceLayout) ll_SingleChoice.getChildAt(i)).getTopicText().equals(topic)) {
                                        //添加用户答案
                                        item.setSelectAnswer(option);
                                    }
                                }
                                //回调提交答案
                                mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()),String.valueOf(item.getId()));
                                //刷新Adapter
                                notifyItemChanged(helper.getLayoutPosition());


                            }
                        });
                    }
                }

                //是否显示我的答案和解析
                if (item.isShowAnswer()) {
                    // The analysis block is shown only when isShowAnswer is set. Otherwise it is
                    // hidden.
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);

                    // An unanswered question is displayed as wrong, with "未作答" shown in the
                    // neutral colour.
                    if (item.getSelectAnswer() == null) {
                        //未作答
                        helper.setText(R.id.tv_Tip, "回答错误");
                        Drawable correctTipDrawable = mContext.getResources().getDrawable(R.mipmap.tip_error_icon);
                        correctTipDrawable.setBounds(0, 0, correctTipDrawable.getMinimumWidth(), correctTipDrawable.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(correctTipDrawable, null, null, null);
                        helper.setText(R.id.tv_MyAnswer, "未作答");
                        helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#2B4A65"));
                    } else {
                        // Correctness is exact string equality between the selected option key and
                        // item.getAnswer(). The tip icon and answer colour switch between the
                        // correct and error styles.
                        helper.setText(R.id.tv_MyAnswer, item.getSelectAnswer());
                        //判断一下，用户选择的是否是正确答案
                        if (item.getSelectAnswer().equals(item.getAnswer())) {
                            helper.setText(R.id.tv_Tip, "回答正确");
                            Drawable correctTipDrawable = mContext.getResources().getDrawable(R.mipmap.tip_correct_icon);
                            correctTipDrawable.setBounds(0, 0, correctTipDrawable.getMinimumWidth(), correctTipDrawable.getMinimumHeight());
                            ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(correctTipDrawable, null, null, null);
                            helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#3DA682"));
                        } else {
                            helper.setText(R.id.tv_Tip, "回答错误");
                            Drawable correctTipDrawable = mContext.getResources().getDrawable(R.mipmap.tip_error_icon);
                            correctTipDrawable.setBounds(0, 0, correctTipDrawable.getMinimumWidth(), correctTipDrawable.getMinimumHeight());
                            ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(correctTipDrawable, null, null, null);
                            helper.setTextColor(R.id.tv_MyAnswer, ContextCompat.getColor(mContext, R.color.subjectColor));
                        }
                    }
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                //是否显示答案对比
                if (item.isShowAnswerContrast()) {
                    // The answer-sheet block follows isShowAnswerContrast on its own, independent
                    // of isShowAnswer.
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }

                // Choice rows set the tip area visible on every bind. The short-answer branch sets
                // it INVISIBLE, and since holders are pooled per view type, each type keeps its
                // own setting.
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                // Reports the item's question_id for error correction. The handler is rebound on
                // every bind, so it always refers to the current item.
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onErrorCorrection(String.valueOf(item.getQuestion_id()));//回调 要取出是哪个QuestionID纠错
                    }
                });
                break;
            // Multiple choice. Rows are built and resized exactly as in the single-choice branch,
            // but with MultipleChoiceLayout children. The answer is kept as a list of option keys
            // rather than a single string.
            case 1:
                //多选
                helper.setText(R.id.tv_RightAnswers, item.getAnswer());
                loadRichText(item.getAnalysis(), helper.getView(R.id.tv_Analysis));
                loadRichTextWithTitle("多选题", item.getTitle(), helper.getView(R.id.tv_Issue));

                //计算选项数量，如果选项中没有，就动态创建，把数据填充进去.
                LinearLayout ll_MultipleChoice = (LinearLayout) helper.getView(R.id.ll_Choice);
                // Fresh holder: one MultipleChoiceLayout per map entry, in key iteration order.
                if (ll_MultipleChoice.getChildCount() == 0) {
                    Iterator iterator = item.getMap().keySet().iterator();//Map的key值是选项字母，所以拿到这个key值
                    while (iterator.hasNext()) {
                        MultipleChoiceLayout GroupingChoiceLayout = new MultipleChoiceLayout(mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp.topMargin = 25;
                        GroupingChoiceLayout.setLayoutParams(lp);
                        String key = iterator.next().toString();
                        GroupingChoiceLayout.setOptionText(key);
                        GroupingChoiceLayout.setTopicText((String) item.getMap().get(key));
                        ll_MultipleChoice.addView(GroupingChoiceLayout);
                    }

                } else {
                    //选项数量不一致时，删除多余的或再创建几个，动态把数据填充进去.
                    if (ll_MultipleChoice.getChildCount() > item.getMap().size()) {
                        // Trims trailing rows from a recycled holder until the child count equals
                        // the number of options.
                        for (int i = ll_MultipleChoice.getChildCount(); i > item.getMap().size(); i--) {
                            ll_MultipleChoice.removeViews(ll_MultipleChoice.getChildCount() - 1, 1);
                        }

                    } else if (ll_MultipleChoice.getChildCount() < item.getMap().size()) {

                        // Appends blank rows. The loop that follows fills every child's texts.
                        for (int i = ll_MultipleChoice.getChildCount(); i < item.getMap().size(); i++) {
                            MultipleChoiceLayout GroupingChoiceLayout = new MultipleChoiceLayout(mContext);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            lp.topMargin = 25;
                            GroupingChoiceLayout.setLayoutParams(lp);
                            ll_MultipleChoice.addView(GroupingChoiceLayout);
                        }
                    }

                    // Rewrites option and topic text on every child by position, so reused rows
                    // show this item's options.
                    Iterator iterator = item.getMap().keySet().iterator();//Map的key值是选项字母，所以拿到这个key值
                    int nPosition = 0;
                    while (iterator.hasNext()) {

                        String key = iterator.next().toString();


                        ((MultipleChoiceLayout) ll_MultipleChoice.getChildAt(nPosition)).setOptionText(key);
                        ((MultipleChoiceLayout) ll_MultipleChoice.getChildAt(nPosition)).setTopicText((String) item.getMap().get(key));
                        nPosition += 1;
                    }

                }

                //回显已选择项目
                for (int i = 0; i < ll_MultipleChoice.getChildCount(); i++) {
                    //存在已选择项目，需要回显
                    if (item.getSelectAnswerList() != null && item.getSelectAnswerList().size() > 0) {

                        //根据已选择选项列表，来一个一个循环看是否需要显示选中
                        for (int j = 0; j < item.getSelectAnswerList().size(); j++) {


                            //本视图Topic的选项是否等于已选择列表中的选项
                            if (((MultipleChoiceLayout) ll_MultipleChoice.getChildAt(i)).getOptionText().equals(item.getSelectAnswerList().get(j))) {
                                //这个值已选中
                                ((MultipleChoiceLayout) ll_MultipleChoice.getChildAt(i)).setChecked(true);
                                // Stops at the first match so later non-matching entries do not
                                // uncheck this row. Example: with the list ["A","C"], row "C" is
                                // unchecked by "A", then checked by "C" before the break.
                                break;
                            } else {
                                ((MultipleChoiceLayout) ll_MultipleChoice.getChildAt(i)).setChecked(false);
                            }
                        }

                    } else {
                        ((MultipleChoiceLayout) ll_MultipleChoice.getChildAt(i)).setChecked(false);
                    }

                }

                //是否可点击选项
                if (item.isNotClickAnswer()) {
                    // Makes every row non-clickable when answering is disabled. No select
                    // listeners are attached in this case.
                    for (int i = 0; i < ll_MultipleChoice.getChildCount(); i++) {
                        ((MultipleChoiceLayout) ll_MultipleChoice.getChildAt(i)).getCheckbox().setClickable(false);
                        ((MultipleChoiceLayout) ll_MultipleChoice.getChildAt(i)).getTopic().setClickable(false);
                    }
                } else {
                    // Each row's listener receives the option and its new checked state. The
                    // answer list on the item is updated, and the whole row is then rebound.
                    for (int i = 0; i < ll_MultipleChoice.getChildCount(); i++) {
                        ((MultipleChoiceLayout) ll_MultipleChoice.getChildAt(i)).setOnSelectClickListener(new MultipleChoiceLayout.OnSelectClickListener() {
                            @Override
                            public void onClick(String topic, String option, boolean mChecked) {


                                //没有选中项目，先创建一个
                                if (item.getSelectAnswerList() == null) {
                                    // The list is created on first click. The list object is
                                    // stored on the item, so later clicks and rebinds share it.
                                    List<String> strRadio = new ArrayList<>();
                                    item.setSelectAnswerList(strRadio);
                                }

                                // A checked option is appended and an unchecked one is removed by
                                // value.
                                if (mChecked) {//选中时
                                    item.getSelectAnswerList().add(option);
                                } else {//取消选中
                                    // Removing a value that is not in the list leaves it
                                    // unchanged. After either branch the list is sorted, so the
                                    // joined string is in a stable order. Example: clicking C then
                                    // A gives ["A","C"] and submits "AC".
                                    item.getSelectAnswerList().remove(option);
                                }
                                //把得到的字符串列表按首字母从小到大排序
                                Collections.sort(item.getSelectAnswerList());

                                //回调提交答案，选项列表拼接成字符串
                                mListener.onSubmitAnswer(listToString(item.getSelectAnswerList()), String.valueOf(item.getQuestion_id()),String.valueOf(item.getId()));
                                //刷新Adapter
                                notifyItemChanged(helper.getLayoutPosition());

                            }
                        });
                    }
                }

                //是否显示我的答案和解析
                if (item.isShowAnswer()) {
                    // Shows the analysis block and judges the stored answer list against
                    // item.getAnswer().
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);

                    // Only a non-null, non-empty list is judged. A null or empty list falls to the
                    // unanswered branch and is shown as wrong.
                    if (item.getSelectAnswerList() != null && item.getSelectAnswerList().size() != 0) {
                        // The list was sorted on each click, so the joined keys can be compared to
                        // the answer directly. Example: ["A","C"] joins to "AC" and is correct
                        // only if item.getAnswer() is exactly "AC".
                        helper.setText(R.id.tv_MyAnswer, listToString(item.getSelectAnswerList()));
                        //判断一下，用户添加的是否是正确答案
                        if (listToString(item.getSelectAnswerList()).equals(item.getAnswer())) {
                            helper.setText(R.id.tv_Tip, "回答正确");
                            Drawable correctTipDrawable = mContext.getResources().getDrawable(R.mipmap.tip_correct_icon);
                            correctTipDrawable.setBounds(0, 0, correctTipDrawable.getMinimumWidth(), correctTipDrawable.getMinimumHeight());
                            ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(correctTipDrawable, null, null, null);
                            helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#3DA682"));
                        } else {
                            helper.setText(R.id.tv_Tip, "回答错误");
                            Drawable correctTipDrawable = mContext.getResources().getDrawable(R.mipmap.tip_error_icon);
                            correctTipDrawable.setBounds(0, 0, correctTipDrawable.getMinimumWidth(), correctTipDrawable.getMinimumHeight());
                            ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(correctTipDrawable, null, null, null);
                            helper.setTextColor(R.id.tv_MyAnswer, ContextCompat.getColor(mContext, R.color.subjectColor));
                        }
                    } else {
                        //没有选中项目或未作答
                        helper.setText(R.id.tv_Tip, "回答错误");
                        Drawable correctTipDrawable = mContext.getResources().getDrawable(R.mipmap.tip_error_icon);
                        correctTipDrawable.setBounds(0, 0, correctTipDrawable.getMinimumWidth(), correctTipDrawable.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(correctTipDrawable, null, null, null);
                        // Covers both a list that was never created and one emptied by unchecking
                        // every option.
                        helper.setText(R.id.tv_MyAnswer, "未作答");
                        helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#2B4A65"));
                    }
                } else {
                    // Hides the analysis block when the answer is not to be shown.
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                //是否显示答案对比
                if (item.isShowAnswerContrast()) {
                    // Answer-sheet visibility follows isShowAnswerContrast.
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }

                // Keeps the tip area visible for this type and binds the feedback click to this
                // item's question_id.
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onErrorCorrection(String.valueOf(item.getQuestion_id()));//回调 要取出是哪个QuestionID纠错
                    }
                });
                break;
            // True/false. The answer is encoded as "1" for correct and any other value for wrong.
            // The two rows are built locally rather than from item.getMap().
            case 2:
                //判断
                if (item.getAnswer().equals("1")){//是正确答案
                    // Sets the right-answer indicator icon: the green correct icon when the answer
                    // is "1", otherwise the green error icon.
                    Drawable RIGHT_ERROR_ICON = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
                    RIGHT_ERROR_ICON.setBounds(0, 0, RIGHT_ERROR_ICON.getMinimumWidth(), RIGHT_ERROR_ICON.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_RightAnswers)).setCompoundDrawables(RIGHT_ERROR_ICON, null, null, null);
                }else {
                    Drawable RIGHT_ERROR_ICON = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
                    RIGHT_ERROR_ICON.setBounds(0, 0, RIGHT_ERROR_ICON.getMinimumWidth(), RIGHT_ERROR_ICON.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_RightAnswers)).setCompoundDrawables(RIGHT_ERROR_ICON, null, null, null);

                }

                //解析
                loadRichText(item.getAnalysis(), (TextView) helper.getView(R.id.tv_Analysis));
                // The analysis and title use the same rendering helpers as the other types.
                loadRichTextWithTitle("判断题", item.getTitle(), helper.getView(R.id.tv_Issue));

                //如果选项中没有，就动态创建
                LinearLayout ll_Judgment = (LinearLayout) helper.getView(R.id.ll_Choice);
                // A fresh container gets exactly two rows: index 0 is "正确" and index 1 is "错误".
                // Later code addresses them by these indexes.
                if (ll_Judgment.getChildCount() == 0) {
                    //自己创建正确与错误视图，两个
                    for (int i = 0; i < 2; i++) {
                        // Row 0 gets a 25px top margin and the not-selected "correct" background.
                        if (i == 0) {//正确
                            YSingleChoiceLayout singleChoiceLayout = new YSingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            lp.topMargin = 25;
                            singleChoiceLayout.setLayoutParams(lp);
                            singleChoiceLayout.setTopicText("正确");
                            Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.correct_not_select_judge_style);
                            singleChoiceLayout.getCheckbox().setBackground(rightDrawable);
                            ll_Judgment.addView(singleChoiceLayout);


                        } else {//错误
                            YSingleChoiceLayout singleChoiceLayout = new YSingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // Row 1 gets a larger 34px top margin and the not-selected "error"
                            // background.
                            lp.topMargin = 34;
                            singleChoiceLayout.setLayoutParams(lp);
                            singleChoiceLayout.setTopicText("错误");
                            Drawable errorDrawable = ContextCompat.getDrawable(mContext, R.drawable.error_not_select_judge_style);
                            singleChoiceLayout.getCheckbox().setBackground(errorDrawable);
                            ll_Judgment.addView(singleChoiceLayout);


                        }


                    }

                } else {
                    //已有视图，重置为未选中的样式和文字
                    Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.correct_not_select_judge_style);
                    ((YSingleChoiceLayout) ll_Judgment.getChildAt(0)).getCheckbox().setBackground(rightDrawable);
                    ((YSingleChoiceLayout) ll_Judgment.getChildAt(0)).setTopicText("正确");


                    // A reused holder of this type already has its two rows. The backgrounds and
                    // texts are reset here before the stored answer is applied below.
                    Drawable errorDrawable = ContextCompat.getDrawable(mContext, R.drawable.error_not_select_judge_style);
                    ((YSingleChoiceLayout) ll_Judgment.getChildAt(1)).getCheckbox().setBackground(errorDrawable);
                    ((YSingleChoiceLayout) ll_Judgment.getChildAt(1)).setTopicText("错误");
                }

                //回显用户选择的答案
                if (item.getSelectAnswer() != null) {
                    //存在选择项目
                    if (item.getSelectAnswer().equals("1")) {
                        //选的是正确
                        Drawable rightSelectDrawable = ContextCompat.getDrawable(mContext, R.drawable.correct_select_judge_style);
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(0)).getCheckbox().setBackground(rightSelectDrawable);
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(0)).setChecked(true);

                        // Selecting "1" highlights row 0 and explicitly resets row 1, because a
                        // recycled holder may still show row 1 as selected.
                        Drawable ErrorSelectDrawable = ContextCompat.getDrawable(mContext, R.drawable.error_not_select_judge_style);
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(1)).getCheckbox().setBackground(ErrorSelectDrawable);
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(1)).setChecked(false);

                    } else {
                        //选的是错误
                        Drawable ErrorSelectDrawable = ContextCompat.getDrawable(mContext, R.drawable.error_select_judge_style);
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(1)).getCheckbox().setBackground(ErrorSelectDrawable);
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(1)).setChecked(true);


                        // Any non-null value other than "1" highlights row 1, and row 0 is reset
                        // to its not-selected style.
                        Drawable errorDrawable = ContextCompat.getDrawable(mContext, R.drawable.correct_not_select_judge_style);
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(0)).getCheckbox().setBackground(errorDrawable);
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(0)).setChecked(false);

                    }


                } else {
                    //没有选中项目，两个选项都显示为未选中
                    Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.correct_not_select_judge_style);
                    ((YSingleChoiceLayout) ll_Judgment.getChildAt(0)).getCheckbox().setBackground(rightDrawable);
                    ((YSingleChoiceLayout) ll_Judgment.getChildAt(0)).setTopicText("正确");
                    ((YSingleChoiceLayout) ll_Judgment.getChildAt(0)).setChecked(false);


                    // With no answer, both rows are restored to not-selected styles and texts, and
                    // both are unchecked.
                    Drawable errorSelectDrawable = ContextCompat.getDrawable(mContext, R.drawable.error_not_select_judge_style);
                    ((YSingleChoiceLayout) ll_Judgment.getChildAt(1)).getCheckbox().setBackground(errorSelectDrawable);
                    ((YSingleChoiceLayout) ll_Judgment.getChildAt(1)).setTopicText("错误");
                    ((YSingleChoiceLayout) ll_Judgment.getChildAt(1)).setChecked(false);
                }


                //是否可点击选项
                if (item.isNotClickAnswer()) {
                    // Disables both the topic and checkbox views of the two rows.
                    for (int i = 0; i < ll_Judgment.getChildCount(); i++) {
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(i)).getTopic().setClickable(false);
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(i)).getCheckbox().setClickable(false);
                    }
                } else {
                    // A click is mapped back to an answer by the row's topic text, not its
                    // position.
                    for (int i = 0; i < ll_Judgment.getChildCount(); i++) {
                        ((YSingleChoiceLayout) ll_Judgment.getChildAt(i)).setOnSelectClickListener(new YSingleChoiceLayout.OnSelectClickListener() {
                            @Override
                            public void onClick(String topic, String option) {

                                //判断选的是正确还是错误
                                if (topic.equals("正确")) {
                                    // Clicking the row whose topic is "正确" stores "1".
                                    item.setSelectAnswer("1");
                                } else {
                                    // Any other topic, which here can only be "错误", stores "0".
                                    // The answer is then submitted and the row is rebound.
                                    item.setSelectAnswer("0");
                                }

                                //回调提交答案
                                mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()),String.valueOf(item.getId()));
                                //刷新Adapter
                                notifyItemChanged(helper.getLayoutPosition());

                            }
                        });
                    }
                }

                //是否显示我的答案和解析
                if (item.isShowAnswer()) {
                    // Shows the analysis block and a comparison of the user's choice with the
                    // answer.
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);

                    // An unanswered item is shown as wrong with the error tip background.
                    if (item.getSelectAnswer() == null) {
                        //用户没有回答
                        helper.setText(R.id.tv_Tip, "回答错误");
                        Drawable correctTipDrawable = mContext.getResources().getDrawable(R.mipmap.tip_error_icon);
                        correctTipDrawable.setBounds(0, 0, correctTipDrawable.getMinimumWidth(), correctTipDrawable.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(correctTipDrawable, null, null, null);

                        // Clears any icon left on this view by an earlier bind of a recycled
                        // holder, because the answered branch shows the answer as an icon only.
                        helper.setText(R.id.tv_MyAnswer, "未作答");
                        ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(null, null, null, null);
                        // Neutral colour for the "未作答" text.
                        helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#2B4A65"));


                        // The tip background uses the error style for an unanswered item.
                        helper.getView(R.id.ll_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.error_answer_tip_style));

                    } else {
                        // For a choice of "0", the icon shows "wrong" in green when that matches
                        // the answer and in red when it does not.
                        if (item.getSelectAnswer().equals("0")) {
                            //判断用户选择的是否是正确答案
                            if (item.getSelectAnswer().equals(item.getAnswer())) {
                                // The text is blanked so that only the icon conveys the user's
                                // answer.
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable ERROR_DRAWABLE = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
                                ERROR_DRAWABLE.setBounds(0, 0, ERROR_DRAWABLE.getMinimumWidth(), ERROR_DRAWABLE.getMinimumHeight());
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(ERROR_DRAWABLE, null, null, null);
                            } else {
                                // Red error icon: the user chose wrong but the answer was correct.
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable ERROR_DRAWABLE = mContext.getResources().getDrawable(R.mipmap.red_error_icon);
                                ERROR_DRAWABLE.setBounds(0, 0, ERROR_DRAWABLE.getMinimumWidth(), ERROR_DRAWABLE.getMinimumHeight());
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(ERROR_DRAWABLE, null, null, null);
                            }

                        } else {
                            //判断用户选择的是否是正确答案
                            if (item.getSelectAnswer().equals(item.getAnswer())) {
                                // For a choice of "1", or any other non-"0" value, a green correct
                                // icon is shown when it matches the answer.
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable ERROR_DRAWABLE = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
                                ERROR_DRAWABLE.setBounds(0, 0, ERROR_DRAWABLE.getMinimumWidth(), ERROR_DRAWABLE.getMinimumHeight());
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(ERROR_DRAWABLE, null, null, null);
                            } else {
                                // Red correct icon: the user chose correct but the answer was
                                // wrong.
                                helper.setText(R.id.tv_MyAnswer, "");
                                Drawable ERROR_DRAWABLE = mContext.getResources().getDrawable(R.mipmap.red_correct_icon);
                                ERROR_DRAWABLE.setBounds(0, 0, ERROR_DRAWABLE.getMinimumWidth(), ERROR_DRAWABLE.getMinimumHeight());
                                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(ERROR_DRAWABLE, null, null, null);
                            }
                        }

                        //判断用户选择的答案是正确还是错误
                        if (item.getSelectAnswer().equals(item.getAnswer())) {
                            // The tip text, icon and background are set separately from the answer
                            // icon, using the same equality test.
                            helper.setText(R.id.tv_Tip, "回答正确");
                            Drawable correctTipDrawable = mContext.getResources().getDrawable(R.mipmap.tip_correct_icon);
                            correctTipDrawable.setBounds(0, 0, correctTipDrawable.getMinimumWidth(), correctTipDrawable.getMinimumHeight());
                            ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(correctTipDrawable, null, null, null);

                            // Correct answers get the correct-style tip background.
                            helper.getView(R.id.ll_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.correct_answer_tip_style));
                        } else {
                            // Any mismatch shows the error tip.
                            helper.setText(R.id.tv_Tip, "回答错误");
                            Drawable correctTipDrawable = mContext.getResources().getDrawable(R.mipmap.tip_error_icon);
                            correctTipDrawable.setBounds(0, 0, correctTipDrawable.getMinimumWidth(), correctTipDrawable.getMinimumHeight());
                            ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(correctTipDrawable, null, null, null);

                            // Wrong answers get the error-style tip background.
                            helper.getView(R.id.ll_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.error_answer_tip_style));
                        }
                    }


                } else {
                    // Hides the analysis block when the answer is not to be shown.
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                //是否显示答案对比
                if (item.isShowAnswerContrast()) {
                    // Answer-sheet visibility follows isShowAnswerContrast.
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }

                // Tip area visible, and the feedback click reports this item's question_id.
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onErrorCorrection(String.valueOf(item.getQuestion_id()));//回调 要取出是哪个QuestionID纠错
                    }
                });
                break;
            // Fill-in. The correct answer itself is rendered as rich text, and the user's text is
            // kept in selectAnswer by a TextWatcher instead of by click handlers.
            case 3:
                //填空
                loadRichText(item.getAnswer(), (TextView) helper.getView(R.id.tv_RightAnswers));
                // The analysis is rendered without the empty check that the short-answer branch
                // applies.
                loadRichText(item.getAnalysis(), (TextView) helper.getView(R.id.tv_Analysis));
                // The title is prefixed with the fill-in label.
                loadRichTextWithTitle("填空题", item.getTitle(), helper.getView(R.id.tv_Issue));

                // The watcher from this holder's previous bind must be detached before setText.
                // Otherwise, setting the new item's text would fire the old watcher and write that
                // text into the previous item.
                removeAnswerWatcher(helper.getView(R.id.et_Answer));
                // Restores the stored answer into the input. At this point no watcher is attached,
                // so this does not write back to the item.
                helper.setText(R.id.et_Answer, item.getSelectAnswer());


                // Attaches a watcher bound to this bind's item and records it in the tag, so the
                // next bind can detach exactly this watcher.
                addAnswerWatcher((EditText) helper.getView(R.id.et_Answer), new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit copies the full current text into the item. This happens
                        // without a submit or a rebind.
                        item.setSelectAnswer(((EditText) helper.getView(R.id.et_Answer)).getText().toString());

                    }
                });

                //是否显示我的答案和解析
                if (item.isShowAnswer()) {
                    //没作答，或者空字符
                    if (item.getSelectAnswer() == null || item.getSelectAnswer().equals("")) {
                        // Both null and "" count as unanswered.
                        helper.setText(R.id.tv_MyAnswer, "未作答");
                        helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#2B4A65"));
                    } else {
                        helper.setText(R.id.tv_MyAnswer, item.getSelectAnswer());
                        helper.setTextColor(R.id.tv_MyAnswer, ContextCompat.getColor(mContext, R.color.subjectColor));
                    }
                    // Shows the analysis block. The user's text is displayed as-is, and no
                    // correctness check is made for this type.
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }
                //是否显示答案对比
                if (item.isShowAnswerContrast()) {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }

                //是否可点击选项
                if (item.isNotClickAnswer()) {

                    // When answering is disabled, the input is hidden rather than made read-only.
                    // Otherwise a recycled holder is set back to visible.
                    helper.getView(R.id.et_Answer).setVisibility(View.GONE);

                } else {
                    // Restores the input on a recycled holder that was hidden for a read-only
                    // item.
                    helper.getView(R.id.et_Answer).setVisibility(View.VISIBLE);
                }

                // Sends whatever text the watcher last stored, which may be null if nothing was
                // typed. This does not rebind the row.
                helper.getView(R.id.tv_Submit).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()),String.valueOf(item.getId()));
                    }
                });

                // Tip area visible, and the feedback click reports this item's question_id.
                helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onErrorCorrection(String.valueOf(item.getQuestion_id()));//回调 要取出是哪个QuestionID纠错
                    }
                });
                break;
            // Short answer. Binding is the same as fill-in, except for the analysis fallback and a
            // tip area left invisible.
            case 4:
                //简答
                loadRichText(item.getAnswer(), (TextView) helper.getView(R.id.tv_RightAnswers));
                // A null or empty analysis shows "暂无解析" instead of running RichText on it.
                if (item.getAnalysis() != null && !item.getAnalysis().equals("")) {
                    loadRichText(item.getAnalysis(), (TextView) helper.getView(R.id.tv_Analysis));
                } else {
                    helper.setText(R.id.tv_Analysis, "暂无解析");
                }
                loadRichTextWithTitle("简答题", item.getTitle(), helper.getView(R.id.tv_Issue));

                // Detaches the previous item's watcher before restoring text, for the same reason
                // as in the fill-in branch.
                removeAnswerWatcher(helper.getView(R.id.et_Answer));
                helper.setText(R.id.et_Answer, item.getSelectAnswer());


                // The new watcher writes typed text into this item and is recorded in the tag for
                // the next bind.
                addAnswerWatcher((EditText) helper.getView(R.id.et_Answer), new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Copies the whole input into selectAnswer after each edit.
                        item.setSelectAnswer(((EditText) helper.getView(R.id.et_Answer)).getText().toString());

                    }
                });

                //是否显示我的答案和解析
                if (item.isShowAnswer()) {
                    //没作答，或者空字符
                    if (item.getSelectAnswer() == null || item.getSelectAnswer().equals("")) {
                        // Null or empty input is shown as unanswered.
                        helper.setText(R.id.tv_MyAnswer, "未作答");
                        helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#2B4A65"));
                    } else {
                        helper.setText(R.id.tv_MyAnswer, item.getSelectAnswer());
                        helper.setTextColor(R.id.tv_MyAnswer, ContextCompat.getColor(mContext, R.color.subjectColor));
                    }
                    helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
                }

                //是否显示答案对比
                if (item.isShowAnswerContrast()) {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);


                } else {
                    helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
                }

                //是否可点击选项
                if (item.isNotClickAnswer()) {
                    // Hides the input for read-only items and shows it again otherwise. Holders
                    // are reused, so both branches are needed.
                    helper.getView(R.id.et_Answer).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.et_Answer).setVisibility(View.VISIBLE);
                }

                // Submits the stored text on tap. Like fill-in, this does not call
                // notifyItemChanged.
                helper.getView(R.id.tv_Submit).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getQuestion_id()),String.valueOf(item.getId()));
                    }
                });
                // INVISIBLE keeps the tip area's space in the layout while hiding it, unlike GONE.
                helper.getView(R.id.ll_Tip).setVisibility(View.INVISIBLE);
                // The feedback handler is still rebound to this item's question_id.
                helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick() {
                        mListener.onErrorCorrection(String.valueOf(item.getQuestion_id()));//回调 要取出是哪个QuestionID纠错
                    }
                });
                break;
        }

    }


    /**
     * Detaches the watcher recorded by addAnswerWatcher, if there is one. On a fresh EditText the
     * tag is null, the instanceof test fails, and nothing is removed.
     */
    private void removeAnswerWatcher(EditText editText) {
        // R.id.et_Answer is reused here as the tag key. A keyed tag needs a resource id, and a tag
        // stored under this key does not disturb the view's plain tag.
        Object watcher = editText.getTag(R.id.et_Answer);
        if (watcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) watcher);
        }
    }

    /**
     * Attaches the watcher and remembers it in the tag. The tag holds only the latest watcher, so
     * removeAnswerWatcher must run before each call, or an earlier watcher stays attached and can
     * no longer be found.
     */
    private void addAnswerWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        // Overwrites the previous tag value. Only the most recently added watcher is reachable
        // afterwards.
        editText.setTag(R.id.et_Answer, watcher);
    }

    /**
     * List转换String
     *
     * @param list:需要转换的List
     * @return 依次拼接各元素得到的字符串
     */
    private String listToString(List<String> list) {
        // Elements are joined with no separator. Example: ["A","C"] gives "AC", and an empty list
        // gives "". The multiple-choice branch relies on this exact format when comparing with
        // item.getAnswer().
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
        }
        return sb.toString();
    }

}
