/*
 * Shows one listen-and-pick-image question as a horizontal, page-snapping list whose adapter plays
 * the audio. newInstance packs the question, index, text and jump source into arguments, and
 * initView reads them back to build the adapter. Adapter events are forwarded to the listener
 * given at creation. Audio stops on pause or when the page is hidden, and starts when it is shown.
 */
package com.fz.childmodule.stage.test.personQuest.listenSelectImg;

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
public class PersonListenSelectImgFragment extends ToolbarFragment {
    public RecyclerView recyclerView;
    public PersonListenSelectImgAdapter adapter;
    public QuestBean questBean;
    public String text;
    public String jumpFrom;
    public int index;
    public PagerSnapHelper snapHelper;
    public OnQuestActionListener listener;


    /**
     * Only the question data goes into the Bundle; the listener lives in a plain field, so a
     * fragment the system rebuilds from its arguments has a null listener and its events are
     * dropped.
     */
    public static PersonListenSelectImgFragment newInstance(QuestBean questBean, int index, String text, String jumpFrom, OnQuestActionListener listener) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_QUESTBEAN", questBean);
        arguments.putInt("KEY_I", index);
        arguments.putString("KEY_TEXT", text);
        arguments.putString("key_jump_from", jumpFrom);
        PersonListenSelectImgFragment fragment = new PersonListenSelectImgFragment();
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
        // These keys must match the ones written in newInstance, or the values read back are null
        // or 0.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        index = getArguments().getInt("KEY_I");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // The horizontal layout and the PagerSnapHelper together settle the list on one item per
        // swipe.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new PersonListenSelectImgAdapter(mActivity, jumpFrom, questBean, text, index);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Each event checks the listener field when it fires rather than capturing it once, and is
        // skipped while the field is null.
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
     * Stops playback when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.stopAudio();
        }
    }

    /**
     * A pager may call this before initView, while adapter is still null; the null checks then
     * make it do nothing.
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
