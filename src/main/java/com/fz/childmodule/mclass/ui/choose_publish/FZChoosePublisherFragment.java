/*
 * Shows a searchable, single-choice list of publishers as the view half of a presenter pair.
 * onCreateView builds the list and gives the adapter and view holder the presenter's own data
 * list, so whatever the presenter puts into that list is what appears. A tap marks one row as
 * chosen, enables the host's next step and passes the entry to the presenter. Text typed in the
 * search box goes to the presenter's filter, which calls back into the show methods here to switch
 * between the list, empty, error and loading states.
 */
package com.fz.childmodule.mclass.ui.choose_publish;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZChoosePublisher;
import com.fz.childmodule.mclass.vh.FZChoosePublisherVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.FZClearEditText;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZChoosePublisherFragment extends FZBaseFragment<FZChoosePublisherContract.Presenter>
        implements FZChoosePublisherContract.View {
    /**
     * Patch hook used by every method in this class. Each method first asks PatchProxy whether a
     * replacement handles the call, and when isSupported is true it returns that result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the flag string in the argument bundle under the same key that onCreateView reads
     * back, so the two keys must stay identical.
     */
    public static FZChoosePublisherFragment newInstance(String update_next_enabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{update_next_enabled}, null, changeQuickRedirect, true, 10378, new Class[]{String.class}, FZChoosePublisherFragment.class);
        if (result.isSupported) {
            return (FZChoosePublisherFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("", update_next_enabled);
        FZChoosePublisherFragment fragment = new FZChoosePublisherFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public SwipeRefreshRecyclerView swipeRefreshView;
    public FZClearEditText searchEditText;
    public View searchLayout;

    public ChildPlaceHolderView placeHolderView;
    /**
     * Built on the presenter's data list rather than a copy, so loading and filtering in the
     * presenter change what this adapter shows.
     */
    public CommonRecyclerAdapter<FZChoosePublisher> adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10379, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = inflater.inflate(R.layout.child_class_fz_fragment_choose_publisher, container, false);
        // Arguments exist only when the fragment is made through newInstance; created any other
        // way, getArguments() returns null and this call throws.
        final String update_next_enabled = getArguments().getString("");
        swipeRefreshView = rootView.findViewById(R.id.swipe_refresh_view);
        // The placeholder is the surface that showEmpty, showError and showLoading switch the list
        // into.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        swipeRefreshView.setPlaceHolderView(placeHolderView);
        searchEditText = rootView.findViewById(R.id.et_key);

        searchLayout = rootView.findViewById(R.id.layout_search);

        // The view holder also gets the presenter's list, so rows can read the shared isChose
        // flags that the click handler sets.
        adapter = new CommonRecyclerAdapter<FZChoosePublisher>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZChoosePublisher> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 10387, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZChoosePublisherVH(mPresenter.getDataList());
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (PatchProxy.proxy(new Object[]{itemView, new Integer(position)}, this, changeQuickRedirect, false, 10388, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Single choice: an entry is marked only if it sits at the tapped index or shares
                // the tapped entry's id. For ids [a, b, a] and a tap at 0, entries 0 and 2 end up
                // chosen and entry 1 is cleared.
                for (FZChoosePublisher publisher : mPresenter.getDataList()) {
                    publisher.isChose = mPresenter.getDataList().indexOf(publisher) == position;
                    if (mPresenter.getDataList().get(position).id.equals(publisher.id)) {
                        publisher.isChose = true;
                    }
                }
                // Rebinds every row, so a check mark left on the previously chosen row disappears
                // too.
                adapter.notifyDataSetChanged();
                // Any tap turns the next step on. The entry is then recorded as the presenter's
                // selection.
                mPresenter.setNextEnabled(true);
                mPresenter.selectPublisher(adapter.getItem(position));
            }
        });

        swipeRefreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        swipeRefreshView.setAdapter(adapter);
        // Pull-to-refresh is off, so data arrives only through the presenter's loadData and
        // filter.
        swipeRefreshView.setRefreshEnable(false);

        // When the presenter reports that next is enabled, the search bar is hidden.
        if (mPresenter.isNextEnabled()) {
            searchLayout.setVisibility(View.GONE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
        }
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 10389, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Runs on every edit, including one that clears the box. Empty text makes the
                // presenter restore the full list.
                mPresenter.filter(s.toString());
            }
        });
        return rootView;
    }

    @Override
    public void showList(boolean isHasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isHasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10380, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter always passes false here, because the whole list arrives in one response.
        swipeRefreshView.showList(isHasMore);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty state with no message text, routed through showEmptyMessage.
        showEmptyMessage("");
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        swipeRefreshView.showError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        swipeRefreshView.showLoading();

    }

    @Override
    public void showEmptyMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10385, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Switches the list to its empty placeholder state.
        swipeRefreshView.showEmpty();
    }


}
