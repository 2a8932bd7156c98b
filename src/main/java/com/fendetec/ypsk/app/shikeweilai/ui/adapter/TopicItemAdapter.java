/*
 * Binds question rows, picking a layout from each item's type: types 0 and 2 share the
 * single-choice layout, 1 uses the multiple-choice one, and 3 and 4 share the filling layout. In
 * convert, the entrance value decides whether the number view is hidden. The material flag hides
 * the type row and writes fixed sample text into txt_content through setTxtContentOrg. Only type 4
 * sets content without the flag, and the item argument itself is not read.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.MultipleItem;

import java.util.ArrayList;
import java.util.List;

public class TopicItemAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Fixed at construction; when true, every row hides rll_type, and types 0, 2, 3 and 4 get the
     * tagged sample text.
     */
    private boolean mIsMaterial = false;
    /**
     * Entrance values 1, 2 and 3 hide tv_Number; any other value leaves it as the layout sets it.
     */
    private int mEntrance = 0;
    public List<LinearLayout> linearLayoutList = new ArrayList<>();

    public TopicItemAdapter(List data, boolean material, int entrance) {
        super(data);
        mIsMaterial = material;
        mEntrance = entrance;
        // The switch in convert uses these same keys, so a new type needs both a layout here and a
        // case there.
        addItemType(0, R.layout.y_topic_single_choice);
        addItemType(1, R.layout.y_topic_multiple_choice);
        addItemType(2, R.layout.y_topic_single_choice);
        addItemType(3, R.layout.y_topic_filling);
        addItemType(4, R.layout.y_topic_filling);

    }


    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {

        if (mIsMaterial) {
            helper.getView(R.id.rll_type).setVisibility(View.GONE);
        }

        switch (mEntrance) {
            case 1:
                helper.setVisible(R.id.tv_Number, false);
                break;
            case 2:
                helper.setVisible(R.id.tv_Number, false);
                break;
            case 3:
                helper.setVisible(R.id.tv_Number, false);

                break;

            default:
                break;
        }
        switch (helper.getItemViewType()) {
            case 0:
                //是否添加原题
                if (mIsMaterial) {
                    setTxtContentOrg(1, ".[单选题]注册消防工程师职业道德最根本最根本的原则是维护公共安全和（  ）", (TextView) helper.getView(R.id.txt_content));
                }
                break;
            case 1:
                boolean b = mIsMaterial;
                break;
            case 2:
                //是否添加原题
                if (mIsMaterial) {
                    setTxtContentOrg(2, ".[判断题]注册消防工程师职业道德最根本最根本的原则是维护公共安全", (TextView) helper.getView(R.id.txt_content));
                }
                break;
            case 3:
                //是否添加原题
                if (mIsMaterial) {
                    setTxtContentOrg(3, ".[填空题]注册消防工程师职业道德最根本最根本的原则是维护公共安全和（  ）", (TextView) helper.getView(R.id.txt_content));
                }
                break;
            case 4:
                // The long case text is written first; with the material flag it is then
                // overwritten, so material rows show only the tagged short text.
                helper.setText(R.id.txt_content, "该地区主汛期为6、7、8三个月,泵室、穿堤涵洞等主体工程安排在非汛期施工。施工过程中发生如下事件:\n事件1:施工单位施工组织设计中汛前以泵室。\n事件2:施工单位施工组织设计中汛前以泵室。\n【问题】\n1.事件1中,施工安排是否妥当?并简述理由。\n2.事件2中,分包是否允许并简述理由?");
                //是否添加原题
                if (mIsMaterial) {
                    setTxtContentOrg(4, ".[简答题]注册消防工程师职业道德最根本最根本的原则是维护公共安全和（  ）", (TextView) helper.getView(R.id.txt_content));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置解析
     */
    SpannableString setTxtAnalysisBlack(String analysis, TextView textView) {
        // The prefix is six characters, so the span from index 6 colors only the appended
        // analysis; the result is returned and the caller must set it on a view.
        SpannableString spannableString = new SpannableString("[答案解析]" + analysis);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black)), 6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 设置原题内容
     */
    void setTxtContentOrg(int type, String analysis, TextView textView) {
        // With type 1 the text starts "1.[单选题]": index 0 is the digit, 1 the dot, and 2 to 6 the
        // bracketed tag, so the span from 2 to 7 colors exactly the tag. This relies on a
        // one-digit type and a three-character tag.
        SpannableString spannableString = new SpannableString(type + analysis);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.subjectColor)), 2, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

}
