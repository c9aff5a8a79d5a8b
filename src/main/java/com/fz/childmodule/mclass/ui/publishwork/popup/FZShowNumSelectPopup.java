/*
 * Shows a full-width popup listing the numbers 1 to 20 as strings and reports the tapped one to a
 * Callback before closing. The constructor first fills items, then inflates the layout and sets up
 * a vertical RecyclerView whose adapter reads that same items list. It then configures the window
 * and attaches the row click listener. The constructor never shows the window, so the caller must
 * show it.
 */
package com.fz.childmodule.mclass.ui.publishwork.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.publishwork.vh.FZStringVH;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FZShowNumSelectPopup extends PopupWindow {

	/**
	 * Static redirect handle read by each PatchProxy.proxy call in this class; when a call is
	 * reported as supported, its result is used instead of the code that follows.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	public Callback callback;
    /**
     * Row labels shared with the adapter below; the click handler indexes this list by adapter
     * position, so it must stay in step with what the list shows.
     */
    public List<String> items = new ArrayList<>();
    public Context context;

    public FZShowNumSelectPopup(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;

        // Clears and then fills the list with "1" through "20": i=0 adds "1" and i=19 adds "20".
        // Clearing first keeps the list at exactly 20 entries.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12026, new Class[0], Void.TYPE).isSupported) {
            this.items.clear();
            for (int i = 0; i < 20; i++) {
                this.items.add((i + 1) + "");
            }
        }

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12027, new Class[0], Void.TYPE).isSupported) {
            // Inflated with a null parent and attach set to false, so no parent layout params
            // apply; the popup sets its own size further down.
            ViewGroup contentView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.child_class_course_number_pop, (ViewGroup) null, false);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
            // The 3dp spacing value is converted to pixels for this context's density before it is
            // passed to the decoration.
            recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(this.context, 3), 0));

            // Every view type gets an FZStringVH, so all rows are rendered the same way from their
            // String item.
            final CommonRecyclerAdapter<String> adapter = new CommonRecyclerAdapter<String>(this.items) {

	            public static ChangeQuickRedirect changeQuickRedirect;

	            @Override
	            public BaseViewHolder createViewHolder(int viewType) {
		            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 12028, new Class[]{Integer.TYPE}, BaseViewHolder.class);
		            if (proxy.isSupported) {
			            return (BaseViewHolder) proxy.result;
		            }
		            return new FZStringVH();
	            }
            };
            recyclerView.setAdapter(adapter);
            // The popup spans the full width; the height is fixed at 300dp.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(FZUtils.dpToPx(this.context, 300));
            setContentView(contentView);
            setFocusable(true);
            setTouchable(true);
            // A non-null background together with setOutsideTouchable lets a touch outside the
            // window dismiss the popup.
            setBackgroundDrawable(new ColorDrawable(-2013265920));
            setOutsideTouchable(true);
            // Registered after setAdapter; clicks reach this listener with the adapter position of
            // the tapped row.
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

	            public static ChangeQuickRedirect changeQuickRedirect;

	            @Override
	            public void onItemClick(View view, int position) {
		            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 12029, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
		            if (proxy.isSupported) {
			            return;
		            }
                    // The position comes from the clicked row and maps straight into items; the
                    // callback runs before dismiss, so it must not rely on the popup still being
                    // hidden.
                    FZShowNumSelectPopup.this.callback.onNumberSelected(FZShowNumSelectPopup.this.items.get(position));
                    FZShowNumSelectPopup.this.dismiss();
                }
            });
        }
    }

	/**
	 * Receives the chosen label, a string from "1" to "20"; it is called on the row click just
	 * before the popup dismisses itself.
	 */
	public interface Callback {
        void onNumberSelected(String num);
    }
}
