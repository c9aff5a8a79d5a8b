/*
 * Shows a quest question in a horizontal RecyclerView that a PagerSnapHelper pages one item at a
 * time, and forwards the adapter's upload, next and complete events to a listener the caller
 * gives. newInstance stores the question, text and jumpFrom in the arguments Bundle and keeps the
 * listener on the instance. initView later reads the arguments back to build the adapter, and
 * onPause stops the adapter's audio.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceCnToEn;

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
public class AutoSentenceCnToEnFragment extends ToolbarFragment {
    /**
     * Static, so it is shared by every instance. When PatchProxy reports a call as supported
     * through it, the guarded method returns early and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept only on the instance and not in the Bundle, so it is null for an instance built from
     * the arguments alone; the forwards below check for this.
     */
    public OnQuestActionListener listener;
    public QuestBean questBean;
    public String text;
    public RecyclerView recyclerView;
    public AutoSentenceCnToEnAdaper adapter;
    public PagerSnapHelper snapHelper;
    public String jumpFrom;

    public static AutoSentenceCnToEnFragment newInstance(QuestBean questBean,
                                                         String text,
                                                         String jumpFrom,
                                                         OnQuestActionListener listener) {
        // Passes null as the target because the method is static; a supported redirect supplies
        // the fragment, and no Bundle is created.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{questBean, text, jumpFrom, listener}, null, changeQuickRedirect, true, 22920, new Class[]{QuestBean.class, String.class, String.class, OnQuestActionListener.class}, AutoSentenceCnToEnFragment.class);
        if (proxy.isSupported) {
            return (AutoSentenceCnToEnFragment) proxy.result;
        }
        // Keys must match those read in initView; unlike the listen fragment, no index is stored.
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("KEY_JUMPFROM", jumpFrom);
        AutoSentenceCnToEnFragment fragment = new AutoSentenceCnToEnFragment();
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22921, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // This relies on newInstance having set the arguments; without them getArguments returns
        // null and this line throws.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("KEY_JUMPFROM");

        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new AutoSentenceCnToEnAdaper(mActivity, jumpFrom, questBean, text);
        // The snap helper makes a fling stop on a single item, so the user moves through the list
        // page by page.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);
        // Every event from the adapter goes through this wrapper, which drops it when the caller's
        // listener is null.
        adapter.actionListener = new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 22923, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22924, new Class[0], Void.TYPE).isSupported) {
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
                if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22925, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22922, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // The adapter is null if a pause arrives before initView has run, so the audio stop is
        // skipped then.
        if (adapter != null) {
            adapter.stopAudio();
        }
    }
}
