/*
 * Edit screen for a single profile value. The label passed as the "tag" extra becomes the title.
 * On confirm, the entered text and the same tag are sent back to PersonaInfoActivity. Empty input
 * is always refused. Only the email tag also has its format checked.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

public class ChangeUserInfoActivity extends BaseActivity {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.et_Info)
    EditText etInfo;
    /**
     * The label from the starting intent. It is used as the title, chooses the validation rule and
     * is sent back so the receiver knows which value changed.
     */
    private String mTag;

    @Override
    public int getLayoutResID() {
        return R.layout.change_user_info;
    }

    @Override
    public void initView() {
        mTag = getIntent().getStringExtra("tag");
        tvTitle.setText(mTag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Confirm:
                // Empty input is rejected before any tag-specific check.
                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    ShowToast.show("请输入需要修改的内容");
                } else {
                    // Only the tag value 邮箱 (email) gets the Tools.checkEmail check; any other tag
                    // accepts any non-empty text.
                    if (mTag.equals("邮箱")) {
                        if (Tools.checkEmail(etInfo.getText().toString())) {
                            Intent intent = new Intent(this, PersonaInfoActivity.class);
                            intent.putExtra("data", etInfo.getText().toString());
                            intent.putExtra("tag", mTag);
                            // CLEAR_TOP with SINGLE_TOP brings back an existing
                            // PersonaInfoActivity in the task and hands it this intent, instead of
                            // stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            // Closes this editor, so back navigation does not return to it.
                            finish();
                        } else {
                            ShowToast.show("邮箱格式错误");
                        }
                    } else {
                        // Same hand-back as the email case, just without the format check.
                        Intent intent = new Intent(this, PersonaInfoActivity.class);
                        intent.putExtra("data", etInfo.getText().toString());
                        intent.putExtra("tag", mTag);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
        }
    }
}
