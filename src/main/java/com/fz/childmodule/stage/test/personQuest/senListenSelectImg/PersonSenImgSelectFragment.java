/*
 * Shows one QuestBean question in a horizontally paging RecyclerView backed by
 * PersonSenImgSelectAdaper. newInstance packs the question, index, text and jumpFrom into the
 * arguments bundle and keeps the caller's listener in a field. initView later unpacks those
 * values, builds the adapter and forwards its upload, next and complete events to that listener.
 * Audio follows visibility: becoming visible asks the adapter to start automatic audio, while
 * hiding or pausing calls stopPlayer.
 */
package com.fz.childmodule.stage.test.personQuest.senListenSelectImg;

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
public class PersonSenImgSelectFragment extends ToolbarFragment{
    /**
     * Each method first hands its call to PatchProxy with this field; when the result reports
     * isSupported, the method returns at once (newInstance returns the proxy's result) and the
     * body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public PersonSenImgSelectAdaper adapter;
    public PagerSnapHelper snapHelper;
    /**
     * Outer receiver of quest events. It is not stored in the arguments, so a fragment the
     * framework re-creates from its arguments has it null until it is set again.
     */
    public OnQuestActionListener listener;
    public QuestBean quest;
    public String text, jumpFrom;
    public int index;

    /**
     * Use this instead of the constructor. initView reads every value back from the arguments
     * under these same keys, so a key changed on only one side leaves that field null or 0.
     */
    public static PersonSenImgSelectFragment newInstance(QuestBean quest, int index, String text, String jumpFrom, OnQuestActionListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{quest, new Integer(index), text, jumpFrom, listener}, null, changeQuickRedirect, true, 23352, new Class[]{QuestBean.class, Integer.TYPE, String.class, String.class, OnQuestActionListener.class}, PersonSenImgSelectFragment.class);
        if (proxy.isSupported) {
            return (PersonSenImgSelectFragment) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", quest);
        bundle.putInt("KEY_I", index);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonSenImgSelectFragment fragment = new PersonSenImgSelectFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_auto_img_select;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // Relies on arguments set by newInstance; getArguments() is dereferenced without a null
        // check.
        quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        index = getArguments().getInt("KEY_I");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonSenImgSelectAdaper(mActivity, jumpFrom, quest, text, index);
        // PagerSnapHelper makes a fling settle on a single item, so the horizontal list moves one
        // page at a time.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The wrapper reads the fragment's listener field at each event rather than capturing it
        // here. A listener assigned after initView therefore still gets events, and a null one
        // turns each event into a no-op.
        adapter.listener = (new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 23356, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported || listener == null) {
                    return;
                }
                listener.onQuestUpload(bean);
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23357, new Class[0], Void.TYPE).isSupported || listener == null) {
                    return;
                }
                listener.onQuestNext();
            }

            @Override
            public void onComplete(boolean need_again) {
                if (PatchProxy.proxy(new Object[]{new Byte(need_again ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23358, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || listener == null) {
                    return;
                }
                listener.onComplete(need_again);
            }
        });
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // The adapter only exists after initView, so a pause before the view is built skips the
        // stop.
        if (adapter != null) {
            adapter.stopPlayer();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23354, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initView has created the adapter, for example when a pager
        // sets hints on freshly created fragments. In that case nothing starts on this call.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.startAuotmaticAudio(true);
            }
        } else if (adapter != null) {
            adapter.stopPlayer();
        }
    }

}
