/*
 * Displays the course catalogue passed in by the launching intent, lets the user pick lessons to
 * download, and offers an edit mode that lists the stored downloads for deletion. initView reads
 * the classroom id and the catalogue, and initVideoList sets up the download folder and pool,
 * prunes stale tasks and draws the catalogue. Picking a lesson stores it in mListBean and asks the
 * presenter for its video. The presenter's onDataCallBack then fills in the URL, storage
 * permission is requested, and the presenter starts the download. Edit mode rebuilds a second list
 * from a deep copy of mData, pauses running downloads and resumes them on exit.
 */
package com.fendetec.ypsk.ui.lesson.activity;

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
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.EditDownloadCourseCatalogueAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.adapter.YDownloadCourseCatalogueAdapter;
import com.fendetec.ypsk.ui.lesson.adapter.YDownloadVideoAdapter;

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
 * Acts as the presenter's callback view and as the catalogue adapter's lesson-selection listener.
 */
public class YDownloadVideoActivity extends BaseActivity implements IDownloadVideoActivityDataCallBackListener, YDownloadCourseCatalogueAdapter.OnClickSelectVideoListener {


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
     * True while the edit list is shown; lesson clicks in the download-video adapter only toggle
     * selection while this is set.
     */
    private boolean isEdit;
    /**
     * Created in initView with this activity as its callback target, and released in onDestroy.
     */
    private IDownloadVideoActivityV2P mV2P;
    private YDownloadCourseCatalogueAdapter mAdapter;
    /**
     * Lesson most recently chosen; it must be set before onRequestData so that onDataCallBack and
     * the permission grant act on the same bean.
     */
    private CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean mListBean;
    private YDownloadVideoAdapter mDownloadVideoAdapter;
    private EditDownloadCourseCatalogueAdapter mEditDownloadCourseCatalogueAdapter;
    /**
     * Catalogue from the intent; edit mode works on a deep copy because initEditVideoList clears
     * and prunes the lists it is given.
     */
    private List<CourseDetailsBean.DataBean.CourseBean> mData;
    /**
     * Falls back to 0 when the intent carries no classroom id.
     */
    private int classroom_id;
    /**
     * Tasks that were loading or waiting when edit mode was entered, so only those are restarted
     * when it is left.
     */
    private List<DownloadTask> mPausedTasks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_download_video;
    }

    @Override
    public void initView() {
        mV2P = new DownloadVideoActivityPresenter(this);
        Intent transferIntent = getIntent();
        classroom_id = transferIntent.getIntExtra("classroom_id", 0);
        // Unchecked cast of the serializable extra written by getCallingIntent under the same key.
        mData = (List<CourseDetailsBean.DataBean.CourseBean>) transferIntent.getSerializableExtra("chapter");
        initVideoList(mData);
    }

    /**
     * Configures OkDownload and drops stale tasks before drawing, then expands every course and
     * chapter and stamps each lesson with the classroom id.
     */
    private void initVideoList(List<CourseDetailsBean.DataBean.CourseBean> data) {

        //okDown视频下载
        //设置同时下载个数
        OkDownload.getInstance().setFolder(this.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath()+"/skwl_video/");
        // Sets the core size of OkDownload's shared thread pool to three.
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        //初始化下载数据
        initDownData();

        for (int i = 0; i < data.size(); i++) {
            data.get(i).setUnfold(true);
            //赋值时为每个视频添加课堂id
            for (int i1 = 0; i1 < data.get(i).getChapter().size(); i1++) {
                data.get(i).getChapter().get(i1).setUnfold(true);
                for (int i2 = 0; i2 < data.get(i).getChapter().get(i1).getList().size(); i2++) {
                    // The id is stored as a string because initEditVideoList and deleteVideoData
                    // match it with equals against the lesson beans kept on stored tasks.
                    data.get(i).getChapter().get(i1).getList().get(i2).setClassroom_id(String.valueOf(classroom_id));
                }
            }
        }
        mAdapter = new YDownloadCourseCatalogueAdapter(R.layout.y_course_catalogue_item, data);
        ((SimpleItemAnimator) rvChapter.getItemAnimator()).setSupportsChangeAnimations(false);
        rvChapter.setLayoutManager(new LinearLayoutManager(this));
        rvChapter.setAdapter(mAdapter);

        mAdapter.setListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        // Tapping a course title flips its unfold flag and redraws just that row.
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
     * Restores every stored download task and removes each one that has written data but whose file
     * is no longer on disk; a queued task with no bytes yet is kept. It also blanks the saved
     * preference keyed by that file path, so the task and its stored state go away together.
     */
    private void initDownData() {
        List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getAll());
        for (int i = 0; i < list.size(); i++) {
            DownloadTask task = list.get(i);
            if (task.progress.currentSize > 0 && !new File(task.progress.filePath).exists()) {
                task.remove(true);
                Tools.SPUtilsSave(task.progress.filePath, "");
            }
        }
    }


    /**
     * Rebuilds the given catalogue to contain only downloaded lessons, and mutates it in place.
     * Each stored task's extra1 is read as a lesson bean. Every chapter is emptied and then
     * refilled with beans whose classroom id matches and whose parent_id equals the chapter id.
     * The refilled list is sorted by sort and reversed, so sorts "3","1","2" become 1,2,3 and then
     * 3,2,1. Empty chapters and courses are then removed.
     */
    public void initEditVideoList(List<CourseDetailsBean.DataBean.CourseBean> data) {
        /********************************** EditCatalogueAdapter *************************************/
        //过滤筛选并把已下载的数据返回对应视图视图中
        List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getAll());
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> lists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Assumes every stored task's extra1 is a lesson bean; any other type makes the cast
            // throw.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) list.get(i).progress.extra1;
            lists.add(listBean);
        }
        for (CourseDetailsBean.DataBean.CourseBean courseBean : data) {
            for (CourseDetailsBean.DataBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {
                chapterBean.getList().clear();
                for (int i = 0; i < lists.size(); i++) {
                    if ((String.valueOf(classroom_id)).equals(lists.get(i).getClassroom_id()) && chapterBean.getId().equals(lists.get(i).getParent_id())) {
                        chapterBean.getList().add(lists.get(i));
                    }
                }
                if (chapterBean.getList().size() > 0) {
                    //按列表中章节的课程顺序
                    Collections.sort(chapterBean.getList(), new Comparator<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean>() {
                        @Override
                        public int compare(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean o1, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean o2) {
                            // Sort values must be numeric strings, or parseInt throws
                            // NumberFormatException.
                            return Integer.parseInt(o1.getSort()) - Integer.parseInt(o2.getSort());
                        }
                    });
                    //章节倒序
                    Collections.reverse(chapterBean.getList());
                }
            }
        }

        // Iterator.remove lets empty chapters and courses be dropped while looping without a
        // ConcurrentModificationException.
        for (Iterator<CourseDetailsBean.DataBean.CourseBean> iterator = data.iterator(); iterator.hasNext(); ) {
            CourseDetailsBean.DataBean.CourseBean courseBean = iterator.next();
            for (Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean> iterator1 = courseBean.getChapter().iterator(); iterator1.hasNext(); ) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean chapterBean = iterator1.next();
                if (chapterBean.getList().size() == 0) {
                    iterator1.remove();
                }
            }
            if (courseBean.getChapter().size() == 0) {
                iterator.remove();
            }
        }

        mEditDownloadCourseCatalogueAdapter = new EditDownloadCourseCatalogueAdapter(R.layout.course_catalogue_item, data);
        ((SimpleItemAnimator) rvDownVideo.getItemAnimator()).setSupportsChangeAnimations(false);
        rvDownVideo.setLayoutManager(new LinearLayoutManager(this));
        // Shows the default layout when nothing for this classroom has been downloaded.
        mEditDownloadCourseCatalogueAdapter.setEmptyView(R.layout.default_layout, rvDownVideo);
        rvDownVideo.setAdapter(mEditDownloadCourseCatalogueAdapter);
        mEditDownloadCourseCatalogueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        // Same expand and collapse toggle as the catalogue list, applied to the
                        // edit list's own data.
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

    /**
     * When Tools.netMobile is 0 and the saved "WIFIDown" preference is "1", the choice is refused
     * with a toast. Otherwise the lesson is remembered and the presenter is asked for its video
     * data, using the three positions.
     */
    @Override
    public void onClickSelectVideoListener(int courseItemPosition, int chapterItemPosition, int listItemPosition, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        //判断如果当前是数据流量的情况下开关是否开启
        if (Tools.netMobile == 0 && Tools.SPUtilsGet("WIFIDown").equals("1")) {
            ShowToast.show("请在设置中允许流量下载");
        } else {
            mListBean = listBean;
            mV2P.onRequestData(classroom_id,courseItemPosition, chapterItemPosition, listItemPosition, this);
        }
    }

    @Override
    public void onGetDownloadVideoAdapter(YDownloadVideoAdapter downloadVideoAdapter) {
        // Kept so onDestroy can unregister it; the presenter supplies this adapter.
        mDownloadVideoAdapter = downloadVideoAdapter;
        mDownloadVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode clicks do nothing; inside, the loop flips the select flag of
                // the clicked row only, then the whole list is redrawn.
                if (isEdit) {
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
            }
        });
    }

    @Override
    public void onDataCallBack(VideoBean data) {
        // Trims the URL and encodes spaces, so " a b.mp4 " becomes "a%20b.mp4", then continues to
        // the permission step.
        mListBean.setUrl(data.getData().getVideo().trim().replace(" ", "%20"));
        requestPermission();
    }

    /**
     * Requests read and write storage. The rationale dialog continues the request on "同意" and
     * cancels it on "拒绝". On grant the presenter downloads mListBean and the catalogue is redrawn
     * to show the new task's state. Denial does nothing.
     */
    private void requestPermission() {
        AndPermission.with(YDownloadVideoActivity.this).runtime().permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        String message = context.getString(R.string.message_permission_rationale,
                                TextUtils.join("\n", Permission.transformText(context, permissions)));
                        new AlertDialog.Builder(context, R.style.dialogTheme).setCancelable(false)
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
                        mV2P.onDownVideoData(mListBean);
                        mAdapter.notifyDataSetChanged();
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The download-video adapter exists only after the presenter has called
        // onGetDownloadVideoAdapter, hence the null check below.
        mV2P.onDestroy();
        if (mDownloadVideoAdapter != null) {
            mDownloadVideoAdapter.unRegister();
        }
    }

    @OnClick({R.id.img_Back, R.id.tv_Edit, R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBack();
                break;
            // Leaving edit mode clears out stale tasks again, resumes the downloads it paused and
            // redraws the catalogue. Entering it builds the downloaded list from a copy of mData
            // and pauses every running download.
            case R.id.tv_Edit:
                if (isEdit) {
                    isEdit = false;
                    tvEdit.setText("编辑");
                    llEditor.setVisibility(View.GONE);
                    rvChapter.setVisibility(View.VISIBLE);
                    rvDownVideo.setVisibility(View.GONE);
                    //重新赋值
                    initDownData();
                    // A paused task is restarted only if it is still in OkDownload's task map, so
                    // tasks removed by initDownData or by deletion stay gone.
                    for (DownloadTask task : mPausedTasks) {
                        if (OkDownload.getInstance().getTaskMap().containsKey(task.progress.tag)) {
                            task.start();
                        }
                    }
                    mPausedTasks.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    isEdit = true;
                    tvEdit.setText("完成");
                    llEditor.setVisibility(View.VISIBLE);
                    rvChapter.setVisibility(View.GONE);
                    rvDownVideo.setVisibility(View.VISIBLE);
                    initEditVideoList(depCopy(mData));
                    mPausedTasks.clear();
                    // Running tasks are recorded before pauseAll, because afterwards their status
                    // no longer shows which were active.
                    for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
                        if (task.progress.status == Progress.LOADING || task.progress.status == Progress.WAITING) {
                            mPausedTasks.add(task);
                        }
                    }
                    //全部暂停
                    OkDownload.getInstance().pauseAll();
                }
                break;
            case R.id.tv_All_Select:
                // Marks every lesson in the edit list as selected, in all courses and chapters,
                // then redraws it.
                for (int i = 0; i < mEditDownloadCourseCatalogueAdapter.getData().size(); i++) {
                    for (int i1 = 0; i1 < mEditDownloadCourseCatalogueAdapter.getData().get(i).getChapter().size(); i1++) {
                        for (int i2 = 0; i2 < mEditDownloadCourseCatalogueAdapter.getData().get(i).getChapter().get(i1).getList().size(); i2++) {
                            mEditDownloadCourseCatalogueAdapter.getData().get(i).getChapter().get(i1).getList().get(i2).setSelect(true);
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
     * For each selected lesson, finds stored tasks with the same classroom id and lesson id. Each
     * match has its task removed together with its file, its lesson taken off the list, and the
     * preference keyed by its file path blanked. Chapters and courses left empty are pruned and
     * the list redrawn; unselected lessons are untouched. Only the copied edit data changes, so
     * mData keeps its full lesson lists.
     */
    private void deleteVideoData() {
        // Restored fresh so the tasks compared here reflect the current database.
        List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getAll());

        Iterator<CourseDetailsBean.DataBean.CourseBean> iterator = mEditDownloadCourseCatalogueAdapter.getData().iterator();
        while (iterator.hasNext()) {
            CourseDetailsBean.DataBean.CourseBean item = iterator.next();
            for (Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean> it = item.getChapter().iterator(); it.hasNext(); ) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean chapterBean = it.next();
                for (Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> ite = chapterBean.getList().iterator(); ite.hasNext(); ) {
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = ite.next();
                    if (listBean.isSelect()) {
                        for (int i = 0; i < list.size(); i++) {
                            DownloadTask task = list.get(i);
                            //删除文件以及数据库
                            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean1 = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.progress.extra1;
                            if (listBean.getClassroom_id().equals(listBean1.getClassroom_id()) && listBean.getId().equals(listBean1.getId())) {
                                task.remove(true);
                                ite.remove();
                                Tools.SPUtilsSave(task.progress.filePath,"");
                            }
                        }
                    }
                }
                if (chapterBean.getList().size() == 0) {
                    it.remove();
                }
            }
            if (item.getChapter().size() == 0) {
                iterator.remove();
            }
        }
        mEditDownloadCourseCatalogueAdapter.notifyDataSetChanged();
    }

    /**
     * Makes an independent copy by serializing the list to bytes and reading it back, so every
     * element must be Serializable. Returns null if either stream step fails with IOException or
     * ClassNotFoundException.
     */
    public static <T> List<T> depCopy(List<T> src) {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            List<T> dest = (List<T>) in.readObject();
            return dest;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Returns to YMyVideoPlayActivity. With CLEAR_TOP and SINGLE_TOP, an existing instance in the
     * task is reused and any activities above it are cleared, and then this one finishes.
     */
    private void onBack() {
        Intent backIntent = new Intent(this, YMyVideoPlayActivity.class);
        backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(backIntent);
        finish();
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
    }

    /**
     * Builds the launching intent; its "classroom_id" and "chapter" keys must match what initView
     * reads, and an ArrayList is passed so it can travel as a serializable extra.
     */
    public static Intent getCallingIntent(Context context, int classroom_id, ArrayList<CourseDetailsBean.DataBean.CourseBean> mData) {
        Intent intent = new Intent(context, YDownloadVideoActivity.class);
        intent.putExtra("classroom_id", classroom_id);
        intent.putExtra("chapter", mData);
        return intent;
    }
}
