/*
 * Shows a word listen-and-spell quest as a horizontal list that snaps one item at a time.
 * newInstance puts the quest, index, text and origin into the argument bundle and sets the
 * listener directly on the fragment. initView reads those values back and builds the adapter
 * inside the snapping RecyclerView. The adapter's upload, next and complete events are then passed
 * on to the listener. The adapter's player is released on pause or when the fragment is hidden.
 */
package com.fz.childmodule.stage.test.autoQuest.wordListenSpell;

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

@SuppressLint("ValidFragment")
public class AutoWordListenSpellFragment extends ToolbarFragment {
    public RecyclerView recyclerView;
    public AutoWordListenSpellAdaper adapter;
    public PagerSnapHelper snapHelper;
    public OnQuestActionListener listener;
    public QuestBean questBean;
    public String jumpFrom;
    public String text;
    public int index;

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_auto_word_listen_spell;
    }

    public static AutoWordListenSpellFragment newInstance(QuestBean questBean, int index, String text, String jumpFrom, OnQuestActionListener listener) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_QUESTBEAN", questBean);
        args.putInt("KEY_I", index);
        args.putString("KEY_TEXT", text);
        args.putString("KEY_JUMPFROM", jumpFrom);
        AutoWordListenSpellFragment fragment = new AutoWordListenSpellFragment();
        fragment.setArguments(args);
        // The listener is not put in the bundle, so it lives only on this instance, and each relay
        // method checks it for null.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void initView() {
        hideToolbar();

        // These keys must match the ones newInstance writes, and getArguments() must be non-null,
        // so the fragment has to be built through newInstance.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        index = getArguments().getInt("KEY_I");
        jumpFrom = getArguments().getString("KEY_JUMPFROM");
        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AutoWordListenSpellAdaper(mActivity, jumpFrom, questBean, text, index);
        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each swipe settle on exactly one item, so the list scrolls like
        // pages.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // This runs after the adapter exists, because it assigns the adapter's actionListener
        // field.
        setActionListener();
    }

    // Forwards the adapter's quest events to this fragment's listener
    private void setActionListener() {
        adapter.actionListener = (new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onQuestNext() {
                if (listener != null) {
                    listener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean isCheckQuestSuccess) {
                if (listener != null) {
                    listener.onComplete(isCheckQuestSuccess);
                }
            }

        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is null until initView has run, so this guard covers a pause before the view
        // is built.
        if (adapter != null) {
            adapter.releasePlayer();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager can call this before initView, which is why both branches guard against a null
        // adapter.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.switchAudio(true);
            }
        } else {
            if (adapter != null) {
                adapter.releasePlayer();
            }
        }
    }
}
