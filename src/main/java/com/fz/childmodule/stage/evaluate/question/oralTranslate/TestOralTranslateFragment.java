/*
 * Shows one question in a fragment with its toolbar hidden. newInstance stores the question bean,
 * jump source and position as arguments and sets the listener on the instance; initView restores
 * them and builds a horizontal RecyclerView, paged by a PagerSnapHelper, around the adapter.
 * Adapter upload, next and complete events are forwarded unchanged to the host listener. Becoming
 * visible calls the adapter's start, and becoming hidden or paused calls stop, so onPause relies
 * on initView having already created the adapter.
 */
package com.fz.childmodule.stage.evaluate.question.oralTranslate;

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
public class TestOralTranslateFragment extends ToolbarFragment {

    public QuestBean questBean;
    public OnActionListener listener;
    public int position;
    public RecyclerView recyclerView;
    public TestOralTranslateAdaper adapter;
    public PagerSnapHelper snapHelper;
    public String jumpFrom;

    /**
     * The arguments are kept in the Bundle under the same keys that initView reads, but the
     * listener is only a field, which is why every relay checks it for null.
     */
    public static TestOralTranslateFragment newInstance(QuestBean questBean
            , int position, OnActionListener listener, String jumpFrom) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_QUESTBEAN", questBean);
        bundle.putString("KEY_JUMPFROM", jumpFrom);
        bundle.putInt("KEY_POSITION", position);
        TestOralTranslateFragment fragment = new TestOralTranslateFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_test_oral_translate;
    }

    @Override
    public void initView() {
        hideToolbar();
        jumpFrom = getArguments().getString("KEY_JUMPFROM");
        questBean = (QuestBean) getArguments().getSerializable("KEY_QUESTBEAN");
        // Bundle.getInt returns 0 when the key is absent, so a missing position is read as the
        // first one.
        position = getArguments().getInt("KEY_POSITION");
        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        adapter = new TestOralTranslateAdaper(mActivity,jumpFrom, questBean,position);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // Passes upload, next and complete through to the host.
        adapter.listener = new TestOralTranslateAdaper.OnActionListener() {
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
        adapter.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If this is called with true before initView, the adapter is still null and start is
        // skipped. Visible and hidden map to start and stop, and stop is the same call that
        // onPause makes.
        if(isVisibleToUser){
            if(adapter != null){
                adapter.start();
            }
        }else{
            if(adapter != null) {
                adapter.stop();
            }
        }
    }

    public interface OnActionListener {
        void onComplete();

        void onUpload(TestUploadBean bean);

        void onNext();
    }

}
