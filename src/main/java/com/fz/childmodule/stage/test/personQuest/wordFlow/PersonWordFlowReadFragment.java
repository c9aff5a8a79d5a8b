/*
 * Presents one QuestBean as horizontally snapping pages through PersonWordFlowReadAdaper, starting
 * from an index passed in. newInstance puts the quest, index, text and jump source into the
 * arguments, and initView reads them back to construct the adapter. Adapter events pass to the
 * caller's listener through a null-checked wrapper. Playback follows visibility: becoming visible
 * asks the adapter to play the question, while being hidden or paused releases its player.
 */
package com.fz.childmodule.stage.test.personQuest.wordFlow;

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
public class PersonWordFlowReadFragment extends ToolbarFragment {

    public RecyclerView recyclerView;
    public QuestBean questBean;
    public PersonWordFlowReadAdaper adapter;
    /**
     * This value comes from the "KEY_I" argument and is handed unchanged to the adapter
     * constructor.
     */
    public int index;
    public OnQuestActionListener listener;
    public String text;
    public PagerSnapHelper snapHelper;
    public String jumpFrom;

    /**
     * The listener is kept in a field rather than in the Bundle. The quest, index, text and jump
     * source are read back from the arguments in initView.
     */
    public static PersonWordFlowReadFragment newInstance(QuestBean questBean,int i,String text,String jumpFrom, OnQuestActionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putInt("KEY_I",i);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonWordFlowReadFragment personWordClassifyFragment = new PersonWordFlowReadFragment();
        personWordClassifyFragment.setArguments(bundle);
        personWordClassifyFragment.listener = listener;
        return personWordClassifyFragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_person;
    }

    @Override
    public void initView() {
        hideToolbar();
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        // getInt returns 0 when "KEY_I" is absent, so the adapter then receives index 0.
        index = getArguments().getInt("KEY_I");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Unlike the other adapters, this one also takes the index and exposes its callback as the
        // field listener.
        adapter = new PersonWordFlowReadAdaper(mActivity,jumpFrom,questBean,text,index);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Each wrapper method reads the outer listener at call time and ignores the event when it
        // is null.
        adapter.listener = new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean bean) {
                if (listener != null) {
                    listener.onQuestUpload(bean);
                }
            }

            @Override
            public void onQuestNext() {
                if(listener != null){
                    listener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean isTest) {
                if(listener != null){
                    listener.onComplete(isTest);
                }
            }
        };
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing frees the player even while the page is still marked visible. A later
        // setUserVisibleHint(true) is what starts playback again.
        if(adapter != null){
            adapter.releasePlayer();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before initView, while adapter is still null, so both
        // branches check it. In that case no playback starts until the next visibility change.
        if(isVisibleToUser){
            if(adapter!=null){
                adapter.playQuestion(true);
            }
        }else{
            if(adapter!=null){
                adapter.releasePlayer();
            }
        }
    }
}
