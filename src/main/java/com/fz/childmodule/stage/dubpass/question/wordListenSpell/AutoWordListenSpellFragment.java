/*
 * Shows one quest's word listen-and-spell questions as a horizontal RecyclerView that snaps one
 * page at a time, and passes the adapter's events on to the OnResultListener given to the
 * constructor. The quest, position and jumpFrom from the constructor go straight into the adapter
 * built in initView. Audio plays only the first time the fragment becomes visible, tracked by
 * hasLoaded. The adapter's task is cancelled each time the fragment pauses.
 */
package com.fz.childmodule.stage.dubpass.question.wordListenSpell;

import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.base.fragment.ToolbarFragment;

@SuppressLint("ValidFragment")
public class AutoWordListenSpellFragment extends ToolbarFragment {
    public OnResultListener resultListener;
    public AutoWordListenSpellAdaper adapter;
    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper;
    public boolean hasLoaded;
    public QuestBean quest;
    public String jumpFrom;
    public int position;

    /**
     * Values are kept in fields instead of an arguments Bundle, and the ValidFragment suppression
     * above covers this non-default constructor.
     */
    public AutoWordListenSpellFragment(QuestBean quest, int position, String jumpFrom, OnResultListener listener) {
        this.quest = quest;
        resultListener = listener;
        this.jumpFrom = jumpFrom;
        this.position = position;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_auto_word_listen_spell;
    }

    @Override
    public void initView() {
        hideToolbar();
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AutoWordListenSpellAdaper(mActivity, quest, jumpFrom, position);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The adapter's option, last-quest and single-upload callbacks map to onResult(),
        // onFinish() and onResult(bean), and each one is skipped when resultListener is null.
        adapter.listener = new AutoWordListenSpellAdaper.OnOptionSelecteResultListener() {
            @Override
            public void onOptionSelected() {
                if(resultListener != null)
                    resultListener.onResult();
            }

            @Override
            public void onLastQuestDone() {
                if (resultListener != null) {
                    resultListener.onFinish();
                }
            }

            @Override
            public void passUploadSingle(PassUploadBean passUploadBean) {
                if (resultListener != null) {
                    resultListener.onResult(passUploadBean);
                }
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the adapter built in initView, so it relies on initView having run before the first
        // pause.
        adapter.cancelTask();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //仅在第一次可见时播放
        if(isVisibleToUser && !hasLoaded){
            // hasLoaded is set even when the adapter is still null, so a hint that arrives before
            // initView uses up the one-time playback without playing anything.
            hasLoaded = true;
            if(adapter != null)
                adapter.playAudio();
        }
    }


    public interface OnResultListener{
        /**
         * 下一题
         */
        void onResult();

        /**
         * One answer was graded; its result goes into the pass's upload list.
         */
        void onResult(PassUploadBean bean);

        /**
         * 完成闯关
         */
        void onFinish();
    }
}
