/*
 * Shows one quest as a horizontally paged list. newInstance stores the quest, text and jump-from
 * tag as arguments and sets the listener directly on the fragment. initView rebuilds those values
 * from the arguments, creates the adapter from them and forwards the adapter's upload, complete
 * and next events to the listener. onPause stops any playback the adapter has running.
 */
package com.fz.childmodule.stage.test.personQuest.senFindAnswer;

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
public class PersonSenFindAnswerFragment extends ToolbarFragment{
    public QuestBean quest;
    public String text;
    public PersonSenFindAnswerAdapter adapter;
    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper;
    public OnQuestActionListener listener;
    public String jumpFrom;

    /**
     * initView reads back the quest, text and jump-from values under these exact keys; a renamed
     * key leaves the matching field null.
     */
    public static PersonSenFindAnswerFragment newInstance(QuestBean quest,String text,String jumpFrom,OnQuestActionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", quest);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonSenFindAnswerFragment fragment = new PersonSenFindAnswerFragment ();
        fragment.setArguments(bundle);
        // Only this instance holds the listener. A copy restored from the bundle alone has a null
        // listener, so its events reach no one.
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
        // This throws if the arguments were never set, as when the fragment is created with its
        // plain constructor.
        quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = (String)getArguments().getString("KEY_TEXT");
        jumpFrom = (String)getArguments().getString("key_jump_from");

        recyclerView = mRootView.findViewById(R.id.recycler);
        // A horizontal layout with the PagerSnapHelper attached below shows one page at a time.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonSenFindAnswerAdapter(mActivity,jumpFrom,quest,text);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Upload, complete and next events are dropped when no listener was given, because each is
        // guarded by its own null check.
        adapter.questActionListener = (new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean bean) {
                if (listener!=null){
                    listener.onQuestUpload(bean);
                }

            }

            @Override
            public void onComplete(boolean isOptimum) {
                if (listener!=null){
                    listener.onComplete(isOptimum);
                }

            }

            @Override
            public void onQuestNext() {
                if (listener!=null){
                    listener.onQuestNext();
                }

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is still null if the fragment pauses before initView runs.
        if (adapter!=null){
            adapter.stopPlay();
        }
    }
}
