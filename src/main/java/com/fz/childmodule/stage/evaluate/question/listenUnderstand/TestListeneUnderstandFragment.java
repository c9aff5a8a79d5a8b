/*
 * Hosts one question in a fragment whose toolbar is hidden. newInstance packs the question bean,
 * jump source and position into the arguments and keeps the listener on the instance; initView
 * reads these back and builds a horizontal, snap-paged RecyclerView around the adapter. The
 * adapter's next, upload and finish events pass through an inner relay to the host's
 * OnActionListener. Visibility changes and onPause drive the adapter, and initView has to run
 * before onPause, which uses the adapter without a null check.
 */
package com.fz.childmodule.stage.evaluate.question.listenUnderstand;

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
public class TestListeneUnderstandFragment extends ToolbarFragment {

    public QuestBean questBean;
    public OnActionListener listener;
    public int position;
    public RecyclerView recyclerView;
    public TestListeneUnderstandAdaper adapter;
    public PagerSnapHelper snapHelper;
    public String jumpFrom;

    /**
     * The three keys written here must match the ones initView reads. The listener is assigned
     * directly rather than stored in the Bundle, so it exists only on this instance.
     */
    public static TestListeneUnderstandFragment newInstance(QuestBean questBean
            , int position, OnActionListener listener, String jumpFrom) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putString("KEY_JUMPFROM", jumpFrom);
        bundle.putInt("KEY_POSITION", position);
        TestListeneUnderstandFragment fragment = new TestListeneUnderstandFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_test_listene_understand;
    }

    @Override
    public void initView() {
        hideToolbar();
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        jumpFrom = getArguments().getString("KEY_JUMPFROM");
        position = getArguments().getInt("KEY_POSITION");
        recyclerView = mRootView.findViewById(R.id.recycler);
        // A horizontal layout combined with the PagerSnapHelper below makes each item settle as a
        // full page after a swipe.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        adapter = new TestListeneUnderstandAdaper(mActivity,jumpFrom, questBean,position);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Relays the adapter's upload, next and finish events outward.
        adapter.listener = new TestListeneUnderstandAdaper.OnActionListener() {
            @Override
            public void onNext() {
                if (listener != null) {
                    listener.onNext();
                }
            }

            @Override
            public void onUpload(TestUploadBean testUploadBean) {
                if (listener != null) {
                    listener.onUpload(testUploadBean);
                }
            }

            @Override
            public void onFinish() {
                // The adapter's finish event is reported to the host as onComplete.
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
        // The hint may arrive before initView creates the adapter, which is why both branches
        // check for null. Becoming visible only sets autoPlay, which is always true at that point;
        // becoming hidden calls releasePlayer.
        if(isVisibleToUser){
            if(adapter != null){
                adapter.autoPlay = isVisibleToUser;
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
