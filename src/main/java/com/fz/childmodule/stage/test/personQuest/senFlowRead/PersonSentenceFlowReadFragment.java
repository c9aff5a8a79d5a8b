/*
 * Hosts one QuestBean as a horizontally paging list. newInstance packs the question, an int, a
 * text and a jump-from tag into the arguments and keeps the callback on the instance. initView
 * reads them back into a PersonSentenceFlowReadAdapter and installs a listener that passes the
 * adapter's upload, next and complete events on to that callback. Playback follows the fragment's
 * state: pausing or becoming hidden pauses the adapter, and becoming visible asks it to play.
 * Every method first offers its call to the patch hook and skips its own body when a patch handles
 * it.
 */
package com.fz.childmodule.stage.test.personQuest.senFlowRead;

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
public class PersonSentenceFlowReadFragment extends ToolbarFragment{
    /**
     * PatchProxy.proxy consults this hook at the top of each method; when the result reports
     * isSupported, the method returns the patched result (or simply returns) instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    public PersonSentenceFlowReadAdapter adapter;
    public PagerSnapHelper snapHelper;
    public QuestBean quest;
    public String text;
    /**
     * Read from the KEY_I argument in initView and passed to the adapter unchanged; nothing else
     * in this class uses it.
     */
    public int index;
    /**
     * Set directly by newInstance rather than stored in the arguments, so an instance rebuilt from
     * its arguments alone has it null; each relayed event checks for that before calling it.
     */
    public OnQuestActionListener listener;
    public String jumpFrom;

    /**
     * Values the adapter needs go into the arguments Bundle under the same keys initView reads
     * back, with the quest stored as a Serializable; only the callback bypasses the Bundle. An
     * active patch returns its own instance instead.
     */
    public static PersonSentenceFlowReadFragment newInstance(QuestBean quest, int i, String text,
                                                             String jumpFrom, OnQuestActionListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{quest, new Integer(i), text, jumpFrom, listener}, null,
                changeQuickRedirect, true, 23282,
                new Class[]{QuestBean.class, int.class, String.class, String.class, OnQuestActionListener.class},
                PersonSentenceFlowReadFragment.class);
        if (result.isSupported) {
            return (PersonSentenceFlowReadFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", quest);
        bundle.putInt("KEY_I", i);
        bundle.putString("KEY_TEXT", text);
        bundle.putString("key_jump_from", jumpFrom);
        PersonSentenceFlowReadFragment personSentenceFlowReadFragment = new PersonSentenceFlowReadFragment();
        personSentenceFlowReadFragment.setArguments(bundle);
        personSentenceFlowReadFragment.listener = listener;
        return personSentenceFlowReadFragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_person;
    }

    /**
     * Needs the root view and activity from the base class, and the arguments written by
     * newInstance; getArguments() is used without a null check.
     */
    @Override
    public void initView () {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23283, new Class[0], void.class).isSupported) {
            return;
        }
        hideToolbar();
        quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        index = getArguments().getInt("KEY_I");
        text = getArguments().getString("KEY_TEXT");
        jumpFrom = getArguments().getString("key_jump_from");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // A horizontal layout with a PagerSnapHelper makes each swipe settle on a single item, so
        // the list scrolls page by page.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL,false));
        adapter = new PersonSentenceFlowReadAdapter(mActivity, jumpFrom, quest, text, index);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The adapter always holds this non-null relay, which checks the fragment's callback at
        // event time, so the callback may be absent without the adapter needing to know.
        adapter.listener = new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean questUploadBean) {
                if (PatchProxy.proxy(new Object[]{questUploadBean}, this, changeQuickRedirect, false, 23286,
                        new Class[]{QuestUploadBean.class}, void.class).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestUpload(questUploadBean);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23287, new Class[0], void.class).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean canBack) {
                // The boolean is boxed as a Byte of 1 or 0 for the hook's argument array, while
                // the parameter types still list boolean.class.
                if (PatchProxy.proxy(new Object[]{new Byte((byte) (canBack ? 1 : 0))}, this, changeQuickRedirect, false,
                        23288, new Class[]{boolean.class}, void.class).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onComplete(canBack);
                }

            }
        };
    }

    /**
     * super.onPause runs first; adapter is still null if initView has not run, so the pause is
     * skipped then.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23285, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        if(adapter != null) {
            adapter.pause();
        }
    }

    /**
     * Visible calls play(true), hidden calls pause. If this arrives before initView, adapter is
     * null and neither call happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (isVisibleToUser ? 1 : 0))}, this, changeQuickRedirect, false, 23284,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            if(adapter != null) {
                adapter.play(true);
            }
        } else {
            if(adapter != null) {
                adapter.pause();
            }
        }
    }
}
