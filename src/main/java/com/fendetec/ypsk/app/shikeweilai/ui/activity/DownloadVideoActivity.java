/*
 * Shows a course's chapters so the user can pick videos to download, and switches to an edit mode
 * that lists only downloaded videos so they can be selected and deleted. A pick runs from the
 * catalogue adapter's callback into the presenter. The presenter's video data callback sets the
 * item's URL, then a storage permission request leads to the presenter's download call; mListBean
 * carries the picked item across these steps. Download tasks are restored from OkDownload's
 * database each time they are needed, and are matched to catalogue items by the classroom id and
 * item id held in each task's extra1. Entering edit mode pauses running downloads, and leaving it
 * restarts those that still exist.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IDownloadVideoActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.DownloadVideoActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IDownloadVideoActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.DownloadCourseCatalogueAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.DownloadVideoAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.EditDownloadCourseCatalogueAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 下载视频
 */
public class DownloadVideoActivity extends BaseActivity implements IDownloadVideoActivityDataCallBackListener, DownloadCourseCatalogueAdapter.OnClickSelectVideoListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.rv_Chapter)
    RecyclerView rvChapter;
    @BindView(R.id.tv_Edit)
    TextView tvEdit;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    @BindView(R.id.rv_DownVideo)
    RecyclerView rvDownVideo;
    /**
     * Presenter that fetches video data and starts downloads; it is released in onDestroy.
     */
    private IDownloadVideoActivityV2P mV2P;
    /**
     * Adapter for the full catalogue shown in rvChapter outside edit mode.
     */
    private DownloadCourseCatalogueAdapter mAdapter;
    /**
     * True while edit mode is shown; it gates selection toggling in the download video list and
     * decides which branch the edit button takes.
     */
    private boolean isEdit;
    /**
     * Adapter for rvDownVideo in edit mode, built over a deep copy of mData so pruning its lists
     * leaves the catalogue intact.
     */
    private EditDownloadCourseCatalogueAdapter mEditDownloadCourseCatalogueAdapter;
    /**
     * Item last picked for download; onDataCallBack sets its URL and the permission grant hands it
     * to the presenter, so it must be set before the presenter's request returns.
     */
    private CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mListBean;
    /**
     * Adapter handed back by the presenter; it stays null until onGetDownloadVideoAdapter runs,
     * which is why onDestroy checks it before unregistering.
     */
    private DownloadVideoAdapter mDownloadVideoAdapter;
    /**
     * Classroom id from the intent, 0 if absent; it is stamped on every item as a string and used
     * to match stored tasks to this classroom.
     */
    private int classroom_id;
    /**
     * Course list from the intent extra "chapter"; it stays the source for the catalogue and for
     * each rebuilt edit list.
     */
    private List<CourseDetailsBean.DataBean.CourseBean> mData;
    /**
     * Tasks that were loading or waiting when edit mode began, kept so they can be restarted when
     * it ends.
     */
    private List<DownloadTask> mPausedTasks = new ArrayList<>();

    @Override
    public void initView() {
        // Reads the classroom id and course list passed in the intent, then builds the catalogue
        // from them.
        mV2P = new DownloadVideoActivityPresenter(this);
        Intent intent = getIntent();
        classroom_id = intent.getIntExtra("classroom_id",0);
        mData = (List<CourseDetailsBean.DataBean.CourseBean>) intent.getSerializableExtra("chapter");
        initVideoList(mData);
    }

    /**
     * 平铺视频列表
     * */
    private void initVideoList(final List<CourseDetailsBean.DataBean.CourseBean> list) {
        // Downloads go to a skwl_video folder inside the app's external Movies directory, and the
        // download pool's core size is set to 3 before stale records are cleared.
        OkDownload.getInstance().setFolder(getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath()+"/skwl_video/");
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        initDownData();
        for (int i = 0; i < list.size(); i++) {
            // Every course and chapter starts expanded, and every item gets this classroom id as a
            // string, which the edit list and deletion later compare against stored tasks.
            list.get(i).setUnfold(true);
            for (int j = 0; j < list.get(i).getChapter().size(); j++) {
                list.get(i).getChapter().get(j).setUnfold(true);
                for (int k = 0; k < list.get(i).getChapter().get(j).getList().size(); k++) {
                    list.get(i).getChapter().get(j).getList().get(k).setClassroom_id(String.valueOf(classroom_id));
                }
            }
        }
        mAdapter = new DownloadCourseCatalogueAdapter(R.layout.course_catalogue_item, list);
        ((SimpleItemAnimator) rvChapter.getItemAnimator()).setSupportsChangeAnimations(false);
        rvChapter.setLayoutManager(new LinearLayoutManager(this));
        rvChapter.setAdapter(mAdapter);
        mAdapter.setListener(this);
        // Tapping a course title flips its unfold flag and redraws only that row; change
        // animations are turned off so the row redraws without a cross-fade.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        //展开或收起课程
                        if (mAdapter.getData().get(position).isUnfold()) {
                            mAdapter.getData().get(position).setUnfold(false);
                        } else {
                            mAdapter.getData().get(position).setUnfold(true);
                        }
                        mAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    /**
     * 下载数据初始化
     */
    private void initDownData() {
        // Each stored task that has written data but whose file no longer exists is removed along
        // with its saved progress entry, so a video deleted outside the app can be downloaded
        // again. A queued task with no bytes yet is kept.
        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        for (int i = 0; i < taskList.size(); i++) {
            DownloadTask t = taskList.get(i);
            File file = new File(t.progress.filePath);
            if (t.progress.currentSize > 0 && !file.exists()){
                t.remove(true);
                //清除本地记录
                Tools.SPUtilsSave(t.progress.filePath,"");
            }
        }
    }

    /**
     * 编辑视频列表
     * */
    public void initEditVideoList(List<CourseDetailsBean.DataBean.CourseBean> list) {
        // Restores every stored task, whatever its classroom, and collects the ListBean each task
        // carries in progress.extra1; the local mData here shadows the field.
        final List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> mData = new ArrayList<>();
        for (int i = 0; i < taskList.size(); i++) {
            DownloadTask t = taskList.get(i);
            mData.add((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) t.progress.extra1);
        }
        Iterator<CourseDetailsBean.DataBean.CourseBean> it = list.iterator();
        while (it.hasNext()) {
            CourseDetailsBean.DataBean.CourseBean mCourseBean = it.next();
            Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean> ChapterIt = mCourseBean.getChapter().iterator();
            while (ChapterIt.hasNext()) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean mChapterBean = ChapterIt.next();
                // Each chapter's list is emptied and refilled only with downloaded items of this
                // classroom whose parent_id equals the chapter id, so a chapter of three items
                // with one download ends up holding that one item.
                mChapterBean.getList().clear();
                for (int i = 0; i < mData.size(); i++) {
                    if (String.valueOf(classroom_id).equals(mData.get(i).getClassroom_id())&& mChapterBean.getId().equals(mData.get(i).getParent_id())) {
                        mChapterBean.getList().add(mData.get(i));
                    }
                }

                if (mChapterBean.getList().size() > 0){
                    //按sort字段升序排序
                    Collections.sort(mChapterBean.getList(), new Comparator<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean>() {
                        @Override
                        public int compare(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean o1, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean o2) {
                            // Compares the sort strings as integers; a value that is not a decimal
                            // integer throws NumberFormatException. Example: sorts 2, 10, 1 give
                            // 1, 2, 10, which the reverse turns into 10, 2, 1.
                            return Integer.parseInt(o1.getSort()) - Integer.parseInt(o2.getSort());
                        }
                    });
                    //反转list集合   (使list集合按sort降序排列)
                    Collections.reverse(mChapterBean.getList());
                }
                // Empty chapters are dropped through the iterator, which avoids a
                // ConcurrentModificationException while looping.
                if (mChapterBean.getList().size() == 0) {
                    ChapterIt.remove();
                }

            }
            // A course with no chapters left is dropped the same way.
            if (mCourseBean.getChapter().size() == 0){
                it.remove();
            }
        }
        mEditDownloadCourseCatalogueAdapter = new EditDownloadCourseCatalogueAdapter(R.layout.course_catalogue_item, list);
        ((SimpleItemAnimator) rvDownVideo.getItemAnimator()).setSupportsChangeAnimations(false);
        rvDownVideo.setLayoutManager(new LinearLayoutManager(this));
        // When no course remains, default_layout is shown in place of the list.
        mEditDownloadCourseCatalogueAdapter.setEmptyView(R.layout.default_layout,rvDownVideo);
        rvDownVideo.setAdapter(mEditDownloadCourseCatalogueAdapter);
        // Same title tap handling as the catalogue list, applied to the edit adapter's data.
        mEditDownloadCourseCatalogueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        //展开或收起课程
                        if (mEditDownloadCourseCatalogueAdapter.getData().get(position).isUnfold()) {
                            mEditDownloadCourseCatalogueAdapter.getData().get(position).setUnfold(false);
                        } else {
                            mEditDownloadCourseCatalogueAdapter.getData().get(position).setUnfold(true);
                        }
                        mEditDownloadCourseCatalogueAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // DownloadVideoActivity_ViewBinding once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onClickSelectVideoListener(int chapterPosition, int sectionPosition, int position, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean chapterItem) {
        // When Tools.netMobile is 0 and the saved WIFIDown setting is "1", the user is told to
        // allow mobile-data downloads in settings and nothing is requested.
        if (Tools.netMobile == 0 && Tools.SPUtilsGet("WIFIDown").equals("1")){
            ShowToast.show("请在设置中允许流量下载");
            return;
        }
        // The picked item is kept so the presenter's callback can fill in its URL; the positions
        // are passed on for the presenter to locate it.
        mListBean = chapterItem;
        mV2P.onRequestData(classroom_id,chapterPosition, sectionPosition, position, this);
    }

    @Override
    public void onGetDownloadVideoAdapter(DownloadVideoAdapter mAdapter) {
        mDownloadVideoAdapter = mAdapter;
        // Clicks only toggle selection in edit mode; the loop stops at the clicked row and flips
        // its select flag, then the whole list is redrawn.
        mDownloadVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!isEdit) {
                    return;
                }
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (i == position) {
                        if (((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(i)).isSelect()) {
                            ((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(i)).setSelect(false);
                        } else {
                            ((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) adapter.getData().get(i)).setSelect(true);
                        }
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDataCallBack(VideoBean videoBean) {
        // The URL is trimmed and any remaining spaces become %20, so " a b.mp4" gives "a%20b.mp4";
        // the download then waits on the storage permission.
        mListBean.setUrl(videoBean.getData().getVideo().trim().replace(" ","%20"));
        requestPermission();
    }


    /**
     * 动态申请权限
     */
    private void requestPermission() {
        // Asks for read and write external storage; if a rationale is needed, a non-cancelable
        // dialog lists the permissions and either continues or cancels the request.
        AndPermission.with(DownloadVideoActivity.this)
                .runtime()
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, permissions)));
                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.execute();
                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                })
                                .create()
                                .show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // 权限申请成功
                        mV2P.onDownVideoData(mListBean);
                        // After the presenter starts the download for mListBean, the catalogue is
                        // redrawn so its rows can reflect the new task.
                        mAdapter.notifyDataSetChanged();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    // On denial nothing is downloaded and no message is shown.
                    @Override
                    public void onAction(List<String> permissions) {
                        // 权限申请失败
                    }
                })
                .start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released, and the download adapter is unregistered only if the
        // presenter ever supplied one.
        mV2P.onDestroy();
        if (mDownloadVideoAdapter != null) {
            mDownloadVideoAdapter.unRegister();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_download_video;
    }

    @OnClick({R.id.img_Back, R.id.tv_Edit, R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBack();
                break;
            // The edit button toggles between catalogue mode and edit mode, swapping which list
            // and toolbar are visible.
            case R.id.tv_Edit:
                if (isEdit) {
                    isEdit = false;
                    tvEdit.setText("编辑");
                    llEditor.setVisibility(View.GONE);
                    rvChapter.setVisibility(View.VISIBLE);
                    rvDownVideo.setVisibility(View.GONE);
                    //清理文件已不存在的下载记录
                    initDownData();
                    // Only paused tasks whose tag is still in OkDownload's task map are restarted,
                    // so tasks deleted while editing are not resumed.
                    for (DownloadTask task : mPausedTasks) {
                        if (OkDownload.getInstance().getTaskMap().containsKey(task.progress.tag)) {
                            task.start();
                        }
                    }
                    mPausedTasks.clear();
                    // The catalogue is redrawn so its rows reflect deletions and restarts.
                    mAdapter.notifyDataSetChanged();
                } else {
                    isEdit = true;
                    tvEdit.setText("完成");
                    llEditor.setVisibility(View.VISIBLE);
                    rvChapter.setVisibility(View.GONE);
                    rvDownVideo.setVisibility(View.VISIBLE);
                    // The edit list is built from a deep copy because initEditVideoList clears and
                    // prunes the chapter lists it is given; passing mData itself would empty the
                    // catalogue.
                    initEditVideoList(depCopy(mData));
                    mPausedTasks.clear();
                    // Running or queued tasks are recorded before pauseAll, so that leaving edit
                    // mode can restart just those rather than every paused task.
                    for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
                        if (task.progress.status == Progress.LOADING || task.progress.status == Progress.WAITING) {
                            mPausedTasks.add(task);
                        }
                    }
                    OkDownload.getInstance().pauseAll();
                }
                break;
            case R.id.tv_All_Select:
                // Sets select on every item in every chapter of the edit list, then redraws it.
                for (int i = 0; i < mEditDownloadCourseCatalogueAdapter.getData().size(); i++) {
                    for (int j = 0; j < mEditDownloadCourseCatalogueAdapter.getData().get(i).getChapter().size(); j++) {
                        for (int k = 0; k < mEditDownloadCourseCatalogueAdapter.getData().get(i).getChapter().get(j).getList().size(); k++) {
                            mEditDownloadCourseCatalogueAdapter.getData().get(i).getChapter().get(j).getList().get(k).setSelect(true);
                        }
                    }
                }
                mEditDownloadCourseCatalogueAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_Delete:
                deleteVideoData();
                break;
        }
    }

    /**
     * 删除视频
     */
    private void deleteVideoData() {
        // Restores all stored tasks. For each selected item in the edit list, it deletes every
        // task with the same classroom id and item id together with its file, removes the item
        // from the list and blanks the shared-preference entry keyed by its file path.
        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        Iterator<CourseDetailsBean.DataBean.CourseBean> it = mEditDownloadCourseCatalogueAdapter.getData().iterator();
        while (it.hasNext()) {
            CourseDetailsBean.DataBean.CourseBean mCourseBean = it.next();
            Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean> ChapterIt = mCourseBean.getChapter().iterator();
            while (ChapterIt.hasNext()) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean mChapterBean = ChapterIt.next();
                Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> ListIt = mChapterBean.getList().iterator();
                while (ListIt.hasNext()) {
                    // This local mListBean shadows the field holding the item picked for download.
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mListBean = ListIt.next();
                    if (mListBean.isSelect()) {
                        for (int i = 0; i < taskList.size(); i++) {
                            DownloadTask tasks = taskList.get(i);
                            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mListBean1 = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) tasks.progress.extra1;
                            if (mListBean.getClassroom_id().equals(mListBean1.getClassroom_id())&& mListBean.getId().equals(mListBean1.getId())) {
                                tasks.remove(true);
                                //修改列表数据
                                ListIt.remove();
                                //清除本地记录
                                Tools.SPUtilsSave(tasks.progress.filePath,"");
                            }
                        }
                    }
                }
                // Chapters and courses emptied by the deletion are pruned before the list is
                // redrawn.
                if (mChapterBean.getList().size() == 0) {
                    ChapterIt.remove();
                }
            }

            if (mCourseBean.getChapter().size() == 0){
                it.remove();
            }
        }
        mEditDownloadCourseCatalogueAdapter.notifyDataSetChanged();
    }

    /**
     * Deep-copies a list by writing it to an in-memory object stream and reading it back, so every
     * element and everything it reaches must be Serializable. Any IOException, including
     * NotSerializableException, or any ClassNotFoundException is printed and null is returned.
     */
    public static <T> List<T> depCopy(List<T> dataList) {
        List<T> newDataList = null;
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream oo = null;
        try {
            oo = new ObjectOutputStream(bo);
            oo.writeObject(dataList);

            ByteArrayInputStream bi = new ByteArrayInputStream(
                    bo.toByteArray());
            ObjectInputStream oi = new ObjectInputStream(bi);
            //关键地方：要通过JDK类库进行强制类型转换，因为ObjectInputStream类方法中写明了返回Object类型，需要强制类型转换才能使用
            newDataList = (List<T>) oi.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return newDataList;
    }

    @Override
    public void onBackPressed() {
        // The back key and the back icon both go through onBack.
        onBack();
    }

    private void onBack() {
        // Returns to MyVideoPlayActivity with CLEAR_TOP and SINGLE_TOP, so an existing instance in
        // the task is brought forward with the activities above it cleared rather than a new one
        // being stacked; this activity then finishes.
        Intent intent = new Intent(this, MyVideoPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onNetChange(int netMobile) {
        // Adds nothing to the base class handling of network changes.
        super.onNetChange(netMobile);
    }
}
