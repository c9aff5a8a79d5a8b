/*
 * Dialog that shows every PubWork value as a three-column grid of publishing options, plus a close
 * button. Building it pauses FM audio, inflates the layout, wires the adapter from
 * PublishWorkDialog$1 and the item listener from PublishWorkDialog$2, and stores sourceId for
 * those listeners. trackHomeworkPopClick sends the chosen option's label as an
 * org_homepage_homeworkpop_click event, and onClick handles the close button.
 */
package com.fz.childmodule.mclass.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.javaenum.PubWork;
import com.fz.lib.childbase.widget.decoration.GridItemDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PublishWorkDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView closeButton;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;
    public String sourceId;

    public PublishWorkDialog(Context context, String sourceId) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        // Everything inside runs only when no Robust patch replaces the constructor body. sourceId
        // is assigned in either case.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16413, new Class[0], void.class).isSupported) {
            ClassProviderManager.getInstance().mDubProvider.pauseFMAudio();
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.child_class_dialog_publish_work, null, false);
            closeButton = contentView.findViewById(R.id.mImageClose);
            closeButton.setOnClickListener(this);
            recyclerView = contentView.findViewById(R.id.mRecyclerView);
            // A mutable copy of all enum values in declaration order. The adapter and the click
            // listener share this one list, so their positions match.
            final List<PubWork> pubWorks = new ArrayList<>(Arrays.asList(PubWork.values()));
            adapter = new PublishWorkDialog$1(this);
            adapter.setOnItemClickListener(new PublishWorkDialog$2(this, pubWorks));
            adapter.setDatas(pubWorks);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Grid spacing is 12 dp, converted to pixels for the current screen density.
            recyclerView.addItemDecoration(new GridItemDecoration(FZUtils.dpToPx(getContext(), 12), false));
            recyclerView.setAdapter(adapter);
            setContentView(contentView);
        }
        // This is assigned after the listener is attached, which works because PublishWorkDialog$2
        // reads sourceId only when an item is tapped.
        this.sourceId = sourceId;
    }

    /**
     * Static so the item listener can call it with the dialog. Two patch checks run first, one for
     * the static form and one for the instance form, and either can end the call.
     */
    public static void trackHomeworkPopClick(PublishWorkDialog publishWorkDialog,String clickLocation){
        if (PatchProxy.proxy(new Object[]{publishWorkDialog, clickLocation}, null, changeQuickRedirect, true, 16416,
                new Class[]{PublishWorkDialog.class, String.class}, void.class).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{clickLocation}, publishWorkDialog, changeQuickRedirect, false, 16415,
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Any exception thrown while tracking, including a null provider, is swallowed, so the tap
        // still goes on to open its flow.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("click_location", clickLocation);
            ClassProviderManager.getInstance().mTrackProvider.track("org_homepage_homeworkpop_click", map);
        } catch (Exception e) {
            // tracking errors are ignored
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16414, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the close image is wired to this listener, and the identity check keeps any other
        // view from dismissing the dialog.
        if (closeButton == v) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
