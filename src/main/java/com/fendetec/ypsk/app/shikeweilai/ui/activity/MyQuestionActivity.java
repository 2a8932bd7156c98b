/*
 * Serves as a menu screen for the question bank. The back button finishes it, and three labels
 * open BuyPackageActivity, TopicRecordActivity and YWrongTopicActivity. The view setup and the
 * data callbacks it must implement have empty bodies, so it loads nothing itself.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyQuestionActivityDataCallBackListener;
import com.fendetec.ypsk.ui.other.YWrongTopicActivity;

import java.util.List;

/**
 * 我的题库
 */
public class MyQuestionActivity extends BaseActivity implements IMyQuestionActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;

    @Override
    public int getLayoutResID() {
        return R.layout.my_question;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> mBeans) {
    }

    @Override
    public void onNotMoreData() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds imgBack and all four click targets through MyQuestionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Each listed id must exist in R.layout.my_question, since the binding looks every one up as
     * required.
     */
    @OnClick({R.id.img_Back, R.id.tv_Off_Line,R.id.tv_Record,R.id.tv_Wrong_Topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Off_Line:
                startActivity(new Intent(MyQuestionActivity.this, BuyPackageActivity.class));
                break;
                case R.id.tv_Record:
                startActivity(new Intent(MyQuestionActivity.this, TopicRecordActivity.class));
                break;
                case R.id.tv_Wrong_Topic:
                startActivity(new Intent(MyQuestionActivity.this, YWrongTopicActivity.class));
                break;
            default:
                break;
        }
    }
}
