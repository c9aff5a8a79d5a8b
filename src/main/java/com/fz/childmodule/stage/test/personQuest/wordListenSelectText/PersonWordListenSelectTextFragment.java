/*
 * Presents one listen-and-choose-text quest as a horizontally paging list and forwards the
 * adapter's quest events to an outer listener. newInstance writes the quest, the int index, the
 * text and the jump source into the argument bundle and assigns the listener to a field. initView
 * reads the arguments back, constructs the adapter with them and sets the adapter's listener field
 * to an inner listener that passes upload, next and complete events to the stored one. Audio
 * starts when the page becomes visible and stops when it is hidden or paused. Every method starts
 * with a PatchProxy check on changeQuickRedirect and returns early if a patch handles it.
 */
package com.fz.childmodule.stage.test.personQuest.wordListenSelectText;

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
public class PersonWordListenSelectTextFragment extends ToolbarFragment {
    /**
     * All PatchProxy.proxy calls here pass this redirect; when a call reports isSupported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public PersonWordListenSelectTextAdapter adapter;
    public PagerSnapHelper snapHelper;
    /**
     * Set only in initView, from the bundle that newInstance filled.
     */
    public QuestBean questBean;
    public String text;
    public String jumpFrom;
    /**
     * Receiver of forwarded quest events, held on the field rather than in the arguments; it may
     * be null, which every forwarding call checks.
     */
    public OnQuestActionListener listener;
    public int index;

    /**
     * The four bundle keys are shared with initView, so they must stay identical on both sides.
     */
    public static PersonWordListenSelectTextFragment newInstance(QuestBean questBean, int i, String
            text, String jumpFrom, OnQuestActionListener questActionListener) {
        // Static call with a null target; a supported patch returns its own fragment, which is
        // cast and handed back.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{questBean, new Integer(i), text, jumpFrom, questActionListener}, null,
                changeQuickRedirect, true, 23556, new Class[]{QuestBean.class, int.class, String
                        .class, String.class, OnQuestActionListener.class}, PersonWordListenSelectTextFragment.class);
        if (result.isSupported) {
            return (PersonWordListenSelectTextFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putInt("KEY_I", i);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonWordListenSelectTextFragment fragment = new PersonWordListenSelectTextFragment();
        fragment.setArguments(bundle);
        fragment.listener = questActionListener;
        return fragment;
    }

    @Override
    public int getContentId() {
        // The layout must include the view with id recycler used by initView.
        return R.layout.child_stage_fragment_person;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Arguments come first because the adapter constructor needs the quest, text, index and
        // jump source.
        hideToolbar();
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        text = getArguments().getString("KEY_TEXT");
        index = getArguments().getInt("KEY_I");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // Horizontal scrolling paired with the PagerSnapHelper leaves exactly one item centered
        // after each fling.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new PersonWordListenSelectTextAdapter(mActivity, jumpFrom, questBean, text, index);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // This adapter takes its listener through a field named listener; each wrapper method
        // reads the fragment's listener at event time and does nothing if it is null.
        adapter.listener = new OnQuestActionListener() {
            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 23560, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onComplete(boolean isTest) {
                // PatchProxy receives isTest as a Byte, 1 for true and 0 for false.
                if (PatchProxy.proxy(new Object[]{new Byte(isTest ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23562, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete(isTest);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23561, new Class[0], Void.TYPE).isSupported) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Audio is stopped after the base pause so it does not carry on while the page is paused.
        super.onPause();
        if (adapter != null) {
            adapter.stopAudio();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23558, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Before initView runs the adapter is null, so a visibility change at that point leaves
        // audio untouched.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter.playAudio(true);
            }
        } else {
            if (adapter != null) {
                adapter.stopAudio();
            }
        }
    }
}
