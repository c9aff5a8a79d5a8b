/*
 * Shows a Chinese-to-English word question for automatic marking as a horizontally paged list.
 * newInstance stores the quest, a text value and the jump source in the arguments and keeps the
 * listener on the instance. initView builds an AutoWordChToEnAdaper from those values inside a
 * snapping RecyclerView and, unless patched, relays the adapter's upload, next and completion
 * callbacks to that listener. onPause stops the adapter's player.
 */
package com.fz.childmodule.stage.test.autoQuest.wordChToEn;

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
 * 单词 中译英 自动批改Fragment
 */
@SuppressLint("ValidFragment")
public class AutoWordChToEnFragment extends ToolbarFragment {
    /**
     * Robust patch hook: when a patch is loaded, a PatchProxy.proxy call below can report
     * isSupported, and that method then returns early so the patch's behaviour replaces the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    public AutoWordChToEnAdaper adapter;
    public PagerSnapHelper snapHelper;
    public QuestBean questBean;
    public String text;
    public OnQuestActionListener listener;
    public String jumpFrom;

    /**
     * The lessonNo argument is stored under KEY_TEXT and later passed to the adapter as text. The
     * listener is set on the field, not in the Bundle.
     */
    public static AutoWordChToEnFragment newInstance(QuestBean questBean, String lessonNo, String jumpFrom, OnQuestActionListener listener) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{questBean, lessonNo, jumpFrom, listener}, null, changeQuickRedirect, true, 22979, new Class[]{QuestBean.class, String.class, String.class, OnQuestActionListener.class}, AutoWordChToEnFragment.class);
        if (result.isSupported) {
            return (AutoWordChToEnFragment) result.result;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putString("KEY_TEXT", lessonNo);
        bundle.putString("KEY_JUMPFROM", jumpFrom);
        AutoWordChToEnFragment fragment = new AutoWordChToEnFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        // The layout must contain a view with id recycler, which initView looks up.
        return R.layout.child_stage_fragment_auto_word_ch_to_en;
    }

    @Override
    public void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22980, new Class[0], Void.TYPE).isSupported) {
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
        adapter = new AutoWordChToEnAdaper(mActivity, jumpFrom, questBean, text);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // A separate patch check guards the listener wiring; when it is patched, the adapter
        // receives no questActionListener from this method.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22981, new Class[0], Void.TYPE).isSupported) {
            adapter.questActionListener = new OnQuestActionListener() {
                @Override
                public void onQuestUpload(QuestUploadBean questUploadBean) {

                    if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 22983, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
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

                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22984, new Class[0], Void.TYPE).isSupported) {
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
                    if (PatchProxy.proxy(new Object[]{canLoadMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 22985, new Class[]{boolean.class}, Void.TYPE).isSupported) {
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

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22982, new Class[0], Void.TYPE).isSupported) {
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
