/*
 * Shows one quest as a horizontally paged list that snaps one page at a time. The factory packs
 * the quest, text and jump-from tag into the argument bundle and keeps the listener on the
 * instance. initView reads those arguments back, hands them to the adapter and relays the
 * adapter's upload, complete and next events to the listener. onPause stops the adapter's
 * playback.
 */
package com.fz.childmodule.stage.test.personQuest.senCnEnTranslate;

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
public class PersonSenCnEnTranslateFragment extends ToolbarFragment{
    public QuestBean quest;
    public String text;
    public PersonSenCnEnTranslateAdapter adapter;
    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper;
    public OnQuestActionListener listener;
    public String jumpFrom;

    /**
     * The three keys written here must match the ones read in initView, or quest, text and
     * jumpFrom come back null.
     */
    public static PersonSenCnEnTranslateFragment newInstance(QuestBean quest,String text,String jumpFrom,OnQuestActionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", quest);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonSenCnEnTranslateFragment fragment = new PersonSenCnEnTranslateFragment();
        fragment.setArguments(bundle);
        // The listener is held only in a field, not in the bundle, so a fragment that the system
        // recreates from its arguments has no listener, and every relay below does nothing.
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
        // getArguments returns null if the fragment was built without newInstance, and this line
        // would then throw.
        quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = (String)getArguments().getString("KEY_TEXT");
        jumpFrom = (String)getArguments().getString("key_jump_from");

        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonSenCnEnTranslateAdapter(mActivity,jumpFrom,quest,text);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Each callback checks the outer listener separately, so events are dropped, not failed,
        // when none is set.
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
        // The null check covers a pause that arrives before initView has built the adapter.
        if (adapter!=null){
            adapter.stopPlay();
        }
    }
}
