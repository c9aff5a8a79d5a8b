/*
 * Shows one question through a horizontally paged RecyclerView driven by AutoImgSelectAdaper.
 * newInstance stores the question and the text settings in the argument bundle, but keeps the
 * listener only in a field. initView later reads the arguments back, builds the adapter and gives
 * it a forwarding listener. Question audio is played when the page becomes visible to the user,
 * and released when the page is hidden or the fragment pauses.
 */
package com.fz.childmodule.stage.test.autoQuest.listenSelectImg;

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
public class AutoImgSelectFragment extends ToolbarFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public AutoImgSelectAdaper adapter;
    public PagerSnapHelper snapHelper;
    public QuestBean bean;
    public String text;
    public int index;
    public String jumpFrom;
    /**
     * This is set directly by newInstance rather than through the bundle, so it is null after the
     * system recreates the fragment; the forwarding callbacks check for that.
     */
    public OnQuestActionListener listener;

    public static AutoImgSelectFragment newInstance(QuestBean questBean, int i, String text, String jumpFrom, OnQuestActionListener questActionListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{questBean, i, text, jumpFrom, questActionListener}, null, changeQuickRedirect, true, 22875, new Class[]{QuestBean.class, int.class, String.class, String.class, OnQuestActionListener.class}, AutoImgSelectFragment.class);
        if (proxyResult.isSupported) {
            return (AutoImgSelectFragment) proxyResult.result;
        }
        // The question, index, text and source go into the arguments so they survive recreation;
        // the question must be Serializable for putSerializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putInt("KEY_I", i);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("KEY_JUMPFROM", jumpFrom);
        AutoImgSelectFragment fragment = new AutoImgSelectFragment();
        fragment.setArguments(bundle);
        fragment.listener = questActionListener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_auto_img_select;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22876, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Arguments are read here, so newInstance must have been used; a fragment made with the
        // bare constructor has no arguments, and getArguments returns null.
        hideToolbar();
        bean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        index = getArguments().getInt("KEY_I");
        jumpFrom = getArguments().getString("KEY_JUMPFROM");
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AutoImgSelectAdaper(mActivity, jumpFrom, bean, text, index);
        // PagerSnapHelper makes the horizontal list settle on one item per swipe, like a pager.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Each callback forwards to the fragment's own listener, so the adapter never needs to
        // know who created the fragment; calls are dropped when that listener is null.
        adapter.listener = new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 22879, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onComplete(boolean complete) {
                // The boolean is boxed as a Byte, 1 for true and 0 for false, for the patch
                // argument array.
                if (PatchProxy.proxy(new Object[]{new Byte(complete ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22881, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete(complete);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22880, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestNext();
                }
            }
        };
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22878, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // adapter is null if initView has not run yet, so a pause before the view is built
        // releases nothing.
        if (adapter != null) {
            adapter.releaseAudioPlayer();
        }
    }

    /**
     * The pager calls this as pages come into and out of view; it may arrive before initView,
     * while adapter is still null, and then visibility triggers no audio.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22877, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.playQuestAudio(true);
            }
        } else {
            // Leaving the page releases the player, so an off-screen page does not keep it.
            if (adapter != null) {
                adapter.releaseAudioPlayer();
            }
        }
    }

}
