/*
 * Lists the teachers of the classroom shown by the hosting video-playing activity and lets a
 * non-tourist follow or unfollow them. initView requests the list. onDataCallBack shows it at once
 * for a tourist; otherwise it asks for follow status, and onFollowStatusDataCallBack marks the
 * followed teachers before showing it. A follow tap queues the row's bean in pendingFollows and
 * sends the request, and onFollowTeacherDataCallBack takes the oldest queued bean, flips its flag
 * and redraws its row.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.bean.FollowStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveDetailBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICourseTeacherFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.CourseTeacherFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseTeacherFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YCourseTeacherAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import java.util.ArrayList;
import java.util.List;

public class YCourseTeacherFragment extends BaseFragment implements ICourseTeacherFragmentDataCallBackListener {
    @BindView(R.id.rv_Course_Teacher)
    RecyclerView rvCourseTeacher;
    Unbinder unbinder;
    private ICourseTeacherFragmentV2P mV2P;
    private YCourseTeacherAdapter mAdapter;
    /**
     * Beans whose follow or unfollow request is still awaiting its reply, oldest first. Each reply
     * consumes the head, so replies are paired with taps in the order the requests were sent.
     */
    private final List<CourseTeacherBean.DataBean> pendingFollows = new ArrayList<>();
    private List<CourseTeacherBean.DataBean> dataBeans;
    private YCurriculumVideoPlayingActivity mCurriculumVideoPlaying;//讲课视频播放、直播间


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a YCurriculumVideoPlayingActivity, or this cast throws
        // ClassCastException; its classroom_id is read in initView.
        mCurriculumVideoPlaying = (YCurriculumVideoPlayingActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_teacher;
    }

    @Override
    protected void initView() {
        mV2P = new CourseTeacherFragmentPresenter(this);
        mAdapter = new YCourseTeacherAdapter(R.layout.course_teacher_item, null);
        rvCourseTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Change animations are turned off right after this, so notifyItemChanged in the follow
        // reply redraws a row in place without a cross-fade.
        rvCourseTeacher.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvCourseTeacher.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Subscribe:
                        pendingFollows.add((CourseTeacherBean.DataBean) adapter.getData().get(position));
                        // Sends 0 to unfollow a teacher already marked as followed and 1 to follow
                        // otherwise. The flag itself is left unchanged until the reply arrives.
                        if (mAdapter.getData().get(position).isSubscibe()) {
                            mV2P.onFollowTeacherData(((CourseTeacherBean.DataBean) adapter.getData().get(position)).getId(), 0, getActivity());
                        } else {
                            mV2P.onFollowTeacherData(((CourseTeacherBean.DataBean) adapter.getData().get(position)).getId(), 1, getActivity());
                        }
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mV2P.onRequestData(String.valueOf(mCurriculumVideoPlaying.classroom_id), getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    public void onDataCallBack(List<CourseTeacherBean.DataBean> datas) {
        dataBeans = datas;
        if (!Tools.isTourist) {
            // Builds a comma-joined id list with a trailing comma, e.g. ids "12" and "34" give
            // "12,34,"; an empty list sends an empty string.
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < datas.size(); i++) {
                String mId = datas.get(i).getId();
                ids.append(mId).append(",");
            }
            mV2P.onFollowStatusData(ids.toString(), getActivity());
        } else {
            mAdapter.setNewData(datas);
        }
    }

    @Override
    public void onFollowStatusDataCallBack(List<FollowStatusBean.DataBean> datas) {
        // Compares every teacher with every status entry and only ever sets the flag to true, so
        // teachers absent from the reply keep whatever flag their bean already had.
        for (int i = 0; i < dataBeans.size(); i++) {
            for (int y = 0; y < datas.size(); y++) {
                if ((dataBeans.get(i).getId()).equals(datas.get(y).getFollowed_id())) {
                    dataBeans.get(i).setSubscibe(true);
                }
            }
        }
        mAdapter.setNewData(dataBeans);
    }

    @Override
    public void onFollowTeacherDataCallBack() {
        // The flag flips only after the server confirms, and only the row of a teacher whose
        // follow request is pending is redrawn.
        if (pendingFollows.isEmpty()) {
            return;
        }
        CourseTeacherBean.DataBean followed = pendingFollows.remove(0);
        followed.setSubscibe(!followed.isSubscibe());
        // indexOf is -1 when no element of the current adapter list matches the bean, e.g. after
        // setData replaced the rows. The detached bean is still flipped, but no row is redrawn.
        int index = mAdapter.getData().indexOf(followed);
        if (index >= 0) {
            mAdapter.notifyItemChanged(index);
        }
    }

    public void refreshData(String ids) {
        // Reuses the same request as initView, with the given string in place of the classroom id;
        // the reply goes through onDataCallBack again.
        mV2P.onRequestData(ids, getActivity());
    }

    public void setData(List<LiveDetailBean.DataBean.TeacherLiveBean> teacherInfo) {
        List<CourseTeacherBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < teacherInfo.size(); i++) {
            CourseTeacherBean.DataBean teacherBean = new CourseTeacherBean.DataBean();
            teacherBean.setName(teacherInfo.get(i).getName());
            teacherBean.setId(teacherInfo.get(i).getId());
            teacherBean.setDesc(teacherInfo.get(i).getDesc());
            teacherBean.setImg(teacherInfo.get(i).getImg());
            list.add(teacherBean);
        }
        // dataBeans is not updated here, so a later follow-status reply still marks the list from
        // the last onDataCallBack rather than these rows.
        mAdapter.setNewData(list);
    }
}
