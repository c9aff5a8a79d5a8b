/*
 * Shows one evaluation quest's pick-the-picture questions in a horizontal RecyclerView that snaps
 * one page at a time, and passes the adapter's events on to an OnActionListener. newInstance
 * stores the quest, position and source string in the arguments Bundle, and initView reads them
 * back to build the adapter. The listener is kept only in a field. Playback is switched on each
 * time the fragment becomes visible, and the player is released when the fragment is hidden or
 * paused.
 */
package com.fz.childmodule.stage.evaluate.question.listenSelectImg;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.base.fragment.ToolbarFragment;

/**
 * 选择正确的图片
 */
@SuppressLint("ValidFragment")
public class TestImgSelectFragment extends ToolbarFragment {
    public RecyclerView recyclerView;
    public TestImgSelectAdaper adapter;
    public QuestBean quest;
    public PagerSnapHelper snapHelper;
    public OnActionListener actionListener;

    public static TestImgSelectFragment newInstance(QuestBean quest, int position, OnActionListener actionListener, String s) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", quest);
        bundle.putString("KEY_JUMPFROM", s);
        bundle.putInt("KEY_POSITION", position);
        TestImgSelectFragment testImgSelectFragment = new TestImgSelectFragment();
        testImgSelectFragment.setArguments(bundle);
        // The listener lives in a field, not in the Bundle, so an instance rebuilt from its
        // arguments alone has no listener, and every callback is dropped by the null checks.
        testImgSelectFragment.actionListener = actionListener;
        return testImgSelectFragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_img_select;
    }

    @Override
    public void initView() {
        hideToolbar();
        // Reads the arguments that newInstance stored, and the quest under KEY_QUESTBEAN must be a
        // QuestBean for this cast to succeed.
        quest=(QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TestImgSelectAdaper(mActivity, quest, getArguments().getString("KEY_JUMPFROM"), getArguments().getInt("KEY_POSITION"));
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Note the name change: the adapter's onFinish is passed on as onComplete, while onUpload
        // and onNext keep their names.
        adapter.listener = new TestImgSelectAdaper.OnActionListener() {
            @Override
            public void onUpload(TestUploadBean bean) {
                if (actionListener != null) {
                    actionListener.onUpload(bean);
                }
            }

            @Override
            public void onNext() {
                if (actionListener != null) {
                    actionListener.onNext();
                }
            }

            @Override
            public void onFinish() {
                if (actionListener != null) {
                    actionListener.onComplete();
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the adapter built in initView, so it relies on initView having run before the first
        // pause.
        adapter.releasePlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // There is no first-time guard, so playback is switched on again on every return to this
        // page. A hint that arrives before initView leaves the adapter null and skips both
        // branches.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.setAutoPlay(true);
            }
        } else {
            if (adapter != null) {
                adapter.releasePlayer();
            }
        }
    }

    /**
     * The host implements this. onUpload receives each graded answer, onNext moves to the next
     * question, and onComplete ends the evaluation.
     */
    public interface OnActionListener {
        void onUpload(TestUploadBean bean);

        void onNext();

        void onComplete();
    }
}
