/*
 * Shows one listening-comprehension question in a horizontal list that snaps page by page, with
 * the adapter in charge of audio. newInstance stores the question, its index, text and jump source
 * as arguments, and initView restores them to build the adapter. Adapter callbacks are relayed to
 * the listener passed at creation. Audio is stopped on pause or when the page is hidden, and
 * started when it becomes visible.
 */
package com.fz.childmodule.stage.test.personQuest.listenUnderstand;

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
public class PersonListenUnderstandFragment extends ToolbarFragment {
    public RecyclerView recyclerView;
    public PersonListenUnderstandAdapter adapter;
    public QuestBean questBean;
    public String text;
    public String jumpFrom;
    public int index;
    public PagerSnapHelper snapHelper;
    public OnQuestActionListener listener;


    /**
     * The listener is set on a field, not in the Bundle, so it does not survive the system
     * rebuilding the fragment from its arguments; its calls are then skipped.
     */
    public static PersonListenUnderstandFragment newInstance(QuestBean question, int index, String text, String jumpFrom, OnQuestActionListener listener) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_QUESTBEAN", question);
        arguments.putInt("KEY_I", index);
        arguments.putString("KEY_TEXT", text);
        arguments.putString("key_jump_from", jumpFrom);
        PersonListenUnderstandFragment fragment = new PersonListenUnderstandFragment();
        fragment.setArguments(arguments);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_person;
    }

    @Override
    public void initView() {
        hideToolbar();
        // Reads the keys written by newInstance; a mismatched key yields null or 0.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        index = getArguments().getInt("KEY_I");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // With the PagerSnapHelper attached below, this horizontal layout stops on a single item
        // after each swipe.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new PersonListenUnderstandAdapter(mActivity, jumpFrom, questBean, text, index);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The relay reads the listener field at the moment of each callback, so a null listener
        // makes the event a no-op.
        adapter.questActionListener = new OnQuestActionListener() {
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
            public void onComplete(boolean isLostHeadPhone) {
                if (listener != null) {
                    listener.onComplete(isLostHeadPhone);
                }
            }
        };
    }

    /**
     * Audio is stopped whenever the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.stopAudio();
        }
    }

    /**
     * This can arrive before initView has created the adapter, so both branches check it for null
     * first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.startAudio(true);
            }
        } else {
            if (adapter != null) {
                adapter.stopAudio();
            }
        }
    }
}
