/*
 * Shows a live room's chat list and input bar, and sends typed messages through the host
 * LivePlayActivity as JSON. Incoming messages arrive through setLiveChat and mute changes through
 * setShutup; both hop onto the UI thread. A global layout listener on the window watches for the
 * soft keyboard so the list can jump to its newest message. The static instance is created on
 * demand and cleared when its view is destroyed.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveChatBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserSendBean;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LivePlayActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.LiveChatFragmentAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LiveChatFragment extends BaseFragment {

    @BindView(R.id.rv_Chat)
    RecyclerView rvChat;
    @BindView(R.id.et_Chat)
    EditText etChat;
    @BindView(R.id.img_Collect)
    ImageView imgCollect;
    @BindView(R.id.tv_Send)
    TextView tvSend;
    @BindView(R.id.ll_Send)
    LinearLayout llSend;
    Unbinder unbinder;
    private LiveChatFragmentAdapter mAdapter;
    private int rootViewVisibleHeight;
    /**
     * Set in onAttach; used both to send messages and to post work to the UI thread.
     */
    private LivePlayActivity mActivity;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    private static LiveChatFragment liveChatFragment = null;

    public static LiveChatFragment getLiveChatFragment() {
        if (liveChatFragment == null)
            liveChatFragment = new LiveChatFragment();
        return liveChatFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a LivePlayActivity, or this cast throws ClassCastException.
        mActivity = (LivePlayActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_chat;
    }

    @Override
    protected void initView() {
        mAdapter = new LiveChatFragmentAdapter(R.layout.live_chat_item, null);
        rvChat.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChat.setAdapter(mAdapter);
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only while the box holds text, so clearing the box after a send
                // disables it again.
                if (etChat.getText().length() > 0) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
                // Keeps the cursor at the end after every edit.
                etChat.setSelection(etChat.getText().length());
            }
        });
        tvSend.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Builds a "speak" event whose values list holds just the current text, with
                // channel and session ids from the shared user bean, then hands the Gson JSON to
                // the activity.
                UserSendBean userSendBean = new UserSendBean();
                List<String> values = new ArrayList<>();
                values.add(etChat.getText().toString());
                userSendBean.setEvent("speak");
                userSendBean.setChannelId(Tools.userBean.getChannelId());
                userSendBean.setValues(values);
                userSendBean.setSid(Tools.userBean.getSid());
                mActivity.sendMsg(new Gson().toJson(userSendBean));
                // Clearing the box fires the watcher above, which disables Send until new text is
                // typed.
                etChat.setText("");
            }
        });

        // When the activity's tag is "回放", the chat list and send bar are hidden but keep their
        // space.
        if (mActivity.mTag!=null&&mActivity.mTag.equals("回放")){
            rvChat.setVisibility(View.INVISIBLE);
            llSend.setVisibility(View.INVISIBLE);
        }

        // Compares the window's visible height with the last one stored to detect the keyboard
        // opening or closing.
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records a baseline height.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                // A shrink of more than 200 px counts as the keyboard opening: for example 1920 to
                // 1100 gives 820, so the list scrolls to its last item and 1100 becomes the
                // baseline. Changes of 200 px or less leave the baseline unchanged.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    rvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // A growth of more than 200 px counts as the keyboard closing; only the baseline
                // is updated.
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
            }
        };
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        // The listener is registered on the activity's decor view, which outlives this view, so it
        // is removed here.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        mGlobalLayoutListener = null;
        super.onDestroyView();
        // Clears the shared instance so the next getLiveChatFragment call builds a new fragment.
        liveChatFragment = null;
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to the view the base class returns; unbinder is released in
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 设置聊天内容
     */
    public void setLiveChat(List<LiveChatBean> mLiveChatBeans) {
        // May be called off the UI thread; the list is handed to a Runnable that runs on the
        // activity's UI thread.
        final List<LiveChatBean> beans = mLiveChatBeans;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(beans);
                // Auto-scrolls only when the list cannot scroll further down, so a reader scrolled
                // back up is not moved.
                if (!rvChat.canScrollVertically(1)) {
                    rvChat.scrollToPosition(mAdapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * 设置禁言
     */
    public void setShutup(final int t) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A value of 0 mutes the user: the hint changes and the box can no longer take
                // focus, so no text can be typed. Any other value restores the hint and focus.
                if (t == 0) {
                    etChat.setHint("禁言中");
                    etChat.setFocusable(false);
                    etChat.setFocusableInTouchMode(false);
                } else {
                    etChat.setHint("把你的疑问告诉老师吧~");
                    etChat.setFocusable(true);
                    etChat.setFocusableInTouchMode(true);
                }
            }
        });

    }
}
