/*
 * Shows a sentence question for automatic marking as a horizontally paged list. newInstance packs
 * the quest, the completion text and the jump source into the arguments and keeps the callback
 * listener on the instance. initView later unpacks them into an AutoSentenceFormWordAdaper inside
 * a snapping RecyclerView. The adapter reports uploads, next-question and completion through its
 * own listener, which this fragment relays to the listener given to newInstance. onPause stops the
 * adapter's player.
 */
package com.fz.childmodule.stage.test.autoQuest.sentenceFormWord;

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

/**
 * 句子 自动批改Fragment
 */
@SuppressLint("ValidFragment")
public class AutoSentenceFormWordFragment extends ToolbarFragment {
    /**
     * Robust patch hook: when a patch is loaded, a PatchProxy.proxy call below can report
     * isSupported, and that method then returns early so the patch's behaviour replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    public AutoSentenceFormWordAdaper adapter;
    public PagerSnapHelper snapHelper;
    public QuestBean questBean;
    public String completeText;
    public OnQuestActionListener listener;
    public String jumpFrom;

    /**
     * The listener is assigned straight to the field rather than written to the Bundle, so
     * initView reads only the three Bundle values from the arguments.
     */
    public static AutoSentenceFormWordFragment newInstance(QuestBean questBean, String jumpFrom, String completeText, OnQuestActionListener listener) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{questBean, jumpFrom, completeText, listener}, null, changeQuickRedirect, true, 22956, new Class[]{QuestBean.class, String.class, String.class, OnQuestActionListener.class}, AutoSentenceFormWordFragment.class);
        if (result.isSupported) {
            return (AutoSentenceFormWordFragment) result.result;
        }

        AutoSentenceFormWordFragment fragment = new AutoSentenceFormWordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_COMPLETETEXT", completeText);
        bundle.putSerializable("KEY_QUEST_BEAN", questBean);
        // jumpFrom is a String stored with putSerializable; initView reads it back with getString,
        // which returns it because the stored object is a String.
        bundle.putSerializable("KEY_JUMP_FROM", jumpFrom);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        // The layout must contain a view with id recycler, which initView looks up.
        return R.layout.child_stage_fragment_auto;
    }

    @Override
    public void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // Arguments are read here, so the fragment must come from newInstance; otherwise
        // getArguments() is null and these lines throw.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUEST_BEAN");
        completeText = getArguments().getString("KEY_COMPLETETEXT");
        jumpFrom = getArguments().getString("KEY_JUMP_FROM");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // A horizontal manager combined with PagerSnapHelper makes each swipe settle on a single
        // item, giving page-by-page navigation.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AutoSentenceFormWordAdaper(mActivity, jumpFrom, questBean, completeText);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Each callback forwards to the outer listener and does nothing when it is null, so a
        // fragment built with a null listener still works.
        adapter.questActionListener = new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 22959, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onQuestNext() {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22960, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean canLoadMore) {

                // The boolean is handed to PatchProxy as byte 1 or 0 inside the argument array.
                if (PatchProxy.proxy(new Object[]{canLoadMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 22961, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete(canLoadMore);
                }
            }
        };
    }

    @Override
    public void onPause() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22958, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // adapter stays null if initView never ran or was replaced by a patch, hence the check
        // before stopping playback.
        if (adapter != null) {
            adapter.stopPlayer();
        }
    }
}
