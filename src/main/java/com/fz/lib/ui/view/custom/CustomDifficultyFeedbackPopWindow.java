/*
 * Builds a popup holding a vertical RecyclerView that lists the given Item values, one row per
 * item, and passes row clicks to the listener given. The anchor is used here only for its context
 * and resources, and showing the window is left to the caller.
 */
package com.fz.lib.ui.view.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class CustomDifficultyFeedbackPopWindow extends PopupWindow {


    public CustomDifficultyFeedbackPopWindow(View anchor, List<Item> titles, CommonRecyclerAdapter.OnItemClickListener listener) {
        super(anchor.getContext());
        RecyclerView rv = new RecyclerView(anchor.getContext());
        // Padding is horizontal only, so rows sit flush with the top and bottom of the popup.
        int padding = anchor.getResources().getDimensionPixelSize(R.dimen.lib_ui_dp_12);
        rv.setPadding(padding, 0, padding, 0);
        CommonRecyclerAdapter<Item> adapter = new CommonRecyclerAdapter<Item>(titles) {
            @Override
            public BaseViewHolder<Item> createViewHolder(int viewType) {
                // Every row uses the same holder type, whatever viewType is.
                return new ItemVH();
            }
        };
        adapter.setOnItemClickListener(listener);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
        setContentView(rv);
        setWidth(anchor.getResources().getDimensionPixelSize(R.dimen.lib_ui_dp_140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together let a tap outside the list close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(anchor.getResources().getDrawable(R.drawable.lib_ui_bg_fz_pop_feedback_level));
    }

    public enum Item {

        EASY("内容太简单"),
        MODERATE("内容合适"),
        HARD("内容太难");
        /**
         * This is the text shown for the row; ItemVH puts it into the item_text view.
         */
        public String title;

        Item(String title) {
            this.title = title;
        }

    }

    public static class ItemVH extends BaseViewHolder<Item> {

        public TextView itemText;

        @Override
        public void findView(View itemView) {
            itemText = itemView.findViewById(R.id.item_text);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.lib_ui_fz_pop_feedback_level_item;
        }

        @Override
        public void updateView(Item t, int position) {
            itemText.setText(t.title);
        }
    }
}
