/*
 * Presents one listen-and-fill-blank quest as a horizontal, page-snapping list and passes the
 * adapter's quest events on to an outer listener. newInstance stores the quest, the int index, the
 * text and the jump source in the argument bundle and keeps the listener on a field. initView
 * reads those arguments back, builds the adapter from them and installs an inner listener that
 * forwards upload, next and complete calls to that field. Adapter audio plays when the page
 * becomes visible and stops when it is hidden or paused. Each method first asks PatchProxy through
 * changeQuickRedirect whether a patch takes over, and returns early when it does.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenFillBlank;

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
public class PersonWordSentenceListenFillBlankFragment extends ToolbarFragment {
    /**
     * Patch redirect handed to every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the patched result stands in for the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public PersonWordSentenceListenFillBlankAdaper adapter;
    public PagerSnapHelper snapHelper;
    /**
     * questBean, text, index and jumpFrom are empty until initView copies them out of the
     * arguments.
     */
    public QuestBean questBean;
    public String text;
    public String jumpFrom;
    /**
     * Outer receiver of quest events, assigned only by newInstance rather than carried in the
     * bundle; it may be null, so each forwarding method checks it first.
     */
    public OnQuestActionListener listener;
    public int index;

    /**
     * The bundle keys written here must match the keys initView reads back, or the adapter is
     * built from null or zero values.
     */
    public static PersonWordSentenceListenFillBlankFragment newInstance(QuestBean questBean, int i, String
            text, String jumpFrom, OnQuestActionListener questActionListener) {
        // The call is static, so no instance is passed; a supported patch result is cast and
        // returned instead of a newly built fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{questBean, new Integer(i), text, jumpFrom, questActionListener}, null,
                changeQuickRedirect, true, 23503, new Class[]{QuestBean.class, int.class, String
                        .class, String.class, OnQuestActionListener.class}, PersonWordSentenceListenFillBlankFragment.class);
        if (result.isSupported) {
            return (PersonWordSentenceListenFillBlankFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putInt("KEY_I", i);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonWordSentenceListenFillBlankFragment fragment = new PersonWordSentenceListenFillBlankFragment();
        fragment.setArguments(bundle);
        fragment.listener = questActionListener;
        return fragment;
    }

    @Override
    public int getContentId() {
        // This layout must contain the view with id recycler, which initView looks up.
        return R.layout.child_stage_fragment_person;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Arguments are read before the adapter is created because its constructor takes all four
        // values.
        hideToolbar();
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        index = getArguments().getInt("KEY_I");
        jumpFrom = getArguments().getString("key_jump_from");
        // mRootView must already be inflated from getContentId's layout, or findViewById finds
        // nothing.
        recyclerView = mRootView.findViewById(R.id.recycler);
        // A horizontal layout together with the PagerSnapHelper makes a scroll settle on one item
        // at a time, like pages.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonWordSentenceListenFillBlankAdaper(mActivity, jumpFrom, questBean, text, index);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The inner listener reads the outer listener field when each event arrives, so a listener
        // that is null at that moment drops the event.
        adapter.questListener = new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 23507, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onComplete(boolean isTest) {
                // The boolean is boxed as a Byte for PatchProxy's argument array: isTest true
                // becomes 1 and false becomes 0.
                if (PatchProxy.proxy(new Object[]{new Byte(isTest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23509, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete(isTest);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23508, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestNext();
                }
            }
        };
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onPause runs first, then the adapter's audio is stopped so it does not keep
        // playing behind a paused page.
        super.onPause();
        if (adapter != null) {
            adapter.stopAudio();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23505, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter is null until initView runs, so a visibility change that arrives earlier
        // only updates the base class.
        super.setUserVisibleHint(isVisibleToUser);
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
