/*
 * Shows one QuestBean as horizontally paged items in a RecyclerView, built by AutoWordEnToChAdaper
 * with the given mode and snapped one item at a time by a PagerSnapHelper. The constructor only
 * stores quest, mode and listener. initView builds the views and the adapter, then hands the
 * adapter an AutoWordEnToChFragmentResultListener that forwards its callbacks to listener. onPause
 * passes the pause on to the adapter, so initView must run first. Each override first lets a
 * Robust patch in changeQuickRedirect replace its body.
 */
package com.fz.childmodule.stage.dubpass.question.wordEnToCh;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.dubpass.PassResultListenerTwo;
import com.fz.childmodule.stage.dubpass.bean.PassUploadBean;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 给出英文单词，找出对应中文意思
 */
@SuppressLint("ValidFragment")
public class AutoWordEnToChFragment extends ToolbarFragment {
    /**
     * Passed unchanged to the adapter; no value is checked here.
     */
    public String mode;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The pass screen's listener: next() (from PassResultListenerTwo) moves on to the next question.
     */
    public interface OnResultListener extends PassResultListenerTwo {
        /**
         * One answer was graded; its result goes into the pass's upload list.
         */
        void onResult(PassUploadBean bean);

        /**
         * 完成闯关
         */
        void onFinish();
    }
    /**
     * May be null, because the bridging listener checks it before each forward.
     */
    public OnResultListener listener;

    public RecyclerView recyclerView;
    public PagerSnapHelper snapHelper;
    public AutoWordEnToChAdaper adapter;
    public QuestBean quest;

    public AutoWordEnToChFragment(QuestBean bean, String mode , OnResultListener listener) {
        this.quest = bean;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_auto_word_en_to_ch;
    }

    @Override
    public void initView() {
        PatchProxyResult change = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22173, new Class[]{}, Void.TYPE);
        if (change.isSupported) {
            return;
        }
        hideToolbar();
        // mRootView must already hold the layout from getContentId with a RecyclerView whose id is
        // recycler; otherwise this lookup or the next line throws.
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new AutoWordEnToChAdaper(mActivity, quest, mode);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter exists, since it calls setListener on it.
        doSetListener();
    }

    @Override
    public void onPause() {
        PatchProxyResult change = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22176, new Class[]{}, Void.TYPE);
        if (change.isSupported) {
            return;
        }
        super.onPause();
        adapter.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        PatchProxyResult change = PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22174, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (change.isSupported) {
            return;
        }
        // Adds nothing beyond super apart from the Robust check.
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void doSetListener() {
        PatchProxyResult change = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22175, new Class[]{}, Void.TYPE);
        if (change.isSupported) {
            return;
        }
        // Each call creates a new bridge that holds this fragment and reads its listener field on
        // every callback.
        adapter.setListener(new AutoWordEnToChFragmentResultListener(this));
    }
}
