/*
 * Shows a user's medal collection as the view side of the treasure-box contract: onCreateView
 * inflates the layout, finds the active-medal title and grid by hand in initView, then lets
 * ButterKnife fill the medal grid and count text. The presenter then pushes data through
 * showMedals, showMedalCount and showDubbingMedals, each filling one part of the inflated view, so
 * these calls only work after onCreateView has run. Every method first asks PatchProxy whether the
 * call is handled elsewhere and, if so, returns that result without running its own body.
 */
package com.fz.module.main.signIn;

import com.fz.module.main.R;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.childbase.FZBaseFragment;
import com.fz.module.main.data.bean.FZMedal;
import com.fz.module.main.data.bean.FZTreasureBoxData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZTreasureBoxFragment extends FZBaseFragment<FZTreasureBoxContract.Presenter> implements FZTreasureBoxContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreateView, through FZTreasureBoxFragment_ViewBinding, and
     * set back to null by its unbind.
     */
    @BindView(3704)
    public RecyclerView mRvMedal;
    @BindView(3908)
    public TextView mTvMedalCount;
    /**
     * Found by hand in initView rather than bound by ButterKnife; only showDubbingMedals makes
     * these two views visible, so they keep the layout's visibility when the presenter has no
     * dubbing medals to show.
     */
    public RecyclerView rvActive;
    public TextView tvActiveName;

    @Override
    public void showMedals(List<FZMedal> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34093, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new adapter is built on each call, with every row held by an FZMedalVH, and it
        // replaces whatever adapter the grid had before.
        CommonRecyclerAdapter<FZMedal> adapter = new CommonRecyclerAdapter<FZMedal>(list) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZMedal> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34097, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZMedalVH();
            }
        };
        // Three medals per row.
        this.mRvMedal.setLayoutManager(new GridLayoutManager(this.mActivity, 3));
        this.mRvMedal.setAdapter(adapter);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 34090, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with attachToRoot false, because the Fragment adds the returned view to its
        // container itself.
        View view = layoutInflater.inflate(R.layout.fz_fragment_treasure_box, viewGroup, false);
        // initView and ButterKnife.bind fill separate fields, so their order here does not change
        // which views end up set.
        initView(view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 34091, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
    }

    @Override
    public void showDubbingMedals(List<FZTreasureBoxData.DubbingMedalsItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 34094, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title and grid are revealed only here, so they appear only when the presenter found
        // dubbing medals.
        this.tvActiveName.setVisibility(View.VISIBLE);
        this.rvActive.setVisibility(View.VISIBLE);
        // Final so the click listener below can read items back from this same adapter.
        final CommonRecyclerAdapter<FZTreasureBoxData.DubbingMedalsItem> adapter = new CommonRecyclerAdapter<FZTreasureBoxData.DubbingMedalsItem>(list) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZTreasureBoxData.DubbingMedalsItem> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34098, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZActiveMedalVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 34099, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Opens a detail dialog for the tapped item, looked up by its adapter position.
                new FZActiveMedalDialog(FZTreasureBoxFragment.this.mActivity, (FZTreasureBoxData.DubbingMedalsItem) adapter.getItem(position)).show();
            }
        });
        this.rvActive.setLayoutManager(new GridLayoutManager(this.mActivity, 3));
        this.rvActive.setAdapter(adapter);
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34096, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.tvActiveName = (TextView) view.findViewById(R.id.mTvActiveName);
        this.rvActive = (RecyclerView) view.findViewById(R.id.mRecyclerActive);
    }

    @Override
    public void showMedalCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 34095, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Formats the count into the string resource and colours part of it with R.color.c1: the
        // span runs from index 4 to two characters before the end, so a formatted string of 12
        // characters has indices 4 through 9 coloured. The offsets only fit if the text around the
        // number keeps those fixed lengths.
        SpannableString spannableString = new SpannableString(getString(R.string.m_main_you_get_medal, Integer.valueOf(count)));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.mActivity, R.color.c1)), 4, spannableString.length() - 2, 33);
        this.mTvMedalCount.setText(spannableString);
    }
}
