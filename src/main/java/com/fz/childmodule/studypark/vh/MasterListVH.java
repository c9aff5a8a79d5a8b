/*
 * Shows one mastery section: a title and count that appear only for types 2 and 4, above a nested
 * list of word or sentence rows. updateView chooses the title from the type and sizes the count
 * text by its digit count. It then rebuilds the adapter only when the type changes, copies the
 * matching word or sentence list into it, and attaches it to the inner RecyclerView.
 */
package com.fz.childmodule.studypark.vh;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.MasterList;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.common.UnKnowVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

//掌握情况列表
public class MasterListVH<D extends MasterList> extends FZBaseViewHolder<D> {
    public TextView titleView;
    public RecyclerView recyclerView;
    public TextView countView;
    public CommonRecyclerAdapter<Object> adapter;
    /**
     * This is the type of the item that the current adapter was built for; it stays 0 until the
     * first bind.
     */
    private int adapterType;

    @Override
    public void findView(View inflaterView) {
        titleView = inflaterView.findViewById(R.id.tv_master_title);
        recyclerView = inflaterView.findViewById(R.id.rv_list);
        countView = inflaterView.findViewById(R.id.tv_count);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_master_list;
    }

    @Override
    public void updateView(final D list, int position) {
        //类型 1、2 为单词，3、4 为句子；只有 2、4 显示标题和数量
        String title = "";
        switch (list.getType()) {
            case 2:
                title = mContext.getString(R.string.module_studypark_learn_word);
                break;
            case 4:
                title = mContext.getString(R.string.module_studypark_learn_sentence);
                break;
            case 1:
                break;
            case 3:
                break;
        }

        // Types 1 and 3, and any unknown type, leave the title empty, so the title view is removed
        // from the layout.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        // The count follows the same rule as the title and is visible only for types 2 and 4.
        countView.setVisibility(list.getType() == 4
                || list.getType() == 2
                ? View.VISIBLE : View.GONE);

        String num = list.getCount() + "";
        // The count's digit count picks the text size: for example, 100 has three digits and uses
        // dimension f4, while 99 uses f2.
        if (num.length() >= 3) {
            countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.f4));
        } else {
            countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.f2));
        }

        countView.setText(num);


        // The adapter is created again whenever the bound type changes, because its
        // createViewHolder reads the type from the item bound when it was created.
        if (adapter == null || adapterType != list.getType()) {
            adapterType = list.getType();
            adapter = new CommonRecyclerAdapter<Object>() {
                @Override
                public BaseViewHolder createViewHolder(int viewType) {
                    // Types outside 1 to 4 get an UnKnowVH for every row.
                    switch (list.getType()) {
                        case 2:
                        case 1:
                            return new MasterWordVH<>();
                        case 4:
                        case 3:
                            return new MasterSentenceVH<>();
                    }
                    return new UnKnowVH();
                }
            };
        }

        // A fresh list is built on each bind. Types outside 1 to 4 leave it empty, so the inner
        // list shows no rows.
        ArrayList<Object> list_detail = new ArrayList<>();
        switch (list.getType()) {
            case 2:
            case 1:
                list_detail.addAll(list.getMasterWordList());
                break;
            case 4:
            case 3:
                list_detail.addAll(list.getMasterSentenceList());
                break;
        }

        adapter.setDatas(list_detail);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the inner list does not scroll by itself inside the
        // outer list. Focus is disabled so the inner list cannot take focus. The layout manager
        // and adapter are set again on every bind.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
    }
}
