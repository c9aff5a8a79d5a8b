/*
 * Shows one interrogative-sentence question in a horizontal RecyclerView that snaps one page at a
 * time. newInstance packs the QuestBean, position and jump source into the arguments bundle, and
 * initView reads them back to build the adapter. The adapter's upload, next and complete events
 * are passed on to the listener given to newInstance. Becoming visible sets the adapter's autoPlay
 * flag, while becoming hidden or pausing releases its player. onPause uses the adapter with no
 * null check, so initView has to have run before the first pause.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceInterrogative;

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
public class TestSentenceInteFragment extends ToolbarFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PagerSnapHelper snapHelper;
    public RecyclerView recyclerView;
    public TestSentenceInteAdaper adapter;
    public String jumpFrom;
    public QuestBean questBean;
    /**
     * Set only by newInstance, outside the arguments bundle. Each forwarding callback checks it
     * for null before calling it.
     */
    public OnActionListener actionListener;
    /**
     * Index passed to the adapter unchanged, read from the "KEY_POSITION" argument.
     */
    public int position;

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_test_sentence_inte;
    }

    @Override
    public void initView() {
        // When PatchProxy reports the call as supported, the method returns without running the
        // body below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // These keys must match the ones written in newInstance. getArguments is used without a
        // null check, so a fragment created without newInstance fails here.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        jumpFrom = getArguments().getString("KEY_JUMPFROM");
        position  = getArguments().getInt("KEY_POSITION");

        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        // With the PagerSnapHelper attached below, each fling on this horizontal, non-reversed
        // list settles on a single item.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TestSentenceInteAdaper(mActivity, jumpFrom,questBean, position);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The outer actionListener is read each time an event fires, not captured here. If it is
        // null at that moment, the adapter's event is dropped.
        adapter.actionListener = new TestSentenceInteAdaper.OnActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUpload(TestUploadBean testUploadBean) {
                if (actionListener != null) {
                    actionListener.onUpload(testUploadBean);
                }
            }

            @Override
            public void onComplete() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22416, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (actionListener != null){
                    actionListener.onComplete();
                }
            }

            @Override
            public void onNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22415, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (actionListener != null){
                    actionListener.onNext();
                }
            }
        };
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22413, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Runs after super.onPause, so playback stops whenever the fragment leaves the foreground.
        adapter.releasePlayer();
    }

    public static TestSentenceInteFragment newInstance(QuestBean questBean, int position,String jumpFrom, OnActionListener actionListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{questBean, new Integer(position), jumpFrom, actionListener}, null, changeQuickRedirect, true, 22410, new Class[]{QuestBean.class, Integer.TYPE, String.class, OnActionListener.class}, TestSentenceInteFragment.class);
        if (result.isSupported) {
            return (TestSentenceInteFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putString("KEY_JUMPFROM", jumpFrom);
        bundle.putInt("KEY_POSITION",position);
        TestSentenceInteFragment fragment = new TestSentenceInteFragment();
        fragment.setArguments(bundle);
        fragment.actionListener = actionListener;
        return fragment;
    }

    public interface OnActionListener {
        void onComplete();

        void onNext();

        void onUpload(TestUploadBean testUploadBean);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean goes into the proxy's argument array as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22412, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initView has created the adapter, so both branches check for
        // null. Setting autoPlay only marks that playback should start.
        if (isVisibleToUser){
            if (adapter != null){
                adapter.autoPlay = isVisibleToUser;
            }
        }else {
            if (adapter != null){
                adapter.releasePlayer();
            }
        }
    }
}
