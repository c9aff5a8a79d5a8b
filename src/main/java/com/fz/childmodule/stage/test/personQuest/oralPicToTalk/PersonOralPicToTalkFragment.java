/*
 * Shows one oral picture-to-talk quest in a horizontal RecyclerView that moves one page at a time,
 * and passes the adapter's upload, next and completion events on to the listener the host
 * supplied. The constructor stores the quest, jumpFrom, text and listener, and initView later
 * builds the adapter from the first three, so those values must be in place before the view is
 * created. onPause hands pausing down to the adapter. When the system re-creates the fragment
 * through the no-argument constructor, all four fields stay null: the adapter receives null data
 * and events are dropped.
 */
package com.fz.childmodule.stage.test.personQuest.oralPicToTalk;

import android.annotation.SuppressLint;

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

/**
 * Lint is silenced because this fragment takes its state through a constructor with arguments
 * instead of a Bundle. The no-argument constructor is there so the system can re-create it.
 */
@SuppressLint("ValidFragment")
public class PersonOralPicToTalkFragment extends ToolbarFragment {
    /**
     * Robust hot-patch hook: each guarded method first offers its call to PatchProxy, and if a
     * loaded patch reports the call as supported, the method returns at once so the patch runs in
     * place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public QuestBean quest;
    public String jumpFrom;
    public String text;
    /**
     * May be null; each forwarding method checks it first, so events raised with no host listener
     * are silently dropped.
     */
    public OnQuestActionListener listener;

    public RecyclerView recyclerView;
    public PersonOralPicToTalkAdapter adapter;
    public PagerSnapHelper snapHelper;

    public PersonOralPicToTalkFragment() {
    }

    /**
     * Only stores references; no view or adapter exists until initView runs.
     */
    public PersonOralPicToTalkFragment(QuestBean quest, String jumpFrom, String text, OnQuestActionListener listener) {
        this.quest = quest;
        this.jumpFrom = jumpFrom;
        this.listener = listener;
        this.text = text ;
    }

    @Override
    public int getContentId() {
        // The layout must hold a RecyclerView with id recycler, which initView looks up in the
        // inherited mRootView.
        return R.layout.child_stage_fragment_person;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        recyclerView = mRootView.findViewById(R.id.recycler);
        // Not reversed, so item 0 is at the left; combined with the PagerSnapHelper below, each
        // swipe settles on exactly one item.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new PersonOralPicToTalkAdapter(mActivity, jumpFrom, quest, text);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The wrapper reads the fragment's listener field at call time instead of capturing its
        // value, so a listener assigned after initView still receives events.
        adapter.onQuestActionListener = new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 23137, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                OnQuestActionListener onQuestActionListener = PersonOralPicToTalkFragment.this.listener;
                if (onQuestActionListener != null) {
                    onQuestActionListener.onQuestUpload(bean);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23138, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                OnQuestActionListener onQuestActionListener = PersonOralPicToTalkFragment.this.listener;
                if (onQuestActionListener != null) {
                    onQuestActionListener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean complete) {
                // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the proxy's
                // Object array, while Boolean.TYPE gives the declared parameter type.
                if (PatchProxy.proxy(new Object[]{new Byte(complete ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 23139, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                OnQuestActionListener onQuestActionListener = PersonOralPicToTalkFragment.this.listener;
                if (onQuestActionListener != null) {
                    onQuestActionListener.onComplete(complete);
                }
            }
        };
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is null when onPause comes before initView has run, which is why it is
        // checked first.
        super.onPause();
        PersonOralPicToTalkAdapter personOralPicToTalkAdapter = this.adapter;
        if (personOralPicToTalkAdapter != null) {
            // stops and releases the adapter's audio player
            personOralPicToTalkAdapter.onPause();
        }
    }
}
