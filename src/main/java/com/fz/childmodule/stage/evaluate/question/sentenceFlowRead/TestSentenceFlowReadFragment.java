/*
 * Shows one sentence-flow-read question as a horizontal pager that moves one item at a time.
 * newInstance puts the question, its index and the caller tag into the fragment's arguments and
 * keeps the action listener on the instance. initView later reads those arguments back, builds the
 * list and its adapter, and passes the adapter's upload, complete and flow-end events on to that
 * listener. The visibility and pause hooks start or stop the adapter's playback. Most methods
 * first offer their call to the Robust patch proxy and run their own body only when no patch
 * handles it.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceFlowRead;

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

@SuppressLint({"ValidFragment"})
public class TestSentenceFlowReadFragment extends ToolbarFragment {
    // Patch redirect slot shared by this class's proxied methods.
    public static ChangeQuickRedirect changeQuickRedirect;
    public TestSentenceFlowReadAdaper adapter;
    public QuestBean questBean;
    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper;
    // Set only in newInstance and not stored in the arguments, so a fragment built any other way,
    // or recreated by the system from its arguments, has a null listener; each forwarder checks
    // for that.
    public OnActionListener listener;
    // Index of this question, read from the arguments and handed to the adapter.
    public int position;
    public String jumpFrom;

    public static TestSentenceFlowReadFragment newInstance(QuestBean bean, int index, String from, OnActionListener actionListener) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The argument types and boxed values mirror the method's signature so a patch can be
        // matched and called with them; the method is static, so the target passed is null.
        Class[] paramTypes = new Class[]{QuestBean.class, Integer.TYPE, String.class, OnActionListener.class};
        Class returnType = TestSentenceFlowReadFragment.class;
        Object[] params = new Object[]{bean, Integer.valueOf(index), from, actionListener};
        // Robust hotfix hook: a loaded patch may replace this method
        PatchProxyResult result = PatchProxy.proxy(params, (Object)null, redirect, true, 22355, paramTypes, returnType);
        // When a patch handled the call, the fragment it returned is used instead of building one
        // here.
        if (result.isSupported) {
            return (TestSentenceFlowReadFragment)result.result;
        } else {
            Bundle bundle = new Bundle();
            // These keys must match the ones initView reads back.
            bundle.putSerializable("KEY_QUESTBEAN", bean);
            bundle.putInt("KEY_POSITION", index);
            bundle.putString("KEY_JUMPFROM", from);
            TestSentenceFlowReadFragment fragment = new TestSentenceFlowReadFragment();
            fragment.setArguments(bundle);
            fragment.listener = actionListener;
            return fragment;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_test_dub_sentence;
    }

    @Override
    public void initView() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        Class returnType = Void.TYPE;
        Object[] params = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(params, this, redirect, false, 22356, paramTypes, returnType);
        if (!result.isSupported) {
            this.hideToolbar();
            // Arguments must already be set, as newInstance does; without them getArguments()
            // returns null and these reads throw.
            this.questBean = (QuestBean)this.getArguments().getSerializable("KEY_QUESTBEAN");
            this.position = this.getArguments().getInt("KEY_POSITION");
            this.jumpFrom = this.getArguments().getString("KEY_JUMPFROM");
            this.recyclerView = (RecyclerView)this.mRootView.findViewById(R.id.recycler);
            RecyclerView list = this.recyclerView;
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so items sit side by side and are
            // not reversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.mActivity, 0, false);
            list.setLayoutManager(layoutManager);
            TestSentenceFlowReadAdaper flowAdapter = new TestSentenceFlowReadAdaper(this.mActivity, this.jumpFrom, this.questBean, this.position);
            this.adapter = flowAdapter;
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            this.snapHelper = pagerSnapHelper;
            // Snaps each fling or drag to a single centred item, which gives page-by-page
            // movement.
            pagerSnapHelper.attachToRecyclerView(this.recyclerView);
            this.recyclerView.setAdapter(this.adapter);
            // Gives the adapter its own listener so its events reach this fragment's listener;
            // onUploadResult forwards without going through the proxy.
            this.adapter.listener = new TestSentenceFlowReadAdaper.OnActionListener() {
                @Override
                public void onUploadResult(TestUploadBean bean) {
                    if (TestSentenceFlowReadFragment.this.listener != null) {
                        TestSentenceFlowReadFragment.this.listener.onUpload(bean);
                    }
                }

                // Separate redirect slot for the anonymous class's own proxied methods.
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onComplete() {
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    Class[] paramTypes = new Class[0];
                    Class returnType = Void.TYPE;
                    Object[] params = new Object[0];
                    PatchProxyResult result = PatchProxy.proxy(params, this, redirect, false, 22361, paramTypes, returnType);
                    if (!result.isSupported && TestSentenceFlowReadFragment.this.listener != null) {
                        TestSentenceFlowReadFragment.this.listener.onComplete();
                    }
                }

                public void onFlowEnd() {
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    Class[] paramTypes = new Class[0];
                    Class returnType = Void.TYPE;
                    Object[] params = new Object[0];
                    PatchProxyResult result = PatchProxy.proxy(params, this, redirect, false, 22360, paramTypes, returnType);
                    if (!result.isSupported && TestSentenceFlowReadFragment.this.listener != null) {
                        TestSentenceFlowReadFragment.this.listener.onFlowEnd();
                    }
                }
            };
        }
    }

    @Override
    public void onPause() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[0];
        Class returnType = Void.TYPE;
        Object[] params = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(params, this, redirect, false, 22358, paramTypes, returnType);
        if (!result.isSupported) {
            super.onPause();
            // Playback stops whenever the fragment leaves the foreground; this relies on initView
            // having built the adapter.
            this.adapter.stopPlayback();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[]{Boolean.TYPE};
        Class returnType = Void.TYPE;
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array.
        Object[] params = new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(params, this, redirect, false, 22357, paramTypes, returnType);
        if (!result.isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                // The hint can arrive before initView, while adapter is still null, so playback is
                // started or stopped only once the adapter exists.
                if (this.adapter != null) {
                    this.adapter.autoPlay(true);
                }
            } else if (this.adapter != null) {
                this.adapter.stopPlayback();
            }

        }
    }

    // Callbacks the host supplies through newInstance: onUpload carries each TestUploadBean the
    // adapter reports, and onComplete and onFlowEnd pass on the adapter's events of the same
    // names.
    public interface OnActionListener {
        void onComplete();

        void onFlowEnd();

        void onUpload(TestUploadBean uploadBean);
    }
}
