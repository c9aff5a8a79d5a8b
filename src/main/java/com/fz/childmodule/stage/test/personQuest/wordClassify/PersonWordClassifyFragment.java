/*
 * Builds a full-screen page that shows a single QuestBean as a horizontally swiping list, one item
 * per page. newInstance packs the quest, text and jump source into the arguments, and initView
 * reads them back to build PersonWordClassifyAdaper. The adapter's upload, next and complete
 * events pass through a wrapper to the listener supplied by the caller. onPause releases the
 * adapter's player.
 */
package com.fz.childmodule.stage.test.personQuest.wordClassify;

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
public class PersonWordClassifyFragment extends ToolbarFragment {

    public RecyclerView recyclerView;
    public QuestBean questBean;
    public PersonWordClassifyAdaper adapter;
    public OnQuestActionListener listener;
    public String text;
    public PagerSnapHelper snapHelper;
    public String jumpFrom;

    /**
     * A listener cannot be stored in a Bundle, so it goes straight into the field. The other three
     * values travel as arguments and are read back by initView under the same keys.
     */
    public static PersonWordClassifyFragment newInstance(QuestBean questBean, String text, String jumpFrom, OnQuestActionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonWordClassifyFragment personWordClassifyFragment = new PersonWordClassifyFragment();
        personWordClassifyFragment.setArguments(bundle);
        personWordClassifyFragment.listener = listener;
        return personWordClassifyFragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_word_classify;
    }

    @Override
    public void initView() {
        // getArguments() is non-null only for instances built through newInstance. A fragment
        // created any other way fails here.
        hideToolbar();
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // A horizontal LinearLayoutManager with the PagerSnapHelper attached below makes each
        // fling settle on exactly one item, so the list behaves like a pager.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonWordClassifyAdaper(mActivity,jumpFrom,questBean,text);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The wrapper reads the outer listener field at the moment of each call, not when it is
        // created. Events are dropped quietly while that field is null.
        adapter.questActionListener = new OnQuestActionListener() {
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
        // adapter is only assigned in initView, so this check covers a pause that arrives before
        // the view was ever built.
        if(adapter != null){
            adapter.releasePlayer();
        }

    }
}
