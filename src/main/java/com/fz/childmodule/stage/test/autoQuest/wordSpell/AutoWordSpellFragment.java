/*
 * Shows one word-spelling quest as a horizontal, page-snapping RecyclerView driven by
 * AutoWordSpellAdaper. newInstance packs the quest, text and jumpFrom into the arguments Bundle
 * and stores the listener on the new instance. initView reads those values back, builds the list
 * and relays the adapter's upload, next and complete events to that listener. onPause stops and
 * releases the adapter's MediaPlayer. Each method except getContentId first hands its call to
 * PatchProxy and returns the proxy's result, or just returns, when the proxy reports the call as
 * supported.
 */
package com.fz.childmodule.stage.test.autoQuest.wordSpell;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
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
public class AutoWordSpellFragment extends ToolbarFragment {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public AutoWordSpellAdaper adapter;
    public PagerSnapHelper snapHelper;

    /**
     * Filled in initView from the arguments Bundle; null until then.
     */
    public QuestBean quest;
    public String text;
    public String jumpFrom;

    /**
     * 新建实例
     */
    public static AutoWordSpellFragment newInstance(QuestBean bean, String text, String jumpFrom, OnQuestActionListener listener) {
        // When the proxy handles the call, its result is returned in place of the fragment built
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bean, text, jumpFrom, listener}, null,
                changeQuickRedirect, true, 23042, new Class[]{QuestBean.class, String.class, String.class, OnQuestActionListener.class}, AutoWordSpellFragment.class);
        if (result.isSupported) {
            return (AutoWordSpellFragment) result.result;
        }
        Bundle args = new Bundle();
        // These keys must match the ones initView reads back.
        args.putSerializable("KEY_QUESTBEAN", bean);   //一个测验
        args.putString("KEY_TEXT", text);
        args.putString("KEY_JUMPFROM", jumpFrom);
        AutoWordSpellFragment fragment = new AutoWordSpellFragment();
        fragment.setArguments(args);
        // The listener goes into a field, not the Bundle, so only this instance carries it.
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_auto;
    }

    /**
     * Outside receiver of quest events; it may be null, which the relaying listener in initView
     * checks before every call.
     */
    public OnQuestActionListener listener;

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23043, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // Reads back the three values newInstance stored under the same keys.
        quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("KEY_JUMPFROM");

        recyclerView = mRootView.findViewById(R.id.recycler);

        // Horizontal and not reversed, so items run left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        adapter = new AutoWordSpellAdaper(mActivity, jumpFrom, quest, text);
        // Attaching the snap helper makes each fling settle on a single item, giving one page per
        // view.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);

        // The wrapper reads the fragment's listener field at call time, so a listener set after
        // initView still receives events, and a null one is skipped.
        adapter.listener = new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean uploadBean) {
                if (PatchProxy.proxy(new Object[]{uploadBean}, this, changeQuickRedirect, false, 23045,
                        new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null)
                    listener.onQuestUpload(uploadBean);
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23046, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null)
                    listener.onQuestNext();
            }

            @Override
            public void onComplete(boolean uploadSuc) {
                // The boolean is boxed as a Byte of 1 or 0 for the argument array, while
                // Boolean.TYPE is declared as its type.
                if (PatchProxy.proxy(new Object[]{new Byte(uploadSuc ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false, 23047,
                        new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null)
                    listener.onComplete(uploadSuc);
            }
        };
    }


    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (adapter != null) {
            // Stops and releases the adapter's audio player
            if (!PatchProxy.proxy(new Object[0], adapter, AutoWordSpellAdaper.changeQuickRedirect, false, 23034,
                    new Class[0], Void.TYPE).isSupported) {
                // Works on the adapter's player directly, so it runs whether or not the adapter's
                // own proxy path was taken.
                MediaPlayer mediaPlayer = adapter.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    adapter.mediaPlayer.release();
                    // Clearing the field makes a later onPause skip the block, because the null
                    // check above then fails.
                    adapter.mediaPlayer = null;
                }
            }
        }
    }
}
