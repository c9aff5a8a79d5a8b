/*
 * Hosts one QuestBean as a horizontally paging list backed by PersonSenGroupWordsToSenAdapter.
 * newInstance packs the question, a text and a jump-from tag into the arguments and keeps the
 * callback on the instance. initView reads them back, builds the adapter and installs a listener
 * that passes its upload, next and complete events on to that callback. This fragment takes no
 * index, and its only playback control is pausing the adapter from onPause. Every method first
 * offers its call to the patch hook and skips its own body when a patch handles it.
 */
package com.fz.childmodule.stage.test.personQuest.senGroupWordsToSen;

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
public class PersonSenGroupWordsToSenFragment extends ToolbarFragment{
    /**
     * PatchProxy.proxy checks this hook at the top of each method; a supported result makes the
     * method return the patched outcome instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    public PersonSenGroupWordsToSenAdapter adapter;
    public PagerSnapHelper snapHelper;
    public QuestBean quest;
    public String text;
    /**
     * Assigned by newInstance outside the arguments Bundle, so a fragment rebuilt from its
     * arguments alone has it null; the relay checks before each call.
     */
    public OnQuestActionListener listener;
    public String jumpFrom;

    /**
     * The quest, text and jump-from tag go into the Bundle under the keys initView reads; the
     * callback is kept as a plain field. An active patch supplies its own instance instead.
     */
    public static PersonSenGroupWordsToSenFragment newInstance(QuestBean quest, String text, String jumpFrom, OnQuestActionListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{quest, text, jumpFrom, listener}, null, changeQuickRedirect, true, 23301,
                new Class[]{QuestBean.class, String.class, String.class, OnQuestActionListener.class},
                PersonSenGroupWordsToSenFragment.class);
        if (result.isSupported) {
            return (PersonSenGroupWordsToSenFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", quest);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonSenGroupWordsToSenFragment personSenGroupWordsToSenAdapter = new PersonSenGroupWordsToSenFragment();
        personSenGroupWordsToSenAdapter.setArguments(bundle);
        personSenGroupWordsToSenAdapter.listener = listener;
        return personSenGroupWordsToSenAdapter;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_person;
    }

    /**
     * Relies on mRootView, mActivity and the arguments from newInstance; getArguments() is
     * dereferenced without a check.
     */
    @Override
    public void initView () {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23302, new Class[0], void.class).isSupported) {
            return;
        }
        hideToolbar();
        quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // Horizontal layout plus PagerSnapHelper makes each swipe stop on a single item.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL,false));
        adapter = new PersonSenGroupWordsToSenAdapter(mActivity, jumpFrom, quest, text);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The adapter holds this relay as questListener; each event reaches the fragment's
        // callback only when that callback is non-null.
        adapter.questListener = new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 23304,
                        new Class[]{QuestUploadBean.class}, void.class).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23305, new Class[0], void.class).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean canBack) {
                // The boolean travels to the hook as a Byte of 1 or 0, while the parameter types
                // still list boolean.class.
                if (PatchProxy.proxy(new Object[]{new Byte((byte) (canBack ? 1 : 0))}, this, changeQuickRedirect, false,
                        23306, new Class[]{boolean.class}, void.class).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete(canBack);
                }
            }
        };
    }

    /**
     * The null check covers onPause arriving before initView has created the adapter.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23303, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        if(adapter!= null) {
            adapter.pause();
        }
    }
}
