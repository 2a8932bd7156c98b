/*
 * Shows the signed-in user's unfinished video downloads, lets the user select rows for deletion in
 * an edit mode, and starts a new download once a video address arrives. initView builds the rows
 * through initDownData, which also removes tasks whose file has vanished and tasks started by
 * another user. When the adapter reports a chosen video through onClickSelectVideoListener, the
 * row is remembered and the presenter is asked for its data. onDataCallBack then stores the
 * address on that row and requests storage permission, and the presenter is told to download only
 * if permission is granted. getInstance hands out one shared instance, which onDestroyView clears
 * again.
 */
package com.fendetec.ypsk.ui.lesson.fragment;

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
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IOffLineVideoListDownloadingFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOffLineVideoListDownloadingFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.OffLineVideoListDownloadingFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.adapter.YOffLineVideoListDownloadingAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YOffLineVideoListDownloadingFragment extends BaseFragment implements IOffLineVideoListDownloadingFragmentDataCallBackListener, YOffLineVideoListDownloadingAdapter.OnClickSelectVideoListener {
    /**
     * Created in initView with this fragment as its callback listener, and destroyed in
     * onDestroyView. It receives onRequestData and onDownVideoData calls.
     */
    private IOffLineVideoListDownloadingFragmentV2P mV2P;
    @BindView(R.id.rv_offline_List)
    RecyclerView rvVideoList;
    private YOffLineVideoListDownloadingAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Backing field for getInstance. It is reset to null in onDestroyView so the next getInstance
     * call creates a new fragment.
     */
    private static YOffLineVideoListDownloadingFragment offLineVideoListDownloadingFragment;
    @BindView(R.id.tv_All_Select)
    TextView tvAllSelect;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    @BindView(R.id.ll_error_download)
    LinearLayout llError;
    /**
     * Set by setEditType. Item taps change selection only while this is true.
     */
    private boolean isEdit;
    /**
     * Holds one row at a time. onDataCallBack and the permission grant both act on whichever row
     * was selected last.
     */
    private CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mListBean;


    @Override
    protected void initView() {
        mV2P = new OffLineVideoListDownloadingFragmentPresenter(this);
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list = initDownData();
        mAdapter = new YOffLineVideoListDownloadingAdapter(R.layout.y_offline_video_list_downloading_item, list);
        // With no restored tasks, the recycler is hidden and the error layout is shown instead.
        if (list == null || list.isEmpty()){
            rvVideoList.setVisibility(View.GONE);
            llError.setVisibility(View.VISIBLE);
        }else {
            rvVideoList.setVisibility(View.VISIBLE);
            llError.setVisibility(View.GONE);
        }
        mAdapter.setListener(this);
        rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shows this view whenever its data list is empty, for example after every row
        // has been deleted.
        View emptyView = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView img_Icon = emptyView.findViewById(R.id.img_Icon);
        TextView tv_Tip = emptyView.findViewById(R.id.tv_Tip);
        img_Icon.setImageResource(R.mipmap.video_default_icon);
        tv_Tip.setText("\u8fd8\u6ca1\u6709\u76f8\u5173\u89c6\u9891\u54e6\uff0c\u5feb\u53bb\u4e0b\u8f7d\u5427~");
        mAdapter.setEmptyView(emptyView);
        rvVideoList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode a tap does nothing here. In edit mode it flips the row's
                // select flag and redraws the whole list.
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
     * Rebuilds the rows from the download manager's unfinished tasks. Each task's extra1 is the
     * row object and extra2 is the user who started it. Rows of the current user, and rows with no
     * stored user, are kept. Tasks of other users are removed with task.remove(true), which also
     * deletes the file, and the preference entry keyed by the file path is cleared. Example: three
     * tasks, one of another user and one that had written bytes but whose file is gone, produce
     * one row.
     */
    private List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> initDownData() {
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> gridLists = new ArrayList<>();
        // Wraps each stored unfinished progress record in a DownloadTask so that it can be
        // inspected or removed.
        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        for (int i = 0; i < taskList.size(); i++) {
            DownloadTask task = taskList.get(i);
            Progress progress = task.progress;
            // A null filePath means no file has been assigned yet, so such a task skips the
            // missing-file check below.
            File file = progress.filePath == null ? null : new File(progress.filePath);
            // A task whose file is gone is dropped along with its saved preference entry, so it
            // never shows as a stale row. A task that has not written any bytes yet is kept.
            if (file != null && progress.currentSize > 0 && !file.exists()) {
                // 删除任务和文件
                task.remove(true);
                Tools.SPUtilsSave(progress.filePath, "");
                continue;
            }

            if (progress.extra2 != null) {
                UserBean.DataBean userBean = Tools.userBean;
                UserBean.DataBean dataBeanLocal = (UserBean.DataBean) progress.extra2;
                if (dataBeanLocal != null) {
                    // Only tasks whose stored user id equals the id in Tools.userBean become rows.
                    if (dataBeanLocal.getUser_id().equals(userBean.getUser_id())) {
                        //只展示这个用户的下载信息
                        gridLists.add((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1);
                    } else {
                        // 删除任务和文件
                        task.remove(true);
                        Tools.SPUtilsSave(progress.filePath, "");
                    }
                } else {
                    gridLists.add((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1);
                }
            } else {

                gridLists.add((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1);
            }
        }
        return gridLists;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views and click handlers onto the view built by BaseFragment. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y_off_line_video_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings, the presenter and the adapter registration. It then clears
        // the shared instance so that getInstance builds a new fragment next time.
        unbinder.unbind();
        mV2P.onDestroy();
        mAdapter.unRegister();
        offLineVideoListDownloadingFragment = null;
    }

    //获取数据
    @Override
    public void onClickSelectVideoListener(int poolId, int courseId, int chapterId, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mListBean) {
        // Remembers the row so the later data callback knows which row to fill. The classroom id
        // must be a numeric string, because parseInt throws NumberFormatException otherwise.
        this.mListBean = mListBean;
        mV2P.onRequestData(Integer.parseInt(mListBean.getClassroom_id()), poolId, courseId, chapterId, getActivity());

    }

    @Override
    public void onDownComplete() {
        YOffLineVideoListDownloadFragment downloadFragment = YOffLineVideoListDownloadFragment.getInstance();
        // getView() is non-null only while that fragment's view exists, so the refresh is skipped
        // when it has none.
        if (downloadFragment.getView() != null) {
            downloadFragment.refreshData();
        }
    }

    @Override
    public void onDataCallBack(VideoBean dataBeans) {
        // Trims the address and encodes inner spaces as %20, so " a b.mp4 " becomes "a%20b.mp4".
        // Other characters are left as they are, and the download waits for the permission result.
        mListBean.setUrl(dataBeans.getData().getVideo().trim().replace(" ","%20"));
        requestPermission();
    }

    private void requestPermission() {
        // Requests storage read and write at runtime. When a rationale is needed, a non-cancelable
        // dialog lets the user either continue or cancel the request. On denial nothing happens,
        // and the row is not downloaded.
        AndPermission.with(this)
                .runtime()
                .permission(
                        Permission.READ_EXTERNAL_STORAGE,
                        Permission.WRITE_EXTERNAL_STORAGE
                )
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                        // Joins the readable permission names with newlines and places them into
                        // the rationale resource string.
                        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, data)));

                        new AlertDialog.Builder(context, R.style.dialogTheme).setCancelable(false)
                                .setTitle("\u63D0\u793A")
                                .setMessage(message)
                                .setPositiveButton("\u540C\u610F", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.execute();
                                    }
                                })
                                .setNegativeButton("\u62D2\u7EDD", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                })
                                .create()
                                .show();

                    }
                }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                // Downloads the remembered row, then redraws the list so it reflects the new
                // state.
                mV2P.onDownVideoData(mListBean);
                mAdapter.notifyDataSetChanged();
            }
        })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .start();
    }

    // 单例模式，懒汉式
    public static YOffLineVideoListDownloadingFragment getInstance() {
        // Creates the fragment on the first call, or after onDestroyView has cleared it. Later
        // calls return the same object.
        if (offLineVideoListDownloadingFragment == null) {
            offLineVideoListDownloadingFragment = new YOffLineVideoListDownloadingFragment();
        }
        return offLineVideoListDownloadingFragment;
    }


    @OnClick({R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        // Select-all marks every row as selected without checking edit mode. Delete removes the
        // selected rows together with their tasks.
        switch (view.getId()) {
            case R.id.tv_All_Select:
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_Delete:
                deleteVideoData();
                break;
            default:
        }
    }

    private void deleteVideoData() {
        // Restores the unfinished tasks again. For every selected row, each task with the same
        // classroom id and id is removed with its file, and its preference entry is cleared.
        // Example: with rows A (selected) and B, A's tasks and row go away and B stays. A selected
        // row with no matching task stays in the list. The inner while drains the iterator, so the
        // outer for runs only once.
        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        for (Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> iterator = mAdapter.getData().iterator(); iterator.hasNext(); ) {

            while (iterator.hasNext()) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean leave = iterator.next();
                if (leave.isSelect()) {
                    boolean removed = false;
                    for (int i = 0; i < taskList.size(); i++) {
                        DownloadTask task = taskList.get(i);
                        Progress progress = task.progress;
                        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean gridList = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                        // The loop keeps going over the remaining tasks so every matching task is
                        // removed, but the row itself is removed from the iterator only once.
                        if (leave.getClassroom_id().equals(gridList.getClassroom_id()) && leave.getId().equals(gridList.getId())) {
                            task.remove(true);
                            if (!removed) {
                                iterator.remove();
                                removed = true;
                            }
                            Tools.SPUtilsSave(progress.filePath, "");

                        }
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //编辑模式
    public void setEditType(boolean isEdit) {
        // Entering edit mode pauses every OkDownload task and shows the editor bar. Leaving hides
        // the bar and clears every selection, but it does not resume the paused tasks.
        this.isEdit = isEdit;
        if (isEdit) {
            OkDownload.getInstance().pauseAll();
            llEditor.setVisibility(View.VISIBLE);
        } else {
            llEditor.setVisibility(View.GONE);
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.getData().get(i).setSelect(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }


}
