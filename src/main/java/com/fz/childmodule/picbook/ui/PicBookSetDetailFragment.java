/*
 * Shows the books of one picture-book set as a vertical list under a loading, error and content
 * overlay. newInstance builds a PicBookSetDetailPresenter from the fragment plus the set id, title
 * and ins id and keeps no reference to it, so the presenter's own constructor is what links it to
 * this fragment. onCreateView wires the adapter to the presenter's book-group list and shows the
 * loading state. The presenter then answers with refreshData or showError, and a retry tap asks it
 * to load again.
 */
package com.fz.childmodule.picbook.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.PicBookHomeItem;
import com.fz.childmodule.picbook.ui.constract.PicBookSetDetailConstract;
import com.fz.childmodule.picbook.ui.presenter.PicBookSetDetailPresenter;
import com.fz.childmodule.picbook.vh.HomeBookDetailVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class PicBookSetDetailFragment extends FZBaseFragment<PicBookSetDetailConstract.Presenter> implements PicBookSetDetailConstract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    /**
     * Created in onCreateView, so showError and refreshData depend on the view having been created
     * first.
     */
    public ChildPlaceHolderView placeHolderView;
    /**
     * Holds the list object returned by getBookGroups at construction, so new data shows after
     * refreshData only if the presenter fills that same list.
     */
    public CommonRecyclerAdapter adapter;

    public static PicBookSetDetailFragment newInstance(String seriesId, String title,String insId) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{seriesId, title, insId}, null, changeQuickRedirect, true, 20923, new Class[]{String.class, String.class, String.class}, PicBookSetDetailFragment.class);
        if (patch.isSupported) {
            return (PicBookSetDetailFragment) patch.result;
        }
        PicBookSetDetailFragment fragment = new PicBookSetDetailFragment();
        // The return value is discarded; the presenter must attach itself to the fragment inside
        // its constructor, since initView reads mPresenter.
        new PicBookSetDetailPresenter(fragment, seriesId,title,insId);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 20924, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patch.isSupported) {
            return (View) patch.result;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.picbook_fragment_book_detail, container, false);
        // Runs before the placeholder exists and already needs mPresenter, so a fragment not built
        // through newInstance has no presenter here.
        initView(view);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        // A retry re-subscribes the presenter and puts the overlay back to loading until showError
        // or refreshData answers.
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is reported to Sensors tracking on both the patched and the normal
                // path.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20928, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.subscribe();
                placeHolderView.showLoading();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        placeHolderView.addIfGroup(view);
        // The list stays hidden behind the loading state until the presenter reports a result.
        placeHolderView.showLoading();
        return view;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20927, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView = view.findViewById(R.id.mRecyclerView);

        // Each adapter item is one whole List of PicBookHomeItem, so one row renders a group of
        // books.
        adapter = new CommonRecyclerAdapter<List<PicBookHomeItem>>(mPresenter.getBookGroups()) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult patch = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 20929, new Class[]{int.class}, BaseViewHolder.class);
                if (patch.isSupported) {
                    return (BaseViewHolder) patch.result;
                }
                // Every row holder receives the presenter's ins id.
                return new HomeBookDetailVH(mPresenter.getInsId());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
        // Puts a 15dp gap between rows, converted to pixels for the current screen.
        recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mActivity, 15), RecyclerView.VERTICAL));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20926, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showError();
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The overlay switches to content before the whole list is redrawn from the shared list.
        placeHolderView.showContent();
        adapter.notifyDataSetChanged();
    }

}
