/*
 * Shows the selected subject's name, a pull-to-refresh list of exam types and a popup grid for
 * choosing a subject. initView builds the presenter, adapters and refresh handler, then initData
 * requests subjects. renderSubjects stores them, shows the saved subject's name and requests exam
 * types; renderExamType stores those and fills the list through setSelectSubjectData. The chosen
 * subject's index and id live in PreferenceHelper, which the render steps read. A pick posts
 * SubjectHomeSelectEvent, and a sticky SubjectTestSelectEvent reloads everything.
 */
package com.fendetec.ypsk.ui.test.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;
import com.fendetec.ypsk.app.shikeweilai.video.DensityUtils;
import com.fendetec.ypsk.event.SubjectHomeSelectEvent;
import com.fendetec.ypsk.event.SubjectTestSelectEvent;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.home.adapter.YSubjectAdapter;
import com.fendetec.ypsk.ui.test.adapter.TestTypeAdapter;
import com.fendetec.ypsk.ui.test.contract.ITestContract;
import com.fendetec.ypsk.ui.test.presenter.TestPagePresenter;
import com.fendetec.ypsk.util.sp.PreferenceHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YTestFragment extends BaseFragment implements ITestContract.ITestPageView  {

    @BindView(R.id.img_Expand)
    ImageView ivExpand;
    @BindView(R.id.tv_test_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.rl_test_root)
    RelativeLayout llroot;
    @BindView(R.id.rv_test)
    RecyclerView rvTest;
    @BindView(R.id.pl_test_refresh)
    PullDownRefreshLayout pullDownRefreshLayout;

    TestTypeAdapter typeAdapter;
    Unbinder unbinder;
    private TestPagePresenter presenter;
    /**
     * Created on the first showSubject call and reused; it is null before that, which dismissPop
     * checks.
     */
    private PopupWindow mPopupWindow;
    private YMainActivity mMainActivity;
    private int page = 1;
    /**
     * Set by renderSubjects and may be null or empty before the first load; showSubject replaces
     * null with an empty list for the popup.
     */
    List<SubjectBean.DataBean.ListBeanX> subjectBeanArrayList = null;
    /**
     * Only ever replaced by a non-empty list from renderExamType, so it stays null until exam
     * types first arrive.
     */
    List<TypeListBean.DataBean> typeList = null;
    /**
     * Adapter of the popup subject grid, created on the first showSubject call.
     */
    YSubjectAdapter adapter = null;
    //实例化
    public static YTestFragment newInstance() {
        Bundle bundle = new Bundle();
        YTestFragment fragment = new YTestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y_test_fragment;
    }

    int selectPosition = 0;
    /**
     * Holds the saved subject index and id; it must exist before renderSubjects or showSubject
     * run, since both read the index.
     */
    PreferenceHelper preferenceHelper  = null;
    @Override
    protected void initView() {
        preferenceHelper =   new PreferenceHelper(getActivity());
        presenter = new TestPagePresenter(this);
        // Registered after the presenter exists because a pending sticky SubjectTestSelectEvent
        // can be delivered during registration, and its handler calls initData.
        EventBus.getDefault().register(this);
        rvTest.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeAdapter = new TestTypeAdapter(R.layout.y_item_test_exam_type);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });
        rvTest.setAdapter(typeAdapter);
        rvTest.setLayoutManager(new LinearLayoutManager(getActivity()));
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when rvTest cannot scroll further up, so dragging down
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvTest, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts the whole chain from subjects; renderSubjects or
                // renderExamType ends the refresh indicator.
                page = 1;
                initData();
            }

        });
        initData();
    }


    /**
     * Requests only subjects; exam types are requested from renderSubjects once subjects arrive,
     * so types load after subjects.
     */
    private void initData() {
        presenter.getSubjectData(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the annotated views and the subject-row click to this fragment; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the registration in initView so no events reach this fragment after its views
        // are unbound.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Toggles the subject popup. It refreshes the grid's data and highlight, then shows the grid
     * 10 dp below the subject name with a down arrow. If the popup is already open, it dismisses
     * it instead, and the dismiss listener turns the arrow back.
     */
    public  void showSubject(){

        if(  subjectBeanArrayList== null ) {
            subjectBeanArrayList = new ArrayList<>();
        }
        if( adapter ==null){
            adapter = new YSubjectAdapter(R.layout.y_item_subject);
        }
        // The highlight is read from the saved index on each open, so it matches whatever index is
        // currently saved.
        adapter.setSelectPosition(  preferenceHelper.getSubjectInt());

        adapter.setListener(new YSubjectAdapter.OnSelectClickListener() {
            @Override
            public void onSelectClick(SubjectBean.DataBean.ListBeanX datas, int selectPosition) {
                // Closes the popup first, which through the dismiss listener resets the arrow.
                dismissPop();
                tvSubjectName.setText(datas.getName());
                YTestFragment.this.selectPosition = selectPosition;
                // Saving the index before setSelectSubjectData matters, because that method reads
                // the saved index rather than selectPosition. For example, picking the grid's
                // third cell stores 2, and the list then shows that subject's children.
                preferenceHelper.putSubjectString(datas.getId()+"");
                preferenceHelper.putSubjectInt(selectPosition);
                setSelectSubjectData(typeList);
                EventBus.getDefault().post(new SubjectHomeSelectEvent());
            }
        });
        // Before subjects load, this gives the grid an empty list.
        adapter.setNewData(subjectBeanArrayList);
        if (mPopupWindow == null) {
            RecyclerView recyclerView = (RecyclerView) getLayoutInflater().inflate(R.layout.y_layout_home_subject_select, null);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));

            recyclerView.setAdapter(adapter);
            // The popup keeps the RecyclerView inflated on the first call; later calls reuse it.
            mPopupWindow = new PopupWindow(recyclerView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivExpand.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
            }
        });
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(false);
        //设置可以获取焦点
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        if (!mPopupWindow.isShowing()) {
                ivExpand.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
                mPopupWindow.showAsDropDown(tvSubjectName, 0, DensityUtils.dip2px(getContext(),10));
        } else {
            mPopupWindow.dismiss();
        }
    }

    private void setAdapterSubjectId() {
        if( typeAdapter!=null){
            typeAdapter.setSubjectDatas(subjectBeanArrayList);
            if(subjectBeanArrayList.isEmpty()){

            }

        }
    }

    private void dismissPop() {
        if (mPopupWindow == null) return;
        mPopupWindow.dismiss();
    }

    @Override
    public void renderSubjects(List<SubjectBean.DataBean.ListBeanX> subjectBeanArrayList) {
        // The list is stored even when null or empty; setting the name and requesting exam types
        // need at least one subject.
        this.subjectBeanArrayList = subjectBeanArrayList;
        if( subjectBeanArrayList!=null &&  !subjectBeanArrayList.isEmpty() ){
            int selectSubjectPosition = preferenceHelper.getSubjectInt();
            // A saved index past the end leaves the name as it was, e.g. index 4 with 3 subjects.
            if( selectSubjectPosition < this.subjectBeanArrayList.size() ){
                SubjectBean.DataBean.ListBeanX setItem = this.subjectBeanArrayList.get(selectSubjectPosition);
                tvSubjectName.setText( setItem.getName() );
            }
            presenter.getExamType(  0,  getContext());
        }
        // Refresh is finished whatever the result, including an empty or null list.
        if( pullDownRefreshLayout.isRefreshing()  ){
            pullDownRefreshLayout.refreshComplete();
        }
    }
    @Override
    public void renderExamType(List<TypeListBean.DataBean> typeList) {

        // A null or empty result is ignored, keeping the previously shown types.
        if( typeList!=null  && !typeList.isEmpty() ){
            this.typeList = typeList;
            setSelectSubjectData(typeList);
            if( pullDownRefreshLayout.isRefreshing()  ){
                pullDownRefreshLayout.refreshComplete();
            }
        }
    }

    /**
     * Attaches up to the first 3 child entries of the saved subject to every exam type, e.g. 5
     * children give entries 0 to 2. Does nothing until both subjects and types have loaded, or
     * while the saved index is past the end of the subject list.
     */
    private void setSelectSubjectData(List<TypeListBean.DataBean> typeList){

        if( subjectBeanArrayList!=null  && !subjectBeanArrayList.isEmpty()){
            if(this.typeList!=null  && !this.typeList.isEmpty()
                    && preferenceHelper.getSubjectInt() < subjectBeanArrayList.size()){
                // Indexes by the saved position, checked above against the list size.
                List<SubjectBean.DataBean.ListBeanX.ListBean> childBeans = subjectBeanArrayList.get(  preferenceHelper.getSubjectInt()  ).getList();
                // One new list is shared by every type, so each type gets the same entries and
                // none holds a view onto childBeans.
                ArrayList<SubjectBean.DataBean.ListBeanX.ListBean> topChildBeans = new ArrayList<>();
                // Three or fewer children are copied whole, e.g. 2 children give both.
                if( childBeans.size() > 3){
                    topChildBeans.addAll(  childBeans.subList(0,3) );
                }else{
                    topChildBeans.addAll( childBeans );
                }
                for(TypeListBean.DataBean dataBean : typeList){
                    dataBean.setSubjectDatas(topChildBeans);
                }

                typeAdapter.setNewData(typeList);
            }
        }
    }

    @OnClick({R.id.ll_test_subject_name})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the subject-name row is bound to this handler, so a tap toggles the popup.
        switch (id){
            case R.id.ll_test_subject_name:
                showSubject();
                break;
        }
    }

    /**
     * Sticky, so the latest posted event is also delivered when this fragment registers. It runs
     * on the main thread, reloads subjects and types, and redraws the popup grid if it has been
     * built.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN )
    public void refreshData(SubjectTestSelectEvent event){
        initData();
        if( adapter!=null ){
            adapter.notifyDataSetChanged();
        }
    }
}
