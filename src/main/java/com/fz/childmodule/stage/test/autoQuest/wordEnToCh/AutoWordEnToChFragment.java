/*
 * Shows an English-to-Chinese word question for automatic marking as a horizontally paged list.
 * newInstance stores the quest, a text value and the jump source in the arguments and keeps the
 * listener on the instance. initView builds an AutoWordEnToChAdaper from those values inside a
 * snapping RecyclerView and, unless patched, relays the adapter's upload, next and completion
 * callbacks to that listener. onPause stops the adapter's player.
 */
package com.fz.childmodule.stage.test.autoQuest.wordEnToCh;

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
 * 单词 英译中 自动批改Fragment
 */
@SuppressLint("ValidFragment")
public class AutoWordEnToChFragment extends ToolbarFragment {
    /**
     * Robust patch hook: when a patch is loaded, a PatchProxy.proxy call below can report
     * isSupported, and that method then returns early so the patch's behaviour replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    public AutoWordEnToChAdaper adapter;
    public PagerSnapHelper snapHelper;
    public QuestBean questBean;
    public String text;
    public OnQuestActionListener listener;
    public String jumpFrom;

    /**
     * Only the quest, text and jumpFrom go into the Bundle; the listener reaches the fragment
     * solely through this field assignment.
     */
    public static AutoWordEnToChFragment newInstance(QuestBean questBean, String text, String jumpFrom, OnQuestActionListener listener) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{questBean, text, jumpFrom, listener}, null, changeQuickRedirect, true, 23003, new Class[]{QuestBean.class, String.class, String.class, OnQuestActionListener.class}, AutoWordEnToChFragment.class);
        if (result.isSupported) {
            return (AutoWordEnToChFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("KEY_JUMPFROM", jumpFrom);
        AutoWordEnToChFragment fragment = new AutoWordEnToChFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        // The layout must contain a view with id recycler, which initView looks up.
        return R.layout.child_stage_fragment_auto_word_en_to_ch;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // Arguments are read here, so the fragment must come from newInstance; otherwise
        // getArguments() is null and these lines throw.
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("KEY_JUMPFROM");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // A horizontal manager combined with PagerSnapHelper makes each swipe settle on a single
        // item.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AutoWordEnToChAdaper(mActivity, jumpFrom, questBean, text);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // A separate patch check guards the listener wiring; when it is patched, the adapter's
        // listener field is left unset by this method.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23005, new Class[0], Void.TYPE).isSupported) {
            adapter.listener = new OnQuestActionListener() {
                @Override
                public void onQuestUpload(QuestUploadBean questUploadBean) {

                    if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 23007, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Each callback does nothing when the outer listener is null, so a fragment
                    // built without one still runs.
                    if (listener != null) {
                        listener.onQuestUpload(questUploadBean);
                    }
                }

                @Override
                public void onQuestNext() {

                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23008, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onQuestNext();
                    }
                }

                @Override
                public void onComplete(boolean canLoadMore) {

                    // The boolean is handed to PatchProxy as byte 1 or 0 inside the argument
                    // array.
                    if (PatchProxy.proxy(new Object[]{canLoadMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 23009, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (listener != null) {
                        listener.onComplete(canLoadMore);
                    }
                }
            };
        }
    }

    @Override
    public void onPause() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // adapter stays null if initView never ran or was patched out, hence the check before
        // stopping playback.
        if (adapter != null) {
            adapter.stopPlayer();
        }
    }
}
