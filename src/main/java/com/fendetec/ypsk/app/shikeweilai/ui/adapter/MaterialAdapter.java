/*
 * Binds a list of exam questions to rows of five kinds: single choice, multiple choice,
 * true/false, fill-in-the-blank and short answer. The item's type number picks both the row layout
 * and the branch of convert that fills it. Each branch writes the reference answer, the analysis
 * and a labelled title into the row. It then rebuilds or reuses the option views, restores the
 * learner's saved choice from the item, and shows or hides the result and comparison panels from
 * the item's flags. Answer input reaches the item through listener, callback and watcher objects
 * that are each built with this adapter.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MultipleChoiceLayout;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.SingleChoiceLayout;

import java.util.List;

/**
 * Every row is bound from one MaterialTopic. Rows are recycled, so each branch of convert must
 * reset every view state it touches; otherwise state from the previous item stays visible.
 */
public class MaterialAdapter extends BaseMultiItemQuickAdapter<AllPaperTitleBean.Topic.Material.MaterialTopic , BaseViewHolder> {

    /**
     * Package-private so code in this package can read it. It is null until setListener is called,
     * and nothing in this class assigns it anywhere else.
     */
    AnswerListener listener;

    /**
     * Registers a layout resource for each of the five item types the switch in convert handles.
     * Types 0 and 2 share one layout and types 3 and 4 share another, so those pairs must keep
     * matching view IDs.
     */
    public MaterialAdapter(List<AllPaperTitleBean.Topic.Material.MaterialTopic> list) {
        super(list);
        // addItemType maps an item type number to the layout resource inflated for it. A type with
        // no mapping here has no layout to inflate.
        addItemType(0, 2131493300);
        addItemType(1, 2131493297);
        addItemType(2, 2131493300);
        addItemType(3, 2131493295);
        addItemType(4, 2131493295);
    }

    /**
     * Called for each visible row. Each branch writes the answer, analysis and title, then option
     * or input state, then answer-panel visibility, and finally the click listeners. A branch that
     * skips a view leaves the state from the item last bound to that recycled holder.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AllPaperTitleBean.Topic.Material.MaterialTopic item) {
        // Runs on every bind, with the adapter's context, before the type switch.
        com.zzhoujay.richtext.f_2.a(mContext);
        // The view type is the item's own type number. Any value outside 0 to 4 matches no case,
        // so the row is left without binding.
        switch (helper.getItemViewType()) {
            case 0:
                // In this type the reference answer is set as plain text. Types 3 and 4 pass it
                // through the same richtext call pattern used for the analysis instead.
                helper.setText(2131297191, item.getAnswer());

                //解析
                com.zzhoujay.richtext.k.a_2 analysis_2 = com.zzhoujay.richtext.f_2.a(item.getAnalysis());
                // The same call pattern is used for every rich text in this method. It takes the
                // source string, then the context, two boolean flags and a callback built with
                // this adapter, and it is given the target TextView last.
                analysis_2.a(mContext);
                analysis_2.b(true);
                analysis_2.a(false);
                analysis_2.a(new MaterialSingleChoiceAnalysisCallback(this));
                analysis_2.a((TextView) helper.getView(2131297040));
                //题名
                String text1 = "<b>" + "<font color='black' size='50'>" + "【单选题】" + "</font>" + "</b>" + item.getTitle();
                // The title is the item's title after a bold black prefix reading "single-choice
                // question". The prefix is HTML, so the title is passed through the same rich text
                // pattern rather than set directly.
                com.zzhoujay.richtext.k.a_2 title_2 = com.zzhoujay.richtext.f_2.a(text1);
                title_2.a(mContext);
                title_2.b(true);
                title_2.a(false);
                title_2.a(new MaterialSingleChoiceTitleCallback(this));
                title_2.a((TextView) helper.getView(2131297116));

                //选项
                LinearLayout ll_options_1 = helper.getView(2131296596);
                // An empty container means a freshly inflated row, so one option view is built for
                // each map entry. A recycled row already has children and goes to the reconcile
                // branch below.
                if (ll_options_1.getChildCount() == 0){
                    // Each map key becomes the option label and its value, cast to String, becomes
                    // the option text. Option order therefore follows the map's key iteration
                    // order.
                    for (String key:item.getMap().keySet()) {
                        SingleChoiceLayout cl_topic_1 = new SingleChoiceLayout(mContext);
                        LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        // LayoutParams margins are in pixels, so this gap is 25 px whatever the
                        // screen density.
                        params_1.topMargin = 25;
                        cl_topic_1.setLayoutParams(params_1);
                        cl_topic_1.setOptionText(key);
                        cl_topic_1.setTopicText((String) item.getMap().get(key));
                        ll_options_1.addView(cl_topic_1);
                    }

                }else {
                    // A recycled container may hold more or fewer options than this item needs.
                    // The count is matched first, and then every child is refilled from the map.
                    if (ll_options_1.getChildCount() > item.getMap().size()){         // 如果要求的选项小于选项容器中的选项
                        //移除多余选项
                        for (int i =ll_options_1.getChildCount();i>item.getMap().size();i--){
                            ll_options_1.removeViews(ll_options_1.getChildCount()-1,1);
                        }
                    }else if (ll_options_1.getChildCount() < item.getMap().size()){         // 如果要求的选项大于选项容器中的选项
                        // 增加选项
                        for (int i = ll_options_1.getChildCount(); i<item.getMap().size(); i++){
                            // These are added empty. The loop that follows writes their label and
                            // text together with those of the reused children.
                            SingleChoiceLayout cl_add_topic = new SingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams params_add = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            params_add.topMargin = 25;
                            cl_add_topic.setLayoutParams(params_add);
                            ll_options_1.addView(cl_add_topic);
                        }
                    }

                    // index_1 walks the children in step with the map's keys. This relies on the
                    // child count now equalling the map size.
                    int index_1 = 0;
                    //设置内容
                    for (String key:item.getMap().keySet()) {
                        ((SingleChoiceLayout)ll_options_1.getChildAt(index_1)).setOptionText(key);
                        ((SingleChoiceLayout)ll_options_1.getChildAt(index_1)).setTopicText((String) item.getMap().get(key));
                        index_1++;
                    }
                }
                // Every child is either checked or unchecked here, so a check left from a recycled
                // row is cleared. An option counts as selected only when its label equals
                // getSelectAnswer exactly; a null answer unchecks them all.
                for (int j = 0; j<ll_options_1.getChildCount(); j++){
                    if (item.getSelectAnswer() != null && item.getSelectAnswer().equals(((SingleChoiceLayout)ll_options_1.getChildAt(j)).getOptionText())){
                        ((SingleChoiceLayout)ll_options_1.getChildAt(j)).setChecked(true);
                    }else {((SingleChoiceLayout)ll_options_1.getChildAt(j)).setChecked(false);}
                }

                // When answering is locked, both clickable parts of every option are made
                // unclickable. No select listener is attached in that case.
                if (item.isNotClickAnswer()){
                    for (int k=0;k<ll_options_1.getChildCount();k++){
                        ((SingleChoiceLayout)ll_options_1.getChildAt(k)).getCheckbox().setClickable(false);
                        ((SingleChoiceLayout)ll_options_1.getChildAt(k)).getTopic().setClickable(false);
                    }
                }else {
                    // A fresh listener is made for each option on every bind. It holds the
                    // container, the item and the holder, so it can reach the sibling options of
                    // this row.
                    for (int k=0;k<ll_options_1.getChildCount();k++){
                        ((SingleChoiceLayout)ll_options_1.getChildAt(k)).setOnSelectClickListener(new MaterialSingleChoiceSelectListener(this,ll_options_1,item,helper));
                    }

                }

                // The answer panel shows the learner's answer and a right or wrong status. An
                // answer that is null counts as wrong and is labelled "not answered".
                if (item.isShowAnswer()){
                    helper.getView(2131296588).setVisibility(View.VISIBLE);
                    int a_c_tv_0;
                    // Status text "answer wrong" with its icon. The icon's bounds are set to its
                    // intrinsic minimum size because setCompoundDrawables draws nothing without
                    // bounds.
                    if (item.getSelectAnswer() == null){
                        helper.setText(2131297228, "回答错误");
                        Drawable drawable_2 = mContext.getResources().getDrawable(2131231327);
                        drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
                        TextView tv_status_y_or_n_1 = helper.getView(2131297228);
                        tv_status_y_or_n_1.setCompoundDrawables(drawable_2,null,null,null);
                        helper.setText(2131297142,"未作答");
                        // The unanswered label gets a fixed hex color, a wrong answer gets a color
                        // resource, and a right answer gets another hex color. The chosen value is
                        // applied once after the branches.
                        a_c_tv_0 = Color.parseColor("#2B4A65");
                    }else {
                        // The single choice is marked right only when the chosen label equals
                        // getAnswer exactly, with the same case and no extra characters.
                        helper.setText(2131297142, item.getSelectAnswer());
                        if (!item.getSelectAnswer().equals(item.getAnswer())){
                            helper.setText(2131297228, "回答错误");
                            Drawable drawable_2 = mContext.getResources().getDrawable(2131231327);
                            drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
                            TextView tv_status_y_or_n_1 = helper.getView(2131297228);
                            tv_status_y_or_n_1.setCompoundDrawables(drawable_2,null,null,null);
                            a_c_tv_0 = ContextCompat.getColor(mContext,2131099889);
                        }else {
                            helper.setText(2131297228, "回答正确");
                            Drawable drawable = mContext.getResources().getDrawable(2131231326);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            TextView tv_status_y_or_n = helper.getView(2131297228);
                            tv_status_y_or_n.setCompoundDrawables(drawable,null,null,null);
                            a_c_tv_0 = Color.parseColor("#3DA682");
                        }
                    }
                    // a_c_tv_0 is assigned on every path above, so this one call colors the
                    // learner's answer view.
                    helper.setTextColor(2131297142, a_c_tv_0);

                } else {
                    // With the panel hidden, its text and icons are not written, so they keep
                    // whatever an earlier bind put there.
                    helper.getView(2131296588).setVisibility(View.GONE);
                }

                // The comparison panel's visibility follows its own flag, independent of whether
                // the answer panel is shown.
                if (item.isShowAnswerContrast()){
                    helper.getView(2131296590).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(2131296590).setVisibility(View.GONE);
                }

                // This view is VISIBLE in types 0 to 3 but INVISIBLE in type 4. It must be reset
                // here because the shared layouts can come from either kind of row.
                helper.getView(2131296650).setVisibility(View.VISIBLE);
                // A new click listener holding this item replaces the one from the previous bind.
                helper.getView(2131297101).setOnClickListener(new MaterialSingleChoiceClickListener(this,item));

                break;

            case 1:
                // From here the branch mirrors type 0. It differs in using MultipleChoiceLayout,
                // checking options against a list of selections, and comparing answers by joining
                // that list.
                helper.setText(2131297191, item.getAnswer());

                //解析
                com.zzhoujay.richtext.k.a_2 analysis = com.zzhoujay.richtext.f_2.a(item.getAnalysis());
                analysis.a(mContext);
                analysis.b(true);
                analysis.a(false);
                analysis.a(new MaterialMultipleChoiceAnalysisCallback(this));
                analysis.a((TextView) helper.getView(2131297040));


                //题名
                String text_1 = "<b>" + "<font color='black' size='50'>" + "【多选题】" + "</font>" + "</b>" + item.getTitle();
                com.zzhoujay.richtext.k.a_2 title = com.zzhoujay.richtext.f_2.a(text_1);
                title.a(mContext);
                title.b(true);
                title.a(false);
                title.a(new MaterialMultipleChoiceTitleCallback(this));
                title.a((TextView) helper.getView(2131297116));


                //选项
                LinearLayout ll_options_2 = helper.getView(2131296596);

                // Same build-or-reconcile scheme as type 0. Children here are
                // MultipleChoiceLayout, so a container holding single-choice views from another
                // row type would fail the casts below.
                if (ll_options_2.getChildCount() == 0){
                    for (String key:item.getMap().keySet()) {
                        MultipleChoiceLayout cl_topic_2 = new MultipleChoiceLayout(mContext);
                        LinearLayout.LayoutParams params_2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        params_2.topMargin = 25;
                        cl_topic_2.setLayoutParams(params_2);
                        cl_topic_2.setOptionText(key);
                        cl_topic_2.setTopicText((String) item.getMap().get(key));
                        ll_options_2.addView(cl_topic_2);
                    }

                }else {
                    // Trims surplus options from the end until the child count equals the map
                    // size.
                    if (ll_options_2.getChildCount() > item.getMap().size()){         // 如果要求的选项小于选项容器中的选项
                        //移除多余选项
                        for (int i =ll_options_2.getChildCount();i>item.getMap().size();i--){
                            ll_options_2.removeViews(ll_options_2.getChildCount()-1,1);
                        }
                    }else if (ll_options_2.getChildCount() < item.getMap().size()){         // 如果要求的选项大于选项容器中的选项
                        // 增加选项
                        for (int i = ll_options_2.getChildCount(); i<item.getMap().size(); i++){
                            // Blank views are appended, and the content loop below then fills
                            // every child in map key order.
                            MultipleChoiceLayout cl_add_topic_2 = new MultipleChoiceLayout(mContext);
                            LinearLayout.LayoutParams params_add_2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            params_add_2.topMargin = 25;
                            cl_add_topic_2.setLayoutParams(params_add_2);
                            ll_options_2.addView(cl_add_topic_2);
                        }
                    }

                    int index_2 = 0;
                    //设置内容
                    for (String key:item.getMap().keySet()) {
                        ((MultipleChoiceLayout)ll_options_2.getChildAt(index_2)).setOptionText(key);
                        ((MultipleChoiceLayout)ll_options_2.getChildAt(index_2)).setTopicText((String) item.getMap().get(key));
                        index_2++;
                    }
                }

                // Each option is checked if its label matches any entry of getSelectAnswerList. A
                // null or empty list unchecks every option.
                for (int j = 0; j<ll_options_2.getChildCount(); j++){
                    if (item.getSelectAnswerList() != null && item.getSelectAnswerList().size() > 0){
                        // When a match is found, break keeps the true just set. A miss against an
                        // earlier entry sets false, but a later match sets it back to true. For
                        // example, with selections ["B","C"] and option "C", the loop goes false
                        // and then true.
                        for (int k=0; k< item.getSelectAnswerList().size();k++){
                            if (((MultipleChoiceLayout)ll_options_2.getChildAt(j)).getOptionText().equals(item.getSelectAnswerList().get(k))){
                                ((MultipleChoiceLayout)ll_options_2.getChildAt(j)).setChecked(true);
                                break;
                            }else {
                                ((MultipleChoiceLayout)ll_options_2.getChildAt(j)).setChecked(false);
                            }
                        }
                    } else {
                        ((MultipleChoiceLayout)ll_options_2.getChildAt(j)).setChecked(false);
                    }
                }

                if (item.isNotClickAnswer()){
                    for (int k=0;k<ll_options_2.getChildCount();k++){
                        ((MultipleChoiceLayout)ll_options_2.getChildAt(k)).getCheckbox().setClickable(false);
                        ((MultipleChoiceLayout)ll_options_2.getChildAt(k)).getTopic().setClickable(false);
                    }
                }else {
                    // Unlike the single-choice listener, this one gets no container. It holds only
                    // the item and the holder, since a multiple-choice pick does not need to clear
                    // the other options.
                    for (int k=0;k<ll_options_2.getChildCount();k++){
                        ((MultipleChoiceLayout)ll_options_2.getChildAt(k)).setOnSelectClickListener(new MaterialMultipleChoiceSelectListener(this,item,helper));
                    }

                }

                // A null or empty selection list counts as "not answered" and gets the wrong
                // status.
                if (item.isShowAnswer()){
                    helper.getView(2131296588).setVisibility(View.VISIBLE);
                    if (item.getSelectAnswerList() == null || item.getSelectAnswerList().size() == 0){
                        int a_c_tv_3 = Color.parseColor("#2B4A65");
                        helper.setText(2131297228, "回答错误");
                        Drawable drawable_2 = mContext.getResources().getDrawable(2131231327);
                        drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
                        TextView tv_status_y_or_n_1 = helper.getView(2131297228);
                        tv_status_y_or_n_1.setCompoundDrawables(drawable_2,null,null,null);
                        helper.setText(2131297142,"未作答");
                        helper.setTextColor(2131297142, a_c_tv_3);

                    }else {
                        int a_c_tv_4;
                        // The learner's answer is shown as the selections joined with no
                        // separator. For example, ["A","C"] shows as "AC".
                        helper.setText(2131297142,joinStrings(item.getSelectAnswerList()));
                        // The answer is right only if the joined string equals getAnswer exactly,
                        // so order matters. For example, selections ["C","A"] give "CA", which
                        // does not match a reference answer of "AC".
                        if (!joinStrings(item.getSelectAnswerList()).equals(item.getAnswer())){
                            helper.setText(2131297228, "回答错误");
                            Drawable drawable_2 = mContext.getResources().getDrawable(2131231327);
                            drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
                            TextView tv_status_y_or_n_1 = helper.getView(2131297228);
                            tv_status_y_or_n_1.setCompoundDrawables(drawable_2,null,null,null);
                            a_c_tv_4 = ContextCompat.getColor(mContext,2131099889);
                        }else {
                            helper.setText(2131297228, "回答正确");
                            Drawable drawable = mContext.getResources().getDrawable(2131231326);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            TextView tv_status_y_or_n = helper.getView(2131297228);
                            tv_status_y_or_n.setCompoundDrawables(drawable,null,null,null);
                            a_c_tv_4 = Color.parseColor("#3DA682");
                        }
                        // Applied only in the answered branch, because the unanswered branch
                        // already set its own color.
                        helper.setTextColor(2131297142, a_c_tv_4);
                    }

                } else {
                    helper.getView(2131296588).setVisibility(View.GONE);
                }


                if (item.isShowAnswerContrast()){
                    helper.getView(2131296590).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(2131296590).setVisibility(View.GONE);
                }

                helper.getView(2131296650).setVisibility(View.VISIBLE);
                helper.getView(2131297101).setOnClickListener(new MaterialMultipleChoiceClickListener(this,item));

                break;
            case 2:
                //判断对错符号
                Resources resources_judge = null;
                // getAnswer must not be null here, since equals is called on it. "1" gives one
                // icon on the reference-answer view and any other value gives the other icon; this
                // type shows no answer text.
                if (item.getAnswer().equals("1")){
                    resources_judge = mContext.getResources();
                    Drawable  drawable_judge = resources_judge.getDrawable(2131231039);
                    drawable_judge.setBounds(0, 0, drawable_judge.getMinimumWidth(), drawable_judge.getMinimumHeight());
                    helper.<TextView>getView(2131297191).setCompoundDrawables(drawable_judge,null,null,null);
                }else {
                    resources_judge = mContext.getResources();
                    Drawable  drawable_judge = resources_judge.getDrawable(2131231040);
                    drawable_judge.setBounds(0, 0, drawable_judge.getMinimumWidth(), drawable_judge.getMinimumHeight());
                    helper.<TextView>getView(2131297191).setCompoundDrawables(drawable_judge,null,null,null);
                }
                //解析
                com.zzhoujay.richtext.k.a_2 analysis_3 = com.zzhoujay.richtext.f_2.a(item.getAnalysis());
                analysis_3.a(mContext);
                analysis_3.b(true);
                analysis_3.a(false);
                analysis_3.a(new MaterialJudgeAnalysisCallback(this));
                analysis_3.a((TextView) helper.getView(2131297040));

                //题干
                String text = "<b>" + "<font color='black' size='50'>" + "【判断题】" + "</font>" + "</b>" + item.getTitle();
                // The prefix here reads "true/false question". The title follows the same rich
                // text pattern as the other types.
                com.zzhoujay.richtext.k.a_2 title_3 = com.zzhoujay.richtext.f_2.a(text);
                title_3.a(mContext);
                title_3.b(true);
                title_3.a(false);
                title_3.a(new MaterialJudgeTitleCallback(this));
                title_3.a((TextView) helper.getView(2131297116));

                //选项，设置自定义的选择框
                LinearLayout ll_options = helper.getView(2131296596);
                Drawable  drawable;
                Drawable drawable_;
                // A true/false row always has exactly two options. Child 0 is labelled "correct"
                // and child 1 "incorrect", each with its own checkbox background.
                if (ll_options.getChildCount() == 0){
                    for (int i=0;i<2;i++){
                        if (i == 0){
                            SingleChoiceLayout clayout = new SingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.topMargin = 25;
                            clayout.setLayoutParams(params);
                            clayout.setTopicText("正确");
                            drawable =  ContextCompat.getDrawable(mContext, 2131230955);
                            clayout.getCheckbox().setBackground(drawable);
                            ll_options.addView(clayout);
                        }else {
                            SingleChoiceLayout clayout_1 = new SingleChoiceLayout(mContext);
                            LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The second option gets a top margin of 25 + 9 = 34 px, which is 9 px
                            // more than the first.
                            params_1.topMargin = 25 + 9;
                            clayout_1.setLayoutParams(params_1);
                            clayout_1.setTopicText("错误");
                            drawable_ =  ContextCompat.getDrawable(mContext, 2131231015);
                            clayout_1.getCheckbox().setBackground(drawable_);
                            ll_options.addView(clayout_1);
                        }
                    }
                }else {
                    // For a recycled row, children 0 and 1 must already exist as
                    // SingleChoiceLayout. Their labels and default backgrounds are rewritten
                    // because a previous bind may have changed them.
                    drawable = ContextCompat.getDrawable(mContext, 2131230955);
                    ((SingleChoiceLayout) ll_options.getChildAt(0)).getCheckbox().setBackground(drawable);
                    ((SingleChoiceLayout) ll_options.getChildAt(0)).setTopicText("正确");
                    drawable_ =  ContextCompat.getDrawable(mContext, 2131231015);
                    ((SingleChoiceLayout) ll_options.getChildAt(1)).getCheckbox().setBackground(drawable_);
                    ((SingleChoiceLayout) ll_options.getChildAt(1)).setTopicText("错误");
                }

                // A selection of "1" checks the "correct" option, and any other non-null value
                // checks "incorrect". Each path swaps in a selected-state background on the
                // checked option and a default one on the other.
                if (item.getSelectAnswer() != null){
                    if (item.getSelectAnswer().equals("1")){
                        drawable = ContextCompat.getDrawable(mContext,2131230956);
                        ((SingleChoiceLayout) ll_options.getChildAt(0)).getCheckbox().setBackground(drawable);
                        ((SingleChoiceLayout) ll_options.getChildAt(0)).setChecked(true);
                        drawable_ = ContextCompat.getDrawable(mContext,2131231015);
                        ((SingleChoiceLayout) ll_options.getChildAt(1)).getCheckbox().setBackground(drawable_);
                        ((SingleChoiceLayout) ll_options.getChildAt(1)).setChecked(false);
                    }else {
                        drawable = ContextCompat.getDrawable(mContext,2131231016);
                        ((SingleChoiceLayout) ll_options.getChildAt(1)).getCheckbox().setBackground(drawable);
                        ((SingleChoiceLayout) ll_options.getChildAt(1)).setChecked(true);
                        drawable_ = ContextCompat.getDrawable(mContext,2131230955);
                        ((SingleChoiceLayout) ll_options.getChildAt(0)).getCheckbox().setBackground(drawable_);
                        ((SingleChoiceLayout) ll_options.getChildAt(0)).setChecked(false);
                    }
                }else {
                    // With no selection, both options get their default background and label and
                    // are unchecked. This undoes any selected state left from a recycled row.
                    drawable = ContextCompat.getDrawable(mContext,2131230955);
                    ((SingleChoiceLayout) ll_options.getChildAt(0)).getCheckbox().setBackground(drawable);
                    ((SingleChoiceLayout) ll_options.getChildAt(0)).setTopicText("正确");
                    ((SingleChoiceLayout) ll_options.getChildAt(0)).setChecked(false);

                    drawable_ = ContextCompat.getDrawable(mContext,2131231015);
                    ((SingleChoiceLayout) ll_options.getChildAt(1)).getCheckbox().setBackground(drawable_);
                    ((SingleChoiceLayout) ll_options.getChildAt(1)).setTopicText("错误");
                    ((SingleChoiceLayout) ll_options.getChildAt(1)).setChecked(false);
                }

                // Locking makes the topic and checkbox of both options unclickable. Otherwise each
                // option gets a new select listener holding this item and holder.
                if (item.isNotClickAnswer()){
                    for (int i=0;i<ll_options.getChildCount();i++){
                        ((SingleChoiceLayout)ll_options.getChildAt(i)).getTopic().setClickable(false);
                        ((SingleChoiceLayout)ll_options.getChildAt(i)).getCheckbox().setClickable(false);
                    }
                }else {
                    for (int i=0;i<ll_options.getChildCount();i++){
                        ((SingleChoiceLayout)ll_options.getChildAt(i)).setOnSelectClickListener(new MaterialJudgeSelectListener(this,item,helper));
                    }
                }

                // Unlike types 0 and 1, this branch also sets the background of the view that
                // types 0 to 3 always make visible. The background is one drawable for a right
                // answer and another for a wrong or missing one.
                if (item.isShowAnswer()){
                    helper.getView(2131296588).setVisibility(View.VISIBLE);
                    // A null selection is labelled "not answered" in the fixed hex color and gets
                    // the wrong-status icon and background.
                    if (item.getSelectAnswer() == null ){
                        helper.setText(2131297228, "回答错误");
                        Drawable drawable_2 = mContext.getResources().getDrawable(2131231327);
                        drawable_2.setBounds(0, 0, drawable_2.getMinimumWidth(), drawable_2.getMinimumHeight());
                        helper.<TextView>getView(2131297228).setCompoundDrawables(drawable_2,null,null,null);
                        helper.setText(2131297142,"未作答");
                        helper.setTextColor(2131297142, Color.parseColor("#2B4A65"));
                        helper.getView(2131296650).setBackground(ContextCompat.getDrawable(mContext,2131231009));
                    }else {
                        // The learner's answer is shown only as an icon, so its text is cleared.
                        // "0" and other values each pick one icon when right and a different one
                        // when wrong, which makes four icons in all.
                        if (item.getSelectAnswer().equals("0")){
                            if (item.getSelectAnswer().equals(item.getAnswer())){
                                helper.setText(2131297142,"");
                                Drawable drawable_my_answer_1 = mContext.getResources().getDrawable(2131231040);
                                drawable_my_answer_1.setBounds(0, 0, drawable_my_answer_1.getMinimumWidth(), drawable_my_answer_1.getMinimumHeight());
                                helper.<TextView>getView(2131297142).setCompoundDrawables(drawable_my_answer_1,null,null,null);

                            }else {
                                helper.setText(2131297142,"");
                                Drawable drawable_my_answer_2 = mContext.getResources().getDrawable(2131231234);
                                drawable_my_answer_2.setBounds(0, 0, drawable_my_answer_2.getMinimumWidth(), drawable_my_answer_2.getMinimumHeight());
                                helper.<TextView>getView(2131297142).setCompoundDrawables(drawable_my_answer_2,null,null,null);
                            }


                        }else {
                            if (item.getSelectAnswer().equals(item.getAnswer())){
                                helper.setText(2131297142,"");
                                Drawable drawable_my_answer_1 = mContext.getResources().getDrawable(2131231039);
                                drawable_my_answer_1.setBounds(0, 0, drawable_my_answer_1.getMinimumWidth(), drawable_my_answer_1.getMinimumHeight());
                                helper.<TextView>getView(2131297142).setCompoundDrawables(drawable_my_answer_1,null,null,null);
                            }else {
                                helper.setText(2131297142,"");
                                Drawable drawable_my_answer_2 = mContext.getResources().getDrawable(2131231229);
                                drawable_my_answer_2.setBounds(0, 0, drawable_my_answer_2.getMinimumWidth(), drawable_my_answer_2.getMinimumHeight());
                                helper.<TextView>getView(2131297142).setCompoundDrawables(drawable_my_answer_2,null,null,null);
                            }
                        }
                        // This is checked separately from the icon choice above and sets the
                        // status text, status icon and background together.
                        if (item.getSelectAnswer().equals(item.getAnswer())){
                            helper.setText(2131297228, "回答正确");
                            Drawable drawable_3 = mContext.getResources().getDrawable(2131231326);
                            drawable_3.setBounds(0, 0, drawable_3.getMinimumWidth(), drawable_3.getMinimumHeight());
                            helper.<TextView>getView(2131297228).setCompoundDrawables(drawable_3,null,null,null);
                            helper.getView(2131296650).setBackground(ContextCompat.getDrawable(mContext,2131230954));
                        }else {
                            helper.setText(2131297228, "回答错误");
                            Drawable drawable_4 = mContext.getResources().getDrawable(2131231327);
                            drawable_4.setBounds(0, 0, drawable_4.getMinimumWidth(), drawable_4.getMinimumHeight());
                            helper.<TextView>getView(2131297228).setCompoundDrawables(drawable_4,null,null,null);
                            helper.getView(2131296650).setBackground(ContextCompat.getDrawable(mContext,2131231009));
                        }

                    }
                } else {
                    helper.getView(2131296588).setVisibility(View.GONE);
                }

                // Same contrast-panel toggle as the other types.
                if (item.isShowAnswerContrast()){
                    helper.getView(2131296590).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(2131296590).setVisibility(View.GONE);
                }

                helper.getView(2131296650).setVisibility(View.VISIBLE);
                // The click listener for this type is bound after visibility is set, and a new one
                // replaces the listener from the previous bind.
                helper.getView(2131297101).setOnClickListener(new MaterialJudgeClickListener(this,item));

                break;
            case 3:
                // For fill-in-the-blank rows the reference answer goes through the rich text call
                // pattern instead of plain setText.
                com.zzhoujay.richtext.k.a_2 answer_4 = com.zzhoujay.richtext.f_2.a(item.getAnswer());
                answer_4.a(mContext);
                answer_4.b(true);
                answer_4.a(false);
                answer_4.a(new MaterialFillBlankAnswerCallback(this));
                answer_4.a((TextView) helper.getView(2131297191));

                //解析
                com.zzhoujay.richtext.k.a_2 analysis_4 = com.zzhoujay.richtext.f_2.a(item.getAnalysis());
                analysis_4.a(mContext);
                analysis_4.b(true);
                analysis_4.a(false);
                analysis_4.a(new MaterialFillBlankAnalysisCallback(this));
                analysis_4.a((TextView) helper.getView(2131297040));


                //题名
                String text_2 = "<b>" + "<font color='black' size='50'>" + "【填空题】" + "</font>" + "</b>" + item.getTitle();
                com.zzhoujay.richtext.k.a_2 title_4 = com.zzhoujay.richtext.f_2.a(text_2);
                title_4.a(mContext);
                title_4.b(true);
                title_4.a(false);
                title_4.a(new MaterialFillBlankTitleCallback(this));
                title_4.a((TextView) helper.getView(2131297116));

                //答案
                EditText et_answer_4 = helper.getView(2131296450);
                // The watcher from the previous bind is kept in the field's tag. It is removed
                // before the text is set, so the stored answer is not fed to a watcher that still
                // holds the previously bound item.
                if (et_answer_4.getTag() instanceof TextWatcher){
                    et_answer_4.removeTextChangedListener((TextWatcher) et_answer_4.getTag());
                }
                // The saved answer is written before the new watcher is attached, so filling the
                // field does not trigger the watcher. A null selection leaves the field empty.
                helper.setText(2131296450,item.getSelectAnswer());
                TextWatcher watcher_4 = new MaterialFillBlankTextWatcher(this,item,helper);
                et_answer_4.addTextChangedListener(watcher_4);
                // The tag stores this watcher so the next bind of this holder can remove it.
                // Replacing the tag with anything else would make the removal above skip it.
                et_answer_4.setTag(watcher_4);

                // Fill-in answers are not compared with the reference answer here. The panel shows
                // either "not answered" or the learner's text in the wrong-answer color resource.
                if (item.isShowAnswer()){
                    int a_c_tv_1;
                    helper.getView(2131296588).setVisibility(View.VISIBLE);
                    // Both null and the empty string count as unanswered, because the watcher can
                    // leave an empty string after the field is cleared.
                    if (item.getSelectAnswer() == null || item.getSelectAnswer().equals("")){
                        a_c_tv_1 = Color.parseColor("#2B4A65");
                        helper.setText(2131297142, "未作答");
                    }else {
                        helper.setText(2131297142,item.getSelectAnswer());
                        a_c_tv_1 = ContextCompat.getColor(mContext,2131099889);
                    }
                    helper.setTextColor(2131297142,a_c_tv_1);

                } else {
                    helper.getView(2131296588).setVisibility(View.GONE);
                }

                if (item.isShowAnswerContrast()){
                    helper.getView(2131296590).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(2131296590).setVisibility(View.GONE);
                }

                // The field is hidden for a locked item and shown again for an item that allows
                // answering.
                if (item.isNotClickAnswer()){
                    helper.getView(2131296450).setVisibility(View.GONE);
                }else {
                    helper.getView(2131296450).setVisibility(View.VISIBLE);
                }

                // Only the text-input types 3 and 4 bind a listener to this view. The other types
                // do not touch it.
                helper.getView(2131297219).setOnClickListener(new MaterialFillBlankAnalysisClickListener(this,item));

                // Made visible again because this holder may have been bound as type 4, which sets
                // it INVISIBLE.
                helper.getView(2131296650).setVisibility(View.VISIBLE);
                helper.getView(2131297101).setOnClickListener(new MaterialFillBlankClickListener(this,item));

                break;
            case 4:
                // The reference answer for short-answer rows also goes through the rich text call
                // pattern.
                com.zzhoujay.richtext.k.a_2 answer_5 = com.zzhoujay.richtext.f_2.a(item.getAnswer());
                answer_5.a(mContext);
                answer_5.b(true);
                answer_5.a(false);
                answer_5.a(new MaterialShortAnswerAnswerCallback(this));
                answer_5.a((TextView) helper.getView(2131297191));

                //解析
                if (item.getAnalysis() != null && !item.getAnalysis().equals("")){
                    com.zzhoujay.richtext.k.a_2 analysis_5 = com.zzhoujay.richtext.f_2.a(item.getAnalysis());
                    analysis_5.a(mContext);
                    analysis_5.b(true);
                    analysis_5.a(false);
                    analysis_5.a(new MaterialShortAnswerAnalysisCallback(this));
                    analysis_5.a((TextView) helper.getView(2131297040));
                }else {
                    helper.setText(2131297040, "暂无解析");
                }


                //题名
                String text_3 = "<b>" + "<font color='black' size='50'>" + "【简答题】" + "</font>" + "</b>" + item.getTitle();
                com.zzhoujay.richtext.k.a_2 title_5 = com.zzhoujay.richtext.f_2.a(text_3);
                title_5.a(mContext);
                title_5.b(true);
                title_5.a(false);
                title_5.a(new MaterialShortAnswerTitleCallback(this));
                title_5.a((TextView) helper.getView(2131297116));

                //答案
                EditText et_answer_5 = helper.getView(2131296450);
                // Same watcher swap as type 3: remove the watcher stored in the tag, write the
                // saved text, then attach and store a new watcher bound to this item.
                if (et_answer_5.getTag() instanceof TextWatcher){
                    et_answer_5.removeTextChangedListener((TextWatcher) et_answer_5.getTag());
                }
                helper.setText(2131296450,item.getSelectAnswer());
                TextWatcher watcher_5 = new MaterialShortAnswerTextWatcher(this,item,helper);
                et_answer_5.addTextChangedListener(watcher_5);
                et_answer_5.setTag(watcher_5);

                // As with type 3, the learner's text is shown without a right or wrong status.
                if (item.isShowAnswer()){
                    int a_c_tv_2;
                    helper.getView(2131296588).setVisibility(View.VISIBLE);
                    if (item.getSelectAnswer() == null || item.getSelectAnswer().equals("")){
                        a_c_tv_2 = Color.parseColor("#2B4A65");
                        helper.setText(2131297142, "未作答");
                    }else {
                        helper.setText(2131297142,item.getSelectAnswer());
                        a_c_tv_2 = ContextCompat.getColor(mContext,2131099889);
                    }
                    helper.setTextColor(2131297142,a_c_tv_2);

                } else {
                    helper.getView(2131296588).setVisibility(View.GONE);
                }

                if (item.isShowAnswerContrast()){
                    helper.getView(2131296590).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(2131296590).setVisibility(View.GONE);
                }

                // The input field is hidden only when answering is locked, and it must be shown
                // again otherwise because rows are recycled.
                if (item.isNotClickAnswer()){
                    helper.getView(2131296450).setVisibility(View.GONE);
                }else {
                    helper.getView(2131296450).setVisibility(View.VISIBLE);
                }

                // The listener is rebuilt so that it refers to this item rather than the one last
                // bound here.
                helper.getView(2131297219).setOnClickListener(new MaterialShortAnswerAnalysisClickListener(this,item));

                // INVISIBLE rather than GONE, so the view still takes its space in the shared
                // layout while not being shown.
                helper.getView(2131296650).setVisibility(View.INVISIBLE);
                helper.getView(2131297101).setOnClickListener(new MaterialShortAnswerClickListener(this,item));

                break;

        }
    }

    /**
     * Concatenates the entries in list order with no separator; for example, ["A","B","D"] gives
     * "ABD", and an empty list gives "". It is called only after the list has been checked to be
     * non-null and non-empty.
     */
    private String joinStrings(List<String> stringList) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            result.append(stringList.get(i));
        }
        return result.toString();
    }

    /**
     * Stores the callback in the package-private field. Nothing in this class checks it for null.
     */
    public void setListener(AnswerListener listener) {
        this.listener = listener;
    }

    /**
     * Callback interface for answer events. The adapter itself only stores the implementation
     * passed to setListener.
     */
    public interface AnswerListener{
        /**
         * Carries the learner's answer together with two identifier strings.
         */
        void onAnswerChanged(String userAnswer, String id, String courseId);

        /**
         * Carries a single string for an option selection.
         */
        void onOptionSelected(String s);
    }

}
