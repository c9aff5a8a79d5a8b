/*
 * Presents one listen-and-pick-an-image quest as a horizontal list that snaps page by page, and
 * relays the adapter's quest events outward. newInstance places the quest, the int index, the text
 * and the jump source in the argument bundle and sets the listener field directly. initView
 * restores those values, creates the adapter from them and gives it an inner listener that hands
 * upload, next and complete events to the stored listener. Audio is played when the page becomes
 * visible and released when it is hidden or paused. Every method begins with a PatchProxy check
 * through changeQuickRedirect that returns early if a patch handles the call.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectImg;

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
public class PersonWordImgSelectFragment extends ToolbarFragment {
    /**
     * Redirect shared by all PatchProxy.proxy calls below; a supported result replaces whatever
     * the method would otherwise do.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public PersonWordImgSelectAdaper adapter;
    public PagerSnapHelper snapHelper;
    /**
     * These four values are filled only by initView, from the arguments written in newInstance.
     */
    public QuestBean questBean;
    public String text;
    public String jumpFrom;
    /**
     * Outer quest listener, kept on the field instead of in the bundle; it can be null, so each
     * forwarding method checks it.
     */
    public OnQuestActionListener listener;
    public int index;

    /**
     * The keys put here are the same strings initView reads, so renaming one side alone loses that
     * value.
     */
    public static PersonWordImgSelectFragment newInstance(QuestBean questBean, int i, String
            text, String jumpFrom, OnQuestActionListener questActionListener) {
        // For this static factory the target is null; if a patch supports the call, its fragment
        // is returned unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{questBean, new Integer(i), text, jumpFrom, questActionListener}, null,
                changeQuickRedirect, true, 23530, new Class[]{QuestBean.class, int.class, String
                        .class, String.class, OnQuestActionListener.class}, PersonWordImgSelectFragment.class);
        if (result.isSupported) {
            return (PersonWordImgSelectFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putInt("KEY_I", i);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonWordImgSelectFragment fragment = new PersonWordImgSelectFragment();
        fragment.setArguments(bundle);
        fragment.listener = questActionListener;
        return fragment;
    }

    @Override
    public int getContentId() {
        // The layout must provide a view with id recycler for initView to find.
        return R.layout.child_stage_fragment_auto_img_select;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All arguments are restored before the adapter is built, because its constructor needs
        // every one of them.
        hideToolbar();
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        index = getArguments().getInt("KEY_I");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // With a horizontal layout manager, the PagerSnapHelper attached below stops each scroll
        // on a single item.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonWordImgSelectAdaper(mActivity, jumpFrom, questBean, text, index);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Events from the adapter go through this wrapper, which reads the outer listener when
        // each event fires; a null listener means the event is ignored.
        adapter.questListener = new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 23534, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onComplete(boolean isTest) {
                // isTest is passed to PatchProxy as a Byte, 1 for true and 0 for false.
                if (PatchProxy.proxy(new Object[]{new Byte(isTest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23536, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete(isTest);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23535, new Class[0], Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base pause, the adapter's audio is released rather than only stopped.
        super.onPause();
        if (adapter != null) {
            adapter.releaseAudio();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23532, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter stays null until initView has run, so an early visibility change skips the
        // audio calls.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.playAudio(true);
            }
        } else {
            if (adapter != null) {
                adapter.releaseAudio();
            }
        }
    }
}
