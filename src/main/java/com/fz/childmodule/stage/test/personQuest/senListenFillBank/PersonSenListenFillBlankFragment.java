/*
 * Hosts one QuestBean as a horizontally paging list backed by PersonSenListenFillBlankAdapter.
 * newInstance packs the question, an int, a text and a jump-from tag into the arguments and keeps
 * the callback on the instance. initView reads them back, builds the adapter and installs a
 * listener that passes its upload, next and complete events on to that callback. Playback follows
 * the fragment's state: onPause and becoming hidden pause the adapter, and becoming visible asks
 * it to play. Every method first offers its call to the patch hook and skips its own body when a
 * patch handles it.
 */
package com.fz.childmodule.stage.test.personQuest.senListenFillBank;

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
public class PersonSenListenFillBlankFragment extends ToolbarFragment {
    /**
     * PatchProxy.proxy consults this hook at the top of each method; when it reports isSupported,
     * the method returns the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    public PersonSenListenFillBlankAdapter adapter;
    public PagerSnapHelper snapHelper;
    public QuestBean quest;
    public String text;
    /**
     * Read from KEY_I in initView and handed to the adapter's constructor; nothing else here uses
     * it.
     */
    public int index;
    /**
     * Set by newInstance outside the arguments Bundle, so a fragment rebuilt from its arguments
     * alone has it null; the relay checks it before every call.
     */
    public OnQuestActionListener listener;
    public String jumpFrom;

    /**
     * The quest (as a Serializable), the int, the text and the jump-from tag go into the Bundle
     * under the keys initView reads back; only the callback bypasses it. An active patch returns
     * its own instance instead.
     */
    public static PersonSenListenFillBlankFragment newInstance(QuestBean quest, int i, String text,
                                                               String jumpFrom, OnQuestActionListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{quest, new Integer(i), text, jumpFrom, listener}, null,
                changeQuickRedirect, true, 23325,
                new Class[]{QuestBean.class, int.class, String.class, String.class, OnQuestActionListener.class},
                PersonSenListenFillBlankFragment.class);
        if (result.isSupported) {
            return (PersonSenListenFillBlankFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", quest);
        bundle.putInt("KEY_I", i);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonSenListenFillBlankFragment fragment = new PersonSenListenFillBlankFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_person;
    }

    /**
     * Needs mRootView, mActivity and the arguments from newInstance; getArguments() is used
     * without a null check.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23326, new Class[0], void.class).isSupported) {
            return;
        }
        hideToolbar();
        quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        index = getArguments().getInt("KEY_I");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // With a horizontal layout, the PagerSnapHelper makes each fling settle on exactly one
        // item, giving page-by-page scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new PersonSenListenFillBlankAdapter(mActivity, jumpFrom, quest, text, index);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The adapter keeps this relay as actionListener and always sees a non-null listener;
        // whether an event reaches anyone depends on the fragment's callback at the moment it
        // fires.
        adapter.actionListener = new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 23329,
                        new Class[]{QuestUploadBean.class}, void.class).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23330, new Class[0], void.class).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean canBack) {
                // The boolean is boxed as a Byte of 1 or 0 for the hook's argument array, while
                // the parameter types still list boolean.class.
                if (PatchProxy.proxy(new Object[]{new Byte((byte) (canBack ? 1 : 0))}, this, changeQuickRedirect, false,
                        23331, new Class[]{boolean.class}, void.class).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete(canBack);
                }
            }
        };
    }

    /**
     * super.onPause runs first; a null adapter means initView has not run, so there is nothing to
     * pause.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23328, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        if (adapter != null) {
            adapter.pause();
        }
    }

    /**
     * Visible calls play(true) and hidden calls pause. Before initView the adapter is null, so an
     * early hint changes nothing and is not replayed later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (isVisibleToUser ? 1 : 0))}, this, changeQuickRedirect, false, 23327,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.play(true);
            }
        } else {
            if (adapter != null) {
                adapter.pause();
            }
        }
    }
}
