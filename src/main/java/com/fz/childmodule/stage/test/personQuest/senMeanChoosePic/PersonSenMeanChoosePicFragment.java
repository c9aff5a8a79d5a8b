/*
 * Presents one QuestBean question page by page in a horizontal RecyclerView using
 * PersonSenMeanChoosePicAdapter. newInstance writes quest, index, text and jumpFrom into the
 * arguments bundle and assigns the listener directly. initView restores them and wires the
 * adapter's questActionListener to forward upload, next and complete events outward. Audio is tied
 * to visibility: shown starts automatic audio, while hidden or paused calls stopAudio.
 */
package com.fz.childmodule.stage.test.personQuest.senMeanChoosePic;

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
public class PersonSenMeanChoosePicFragment extends ToolbarFragment{
    /**
     * Shared with every method below: PatchProxy is asked first, and when its result is
     * isSupported the method returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public PersonSenMeanChoosePicAdapter adapter;
    public PagerSnapHelper snapHelper;
    /**
     * Not part of the arguments bundle, so it is lost if the framework re-creates the fragment,
     * and stays null until reassigned.
     */
    public OnQuestActionListener listener;
    public QuestBean quest;
    public String text, jumpFrom;
    public int index;

    /**
     * Key names written here must match those read in initView; a mismatch yields null strings, a
     * null quest or an index of 0 without any error.
     */
    public static PersonSenMeanChoosePicFragment newInstance(QuestBean quest, int index, String text, String jumpFrom, OnQuestActionListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{quest, new Integer(index), text, jumpFrom, listener}, null, changeQuickRedirect, true, 23405, new Class[]{QuestBean.class, Integer.TYPE, String.class, String.class, OnQuestActionListener.class}, PersonSenMeanChoosePicFragment.class);
        if (proxy.isSupported) {
            return (PersonSenMeanChoosePicFragment) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", quest);
        bundle.putInt("KEY_I", index);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonSenMeanChoosePicFragment fragment = new PersonSenMeanChoosePicFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_person;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // Arguments must come from newInstance; getArguments() is dereferenced directly.
        quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        index = getArguments().getInt("KEY_I");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonSenMeanChoosePicAdapter(mActivity, jumpFrom,quest, text, index);
        // PagerSnapHelper aligns the list to a single item after each fling, giving page-like
        // horizontal navigation.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Forwards through the fragment's current listener field at call time; a null listener
        // makes the event vanish silently.
        adapter.questActionListener = (new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 23409, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported || listener == null) {
                    return;
                }
                listener.onQuestUpload(bean);
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23410, new Class[0], Void.TYPE).isSupported || listener == null) {
                    return;
                }
                listener.onQuestNext();
            }

            @Override
            public void onComplete(boolean need_again) {
                if (PatchProxy.proxy(new Object[]{new Byte(need_again ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23411, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || listener == null) {
                    return;
                }
                listener.onComplete(need_again);
            }
        });
    }


    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // The adapter is null until initView, so an early pause does nothing here.
        if (adapter != null) {
            adapter.stopAudio();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23407, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Hints can arrive before the adapter is created in initView; in that case neither
        // starting nor stopping audio happens on this call.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.startAuotmaticAudio(true);
            }
        } else if (adapter != null) {
            adapter.stopAudio();
        }
    }
}
