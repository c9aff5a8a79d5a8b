/*
 * Presents one quest in a horizontal list that the PagerSnapHelper pages one item at a time. The
 * factory puts the quest, text and jump-from tag in the argument bundle and sets the listener on
 * the new instance. initView reads the arguments, builds the adapter and wires the adapter's
 * actionListener field so that upload, completion and next events reach that listener. Playback is
 * stopped in onPause.
 */
package com.fz.childmodule.stage.test.personQuest.senFindQuestion;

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
public class PersonSenFindQuestionFragment extends ToolbarFragment {
    public QuestBean quest;
    public String text;
    public PersonSenFindQuestionAdapter adapter;
    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper;
    public OnQuestActionListener listener;
    public String jumpFrom;

    /**
     * These keys are the ones initView reads; the quest must be Serializable to go into the
     * bundle.
     */
    public static PersonSenFindQuestionFragment newInstance(QuestBean quest, String text,String jumpFrom,OnQuestActionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", quest);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonSenFindQuestionFragment fragment = new PersonSenFindQuestionFragment();
        fragment.setArguments(bundle);
        // Kept outside the bundle, so the listener is lost if the system recreates the fragment
        // from its arguments, and the relays below then skip every event.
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
        // A fragment created without this factory has null arguments, and this line throws.
        quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = (String)getArguments().getString("KEY_TEXT");
        jumpFrom = (String)getArguments().getString("key_jump_from");

        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonSenFindQuestionAdapter(mActivity,jumpFrom,quest,text);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // This adapter names its callback field actionListener, not questActionListener as the
        // other quest adapters do. Each relay checks the outer listener for null before
        // forwarding.
        adapter.actionListener = (new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean bean) {
                if (listener!=null) {
                    listener.onQuestUpload(bean);
                }
            }

            @Override
            public void onComplete(boolean isOptimum) {
                if (listener!=null) {
                    listener.onComplete(isOptimum);
                }
            }

            @Override
            public void onQuestNext() {
                if (listener!=null) {
                    listener.onQuestNext();
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // The guard handles a pause that comes before initView has created the adapter.
        if (adapter!=null){
            adapter.stopPlay();
        }
    }
}
