/*
 * Shows one QuestBean in a horizontally snapping list backed by PersonWordFindDifferentAdapter.
 * newInstance stores the quest, text and jump source as arguments. initView restores them, builds
 * the adapter from them and attaches a paging snap helper. It also wraps the adapter's quest
 * events so they reach the caller's listener when one is set. The adapter's player is released
 * whenever the fragment pauses.
 */
package com.fz.childmodule.stage.test.personQuest.wordFindDifferent;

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
public class PersonWordFindDifferentFragment extends ToolbarFragment {

    public RecyclerView recyclerView;
    public QuestBean questBean;
    public PersonWordFindDifferentAdapter adapter;
    public OnQuestActionListener listener;
    public String text;
    public PagerSnapHelper snapHelper;
    public String jumpFrom;

    /**
     * Only the listener bypasses the Bundle. It lives in a plain field, so it exists only on the
     * instance returned here.
     */
    public static PersonWordFindDifferentFragment newInstance(QuestBean questBean, String text, String jumpFrom, OnQuestActionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonWordFindDifferentFragment personWordFindDifferentFragment = new PersonWordFindDifferentFragment();
        personWordFindDifferentFragment.setArguments(bundle);
        personWordFindDifferentFragment.listener = listener;
        return personWordFindDifferentFragment;
    }

    @Override
    public int getContentId() {
        // The layout is shared with another screen, so it must contain the view with id recycler
        // that initView looks up.
        return R.layout.child_stage_fragment_auto_word_ch_to_en;
    }

    @Override
    public void initView() {
        hideToolbar();
        // These keys must match the ones written in newInstance exactly, or the reads come back
        // null.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonWordFindDifferentAdapter(mActivity, jumpFrom, questBean, text);
        // The snap helper stops scrolling on a whole item, so each swipe moves to the next full
        // page.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Every callback checks the outer listener before forwarding. An instance without a
        // listener still runs, but its upload, next and complete signals go nowhere.
        adapter.questActionListener = new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean bean) {
                if (listener != null) {
                    listener.onQuestUpload(bean);
                }
            }

            @Override
            public void onQuestNext() {
                if (listener != null) {
                    listener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean isTest) {
                if (listener != null) {
                    listener.onComplete(isTest);
                }
            }
        };
    }


    @Override
    public void onPause() {
        super.onPause();
        // The null check skips the release when initView has not yet created the adapter.
        if (adapter != null) {
            adapter.releasePlayer();
        }
    }
}
