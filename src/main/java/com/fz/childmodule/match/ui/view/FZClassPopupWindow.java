/*
 * Full-screen popup that lets the user pick one class (group) for a course and reports the pick
 * back. The constructor inflates the layout and lists the groups through FZClassPopupWindow$1. It
 * also routes clicks on the confirm text and the backdrop view to onClick. On confirm, onClick
 * scans the groups' isSelect flags, which the adapter narrows as rows are clicked. It passes the
 * chosen group_id, with the courseId and position given at construction, to Callback and then
 * dismisses. With nothing selected it shows a toast and stays open.
 */
package com.fz.childmodule.match.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZGroupBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

public class FZClassPopupWindow extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public TextView sureView;
    public View dismissView;
    public RecyclerView recyclerView;
    public CommonRecyclerAdapter<FZGroupBean> adapter;

    public ArrayList<FZGroupBean> groups = new ArrayList<>();
    /**
     * Set once any group is found selected on confirm; it decides between reporting the pick and
     * showing the toast.
     */
    public boolean hasSelection;
    public Callback callback;
    public String selectedGroupId;
    public String courseId;
    /**
     * Caller's position for the course, handed back unchanged in the callback.
     */
    public int position;



    public interface Callback {
        // Receives the chosen group for the course at the given position.
        void onSelectionConfirmed(String groupId, String courseId, int position);
    }

    public FZClassPopupWindow(final Context context, ArrayList<FZGroupBean> groups, String courseId, int position, Callback callback) {
        super(context);

        // These fields are assigned before the patch check, so they hold the caller's values even
        // when the patched path skips the view setup below.
        this.context = context;
        this.callback = callback;
        this.courseId = courseId;
        this.position = position;
        this.groups = groups;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final View view = LayoutInflater.from(this.context).inflate(R.layout.module_match_popup_class, null);
        sureView = view.findViewById(R.id.mTvSure);
        dismissView = view.findViewById(R.id.mView);
        recyclerView = view.findViewById(R.id.mRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the same groups list that onClick later scans, so the flags it clears
        // are the ones read on confirm.
        adapter = new FZClassPopupWindow$1(this, this.groups);
        recyclerView.setAdapter(adapter);
        sureView.setOnClickListener(this);
        dismissView.setOnClickListener(this);
        setContentView(view);
        // MATCH_PARENT on both sides makes the popup cover the screen; a click on dismissView
        // closes it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input; with outside touches off, closing goes through
        // dismissView or a successful confirm.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new BitmapDrawable());
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A patched onClick still gets its click tracked before returning, as the normal path does
        // at its end.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9230, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == sureView) {
            // If several groups are flagged, the last one in list order is the one reported.
            for (int i=0; i<groups.size(); i++ ) {
                if (groups.get(i).isSelect) {
                    selectedGroupId = groups.get(i).group_id;
                    hasSelection = true;
                }
            }
            if (hasSelection) {
                callback.onSelectionConfirmed(selectedGroupId,courseId,position);
                dismiss();
            } else {
                // The message asks the user to choose a class; the popup is not dismissed.
                Toast.makeText(context, "请选择一个班级", Toast.LENGTH_SHORT).show();
            }
        } else if (v == dismissView) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
