/*
 * Presents one oral translation quest as a horizontal, page-snapping RecyclerView and relays the
 * adapter's upload, next and completion callbacks to a host listener. The four-argument
 * constructor must supply quest, jumpFrom, text and listener before initView runs, because
 * initView hands the first three to the adapter and installs a forwarding listener on it. onPause
 * passes pausing to the adapter, and onDestroyView only defers to the superclass. A fragment the
 * system re-creates through the empty constructor keeps all four fields null, so its adapter is
 * built without quest data and its events go nowhere.
 */
package com.fz.childmodule.stage.test.personQuest.oralTranslate;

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
 * Lint is silenced because this fragment is built through a constructor with arguments, not a
 * Bundle. The no-argument constructor is there so the system can re-create it.
 */
@SuppressLint("ValidFragment")
public class PersonOralTranslateFragment extends ToolbarFragment {
    /**
     * Robust patch hook shared by every instance: when a patch reports a call as supported, the
     * guarded method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public QuestBean quest;
    public String jumpFrom;
    public String text;
    /**
     * Optional; the forwarding wrapper tests it for null on every event.
     */
    public OnQuestActionListener listener;

    public RecyclerView recyclerView;
    public PersonOralTranslateAdapter adapter;
    public PagerSnapHelper snapHelper;

    public PersonOralTranslateFragment() {
    }

    /**
     * Note the argument order quest, jumpFrom, text, listener, while fields are only stored here
     * and used later by initView.
     */
    public PersonOralTranslateFragment(QuestBean quest, String jumpFrom, String text, OnQuestActionListener listener) {
        this.quest = quest;
        this.jumpFrom = jumpFrom;
        this.listener = listener;
        this.text = text ;
    }

    @Override
    public int getContentId() {
        // Layout must contain the view with id recycler used below.
        return R.layout.child_stage_fragment_person;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        recyclerView = mRootView.findViewById(R.id.recycler);
        // A horizontal layout paired with PagerSnapHelper makes each swipe land on a single item.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new PersonOralTranslateAdapter(mActivity, jumpFrom, quest, text);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Reads PersonOralTranslateFragment.this.listener on each call, so replacing the
        // fragment's listener later takes effect without rebuilding the adapter.
        adapter.onQuestActionListener = new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 23165, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                OnQuestActionListener onQuestActionListener = PersonOralTranslateFragment.this.listener;
                if (onQuestActionListener != null) {
                    onQuestActionListener.onQuestUpload(bean);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23166, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                OnQuestActionListener onQuestActionListener = PersonOralTranslateFragment.this.listener;
                if (onQuestActionListener != null) {
                    onQuestActionListener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean complete) {
                // True or false travels to the patch as a Byte of 1 or 0, since the proxy takes
                // Object arguments; Boolean.TYPE names the real parameter type.
                if (PatchProxy.proxy(new Object[]{new Byte(complete ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 23167, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                OnQuestActionListener onQuestActionListener = PersonOralTranslateFragment.this.listener;
                if (onQuestActionListener != null) {
                    onQuestActionListener.onComplete(complete);
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        // Apart from the patch check, this only calls super and releases nothing of its own.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23164, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check covers a pause that arrives before initView has created the adapter.
        super.onPause();
        PersonOralTranslateAdapter personOralTranslateAdapter = this.adapter;
        if (personOralTranslateAdapter != null) {
            // stops and releases the adapter's audio player and the grading
            personOralTranslateAdapter.onPause();
        }
    }
}
