/*
 * Shows a quest question in a horizontal RecyclerView that pages one item at a time, and passes
 * the adapter's upload, next and complete events to a listener the caller supplies. newInstance
 * puts the question, index, text and jumpFrom into the arguments Bundle, and initView reads them
 * back to build the adapter, so instances must come from newInstance. Audio follows visibility:
 * becoming visible starts it through the adapter, while becoming hidden or pausing stops it.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectMean;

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
public class AutoListenSelectMeanFragment extends ToolbarFragment {
    /**
     * Static, so it is shared by all instances. Whenever PatchProxy reports a call as supported
     * through it, the guarded method returns early and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String text;
    public QuestBean questBean;
    public RecyclerView recyclerView;
    public AutoListenSelectMeanAdaper adapter;
    public PagerSnapHelper snapHelper;
    /**
     * Kept only on the instance and not in the arguments, so an instance rebuilt from its Bundle
     * alone has this null; each forward below checks for that.
     */
    public OnQuestActionListener listener;

    public int index;
    public String jumpFrom;

    public static AutoListenSelectMeanFragment newInstance(QuestBean questBean,
                                                           int index,
                                                           String text,
                                                           String jumpFrom,
                                                           OnQuestActionListener listener) {
        // Because this factory is static, it passes null as the target; a supported redirect
        // returns its own fragment and no Bundle is built.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{questBean, new Integer(index), text, jumpFrom, listener}, null, changeQuickRedirect, true, 22901, new Class[]{QuestBean.class, Integer.TYPE, String.class, String.class, OnQuestActionListener.class}, AutoListenSelectMeanFragment.class);
        if (proxy.isSupported) {
            return (AutoListenSelectMeanFragment) proxy.result;
        }
        // These keys must match the ones initView reads back; the index is stored under KEY_I.
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putInt("KEY_I", index);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("KEY_JUMPFROM", jumpFrom);
        AutoListenSelectMeanFragment fragment = new AutoListenSelectMeanFragment();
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // getArguments is non-null only because newInstance set it, so an instance created any
        // other way fails here.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        index = getArguments().getInt("KEY_I");
        jumpFrom = getArguments().getString("KEY_JUMPFROM");

        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new AutoListenSelectMeanAdaper(mActivity, jumpFrom, questBean, text, index);
        // Attaching a PagerSnapHelper makes each fling settle on a single item, which turns the
        // horizontal list into pages.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The adapter reports through this inner listener rather than the caller's directly, so
        // every event passes a null check before it is forwarded.
        adapter.questListener = new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 22905, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22906, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean b) {
                // The boolean goes into the proxy's argument array boxed as a Byte of 1 or 0,
                // while the declared parameter type stays boolean.
                if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22907, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Playback stops whenever the fragment pauses; the null check covers a pause that comes
        // before initView has built the adapter.
        if (adapter != null) {
            adapter.stopAudio();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22903, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // This may be called before initView has created the adapter, and then both branches skip
        // the audio call.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.playAudio(true);
            }
        } else {
            if (adapter != null) {
                adapter.stopAudio();
            }
        }
    }
}
