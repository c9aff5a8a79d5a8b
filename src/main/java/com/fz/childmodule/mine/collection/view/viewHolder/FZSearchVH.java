/*
 * Builds a search bar with an edit field and a cancel button and places it into a container
 * through attachTo rather than through an adapter. attachTo inflates the layout and passes it to
 * bindView, and findView binds the fields and the onClick handler through ButterKnife. updateView
 * must then be called to apply the hint and install the editor-action handler that runs searches.
 * Searches and cancels go to the SearchListener given to the constructor, while showCancel and
 * hideCancel are left for the caller to drive. Each method first goes through the Robust
 * PatchProxy, which can take over the call.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.ui.view.ClearEditText;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZSearchVH extends BaseViewHolder {
    @BindView(R.id.textCancle)
    public TextView textCancle;
    @BindView(R.id.editSearch)
    public ClearEditText editSearch;
    /**
     * Must be non-null: clearSearch and each accepted editor action call it without a check.
     */
    public SearchListener listener;
    /**
     * Applied in updateView only when non-empty; otherwise the layout's own hint stays.
     */
    public String hint;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZSearchVH(String hint, SearchListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    public void attachTo(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 16986, new Class[]{ViewGroup.class}, Void.TYPE).isSupported)
            return;
        // Inflated with the group as parent but not attached, so the root gets the group's layout
        // params; it is added once, on the next line, through getItemView().
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutResId(), viewGroup, false);
        bindView(v);
        viewGroup.addView(getItemView());
    }

    /**
     * Resets the bar to idle: hides the cancel button and keyboard, asks the listener to hide its
     * empty-result view and empties the field; it does not call search, so clearing any results
     * shown is left to the listener.
     */
    public void clearSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16988, new Class[0], Void.TYPE).isSupported)
            return;
        textCancle.setVisibility(View.GONE);
        hideCancel();
        hideKeyboard();
        listener.hideEmptyHolder();
        editSearch.setText("");
    }

    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16985, new Class[0], Void.TYPE).isSupported)
            return;
        // The null check lets this run before the edit field is bound.
        if (editSearch != null)
            FZUtils.hideSoftInput(editSearch);
    }

    /**
     * hideCancel and showCancel only toggle the cancel button's visibility and do nothing while it
     * is unbound.
     */
    public void hideCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16990, new Class[0], Void.TYPE).isSupported)
            return;
        if (textCancle != null)
            textCancle.setVisibility(View.GONE);
    }

    public void showCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16989, new Class[0], Void.TYPE).isSupported)
            return;
        if (textCancle != null)
            textCancle.setVisibility(View.VISIBLE);
    }

    @Override
    public void findView(View inflate) {
        if (PatchProxy.proxy(new Object[]{inflate}, this, changeQuickRedirect, false, 16983, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, inflate);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_search_include;
    }

    /**
     * ButterKnife routes clicks on the cancel text and the edit area here: the edit area opens the
     * keyboard for editSearch, and cancel resets the search through clearSearch.
     */
    @OnClick({R.id.textCancle, R.id.layoutEdit})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the tap is still reported to analytics.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16987, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.layoutEdit) {
            FZUtils.showSoftInput(editSearch);
        } else if (id == R.id.textCancle) {
            clearSearch();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateView(Object data, int index) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(index)}, this, changeQuickRedirect, false, 16984, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without a bound edit field nothing is set, so no search can start from the keyboard.
        if (editSearch != null) {
            if (!TextUtils.isEmpty(hint)) editSearch.setHint(hint);
            editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    // A supported patch decides the return value, taken from the boxed Boolean in
                    // result.result.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, new Integer(actionId), event}, this, changeQuickRedirect, false, 16991, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                    if (result.isSupported)
                        return ((Boolean) result.result).booleanValue();
                    // Any editor action counts, whatever its actionId or event; the first one
                    // searches and clears the flag, and a runnable posted with a 500 ms delay sets
                    // it back, e.g. actions at 0 ms and 300 ms give one search, and one at 600 ms
                    // searches again.
                    if (searchEnabled) {
                        searchEnabled = false;
                        FZUtils.hideSoftInput(editSearch);
                        // The keyboard is hidden first, then the text is passed exactly as typed,
                        // including an empty string.
                        listener.search(editSearch.getText().toString());
                        new WeakHandler().postWeakDelayed(new Runnable() {
                            @Override
                            public void run() {
                                searchEnabled = true;
                            }
                        }, 500L);

                    }

                    // Returning false leaves the action unconsumed, so the platform's default
                    // handling for it still runs.
                    return false;
                }
            });
        }
    }

    /**
     * Read and reset by the editor-action handler; it starts true, so the first action always
     * searches.
     */
    public boolean searchEnabled = true;//防止重复搜索

    /**
     * search receives the submitted text from the editor action, and clearSearch calls
     * hideEmptyHolder when the search is cancelled.
     */
    public interface SearchListener {
        void search(String word);

        void hideEmptyHolder();
    }
}
