/*
 * Lists the video downloads still in progress for the offline area, built from the download
 * manager's unfinished records, and lets the user select and delete them in an edit mode. Each row
 * is a course list bean stored in a progress record's extra1 field, and initView restores those
 * records into the adapter. When the adapter reports a chosen video, the presenter fetches its
 * play address. onDataCallBack then stores it on the remembered bean, storage permission is
 * requested, and once it is granted the presenter starts the download. Deleting matches selected
 * rows to restored tasks by classroom id and item id, removes the tasks and their files, and
 * clears each saved entry keyed by file path.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IOffLineVideoListDownloadingFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOffLineVideoListDownloadingFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.OffLineVideoListDownloadingFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.OffLineVideoListDownloadingAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serves both as the presenter's callback target and as the adapter's select listener, so one
 * instance carries a video from selection through to download.
 */
public class OffLineVideoListDownloadingFragment extends BaseFragment implements IOffLineVideoListDownloadingFragmentDataCallBackListener, OffLineVideoListDownloadingAdapter.OnClickSelectVideoListener {

    @BindView(R.id.rv_Video_List)
    RecyclerView rvVideoList;
    /**
     * Assigned in onCreateView and released in onDestroyView; the bound view fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_All_Select)
    TextView tvAllSelect;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    private OffLineVideoListDownloadingAdapter mAdapter;
    private IOffLineVideoListDownloadingFragmentV2P mV2P;
    /**
     * Shared instance handed out by getInstance; onDestroyView clears it so the next request
     * builds a new fragment.
     */
    private static OffLineVideoListDownloadingFragment offLineVideoListDownloadingFragment;
    /**
     * True while edit mode is on; row taps toggle selection only in that state.
     */
    private boolean isEdit;
    /**
     * Bean of the most recently chosen video, held between the play-address request and its reply;
     * onDataCallBack and the permission grant both read it, so onClickSelectVideoListener must run
     * first.
     */
    private CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mListBean;


    @Override
    protected int getLayoutId() {
        return R.layout.off_line_video_list;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow the base inflation, because the bound views are looked up inside
        // the view it returns.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    protected void initView() {
        mV2P = new OffLineVideoListDownloadingFragmentPresenter(OffLineVideoListDownloadingFragment.this);
        // Rows are loaded once here from stored download records; later changes go straight
        // through the adapter's data list.
        mAdapter = new OffLineVideoListDownloadingAdapter(R.layout.offline_video_list_downloading_item, initDownData());
        mAdapter.setListener(this);
        rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Placeholder the adapter shows when no download records are left.
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView mImgIcon = view.findViewById(R.id.img_Icon);
        TextView mTvTip = view.findViewById(R.id.tv_Tip);
        mImgIcon.setImageResource(R.mipmap.video_default_icon);
        mTvTip.setText("还没有相关视频哦，快去下载吧~");
        mAdapter.setEmptyView(view);
        rvVideoList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode a tap does nothing here; inside it, the bean's select flag is
                // flipped and the whole list is redrawn.
                if (isEdit) {
                    if (mAdapter.getData().get(position).isSelect()) {
                        mAdapter.getData().get(position).setSelect(false);
                    } else {
                        mAdapter.getData().get(position).setSelect(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 初始化数据
     */
    private List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> initDownData() {
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> mList = new ArrayList<>();
        // Rebuilds task objects from the download database's unfinished records, so every row
        // corresponds to a record that is still stored.
        List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        for (int i = 0; i < list.size(); i++) {
            DownloadTask task = list.get(i);
            Progress progress = task.progress;
            File file = new File(progress.filePath);
            // A record that has written data but whose file is gone is removed along with its
            // file, and its saved entry keyed by the file path is cleared, so it never shows up in
            // the list. A queued record with no bytes yet is kept.
            if (progress.currentSize > 0 && !file.exists()) {
                task.remove(true);
                Tools.SPUtilsSave(progress.filePath, "");
            } else {
                // The row bean is the one saved in extra1 when the download was queued, and the
                // cast expects every record to carry such a bean.
                mList.add((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1);
            }
        }
        return mList;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound before the presenter and adapter are released, and the static instance
        // is dropped so getInstance creates a fresh fragment next time.
        unbinder.unbind();
        mV2P.onDestroy();
        mAdapter.unRegister();
        offLineVideoListDownloadingFragment = null;
    }


    @Override
    public void onClickSelectVideoListener(int ChapterPosition, int parentPosition, int position, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mDataBean) {
        mListBean = mDataBean;
        // The classroom id arrives as a string and is parsed to an int, so a non-numeric id throws
        // NumberFormatException; the three positions go to the presenter unchanged.
        mV2P.onRequestData(Integer.parseInt(mDataBean.getClassroom_id()), ChapterPosition, parentPosition, position, getActivity());
    }

    @Override
    public void onDownComplete() {
        // 通知下载完成，课程进度刷新列表
        OffLineVideoListDownloadFragment downloadFragment = OffLineVideoListDownloadFragment.getInstance();
        // The other list is refreshed only while its view exists, because before that it has no
        // views to update.
        if (downloadFragment.getView() != null) {
            downloadFragment.refreshData();
        }
    }


    @Override
    public void onDataCallBack(VideoBean bean) {
        // Trims the returned address and encodes spaces as %20; for example " a b.mp4 " becomes "a
        // b.mp4" and then "a%20b.mp4". The download starts only after permission is granted.
        mListBean.setUrl(bean.getData().getVideo().trim().replace(" ", "%20"));
        requestPermission();
    }


    /**
     * 权限请求
     */
    private void requestPermission() {
        // Requests storage read and write at runtime. If a rationale is needed, a dialog that
        // cannot be dismissed either continues or cancels the request, depending on the user's
        // choice.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                        // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否开启权限；
                        String text = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, permissions)));
                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(text)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 如果用户继续：希望用户点击按钮后再弹系统权限框，可以直接execute。
                                        executor.execute();
                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 如果用户终止
                                        executor.cancel();
                                    }
                                })
                                .create()
                                .show();
                    }
                }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                //下载视频数据
                mV2P.onDownVideoData(mListBean);
                // Redraws the rows after the presenter has queued the download for the remembered
                // bean.
                mAdapter.notifyDataSetChanged();
            }
        }).onDenied(new Action<List<String>>() {
            // On denial the bean keeps its new URL, but no download is started.
            @Override
            public void onAction(List<String> permissions) {
            }
        }).start();

    }


    public static OffLineVideoListDownloadingFragment getInstance() {
        // Creates the instance on the first call, or after onDestroyView has cleared it, and
        // returns the held one otherwise.
        if (offLineVideoListDownloadingFragment == null) {
            offLineVideoListDownloadingFragment = new OffLineVideoListDownloadingFragment();
        }
        return offLineVideoListDownloadingFragment;
    }


    @OnClick({R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_All_Select:
                // 全部选择
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_Delete:
                // 删除
                deleteVideoData();
                break;
        }
    }

    /**
     * 删除视频数据
     */
    private void deleteVideoData() {
        // Tasks are restored again here, so deletion works on the current records and not on those
        // read in initView.
        List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        for (Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> it = mAdapter.getData().iterator(); it.hasNext(); ) {
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean = it.next();
            if (bean.isSelect()) {
                // A row can match several tasks. Every match is removed, but the row leaves the
                // adapter only on the first, because a second it.remove() on the same element
                // would throw IllegalStateException.
                boolean removed = false;
                for (int i = 0; i < list.size(); i++) {
                    DownloadTask task = list.get(i);
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mListBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.progress.extra1;
                    // Both ids must match; a selected bean with classroom 5 and id 12 deletes only
                    // the tasks whose extra1 bean also has classroom 5 and id 12.
                    if (bean.getClassroom_id().equals(mListBean.getClassroom_id()) && bean.getId().equals(mListBean.getId())) {
                        // Passing true removes the task and also deletes its downloaded file.
                        task.remove(true);
                        if (!removed) {
                            it.remove();
                            removed = true;
                        }
                        // Clears the saved entry keyed by this task's file path, the same cleanup
                        // that initDownData does for missing files.
                        Tools.SPUtilsSave(task.progress.filePath, "");
                    }
                }
            }
        }
        // A single redraw after all removals, since the rows were taken straight out of the
        // adapter's list.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置编辑类型
     */
    public void setEditType(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            // Entering edit mode pauses every task held by OkDownload, not only the ones listed
            // here, and shows the select and delete bar.
            OkDownload.getInstance().pauseAll();
            llEditor.setVisibility(View.VISIBLE);
        } else {
            // Leaving edit mode hides the bar and clears every selection; paused downloads are not
            // resumed here.
            llEditor.setVisibility(View.GONE);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
