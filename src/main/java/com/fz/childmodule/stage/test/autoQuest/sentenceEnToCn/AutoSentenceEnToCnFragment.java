/*
 * Displays a quest question as a horizontal RecyclerView that snaps to one item per fling, and
 * relays the adapter's upload, next and complete callbacks to a listener supplied by the caller.
 * newInstance writes the question, text and jumpFrom into the arguments Bundle and holds the
 * listener on the instance. initView rebuilds these values from the arguments to create the
 * adapter, and onPause stops any audio the adapter is playing.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceEnToCn;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.childmodule.stage.service.data.QuestUploadBean;
import com.fz.childmodule.stage.test.OnQuestActionListener;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressLint("ValidFragment")
public class AutoSentenceEnToCnFragment extends ToolbarFragment {
    /**
     * Static and shared by all instances; when PatchProxy reports a call as supported through it,
     * the guarded method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public QuestBean questBean;
    public String text;
    public RecyclerView recyclerView;
    public AutoSentenceEnToCnAdaper adapter;
    public PagerSnapHelper snapHelper;
    /**
     * Not saved in the arguments, so an instance recreated from the Bundle alone has it null; the
     * forwards below guard against that.
     */
    public OnQuestActionListener listener;
    public String jumpFrom;

    public static AutoSentenceEnToCnFragment newInstance(QuestBean questBean,
                                                         String text,
                                                         String jumpFrom,
                                                         OnQuestActionListener listener) {
        // Because this factory is static, the target is null; when the redirect supports the call,
        // its fragment is returned in place of a new one.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{questBean, text, jumpFrom, listener}, null, changeQuickRedirect, true, 22938, new Class[]{QuestBean.class, String.class, String.class, OnQuestActionListener.class}, AutoSentenceEnToCnFragment.class);
        if (proxy.isSupported) {
            return (AutoSentenceEnToCnFragment) proxy.result;
        }
        // These keys must match the reads in initView; no index is stored for this question type.
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("KEY_JUMPFROM", jumpFrom);
        AutoSentenceEnToCnFragment fragment = new AutoSentenceEnToCnFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_auto;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // newInstance is what sets the arguments, so an instance made some other way gets null
        // from getArguments and throws here.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("KEY_JUMPFROM");

        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new AutoSentenceEnToCnAdaper(mActivity, jumpFrom, questBean, text);
        // Attached so that scrolling settles on a single item at a time instead of stopping
        // anywhere along the list.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);
        // Callbacks from the adapter are wrapped here so that each one is null-checked before it
        // reaches the caller's listener.
        adapter.actionListener = new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 22941, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22942, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean b) {
                // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array, while
                // its declared type stays boolean.
                if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22943, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete(b);
                }
            }
        };
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // A pause before initView has built the adapter finds it null, so no stop call is made
        // then.
        if (adapter != null) {
            adapter.stopAudio();
        }
    }
}
