/*
 * Handles a tap on a search result by opening that result's subtitle preview through the dub
 * provider. It passes the result's id and a one-element list holding the presenter's current
 * keyword, then starts the returned target through OriginJump.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.lib.childbase.common.OriginJump;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class SrtSearchFragment$3 implements CommonRecyclerAdapter.OnItemClickListener {
    public final SrtSearchFragment fragment;
    public final CommonRecyclerAdapter adapter;

    public SrtSearchFragment$3(SrtSearchFragment srtSearchFragment, CommonRecyclerAdapter commonRecyclerAdapter) {
        this.fragment = srtSearchFragment;
        this.adapter = commonRecyclerAdapter;
    }

    @Override
    public void onItemClick(View v, int pos) {
        // A null item at this position makes the tap do nothing.
        SrtSearchResult srtSearchResult = (SrtSearchResult) this.adapter.getItem(pos);
        if (srtSearchResult != null) {
            // The preview highlights these words: the keyword that was searched.
            ArrayList<String> srtIds = new ArrayList<>();
            // getPresenter returns the base presenter type, so it is cast to reach getKeyword.
            srtIds.add(((SrtSearchContract.Presenter) SrtSearchFragment.getPresenter(this.fragment)).getKeyword());
            new OriginJump(this.fragment.mActivity, ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(this.fragment.mActivity, srtSearchResult.getId(), srtIds, null)).jump();
        }
    }
}
