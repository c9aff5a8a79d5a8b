/*
 * Shows one sentence-composition test question as a horizontal, page-snapping list and relays the
 * adapter's upload, complete and next events to the listener the host supplies. The question, its
 * position and the jump source go into the fragment's arguments in newInstance and are read back
 * in initView, which builds the adapter. Visibility changes and pausing then drive the adapter's
 * timer flag and player release.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFormWord;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressLint("ValidFragment")
public class TestSentenceFormWordFragment extends ToolbarFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public QuestBean questBean;
    public int position;
    public String jumpFrom;

    public TestSentenceFormWordAdaper adapter;

    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper;

    public OnActionListener listener;

    /**
     * The question, position and jump source travel through the argument bundle, but the listener
     * is only stored in a field. The forwarding callbacks in initView therefore check it for null
     * before each call.
     */
    public static TestSentenceFormWordFragment newInstance(QuestBean questBean, int position, String jumpFrom, OnActionListener listener) {
        // When the patch proxy reports the call as supported, its result is returned and the
        // normal construction below is skipped; the other methods use the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{questBean, position, jumpFrom, listener}, null, changeQuickRedirect, true, 22381, new Class[]{QuestBean.class, Integer.TYPE, String.class, OnActionListener.class}, TestSentenceFormWordFragment.class);
        if (result.isSupported) {
            return (TestSentenceFormWordFragment) result.result;
        }
        TestSentenceFormWordFragment fragment = new TestSentenceFormWordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putInt("KEY_POSITION", position);
        bundle.putSerializable("KEY_JUMP_FROM", jumpFrom);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_test_sentence_compose;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // The keys must match those written in newInstance. jumpFrom was stored with
        // putSerializable, so it is read back with getSerializable and cast to String.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        jumpFrom = (String) getArguments().getSerializable("KEY_JUMP_FROM");
        position = getArguments().getInt("KEY_POSITION");

        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        // Items are laid out side by side so that the snap helper attached below can page through
        // them horizontally.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TestSentenceFormWordAdaper(mActivity, questBean, jumpFrom, position);

        // PagerSnapHelper settles scrolling on one whole item at a time, so the list behaves like
        // a pager.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);
        // The adapter reports progress through its own callback type, and these methods forward
        // each event unchanged to the fragment's listener.
        adapter.listener = new TestSentenceFormWordAdaper.OnActionListener() {
            @Override
            public void onUpload(TestUploadBean bean) {
                if (listener != null) {
                    listener.onUpload(bean);
                }
            }

            @Override
            public void onComplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22387, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete();
                }
            }

            @Override
            public void onNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22386, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onNext();
                }
            }
        };
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Releasing the player here stops playback when the fragment leaves the foreground.
        adapter.releasePlayer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 22383, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initView has created the adapter, hence the null checks.
        // Becoming visible only sets timerEnabled, while becoming hidden releases the player.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.timerEnabled = true;
            }
        } else {
            if (adapter != null) {
                adapter.releasePlayer();
            }
        }
    }

    /**
     * The host implements this interface to receive upload data, completion and requests to move
     * to the next question.
     */
    public interface OnActionListener {
        void onUpload(TestUploadBean uploadBean);

        void onComplete();

        void onNext();
    }
}
