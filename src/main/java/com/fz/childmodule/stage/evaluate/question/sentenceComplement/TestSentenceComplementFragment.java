/*
 * Presents one question in a fragment without a toolbar, built from a question bean, jump source
 * and position that newInstance places in the arguments and initView reads back. initView sets up
 * a horizontal RecyclerView with a PagerSnapHelper so the adapter's items page one at a time. It
 * also wires the adapter's actionListener to forward upload, next and complete to the host.
 * Visibility and pause control the adapter: it calls start when shown and releasePlayer when
 * hidden or paused.
 */
package com.fz.childmodule.stage.evaluate.question.sentenceComplement;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.evaluate.bean.TestUploadBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.base.fragment.ToolbarFragment;

@SuppressLint("ValidFragment")
public class TestSentenceComplementFragment extends ToolbarFragment {
    public QuestBean questBean;
    public OnActionListener listener;
    public int position;
    public RecyclerView recyclerView;
    public TestSentenceComplementAdaper adapter;
    public PagerSnapHelper snapHelper;
    public String jumpFrom;

    /**
     * Unlike the other two question fragments, this signature puts jumpFrom before the listener,
     * so callers must pass the arguments in this order. The listener is kept only as a field, not
     * in the arguments.
     */
    public static TestSentenceComplementFragment newInstance(QuestBean questBean, int position, String jumpFrom ,OnActionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putString("KEY_JUMPFROM", jumpFrom);
        bundle.putInt("KEY_POSITION", position);
        TestSentenceComplementFragment fragment = new TestSentenceComplementFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_test_sentence_complement;
    }

    @Override
    public void initView() {
        hideToolbar();
        jumpFrom = getArguments().getString("KEY_JUMPFROM");
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        position = getArguments().getInt("KEY_POSITION");


        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        // The adapter takes all three argument values, so they must be read above before it is
        // created.
        adapter = new TestSentenceComplementAdaper(mActivity,jumpFrom,questBean,position);

        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // This adapter names the callback field actionListener; upload, next and complete are
        // forwarded.
        adapter.actionListener = new TestSentenceComplementAdaper.OnActionListener() {
            @Override
            public void onUpload(TestUploadBean bean) {
                if (listener != null) {
                    listener.onUpload(bean);
                }
            }

            @Override
            public void onNext() {
                if (listener != null) {
                    listener.onNext();
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onComplete();
                }
            }

        };


    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.releasePlayer();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter may still be null if the hint arrives before initView. Showing calls start
        // and hiding calls releasePlayer, the same call onPause makes, so within this class start
        // is called only from here.
        if(isVisibleToUser){
            if(adapter != null){
                adapter.start();
            }
        }else{
            if(adapter != null) {
                adapter.releasePlayer();
            }
        }
    }

    public interface OnActionListener {
        void onComplete();

        void onUpload(TestUploadBean bean);

        void onNext();
    }



}
