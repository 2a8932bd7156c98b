/*
 * Feedback screen: the user types a description, may attach up to five gallery images and submits
 * it along with a phone number prefilled from Tools.SPUtilsGet("userPhone"). Each picked image is
 * uploaded at once through the presenter. onUploadDataCallBack then adds the returned path both to
 * picList, which backs the grid adapter and the count label, and to mImgUrlBeans, which is sent
 * later. Submit copies the phone, the text and the URL list into mFeedbackImgBean, serialises it
 * with Gson and passes the JSON to the presenter; onDataCallBack shows a toast and closes the
 * screen.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.TResult;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.FeedbackImgBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IOpinionActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOpinionActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.OpinionActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.OpinionPictureAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YOpinionActivity extends TakePhotoActivity implements IOpinionActivityDataCallBackListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Words)
    TextView tvWords;
    @BindView(R.id.tv_Picture_Number)
    TextView tvPictureNumber;
    @BindView(R.id.rv_Picture)
    RecyclerView rvPicture;
    @BindView(R.id.rl_Add_Picture)
    RelativeLayout rlAddPicture;
    @BindView(R.id.tv_Phone)
    EditText tvPhone;
    @BindView(R.id.tv_Submit)
    TextView tvSubmit;
    @BindView(R.id.et_Describe)
    EditText etDescribe;

    /**
     * Uploaded image paths in completion order; its size is what the five-image limit checks
     * before the gallery opens.
     */
    private List<String> picList = new ArrayList<>();
    private OpinionPictureAdapter mAdapter;
    private IOpinionActivityV2P mV2P;
    //意见反馈图片实体类
    private FeedbackImgBean mFeedbackImgBean = new FeedbackImgBean();
    /**
     * The same uploaded paths in the form the submit JSON carries; appended in step with picList.
     */
    private List<FeedbackImgBean.FeedbackImgUrlBean> mImgUrlBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_opinion);
        ButterKnife.bind(this);
        mV2P = new OpinionActivityPresenter(this);
        setStatusBar();
        tvPhone.setText(Tools.SPUtilsGet("userPhone"));
        // Starts with no data; rows appear only after the first upload callback calls setNewData.
        mAdapter = new OpinionPictureAdapter(R.layout.opinion_picture_item, null);
        // Three images per grid row.
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        rvPicture.setAdapter(mAdapter);

        etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 500; for example, 12 characters gives "12/500".
                tvWords.setText(etDescribe.getText().length() + "/500");
            }
        });
    }

    private void setStatusBar() {
        // Removes the translucent bars and sets a transparent status bar colour, so the layout
        // shows beneath the status bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The light-status-bar flag exists from API 23 (M), so older devices keep only the
        // transparent colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @OnClick({R.id.img_Back, R.id.rl_Add_Picture, R.id.tv_Submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.rl_Add_Picture:
                // Once five images are stored, the tap does nothing.
                if (picList.size() < 5) {
                    getTakePhoto().onPickFromGallery();
                }
                break;
            case R.id.tv_Submit:
                // Empty text is rejected first, then anything under 5 characters: "abcd" is
                // rejected and "abcde" is sent.
                if (etDescribe.getText() == null || etDescribe.getText().toString().equals("")) {
                    ShowToast.show("请输入问题描述");
                } else if (etDescribe.getText() != null && etDescribe.getText().length() < 5) {
                    ShowToast.show("请输入5个字以上的描述");
                } else {
                    mFeedbackImgBean.setPhone(tvPhone.getText().toString());
                    mFeedbackImgBean.setFeedback_content(etDescribe.getText().toString());
                    // The same mImgUrlBeans list is attached each time, so it holds every image
                    // uploaded so far, or is empty when no picture was added.
                    mFeedbackImgBean.setFeedback_img_url(mImgUrlBeans);
                    mV2P.onRequestData(new Gson().toJson(mFeedbackImgBean), YOpinionActivity.this);
                }
                break;
            default:
        }
    }

    /**
     * 获取选择图片返回的Result并上传该图片
     */
    @Override
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);
        // The upload of the picked image's original file is started from the UI thread.
        YOpinionActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mV2P.onUploadData(new File(result.getImage().getOriginalPath()), YOpinionActivity.this);
            }
        });
    }


    @Override
    public void onDataCallBack() {
        ToastUtils.show("反馈提交成功");
        // Closes only on success; on failure nothing here changes, so the user can submit again.
        finish();
    }

    //单张图片上传成功的回调
    @Override
    public void onUploadDataCallBack(String path) {
        // Paths are appended, so the grid and the "n/5" label follow upload completion order; for
        // example, the third success sets the label to "3/5". Results beyond five are not kept.
        if (picList.size() >= 5) {
            return;
        }
        picList.add(path);
        mAdapter.setNewData(picList);
        tvPictureNumber.setText(mAdapter.getData().size() + "/5");
        FeedbackImgBean.FeedbackImgUrlBean feedbackImgUrlBean = new FeedbackImgBean.FeedbackImgUrlBean();
        feedbackImgUrlBean.setImg(path);
        mImgUrlBeans.add(feedbackImgUrlBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class has finished its own teardown.
        mV2P.onDestroy();
    }
}
