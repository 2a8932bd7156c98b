/*
 * Collects an error report for one exam question: the user ticks one or more feedback reasons
 * loaded by the presenter, types a description, and may attach up to three gallery photos. Each
 * picked photo triggers a token request through the presenter. When the token arrives the file is
 * uploaded to Qiniu, and on success the returned key goes into imgKey and the local path into
 * picList for display. On submit the reason ids, text, exam and question ids and image keys are
 * packed into an AddExamBean, serialized with Gson and passed to the presenter, whose
 * onAddExamData callback closes the screen.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.AddExamBean;
import com.fendetec.ypsk.app.shikeweilai.bean.ExamTypeBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IErrorCorrectionActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ErrorCorrectionActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IErrorCorrectionActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.OpinionPictureAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ErrorCorrectionActivity extends TakePhotoActivity implements IErrorCorrectionActivityDataCallBackListener {


    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.et_Opinion)
    EditText etOpinion;
    @BindView(R.id.rv_Pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;
    @BindView(R.id.ll_Exam_Type)
    LinearLayout llExamType;
    /**
     * Presenter that loads reason types, fetches upload tokens and posts the report; it is
     * released in onDestroy.
     */
    private IErrorCorrectionActivityV2P mV2P;
    /**
     * Qiniu uploader created once in onCreate and reused for every photo.
     */
    private UploadManager uploadManager;
    private OpinionPictureAdapter mAdapter;
    /**
     * Local paths of completed uploads, fed to the adapter; its size is what the three-photo limit
     * checks.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Latest picked photo; the token callback uploads whichever photo was stored here last.
     */
    private TResult result;
    /**
     * Read by the upload's cancellation signal; onDestroy sets it so a running upload is told to
     * stop.
     */
    private boolean isCancelled = false;

    //考试id
    private String mExam_id;
    //题目id
    private String mQuestion_id;

    //反馈问题类型
    private List<String> feedback_type = new ArrayList<>();

    //图片key
    private List<String> imgKey = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_correction);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both ids are copied into the submitted bean exactly as received from the intent.
        mExam_id= intent.getStringExtra("exam_id");
        mQuestion_id=intent.getStringExtra("question_id");
        setStatusBar();
        Configuration build = new Configuration.Builder().build();
        uploadManager = new UploadManager(build, 3);
        mV2P = new ErrorCorrectionActivityPresenter(this);

        // The adapter starts with no data; the first successful upload supplies picList through
        // setNewData.
        mAdapter = new OpinionPictureAdapter(R.layout.pic_item, null);
        View view = getLayoutInflater().inflate(R.layout.add_pic, null);
        // The add_pic view is a footer, so the add tile always follows the thumbnails; its click
        // handler is set further down.
        mAdapter.addFooterView(view, 0, LinearLayout.HORIZONTAL);
        mAdapter.setFooterViewAsFlow(true);
        rvPic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvPic.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same position is removed from the adapter and from imgKey, keeping thumbnail
                // n paired with upload key n.
                if (view.getId() == R.id.img_Delete) {
                    mAdapter.remove(position);
                    imgKey.remove(position);
                }

            }
        });

        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Moves the cursor to the end after every edit.
                etOpinion.setSelection(etOpinion.getText().length());
            }
        });

        view.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Counts completed uploads only, so photos still uploading do not count toward the
                // three.
                if (picList.size() < 3) {
                    getTakePhoto().onPickFromGallery();
                } else {
                    ShowToast.show("最多上传3张");
                }
            }
        });
        //获取反馈类型
        mV2P.onGetExamTypeList(this);

    }

    /**
     * Lets content draw behind a transparent status bar; on API 23 and later it also requests dark
     * status-bar icons so they stay visible on a light background.
     */
    public void setStatusBar() {
        /**
         * 内容延伸到状态栏下方，状态栏透明
         */
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int option = getWindow().getDecorView().getSystemUiVisibility();
            option = option | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    @OnClick({R.id.img_Back, R.id.tv_Submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Submit:
                //提交
                AddExamBean addExamBean = new AddExamBean();
                List<AddExamBean.FeedbackImgUrlBean> list1= new ArrayList<>();
                // Each upload key becomes one FeedbackImgUrlBean; with no photos an empty list is
                // still sent.
                for (int i=0;i<imgKey.size();i++){
                    AddExamBean.FeedbackImgUrlBean addExamBean1 = new AddExamBean.FeedbackImgUrlBean();
                    addExamBean1.setImg(imgKey.get(i));
                    list1.add(addExamBean1);
                }
                addExamBean.setFeedback_type(feedback_type);
                addExamBean.setFeedback_content(etOpinion.getText().toString());
                addExamBean.setExam_id(mExam_id);
                addExamBean.setQuestion_id(mQuestion_id);
                addExamBean.setFeedback_img_url(list1);

                // Only the reason list is checked; empty text and zero images are both accepted.
                if (addExamBean.getFeedback_type().size()>0){
                    // The presenter posts this JSON and calls onAddExamData back on success.
                    mV2P.onAddExamData(new Gson().toJson(addExamBean),this);
                }else {
                    ShowToast.show("请选择反馈原因");
                }

                break;

        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Stores the picked photo first, because the upload in onGetQiNiuToken reads it from this
        // field once the token arrives.
        super.takeSuccess(result);
        this.result = result;
        mV2P.onGetQiNiuToken(this);
    }

    @Override
    public void onGetExamTypeList(List<ExamTypeBean.DataBean> data) {
        // One checkbox row per reason type is appended to llExamType; existing rows are not
        // cleared first.
        for (int i = 0; i < data.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.exam_type_item, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(Tools.dip2px(15), Tools.dip2px(12), Tools.dip2px(15), 0);
            view.setLayoutParams(layoutParams);
            CheckBox ckIssue = view.findViewById(R.id.ck_Issue);
            TextView tvName = view.findViewById(R.id.tv_Issue_Name);
            tvName.setText(data.get(i).getName());
            llExamType.addView(view);

            // Effectively final copy of i so the listeners below can capture it.
            int position = i;
            // Tapping the row toggles the box from code and updates feedback_type here itself.
            view.setOnClickListener(v -> {
                if (ckIssue.isChecked()) {
                    ckIssue.setChecked(false);
                    feedback_type.remove(data.get(position).getId());
                } else {
                    ckIssue.setChecked(true);
                    feedback_type.add(data.get(position).getId());
                }
            });

            ckIssue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked in the row handler also fires this listener; the isPressed check
                    // ignores those changes made by code, so a row tap does not add or remove the
                    // id a second time. Only direct taps on the box update the list here.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (isChecked) {
                        feedback_type.add(data.get(position).getId());
                    } else {
                        feedback_type.remove(data.get(position).getId());
                    }
                }
            });
        }
    }

    //拿到七牛云token后上传图片
    @Override
    public void onGetQiNiuToken(String imgName, String token) {
        // The object key is imgName followed by the part of the local path after its last dot;
        // for example, imgName "abc" and path "/x/p.jpg" give "abcjpg".
        final String path = result.getImage().getOriginalPath();
        uploadManager.put(new File(path), imgName + path.substring(path.lastIndexOf(".") + 1), token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Only successful uploads are recorded; a failed upload leaves both lists
                // unchanged and shows no message.
                if (info.isOK()) {
                    // Stores the key echoed in the server response, not the key computed above.
                    imgKey.add(info.response.optString("key"));
                    picList.add(path);
                    // imgKey and picList each gain one entry per successful upload, so their
                    // indexes line up with the thumbnails.
                    mAdapter.setNewData(picList);
                }
            }
        }, new UploadOptions(null, "image", false, null, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return isCancelled;
            }
        }));
    }

    @Override
    public void onAddExamData() {
        ShowToast.show("提交成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter and then sets isCancelled so that any upload still running is
        // cancelled.
        mV2P.onDestroy();
        isCancelled = true;
    }
}
