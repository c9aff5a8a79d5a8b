/*
 * Dialog for choosing which kind of class work to publish. The constructor pauses FM audio through
 * the dub provider and keeps only the work types the stored preferences report as supported. It
 * lays them out in a grid whose width and column count depend on how many remain.
 * PublishWorkDialog$1 builds the cells, and PublishWorkDialog$2 handles taps, using the static
 * trackClick bridge to report the chosen label. Each method starts with a Robust PatchProxy check
 * that hands control to an installed patch.
 */
package com.fz.childmodule.mclass.newClass;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.newClass.pages.picBook.PubWorkNewClass;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.widget.decoration.GridItemDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishWorkDialog extends Dialog implements View.OnClickListener {
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;
    /**
     * Source tag forwarded to every destination activity. It is assigned at the end of the
     * constructor, even when a patch replaced the setup.
     */
    public String from;

    public PublishWorkDialog(Context context, String from) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        // When a patch takes over, none of the view setup below runs and only from is assigned.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9719, new Class[0], Void.TYPE).isSupported) {
            ClassProviderManager.getInstance().mDubProvider.pauseFMAudio();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.child_new_class_dialog_publish_work, null, false);

            closeButton = view.findViewById(R.id.mImageClose);
            closeButton.setOnClickListener(this);
            recyclerView = view.findViewById(R.id.mRecyclerView);

            // The order of these checks fixes the grid order: task type codes 1, 3, 4, 5 and 6 add
            // DUB, EXERCISE, OPEN, CLICKREAD and CUSTOM, and code 2 is not checked.
            List<PubWorkNewClass> data = new ArrayList<>();
            if (ModulePreferenceHelper.getInstance(getContext()).isSupportTaskType("1")) {
                data.add(PubWorkNewClass.DUB);
            }
            if (ModulePreferenceHelper.getInstance(getContext()).isSupportTaskType("3")) {
                data.add(PubWorkNewClass.EXERCISE);
            }
            if (ModulePreferenceHelper.getInstance(getContext()).isSupportTaskType("4")) {
                data.add(PubWorkNewClass.OPEN);
            }
            if (ModulePreferenceHelper.getInstance(getContext()).isSupportTaskType("5")) {
                data.add(PubWorkNewClass.CLICKREAD);
            }
            if (ModulePreferenceHelper.getInstance(getContext()).isSupportTaskType("6")) {
                data.add(PubWorkNewClass.CUSTOM);
            }

            // This copy is handed to both the adapter and the click listener, so positions agree
            // between them.
            List<PubWorkNewClass> items = new ArrayList<>();
            items.addAll(data);

            adapter = new PublishWorkDialog$1(this);
            adapter.setOnItemClickListener(new PublishWorkDialog$2(this, items));
            adapter.setDatas(items);
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            // Three or more items get the full 290dp; fewer get two thirds, computed in pixels
            // after conversion. For example, 870px at density 3 becomes 580px.
            layoutParams.width = items.size() >= 3 ? FZUtils.dpToPx(getContext(), 290) : FZUtils.dpToPx(getContext(), 290) * 2 / 3;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(layoutParams);
            // Fewer than three items use two columns, otherwise three. Five items fill a
            // three-column grid in two rows, and an empty list still gets two columns.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), items.size() < 3 ? 2 : 3));
            recyclerView.addItemDecoration(new GridItemDecoration(FZUtils.dpToPx(getContext(), 12), false));
            recyclerView.setAdapter(adapter);

            setContentView(view);
        }
        this.from = from;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9720, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is reported to SensorsDataAutoTrackHelper on both paths, patched or not.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the close button is handled here; grid taps go through the adapter's item listener.
        if (closeButton == v) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Static bridge that lets the separate listener class reach the private tracker below.
     */
    public static void trackClick(PublishWorkDialog dialog, String clickLocation) {
        if (PatchProxy.proxy(new Object[]{dialog, clickLocation}, null, changeQuickRedirect, true, 9722, new Class[]{PublishWorkDialog.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        dialog.trackClick(clickLocation);
    }

    private void trackClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 9721, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tracking failures, including a null track provider, are swallowed so that a tap still
        // opens its page.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("click_location", clickLocation);
            ClassProviderManager.getInstance().mTrackProvider.track("org_homepage_homeworkpop_click", map);
        } catch (Exception ignored) {

        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
