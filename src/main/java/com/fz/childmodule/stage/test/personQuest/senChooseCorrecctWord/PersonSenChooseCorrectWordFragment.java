/*
 * Shows one choose-the-correct-word sentence quest as a horizontal, page-snapping RecyclerView and
 * forwards the adapter's upload, next and completion events to a host listener. newInstance writes
 * the quest, text and jumpFrom into the argument Bundle so they survive re-creation, and initView
 * reads them back before building the adapter. The listener lives only in a field, so after
 * re-creation it is null and events are dropped. Instances must come from newInstance, because
 * initView calls getArguments() without a null check. onPause delegates pausing to the adapter.
 */
package com.fz.childmodule.stage.test.personQuest.senChooseCorrecctWord;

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
public class PersonSenChooseCorrectWordFragment extends ToolbarFragment {
    /**
     * Robust hot-patch hook; guarded methods return early whenever a loaded patch handles the
     * call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public QuestBean quest;
    public String jumpFrom;
    public String text;
    /**
     * Set directly by newInstance and not kept in the Bundle, so it is lost when the system
     * re-creates the fragment.
     */
    public OnQuestActionListener listener;

    public RecyclerView recyclerView;
    public PersonSenChooseCorrectWordAdapter adapter;
    public PagerSnapHelper snapHelper;

    /**
     * The parameter order here is quest, text, jumpFrom, which differs from the constructors of
     * the sibling fragments.
     */
    public static PersonSenChooseCorrectWordFragment newInstance(QuestBean quest, String text, String jumpFrom, OnQuestActionListener listener) {
        // A static method, so null is passed as the target and true marks the call as static; a
        // patch that handles it supplies the fragment it returns.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{quest, text, jumpFrom, listener}, (Object) null, changeQuickRedirect, true, 23184, new Class[]{QuestBean.class, String.class, String.class, OnQuestActionListener.class}, PersonSenChooseCorrectWordFragment.class);
        if (proxyResult.isSupported) {
            return (PersonSenChooseCorrectWordFragment) proxyResult.result;
        }
        Bundle arguments = new Bundle();
        // putSerializable requires QuestBean to be Serializable, and these three keys must match
        // the reads in initView exactly.
        arguments.putSerializable("KEY_QUESTBEAN", quest);
        arguments.putString("KEY_TEXT", text);
        arguments.putString("key_jump_from", jumpFrom);
        PersonSenChooseCorrectWordFragment correctWordFragment = new PersonSenChooseCorrectWordFragment();
        correctWordFragment.setArguments(arguments);
        correctWordFragment.listener = listener;
        return correctWordFragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_person;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        // If the fragment was not made through newInstance, getArguments() returns null and these
        // reads throw.
        this.quest = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        this.text = getArguments().getString("KEY_TEXT");
        this.jumpFrom = getArguments().getString("key_jump_from");
        this.recyclerView = mRootView.findViewById(R.id.recycler);
        // Horizontal and not reversed; the PagerSnapHelper attached below makes each swipe settle
        // on one item.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        this.adapter = new PersonSenChooseCorrectWordAdapter(mActivity, this.jumpFrom, this.quest, this.text);
        this.snapHelper = new PagerSnapHelper();
        this.snapHelper.attachToRecyclerView(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        // This adapter names its field questActionListener, and the wrapper reads the fragment's
        // listener at call time, so a later reassignment still takes effect.
        this.adapter.questActionListener = new OnQuestActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onQuestUpload(QuestUploadBean bean) {
                if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 23187, new Class[]{QuestUploadBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (PersonSenChooseCorrectWordFragment.this.listener != null) {
                    PersonSenChooseCorrectWordFragment.this.listener.onQuestUpload(bean);
                }
            }

            @Override
            public void onQuestNext() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23188, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (PersonSenChooseCorrectWordFragment.this.listener != null) {
                    PersonSenChooseCorrectWordFragment.this.listener.onQuestNext();
                }
            }

            @Override
            public void onComplete(boolean canSave) {
                // canSave is boxed as a Byte of 1 or 0 for the proxy's Object array, while
                // Boolean.TYPE records the declared parameter type.
                if (PatchProxy.proxy(new Object[]{new Byte(canSave ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 23189, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (PersonSenChooseCorrectWordFragment.this.listener != null) {
                    PersonSenChooseCorrectWordFragment.this.listener.onComplete(canSave);
                }
            }
        };
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23186, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // The adapter is null if the fragment pauses before initView has run.
        if (this.adapter != null) {
            // stops and releases the adapter's audio player
            this.adapter.onPause();
        }
    }
}
