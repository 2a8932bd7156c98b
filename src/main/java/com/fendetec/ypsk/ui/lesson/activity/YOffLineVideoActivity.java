/*
 * Shows a two-tab screen of offline videos: a pager holding a downloading list and a downloaded
 * list, plus a manage toggle that puts both lists in or out of edit mode. initView creates the two
 * fragments, links the tab strip to the pager, and routes both tab taps and page swipes to
 * selectType, so the chosen tab's title is restyled either way. isEdit is the shared state that
 * the manage button flips and pushes to both fragments.
 */
package com.fendetec.ypsk.ui.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.ui.lesson.fragment.YOffLineVideoListDownloadFragment;
import com.fendetec.ypsk.ui.lesson.fragment.YOffLineVideoListDownloadingFragment;

import java.util.ArrayList;

public class YOffLineVideoActivity extends BaseActivity {


  @BindView(R.id.img_Back) ImageView imgBack;
  @BindView(R.id.tablayout) SlidingTabLayout tablayout;
  @BindView(R.id.vp_Video_List) ViewPager vpVideoList;
  @BindView(R.id.tv_Manage) TextView tvManage;


  /**
   * Tab labels meaning "downloading" and "downloaded". Their order must match the fragments added
   * in initView, and the array length bounds the loop in selectType.
   */
  private String[] titles = new String[]{ "下载中","已下载" };


  /**
   * Pages of the pager, in the same order as titles.
   */
  private ArrayList<Fragment> mFragments = new ArrayList<>();

  /**
   * True while the lists are in edit mode. It starts false, so the first Manage tap turns editing
   * on.
   */
  public boolean isEdit;



  /**
   * 获取启动该activity的Intent
   */
  public static Intent getCallingIntent(Context context) {
    return new Intent(context, YOffLineVideoActivity.class);
  }

  @Override
  public void initView() {

    // Index 0 is the downloading list and index 1 the downloaded list, matching titles.
    mFragments.add(YOffLineVideoListDownloadingFragment.getInstance());
    mFragments.add(YOffLineVideoListDownloadFragment.getInstance());

    // Attaches the pager with these titles and fragments. The activity is passed so the tab layout
    // can set up the fragment pages.
    tablayout.setViewPager(vpVideoList,titles,this,mFragments);
    tablayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {

        selectType(position);

      }

      @Override
      public void onTabReselect(int position) {

      }
    });

    // A swipe changes the page without a tab tap, so the page listener must restyle the titles
    // too.
    vpVideoList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

        selectType(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // Styles the first tab before any selection event has fired.
    selectType(0);

  }

  @Override
  public int getLayoutResID() {
    return R.layout.y_off_line_video;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and the @OnClick handler from the inflated layout.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.img_Back, R.id.tv_Manage})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_Back:
        finish();
        break;
      case R.id.tv_Manage:

        // If editing, the label goes back to "管理" (Manage) and both lists leave edit mode.
        // Otherwise the label becomes "完成" (Done) and both lists enter edit mode.
        if(isEdit){

          isEdit = false;
          tvManage.setText("管理");

          // Both fragments are told the new state through the instances returned by getInstance.
          YOffLineVideoListDownloadFragment.getInstance().setEditType(isEdit);
          YOffLineVideoListDownloadingFragment.getInstance().setEditType(isEdit);



        }else{
          isEdit = true;
          tvManage.setText("完成");

          YOffLineVideoListDownloadFragment.getInstance().setEditType(isEdit);
          YOffLineVideoListDownloadingFragment.getInstance().setEditType(isEdit);



        }
        break;
    }
  }

  /**
   * Example with two titles and position 1: tab 0 becomes size 16, black and normal, and tab 1
   * becomes size 18, subjectColor and bold. A position outside 0..1 would give every tab the
   * unselected style.
   */
  private void selectType(int position) {
    for(int i = 0; i < titles.length; i++){
      if(position == i){
        tablayout.getTitleView(position).setTextSize(18);
        tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      }else{
        tablayout.getTitleView(i).setTextSize(16);
        tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this,R.color.black));
        tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
      }
    }

  }

}
