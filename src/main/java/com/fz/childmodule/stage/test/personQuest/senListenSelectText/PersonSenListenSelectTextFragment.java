/*
 * Hosts one QuestBean question in a horizontal RecyclerView driven by
 * PersonSenListenSelectTextAdapter, snapping page by page. Creation goes through newInstance,
 * which stores quest, index, text and jumpFrom in the arguments and the listener in a field.
 * initView rebuilds the fields from those arguments, creates the adapter and relays its
 * questActionListener callbacks to the outer listener. Visibility changes start automatic audio or
 * stop it, and onPause also stops it.
 */
package com.fz.childmodule.stage.test.personQuest.senListenSelectText;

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

/**
 * 描    述：听句选词
 */
@SuppressLint("ValidFragment")
public class PersonSenListenSelectTextFragment extends ToolbarFragment{
    /**
     * Every method offers its call to PatchProxy with this field first; if the returned result has
     * isSupported set, the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public PersonSenListenSelectTextAdapter adapter;
    public PagerSnapHelper snapHelper;
    /**
     * Set only by newInstance and never saved in the bundle, so it is null in a fragment the
     * system rebuilds from its arguments.
     */
    public OnQuestActionListener listener;
    public QuestBean quest;
    public String text,jumpFrom;
    public int index;

    /**
     * Values travel through the arguments so they survive fragment re-creation; initView must read
     * them with exactly these keys ("KEY_QUESTBEAN", "KEY_I", "KEY_TEXT", "key_jump_from").
     */
    public static PersonSenListenSelectTextFragment newInstance(QuestBean quest, int index, String text, String jumpFrom, OnQuestActionListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{quest, new Integer(index), text, jumpFrom, listener}, null, changeQuickRedirect, true, 23378, new Class[]{QuestBean.class, Integer.TYPE, String.class, String.class, OnQuestActionListener.class}, PersonSenListenSelectTextFragment.class);
        if (proxy.isSupported) {
            return (PersonSenListenSelectTextFragment) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN",quest);
        bundle.putInt("KEY_I",index);
        bundle.putString("KEY_TEXT",text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonSenListenSelectTextFragment fragment = new PersonSenListenSelectTextFragment();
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // getArguments() is used without a check, so this needs a fragment produced by
        // newInstance.
        quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        index = getArguments().getInt("KEY_I");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonSenListenSelectTextAdapter(mActivity,jumpFrom,quest,text,index);
        // Attaching PagerSnapHelper makes each scroll come to rest on one item instead of stopping
        // between items.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Each callback looks up the fragment's listener field when it fires, so events go to
        // whichever listener is current, and are dropped while it is null.
        adapter.questActionListener = (new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 23382, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported || listener == null) {
                    return;
                }
                listener.onQuestUpload(bean);
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23383, new Class[0], Void.TYPE).isSupported || listener == null) {
                    return;
                }
                listener.onQuestNext();
            }

            @Override
            public void onComplete(boolean need_again) {
                if (PatchProxy.proxy(new Object[]{new Byte(need_again ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23384, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported || listener == null) {
                    return;
                }
                listener.onComplete(need_again);
            }
        });
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Guards the case where onPause runs before initView has built the adapter.
        if (adapter != null) {
            adapter.stopAudio();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23380, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint may be called before the view and adapter exist; the null checks make
        // that call a no-op for audio.
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.startAuotmaticAudio(true);
            }
        } else if (adapter != null) {
            adapter.stopAudio();
        }
    }
}
