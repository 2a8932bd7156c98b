/*
 * Binds a list of exam questions to six card layouts chosen by item type: single choice, multiple
 * choice, true/false, fill-in, short answer, and material groups that nest a YMaterialAdapter.
 * convert sends each row to one per-type binder. Each binder renders the stem, analysis and
 * correct answer as rich text and restores the user's stored answer from the Topic. It also wires
 * taps that write the answer back into the Topic, report it through setOnAnswerClickListener and
 * rebind the row with notifyItemChanged. The Topic objects hold all answer state and the display
 * flags isShowAnswer, isShowAnswerContrast and isNotClickAnswer, so every bind must fully reset
 * recycled views from them. screenWidth is measured when a holder is created and caps image widths
 * in the rich-text callbacks.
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import java.util.List;

/**
 * 说明:考试
 */
public class YExamTopicsAdapter extends BaseMultiItemQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder>
{
    /**
     * Receiver for submitted answers and error-correction requests; sub-questions of material
     * groups are relayed to it as well. Every binder except single-choice clicks calls it without
     * a null check, so it must be set before the user can interact.
     */
    private setOnAnswerClickListener mListener;

    /**
     * Only the latest listener is kept; because the field is read at tap time, not at bind time, a
     * listener set after binding still receives events.
     */
    public void setListener(YExamTopicsAdapter.setOnAnswerClickListener mListener)
    {
        this.mListener = mListener;
    }

    /**
     * Item types are the values each Topic reports to BaseMultiItemQuickAdapter. Types 0 (single)
     * and 2 (true/false) share the single-choice layout, and types 3 (fill-in) and 4 (short
     * answer) share the filling layout, so the binders for each pair must work with the same view
     * ids. A Topic reporting a type outside 0–5 has no registered layout.
     */
    public YExamTopicsAdapter(List<AllPaperTitleBean.Topic> data)
    {
        super(data);
        addItemType(0, R.layout.y_topic_single_choice);
        addItemType(1, R.layout.y_topic_multiple_choice);//多选
        addItemType(2, R.layout.y_topic_single_choice);
        addItemType(3, R.layout.y_topic_filling);//填空
        addItemType(4, R.layout.y_topic_filling);//简答
        addItemType(5, R.layout.y_topic_material);//材料
    }

    /**
     * Runs once per newly inflated holder, always before that holder is first bound, so
     * screenWidth is set before any image callback reads it.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType)
    {
        // The base class inflates the layout for viewType; the display measurement below does not
        // depend on the holder.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // 获取手机像素
        DisplayMetrics dm = new DisplayMetrics();
        // The same field is overwritten each time a holder is created, not kept per holder.
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Example: on a 1080-pixel-wide display where Tools.dip2px(30F) returned 90, screenWidth
        // becomes 990.
        this.screenWidth = screenWidth - Tools.dip2px(30F);
        return holder;
    }

    /**
     * Maximum image width in pixels used by the rich-text fix callbacks; it stays 0 until the
     * first holder has been created.
     */
    int screenWidth;//屏幕宽度减去30dp边距

    /**
     * Called for every bind, including rebinds after notifyItemChanged, so each binder must set
     * every view state it relies on rather than assume a fresh layout.
     */
    @Override
    protected void convert(BaseViewHolder holder, AllPaperTitleBean.Topic item)
    {
        //初始化缓存文件夹
        RichText.initCacheDir(mContext);

        // The holder's view type equals the item type registered in the constructor; a type with
        // no case leaves the row unbound.
        switch (holder.getItemViewType())
        {
            case 0:
                single(holder, item);
                break;
            case 1:
                multi(holder, item);
                break;
            case 2:
                judge(holder, item);
                break;
            case 3:
                gapFilling(holder, item);//填空
                break;
            case 4:
                shortAnswer(holder, item);//简答
                break;
            case 5:
                material(holder, item);//材料
                break;

        }
    }

    /**
     * Binds a material group: the shared stem and explanation go into two WebViews, and the
     * sub-questions go into a nested RecyclerView with its own adapter.
     */
    private void material(BaseViewHolder holder, AllPaperTitleBean.Topic item)
    {
        //题干
        WebView web_Title = holder.getView(R.id.web_Title);
        // Only the stem passes through getAdjustRichText, so only its first image is stretched to
        // full width; the explanation below is loaded unchanged. Both are loaded with a null base
        // URL.
        web_Title.loadDataWithBaseURL(null, getAdjustRichText(item.getMaterial().getTitle()), "text/html", "utf-8", null);

        //解析
        WebView web_Title_Desc = holder.getView(R.id.web_Title_Desc);
        web_Title_Desc.loadDataWithBaseURL(null, item.getMaterial().getTitle_desc(), "text/html", "utf-8", null);

        //材料题
        RecyclerView rv_Material = holder.getView(R.id.rv_Material);
        rv_Material.setNestedScrollingEnabled(false);//禁止滑动
        ((SimpleItemAnimator) rv_Material.getItemAnimator()).setSupportsChangeAnimations(false);//防止刷新item时闪烁
        // A new adapter is built on every bind, so a recycled holder never keeps sub-questions
        // from the group it showed before.
        YMaterialAdapter materialAdapter = new YMaterialAdapter(item.getMaterial().getMaterialTopicBean());
        rv_Material.setLayoutManager(new LinearLayoutManager(mContext));
        rv_Material.setAdapter(materialAdapter);

        //内部题目的答题监听
        materialAdapter.setListener(new YMaterialAdapter.setOnAnswerClickListener()
        {
            @Override
            public void onSubmitAnswer(String userAnswer, String topic_id, String FillNumber)
            {
                mListener.onSubmitAnswer(userAnswer, topic_id, FillNumber);
            }

            @Override
            public void onErrorCorrection(String topic_id)
            {
                mListener.onErrorCorrection(topic_id);
            }
        });
    }

    /**
     * Binds a short-answer question: a free-text EditText whose text is mirrored into the Topic on
     * every edit, plus panels for the analysis, the user's answer and the reference answer, each
     * shown according to the Topic's flags.
     */
    private void shortAnswer(final BaseViewHolder helper, final AllPaperTitleBean.Topic item)
    {
        //正确答案
        loadRichText(item.getAnswer(), helper.getView(R.id.tv_RightAnswers));
        //解析
        if (item.getAnalysis()==null||item.getAnalysis().equals("")){
            helper.setText(R.id.tv_Analysis,"暂无解析");
        }else {
            loadRichText(item.getAnalysis(), helper.getView(R.id.tv_Analysis));
        }
        //题目
        loadRichTextWithTitle("简答题", item.getTitle(), helper.getView(R.id.tv_Issue));
        //移除复用视图上旧的监听,避免回显时改写其他题目的答案
        EditText etAnswer = helper.getView(R.id.et_Answer);
        // The previous watcher is kept as a view tag keyed by R.id.et_Answer. That watcher
        // captured the Topic from the earlier bind, so if it were still attached, the setText
        // below would copy this Topic's answer into the old one.
        if (etAnswer.getTag(R.id.et_Answer) instanceof TextWatcher)
        {
            etAnswer.removeTextChangedListener((TextWatcher) etAnswer.getTag(R.id.et_Answer));
        }
        //答案
        helper.setText(R.id.et_Answer, item.getSelectAnswer());//回显答案
        TextWatcher mTextWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Every keystroke overwrites the Topic's answer with the whole box text, so the
                // answer survives scrolling and recycling even if submit is never pressed.
                item.setSelectAnswer(((EditText) helper.getView(R.id.et_Answer)).getText().toString());//修改对象的值
            }
        };
        ((EditText) helper.getView(R.id.et_Answer)).addTextChangedListener(mTextWatcher);//修改
        // Remember this watcher so that the next bind of this view can detach it first.
        etAnswer.setTag(R.id.et_Answer, mTextWatcher);

        //显示答案
        if (item.isShowAnswer())
        {
            //我的答案
            if (item.getSelectAnswer() == null || item.getSelectAnswer().equals(""))
            {
                helper.setText(R.id.tv_MyAnswer, "未作答");
                helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#2B4A65"));
            } else
            {
                helper.setText(R.id.tv_MyAnswer, item.getSelectAnswer());
                helper.setTextColor(R.id.tv_MyAnswer, ContextCompat.getColor(mContext, R.color.subjectColor));
            }
            helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);//显示解析
        } else
        {
            helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);//隐藏解析
        }
        //正确答案
        if (item.isShowAnswerContrast())
        {
            helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else
        {
            helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }
        //是否可以点击答案
        if (item.isNotClickAnswer())
        {
            helper.getView(R.id.et_Answer).setVisibility(View.GONE);
        } else
        {
            helper.getView(R.id.et_Answer).setVisibility(View.VISIBLE);
        }

        //提交答案
        helper.getView(R.id.tv_Submit).setOnClickListener(new SingleClickListener()
        {
            @Override
            public void onSingleClick()
            {
                // Submits the text last mirrored into the Topic; this is null if the user never
                // typed. The category is "0", as in every binder here.
                mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getId()), "0");
            }
        });
        // INVISIBLE keeps the banner's space in the shared filling layout, while the other
        // question types set it VISIBLE.
        helper.getView(R.id.ll_Tip).setVisibility(View.INVISIBLE);//隐藏解析提示
        //纠错
        helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener()
        {
            @Override
            public void onSingleClick()
            {
                mListener.onErrorCorrection(String.valueOf(item.getId()));
            }
        });
    }

    /**
     * Binds a fill-in question the same way as shortAnswer. The differences are that the analysis
     * goes to RichText even when empty, and that the hint banner stays visible.
     */
    private void gapFilling(final BaseViewHolder helper, final AllPaperTitleBean.Topic item)
    {
        //正确答案
        loadRichText(item.getAnswer(), helper.getView(R.id.tv_RightAnswers));
        //解析
        loadRichText(item.getAnalysis(), helper.getView(R.id.tv_Analysis));
        //题目
        loadRichTextWithTitle("填空题", item.getTitle(), helper.getView(R.id.tv_Issue));
        //移除复用视图上旧的监听,避免回显时改写其他题目的答案
        EditText etAnswer = helper.getView(R.id.et_Answer);
        // Detach the watcher left by the previous bind before restoring text, as in shortAnswer,
        // so that the restore cannot write into another Topic.
        if (etAnswer.getTag(R.id.et_Answer) instanceof TextWatcher)
        {
            etAnswer.removeTextChangedListener((TextWatcher) etAnswer.getTag(R.id.et_Answer));
        }
        //答案
        helper.setText(R.id.et_Answer, item.getSelectAnswer());//回显答案
        TextWatcher mTextWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The whole box is one answer string; no splitting per blank happens in this
                // adapter.
                item.setSelectAnswer(((EditText) helper.getView(R.id.et_Answer)).getText().toString());//修改对象的值
            }
        };
        ((EditText) helper.getView(R.id.et_Answer)).addTextChangedListener(mTextWatcher);//修改
        etAnswer.setTag(R.id.et_Answer, mTextWatcher);

        //显示答案
        if (item.isShowAnswer())
        {
            //我的答案
            if (item.getSelectAnswer() == null || item.getSelectAnswer().equals(""))
            {
                helper.setText(R.id.tv_MyAnswer, "未作答");
                helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#2B4A65"));
            } else
            {
                helper.setText(R.id.tv_MyAnswer, item.getSelectAnswer());
                helper.setTextColor(R.id.tv_MyAnswer, ContextCompat.getColor(mContext, R.color.subjectColor));
            }
            helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);//显示解析
        } else
        {
            helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);//隐藏解析
        }
        //正确答案
        if (item.isShowAnswerContrast())
        {
            helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else
        {
            helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }
        //是否可以点击答案
        if (item.isNotClickAnswer())
        {
            helper.getView(R.id.et_Answer).setVisibility(View.GONE);
        } else
        {
            helper.getView(R.id.et_Answer).setVisibility(View.VISIBLE);
        }

        //提交答案
        helper.getView(R.id.tv_Submit).setOnClickListener(new SingleClickListener()
        {
            @Override
            public void onSingleClick()
            {
                // Sends the single text answer with category "0" and the topic id converted to a
                // string.
                mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getId()), "0");
            }
        });
        helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);//显示解析提示
        //纠错
        helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener()
        {
            @Override
            public void onSingleClick()
            {
                mListener.onErrorCorrection(String.valueOf(item.getId()));
            }
        });
    }

    /**
     * Binds a true/false question. The key "1" means 正确 and any other value means 错误. The option
     * container holds exactly two YSingleChoiceLayout children, index 0 for 正确 and index 1 for 错误,
     * and the code below addresses them by index.
     */
    private void judge(final BaseViewHolder helper, final AllPaperTitleBean.Topic item)
    {
        //正确答案
        if (item.getAnswer().equals("1"))
        {
            Drawable rightIcon = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_RightAnswers)).setCompoundDrawables(rightIcon, null, null, null);
        } else
        {
            Drawable falseIcon = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
            falseIcon.setBounds(0, 0, falseIcon.getMinimumWidth(), falseIcon.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_RightAnswers)).setCompoundDrawables(falseIcon, null, null, null);
        }
        //解析
        loadRichText(item.getAnalysis(), helper.getView(R.id.tv_Analysis));
        //题目
        loadRichTextWithTitle("判断题", item.getTitle(), helper.getView(R.id.tv_Issue));
        //选项
        LinearLayout ll_Choice = helper.getView(R.id.ll_Choice);
        // Holders are pooled by view type, so a reused true/false view already has its two
        // children; the else branch only resets their unselected backgrounds and labels.
        if (ll_Choice.getChildCount() == 0)
        {
            //正误两个选项
            for (int i = 0; i < 2; i++)
            {
                if (i == 0)
                {
                    YSingleChoiceLayout choiceLayout = new YSingleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // LayoutParams margins are raw pixels, so these gaps are not scaled by display
                    // density.
                    params.topMargin = 25;
                    choiceLayout.setLayoutParams(params);
                    choiceLayout.setTopicText("正确");
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.correct_not_select_judge_style);
                    choiceLayout.getCheckbox().setBackground(drawable);
                    choiceLayout.setJudgeStyle(true);//设置判断样式
                    ll_Choice.addView(choiceLayout);
                } else
                {
                    YSingleChoiceLayout choiceLayout = new YSingleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 34;
                    choiceLayout.setLayoutParams(params);
                    choiceLayout.setTopicText("错误");
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.error_not_select_judge_style);
                    choiceLayout.getCheckbox().setBackground(drawable);
                    choiceLayout.setJudgeStyle(true);//设置判断样式
                    ll_Choice.addView(choiceLayout);
                }
            }
        } else
        {
            //正误两个选项
            Drawable drawableCorrect = ContextCompat.getDrawable(mContext, R.drawable.correct_not_select_judge_style);
            ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).getCheckbox().setBackground(drawableCorrect);
            ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setTopicText("正确");
            Drawable drawableError = ContextCompat.getDrawable(mContext, R.drawable.error_not_select_judge_style);
            ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).getCheckbox().setBackground(drawableError);
            ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setTopicText("错误");
        }
        //是否可以点击答案
        if (item.isNotClickAnswer())
        {
            //设置不可以点击
            for (int i = 0; i < ll_Choice.getChildCount(); i++)
            {
                ((YSingleChoiceLayout) ll_Choice.getChildAt(i)).getTopic().setClickable(false);
                ((YSingleChoiceLayout) ll_Choice.getChildAt(i)).getCheckbox().setClickable(false);
            }
        } else
        {
            //选项点击监听
            for (int i = 0; i < ll_Choice.getChildCount(); i++)
            {
                ((YSingleChoiceLayout) ll_Choice.getChildAt(i)).getTopic().setClickable(true);
                ((YSingleChoiceLayout) ll_Choice.getChildAt(i)).getCheckbox().setClickable(true);
                ((YSingleChoiceLayout) ll_Choice.getChildAt(i)).setOnSelectClickListener(new YSingleChoiceLayout.OnSelectClickListener()
                {
                    @Override
                    public void onClick(String choiceTopic, String choice)
                    {
                        // The answer comes from the tapped option's label, so the labels must stay
                        // exactly "正确" and "错误": 正确 stores "1", and anything else stores "0".
                        if (choiceTopic.equals("正确"))
                        {
                            item.setSelectAnswer("1");
                        } else
                        {
                            item.setSelectAnswer("0");
                        }
                        // The answer is submitted at once, and then the row is rebound so the
                        // selection styling below is redrawn from the Topic.
                        mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getId()), "0");
                        notifyItemChanged(helper.getLayoutPosition());
                    }
                });
            }
        }
        //显示答案
        if (item.isShowAnswer())
        {
            //显示解析
            helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
            //我的答案
            if (item.getSelectAnswer() == null)
            {//未作答
                helper.setText(R.id.tv_Tip, "回答错误");
                Drawable rightIcon = mContext.getResources().getDrawable(R.mipmap.y_ic_error);
                rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(rightIcon, null, null, null);
                helper.setText(R.id.tv_MyAnswer, "未作答");
                ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(null, null, null, null);
                helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#2B4A65"));
                helper.getView(R.id.ll_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.y_error_answer_tip_style));//错题解析横幅
                if (item.getAnswer().equals("1"))
                {//正确
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setCorrectJudgeSelect(true);
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setWrongJudgeSelect(false);
                } else
                {//错误
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setCorrectJudgeSelect(false);
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setWrongJudgeSelect(true);
                }
            } else if (item.getSelectAnswer() != null)
            {
                //我的答案
                if (item.getSelectAnswer().equals("0"))
                {//错误
                    // The nested checks choose one of four icons. The icon's shape follows the
                    // user's pick ("0" gives the cross, anything else the tick), and its colour
                    // follows whether the pick equals the key. Example: a pick of "0" against a
                    // key of "1" gives red_error_icon.
                    if (item.getSelectAnswer().equals(item.getAnswer()))
                    {//正确
                        helper.setText(R.id.tv_MyAnswer, "");
                        Drawable greenError = mContext.getResources().getDrawable(R.mipmap.green_error_icon);
                        greenError.setBounds(0, 0, greenError.getMinimumWidth(), greenError.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(greenError, null, null, null);
                    } else
                    {//错误
                        helper.setText(R.id.tv_MyAnswer, "");
                        Drawable redError = mContext.getResources().getDrawable(R.mipmap.red_error_icon);
                        redError.setBounds(0, 0, redError.getMinimumWidth(), redError.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(redError, null, null, null);
                    }
                } else
                {//正确
                    if (item.getSelectAnswer().equals(item.getAnswer()))
                    {//正确
                        helper.setText(R.id.tv_MyAnswer, "");
                        Drawable greenRight = mContext.getResources().getDrawable(R.mipmap.green_correct_icon);
                        greenRight.setBounds(0, 0, greenRight.getMinimumWidth(), greenRight.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(greenRight, null, null, null);
                    } else
                    {//错误
                        helper.setText(R.id.tv_MyAnswer, "");
                        Drawable redRight = mContext.getResources().getDrawable(R.mipmap.red_correct_icon);
                        redRight.setBounds(0, 0, redRight.getMinimumWidth(), redRight.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_MyAnswer)).setCompoundDrawables(redRight, null, null, null);
                    }
                }
                // The banner text and icon depend only on whether the pick equals the key.
                if (item.getSelectAnswer().equals(item.getAnswer()))
                {
                    //正确
                    helper.setText(R.id.tv_Tip, "回答正确");
                    Drawable rightIcon = mContext.getResources().getDrawable(R.mipmap.y_ic_true);
                    rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(rightIcon, null, null, null);
                    helper.getView(R.id.ll_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.y_correct_answer_tip_style));//正确解析横幅
                } else
                {
                    //错误
                    helper.setText(R.id.tv_Tip, "回答错误");
                    Drawable falseIcon = mContext.getResources().getDrawable(R.mipmap.y_ic_error);
                    falseIcon.setBounds(0, 0, falseIcon.getMinimumWidth(), falseIcon.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(falseIcon, null, null, null);
                    helper.getView(R.id.ll_Tip).setBackground(ContextCompat.getDrawable(mContext, R.drawable.y_error_answer_tip_style));//错题解析横幅
                }
                //设置不可以点击
                for (int i = 0; i < ll_Choice.getChildCount(); i++)
                {
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(i)).getTopic().setClickable(false);
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(i)).getCheckbox().setClickable(false);
                }
                // A key of "1" marks child 0 as correct and child 1 as wrong. Any other key marks
                // child 1 as correct and child 0 as wrong.
                if (item.getAnswer().equals("1"))
                {
                    //正确答案为"正确",把正确样式显示到正确上
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setCorrectCheck();
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setCorrectJudgeSelect(true);
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setWrongCheck();
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setWrongJudgeAnswerSelect(true);
                } else
                {
                    //其他情况,把正确样式显示到错误选项上
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setCorrectCheck();
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setCorrectJudgeSelect(true);
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setWrongCheck();
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setWrongJudgeAnswerSelect(true);
                }
            }
        } else
        {
            //隐藏解析
            helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
            //显示勾选
            if (item.getSelectAnswer() != null)
            {
                // Outside review mode only the user's pick is highlighted; "1" selects child 0,
                // and any other non-null value selects child 1.
                if (item.getSelectAnswer().equals("1"))
                {
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setCorrectJudgeSelect(true);
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setWrongJudgeSelect(false);
                } else
                {
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setWrongJudgeSelect(true);
                    ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setCorrectJudgeSelect(false);
                }
            } else
            {
                //恢复默认
                Drawable drawableCorrect = ContextCompat.getDrawable(mContext, R.drawable.correct_not_select_judge_style);
                ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).getCheckbox().setBackground(drawableCorrect);
                ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setTopicText("正确");
                ((YSingleChoiceLayout) ll_Choice.getChildAt(0)).setCorrectJudgeSelect(false);
                // Both options are fully reset when nothing is picked, so selection styling from a
                // recycled holder does not linger.
                Drawable drawableError = ContextCompat.getDrawable(mContext, R.drawable.error_not_select_judge_style);
                ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).getCheckbox().setBackground(drawableError);
                ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setTopicText("错误");
                ((YSingleChoiceLayout) ll_Choice.getChildAt(1)).setWrongJudgeSelect(false);
            }
        }
        //正确答案
        if (item.isShowAnswerContrast())
        {
            // The reference-answer row shows the icon set at the top of this method.
            helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else
        {
            helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }
        // The banner is always visible here, but it carries tip text only after a review-mode bind
        // has set it.
        helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);//显示解析提示
        //纠错
        helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener()
        {
            @Override
            public void onSingleClick()
            {
                mListener.onErrorCorrection(String.valueOf(item.getId()));
            }
        });
    }

    /**
     * Binds a multiple-choice question. Options come from item.getMap(): each key becomes the
     * option label and each value its text. Selections live in getSelectAnswerList() and are
     * compared with getAnswer() after being sorted and joined by listToString.
     */
    private void multi(final BaseViewHolder helper, final AllPaperTitleBean.Topic item)
    {
        //正确答案
        helper.setText(R.id.tv_RightAnswers, item.getAnswer());
        //解析
        loadRichText(item.getAnalysis(), helper.getView(R.id.tv_Analysis));
        //题目
        loadRichTextWithTitle("多选题", item.getTitle(), helper.getView(R.id.tv_Issue));
        //选项
        LinearLayout ll_Choice = helper.getView(R.id.ll_Choice);
        // The first bind builds one MultipleChoiceLayout per map entry. Later binds first match
        // the child count to the map size, then relabel the children in keySet order, so children
        // and entries line up by position.
        if (ll_Choice.getChildCount() == 0)
        {
            // 如果布局里面没有子布局就创建
            for (String key : item.getMap().keySet())
            {
                MultipleChoiceLayout choiceLayout = new MultipleChoiceLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = 25;
                choiceLayout.setLayoutParams(params);
                choiceLayout.setOptionText(key);
                choiceLayout.setTopicText(item.getMap().get(key));
                ll_Choice.addView(choiceLayout);
            }
        } else
        {
            //当线性布局子布局大于选项数量时,从后面开始删除
            //当线性布局子布局小于选项数量时,添加子布局
            if (ll_Choice.getChildCount() > item.getMap().size())
            {
                // Example: a recycled view with 5 children and a map of 3 entries runs this loop
                // twice, each time removing the last child, which leaves 3.
                for (int i = ll_Choice.getChildCount(); i > item.getMap().size(); i--)
                {
                    ll_Choice.removeViews(ll_Choice.getChildCount() - 1, 1);
                }
            } else if (ll_Choice.getChildCount() < item.getMap().size())
            {
                // Children appended here receive their labels in the relabelling loop that
                // follows.
                for (int i = ll_Choice.getChildCount(); i < item.getMap().size(); i++)
                {
                    MultipleChoiceLayout choiceLayout = new MultipleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 25;
                    choiceLayout.setLayoutParams(params);
                    ll_Choice.addView(choiceLayout);
                }
            }
            // 如果布局里面有子布局就赋值
            int index = 0;
            for (String key : item.getMap().keySet())
            {
                ((MultipleChoiceLayout) ll_Choice.getChildAt(index)).setOptionText(key);
                ((MultipleChoiceLayout) ll_Choice.getChildAt(index)).setTopicText(item.getMap().get(key));
                index++;
            }
        }
        // Restore the check marks from the stored list. A match checks the option and breaks, so a
        // later entry that does not match cannot clear it. Example: with the list ["A","C"], child
        // "C" is unchecked at j=0, checked at j=1, and the scan stops.
        for (int i = 0; i < ll_Choice.getChildCount(); i++)
        {
            if (item.getSelectAnswerList() != null && item.getSelectAnswerList().size() > 0)
            {
                for (int j = 0; j < item.getSelectAnswerList().size(); j++)
                {
                    if (((MultipleChoiceLayout) ll_Choice.getChildAt(i)).getOptionText().equals(item.getSelectAnswerList().get(j)))
                    {
                        ((MultipleChoiceLayout) ll_Choice.getChildAt(i)).setChecked(true);
                        break;
                    } else
                    {
                        ((MultipleChoiceLayout) ll_Choice.getChildAt(i)).setChecked(false);
                    }
                }
            } else
            {
                ((MultipleChoiceLayout) ll_Choice.getChildAt(i)).setChecked(false);
            }
        }
        //是否可以点击答案
        if (item.isNotClickAnswer())
        {
            //设置不可以点击
            for (int i = 0; i < ll_Choice.getChildCount(); i++)
            {
                ((MultipleChoiceLayout) ll_Choice.getChildAt(i)).getTopic().setClickable(false);
                ((MultipleChoiceLayout) ll_Choice.getChildAt(i)).getCheckbox().setClickable(false);
            }
        } else
        {
            //选项点击监听
            for (int i = 0; i < ll_Choice.getChildCount(); i++)
            {
                ((MultipleChoiceLayout) ll_Choice.getChildAt(i)).setOnSelectClickListener(new MultipleChoiceLayout.OnSelectClickListener()
                {
                    @Override
                    public void onClick(String choiceTopic, String choice, boolean isChoice)
                    {
                        // The selection list is created lazily on the first tap.
                        if (item.getSelectAnswerList() == null)
                        {
                            ArrayList<String> list = new ArrayList<>();
                            item.setSelectAnswerList(list);
                        }
                        // isChoice is the option's new state: a checked option appends its label,
                        // and an unchecked one removes it from the list.
                        if (isChoice)
                        {
                            item.getSelectAnswerList().add(choice);
                        } else
                        {
                            item.getSelectAnswerList().remove(choice);
                        }
                        // Sorting makes the submitted string independent of tap order: tapping C
                        // and then A gives ["A","C"] and submits "AC", the same as tapping A and
                        // then C.
                        Collections.sort(item.getSelectAnswerList());//排序
                        mListener.onSubmitAnswer(listToString(item.getSelectAnswerList()), String.valueOf(item.getId()), "0");
                        // The rebind redraws the check marks from the updated list through the
                        // restore loop above.
                        notifyItemChanged(helper.getLayoutPosition());
                    }
                });
            }
        }

        //显示答案
        if (item.isShowAnswer())
        {
            //显示解析
            helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
            //我的答案
            if (item.getSelectAnswerList() == null || item.getSelectAnswerList().size() == 0)
            {
                helper.setText(R.id.tv_Tip, "回答错误");
                Drawable rightIcon = mContext.getResources().getDrawable(R.mipmap.y_ic_error);
                rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(rightIcon, null, null, null);

                helper.setText(R.id.tv_MyAnswer, "未作答");
                helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#2B4A65"));
            } else
            {
                helper.setText(R.id.tv_MyAnswer, listToString(item.getSelectAnswerList()));
                // The answer is correct only when the joined selection equals getAnswer()
                // character for character: ["A","C"] matches "AC" but not "CA" or "A,C".
                if (listToString(item.getSelectAnswerList()).equals(item.getAnswer()))
                {
                    //正确
                    helper.setText(R.id.tv_Tip, "回答正确");
                    Drawable rightIcon = mContext.getResources().getDrawable(R.mipmap.y_ic_true);
                    rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(rightIcon, null, null, null);
                    helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#3DA682"));
                } else
                {
                    //错误
                    helper.setText(R.id.tv_Tip, "回答错误");
                    Drawable rightIcon = mContext.getResources().getDrawable(R.mipmap.y_ic_error);
                    rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(rightIcon, null, null, null);
                    helper.setTextColor(R.id.tv_MyAnswer, ContextCompat.getColor(mContext, R.color.subjectColor));
                }
            }
        } else
        {
            //隐藏解析
            helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
        }
        //正确答案
        if (item.isShowAnswerContrast())
        {
            helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else
        {
            helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }
        // The banner is always visible, but only review mode fills its text and icon.
        helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);//显示解析提示
        //纠错
        helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener()
        {
            @Override
            public void onSingleClick()
            {
                mListener.onErrorCorrection(String.valueOf(item.getId()));
            }
        });
    }

    /**
     * Binds a single-choice question. The options come from getMap() as in multi, the selection is
     * one option label in selectAnswer, and it is compared directly with getAnswer().
     */
    private void single(final BaseViewHolder helper, final AllPaperTitleBean.Topic item)
    {
        //正确答案
        helper.setText(R.id.tv_RightAnswers, item.getAnswer());
        //解析
        loadRichText(item.getAnalysis(), helper.getView(R.id.tv_Analysis));
        //题目
        loadRichTextWithTitle("单选题", item.getTitle(), helper.getView(R.id.tv_Issue));
        //选项
        final LinearLayout singleLayout = helper.getView(R.id.ll_Choice);
        if (singleLayout.getChildCount() == 0)
        {
            // 如果布局里面没有子布局就创建
            for (String key : item.getMap().keySet())
            {
                YSingleChoiceLayout choiceLayout = new YSingleChoiceLayout(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The count is checked before adding, so only the first child created here has no
                // top margin.
                if (singleLayout.getChildCount() != 0)
                {
                    //不是第一个布局添加间隔
                    params.topMargin = 25;
                }
                choiceLayout.setLayoutParams(params);
                choiceLayout.setOptionText(key);
                choiceLayout.setTopicText(item.getMap().get(key));
                singleLayout.addView(choiceLayout);
            }
        } else
        {
            //当线性布局子布局大于选项数量时,从后面开始删除
            //当线性布局子布局小于选项数量时,添加子布局
            if (singleLayout.getChildCount() > item.getMap().size())
            {
                // Same reconciliation as in multi: trim from the end or append blank children,
                // then relabel by position in keySet order.
                for (int i = singleLayout.getChildCount(); i > item.getMap().size(); i--)
                {
                    singleLayout.removeViews(singleLayout.getChildCount() - 1, 1);
                }
            } else if (singleLayout.getChildCount() < item.getMap().size())
            {
                for (int i = singleLayout.getChildCount(); i < item.getMap().size(); i++)
                {
                    YSingleChoiceLayout choiceLayout = new YSingleChoiceLayout(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 25;
                    choiceLayout.setLayoutParams(params);
                    singleLayout.addView(choiceLayout);
                }
            }
            // 如果布局里面有子布局就赋值
            int index = 0;
            for (String key : item.getMap().keySet())
            {
                ((YSingleChoiceLayout) singleLayout.getChildAt(index)).setOptionText(key);
                ((YSingleChoiceLayout) singleLayout.getChildAt(index)).setTopicText(item.getMap().get(key));
                index++;
            }
        }
        //是否可以点击答案
        if (item.isNotClickAnswer())
        {
            //设置不可以点击
            for (int i = 0; i < singleLayout.getChildCount(); i++)
            {
                ((YSingleChoiceLayout) singleLayout.getChildAt(i)).getTopic().setClickable(false);
                ((YSingleChoiceLayout) singleLayout.getChildAt(i)).getCheckbox().setClickable(false);
            }
        } else
        {
            //选项点击监听
            for (int i = 0; i < singleLayout.getChildCount(); i++)
            {
                ((YSingleChoiceLayout) singleLayout.getChildAt(i)).getTopic().setClickable(true);
                ((YSingleChoiceLayout) singleLayout.getChildAt(i)).getCheckbox().setClickable(true);
                ((YSingleChoiceLayout) singleLayout.getChildAt(i)).setOnSelectClickListener(new YSingleChoiceLayout.OnSelectClickListener()
                {
                    @Override
                    public void onClick(String choiceTopic, String choice)
                    {
                        // Finds the tapped option by its displayed text and stores the label
                        // passed with the tap. If no child's text equals choiceTopic, the stored
                        // answer is left unchanged.
                        for (int i = 0; i < singleLayout.getChildCount(); i++)
                        {
                            if (((YSingleChoiceLayout) singleLayout.getChildAt(i)).getTopicText().equals(choiceTopic))
                            {
                                item.setSelectAnswer(choice);
                            }
                        }
                        // The only place in this adapter where the listener is checked for null.
                        if (mListener != null)
                        {
                            mListener.onSubmitAnswer(item.getSelectAnswer(), String.valueOf(item.getId()), "0");
                        }

                        // The rebind applies the check state in the review or non-review block
                        // below.
                        notifyItemChanged(helper.getLayoutPosition());
                    }
                });
            }
        }
        //显示答案
        if (item.isShowAnswer())
        {
            //显示解析
            helper.getView(R.id.ll_Analysis).setVisibility(View.VISIBLE);
            //我的答案
            if (item.getSelectAnswer() == null)
            {
                helper.setText(R.id.tv_Tip, "回答错误");
                Drawable rightIcon = mContext.getResources().getDrawable(R.mipmap.y_ic_error);
                rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(rightIcon, null, null, null);

                helper.setText(R.id.tv_MyAnswer, "未作答");
                helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#2B4A65"));
                helper.getView(R.id.ll_Tip).setBackground(ContextCompat.getDrawable(mContext,R.drawable.y_error_answer_tip_style));//错题解析横幅
            } else
            {
                helper.setText(R.id.tv_MyAnswer, item.getSelectAnswer());
                if (item.getSelectAnswer().equals(item.getAnswer()))
                {
                    //正确
                    helper.setText(R.id.tv_Tip, "回答正确");
                    Drawable rightIcon = mContext.getResources().getDrawable(R.mipmap.y_ic_true);
                    rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(rightIcon, null, null, null);

                    helper.setTextColor(R.id.tv_MyAnswer, Color.parseColor("#3DA682"));
                    // The banner background is set in both branches, so a recycled holder never
                    // keeps the background of another result.
                    helper.getView(R.id.ll_Tip).setBackground(ContextCompat.getDrawable(mContext,R.drawable.y_correct_answer_tip_style));//正确解析横幅
                } else
                {
                    helper.setText(R.id.tv_Tip, "回答错误");
                    Drawable rightIcon = mContext.getResources().getDrawable(R.mipmap.y_ic_error);
                    rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
                    ((TextView) helper.getView(R.id.tv_Tip)).setCompoundDrawables(rightIcon, null, null, null);

                    helper.setTextColor(R.id.tv_MyAnswer, ContextCompat.getColor(mContext, R.color.subjectColor));
                    helper.getView(R.id.ll_Tip).setBackground(ContextCompat.getDrawable(mContext,R.drawable.y_error_answer_tip_style));//错题解析横幅
                }
            }

            //设置不可以点击
            for (int i = 0; i < singleLayout.getChildCount(); i++)
            {
                YSingleChoiceLayout choiceLayout = (YSingleChoiceLayout) singleLayout.getChildAt(i);
                choiceLayout.getTopic().setClickable(false);
                choiceLayout.getCheckbox().setClickable(false);
                // Each option takes the first case that fits: the user's correct pick, the user's
                // wrong pick, the key when the pick was wrong or missing, or neither. Example:
                // with key "B" and pick "C", option C gets setWrongCheck, B gets setCorrectCheck,
                // and the rest get setNoCheck.
                if (item.getSelectAnswer() != null && item.getSelectAnswer().equals(item.getAnswer()) && item.getSelectAnswer().equals(choiceLayout.getOptionText()))
                {
                    //用户回答正确,显示正确样式
                    choiceLayout.setCorrectCheck();
                } else if (item.getSelectAnswer() != null && item.getSelectAnswer().equals(choiceLayout.getOptionText()))
                {
                    //用户回答错误,显示用户的错误答案
                    choiceLayout.setWrongCheck();
                } else if (item.getAnswer() != null && item.getAnswer().equals(choiceLayout.getOptionText()))
                {
                    //用户回答错误,显示正确的答案
                    choiceLayout.setCorrectCheck();
                } else
                {
                    //都不是
                    choiceLayout.setNoCheck();
                }
            }
        } else
        {
            //隐藏解析
            helper.getView(R.id.ll_Analysis).setVisibility(View.GONE);
            //是否勾选
            for (int i = 0; i < singleLayout.getChildCount(); i++)
            {
                // Outside review mode only the stored pick is checked, and every other option is
                // explicitly unchecked, which clears state left by a recycled holder.
                if (item.getSelectAnswer() != null && item.getSelectAnswer().equals(((YSingleChoiceLayout) singleLayout.getChildAt(i)).getOptionText()))
                {
                    //点击到的设置为选中
                    ((YSingleChoiceLayout) singleLayout.getChildAt(i)).setChecked(true);
                } else
                {
                    ((YSingleChoiceLayout) singleLayout.getChildAt(i)).setChecked(false);
                }
            }
        }
        //正确答案
        if (item.isShowAnswerContrast())
        {
            helper.getView(R.id.ll_AnswerSheet).setVisibility(View.VISIBLE);
        } else
        {
            helper.getView(R.id.ll_AnswerSheet).setVisibility(View.GONE);
        }
        helper.getView(R.id.ll_Tip).setVisibility(View.VISIBLE);//显示解析提示
        //纠错
        helper.getView(R.id.tv_Feedback).setOnClickListener(new SingleClickListener()
        {
            @Override
            public void onSingleClick()
            {
                mListener.onErrorCorrection(String.valueOf(item.getId()));
            }
        });
    }

    private String getAdjustRichText(String content)
    {
        // Inserts a full-width style right after the first "img" in the HTML. Example: for
        // "<p><img src='a.png'>" the index is 4, so the text goes in at 7 and the tag becomes
        // "<img style= \"width:100% \"  src='a.png'>". Only the first occurrence is changed.
        StringBuffer stringBuffer = new StringBuffer(content);
        int index = stringBuffer.indexOf("img");
        if (index != -1)
        {
            stringBuffer.insert(index + 3, " style= \"width:100% \" ");
        }
        return stringBuffer.toString();
    }


    /**
     * 富文本转换
     */
    private void loadRichText(String content, TextView tvContent)
    {
        // Renders HTML into the TextView through RichText with autoplay and auto-fix. The fix
        // callback converts each image's reported size with Tools.dip2px and caps the width at
        // screenWidth, scaling the height in proportion.
        RichText.fromHtml(content).bind(mContext).autoPlay(true).autoFix(true).scaleType(ImageHolder.ScaleType.fit_xy)
                .fix(new SimpleImageFixCallback()
                {
                    @Override
                    public void onImageReady(ImageHolder imageHolder, int width, int height)
                    {
                        // Example: if dip2px tripled values and screenWidth were 990, a 400×200
                        // image would become 1200×600 and be set to 990×495, while a 300×100 image
                        // would stay 900×300. The width is capped and the height is scaled in
                        // proportion.
                        int newW = Tools.dip2px(width);
                        int newH = Tools.dip2px(height);
                        int newWidth = 0;
                        if (newW > screenWidth)
                        {
                            newH = (int) ((long) newH * screenWidth / newW);
                            newWidth = screenWidth;
                        } else
                        {
                            newWidth = newW;
                        }
                        imageHolder.setSize(newWidth, newH);
                    }
                }).into(tvContent);
    }

    /**
     * 富文本转换
     */
    private void loadRichTextWithTitle(String category, String content, TextView tvContent)
    {
        // Prepends the category as a bold black bracketed paragraph, such as "[单选题]", in front of
        // the question HTML. Unlike loadRichText, this call also sets resetSize(false); images are
        // capped the same way.
        String title = "<p><b><font color='black' style = 'font-size:50px '>" + "[" + category + "]" + "</font></b></p>";
        RichText.fromHtml(title + content).bind(mContext).autoPlay(true).autoFix(true).resetSize(false).scaleType(ImageHolder.ScaleType.fit_xy)
                .fix(new SimpleImageFixCallback()
                {
                    @Override
                    public void onImageReady(ImageHolder imageHolder, int width, int height)
                    {
                        int newW = Tools.dip2px(width);
                        int newH = Tools.dip2px(height);
                        int newWidth = 0;
                        if (newW > screenWidth)
                        {
                            newH = (int) ((long) newH * screenWidth / newW);
                            newWidth = screenWidth;
                        } else
                        {
                            newWidth = newW;
                        }
                        imageHolder.setSize(newWidth, newH);
                    }
                }).into(tvContent);
    }

    /**
     * Joins the entries with no separator: ["A","C"] gives "AC" and an empty list gives "".
     * Callers pass a list that has already been created or checked for null.
     */
    private String listToString(List<String> list)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++)
        {
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Callback to the hosting screen. onSubmitAnswer receives the answer string, the topic id as
     * text, and a category that the binders here always pass as "0", while material sub-questions
     * forward their own value. onErrorCorrection receives only the topic id and is triggered by
     * each card's feedback button.
     */
    public interface setOnAnswerClickListener
    {
        //错题纠正提交
        void onErrorCorrection(String topic_id);

        //提交答案
        void onSubmitAnswer(String userAnswer, String topic_id, String category);
    }
}
