/*
 * Renders one editable task row in a list of timed tasks. Each row has a start time and an end
 * time chosen through a date-time picker, a delete button, and a collapsible custom-title editor
 * with a live character counter. findView binds the views and click handlers, and updateView fills
 * them from the row position and the startTime and endTime fields. onClick opens the pickers,
 * toggles the editor or reports deletion. Chosen times are kept in startTime and endTime and also
 * stored as Long tags on their text views, and deletion is handed to Callback with the row's
 * current index among listParent's children.
 */
package com.fz.childmodule.mclass.vh;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.AbsTimePickerListener;
import com.fz.lib.childbase.widget.FZDateTimePicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FZMultiTaskItemVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Formatter used by updateView for the start and end time labels.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("");
    public Callback callback;
    public ViewGroup startLayout;
    public ViewGroup endLayout;
    public TextView taskNameText;
    public TextView startTimeText;
    public TextView endTimeText;
    /**
     * Container holding all task rows; it is scanned on delete to find this row's current child
     * index.
     */
    public ViewGroup listParent;
    public ImageView deleteImage;
    public LinearLayout customTitleLayout;
    public RelativeLayout customEditArea;
    public EditText customTitleEdit;
    public TextView titleLimitText;
    public ImageView customTitleArrow;
    public TextView tipText;

    /**
     * Row index from the last updateView call; it feeds the ordinal in the tip text, while
     * deletion looks up the index afresh.
     */
    public int position;

    /**
     * Chosen start time in epoch milliseconds; -1 is treated as not chosen yet, and the picker and
     * tip then fall back to the current time. The end picker refuses any end time that is not
     * later than this value.
     */
    public long startTime;
    /**
     * Chosen end time in epoch milliseconds; the end picker opens at this value and its upper
     * bound is measured from it.
     */
    public long endTime;

    public FZMultiTaskItemVH(ViewGroup listParent, Callback callback) {
        this.listParent = listParent;
        this.callback = callback;
    }

    @Override
    public void findView(View itemView) {
        // When a Robust hot patch takes over this call, the patched code runs instead and the
        // method returns here.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15989, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second patch hook is checked before the body runs; either hook can short-circuit it.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 15992, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        taskNameText = itemView.findViewById(R.id.mTvTaskName);
        deleteImage = itemView.findViewById(R.id.mImgDelete);
        startTimeText = itemView.findViewById(R.id.mTvStartTime);
        endTimeText = itemView.findViewById(R.id.mTvEndTime);
        endLayout = itemView.findViewById(R.id.mLayoutEnd);
        startLayout = itemView.findViewById(R.id.mLayoutStart);
        customTitleLayout = itemView.findViewById(R.id.mLayoutCustomTitle);
        TextView customTitleText = itemView.findViewById(R.id.mTvCustomTitle);
        customTitleArrow = itemView.findViewById(R.id.mImgCustomTitle);
        customEditArea = itemView.findViewById(R.id.mLayoutCustomEditArea);
        customTitleEdit = itemView.findViewById(R.id.mEtCustomTitle);
        titleLimitText = itemView.findViewById(R.id.mTvCustomTitleLimit);
        tipText = itemView.findViewById(R.id.mTvTip);

        // The counter starts at zero against the displayed limit of 15; the watcher below keeps it
        // in step after each edit.
        titleLimitText.setText("0/15");
        customTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 15995, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Recomputes the counter from the whole text, so pastes and deletions count the
                // same as typing; e.g. a 7-character title shows 7/15. The counter only displays
                // the length and does not itself cut the text.
                if (customTitleEdit.getText() != null) {
                    titleLimitText.setText(customTitleEdit.getText().toString().length() + "/" + 15);
                } else {
                    titleLimitText.setText("0/15");
                }
            }
        });

        // This holder is the single listener for all four clickable areas, and onClick tells them
        // apart by view identity.
        startLayout.setOnClickListener(this);
        endLayout.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
        customTitleLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId(
    ) {
        return R.layout.child_class_vh_multi_task_item;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Scan index used only by the delete branch.
        int i = 0;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15991, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Click analytics still run when a patch handles the call.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == startLayout) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15993, new Class[0], Void.TYPE).isSupported) {
                FZDateTimePicker picker = new FZDateTimePicker((Activity) this.mContext, 3, new AbsTimePickerListener() {
                    @Override
                    public void onDateMillisParsed(long millis, String year, String month, String day, String hour, String minute) {
                        if (!PatchProxy.proxy(new Object[]{Long.valueOf(millis), year, month, day, hour, minute}, this, changeQuickRedirect, false, 15996, new Class[]{Long.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                            // Accepts a time up to 60000 ms in the past, so a minute that has just
                            // begun is not refused; anything older shows a toast and leaves
                            // startTime unchanged.
                            if (60000 + millis < System.currentTimeMillis()) {
                                FZToast.showShortToast(FZMultiTaskItemVH.this.mContext, "发布时间不得小于当前时间");
                                return;
                            }
                            FZMultiTaskItemVH.this.startTime = millis;
                            // The millis tag mirrors startTime on the view, so the exact value can
                            // be read back from the label.
                            FZMultiTaskItemVH.this.startTimeText.setTag(Long.valueOf(millis));
                            // The label is built by joining the picker's month, day, hour and
                            // minute strings.
                            FZMultiTaskItemVH.this.startTimeText.setText(month + "" + day + "" + hour + "" + minute);
                        }
                    }

                    @Override
                    public void onTimeTextChanged(String value) {

                    }
                });
                Calendar calendar = Calendar.getInstance();
                Calendar nowCalendar = Calendar.getInstance();
                // With no start chosen yet (-1), the picker opens at the current time; otherwise
                // it opens at the stored start.
                if (this.startTime == -1) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                } else {
                    calendar.setTimeInMillis(this.startTime);
                }
                nowCalendar.setTimeInMillis(System.currentTimeMillis());
                // The earliest selectable day is today; Calendar months are 0-based, hence the +1
                // for the picker.
                picker.setRangeStart(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH) + 1, nowCalendar.get(Calendar.DAY_OF_MONTH));
                picker.setSelectedDateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                // The latest selectable day is 15552000000 ms after now, measured from the current
                // time rather than from startTime.
                calendar.setTime(new Date(System.currentTimeMillis() + 15552000000L));
                picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                picker.show();
            }
        } else if (view == endLayout) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15994, new Class[0], Void.TYPE).isSupported) {
                FZDateTimePicker picker = new FZDateTimePicker((Activity) this.mContext, 3, new AbsTimePickerListener() {
                    @Override
                    public void onDateMillisParsed(long millis, String year, String month, String day, String hour, String minute) {
                        if (!PatchProxy.proxy(new Object[]{Long.valueOf(millis), year, month, day, hour, minute}, this, changeQuickRedirect, false, 15997, new Class[]{Long.TYPE, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
                            // The end time gets the same 60000 ms tolerance as the start and must
                            // then be strictly after startTime; because the check uses >=, picking
                            // exactly the start time is refused.
                            if (60000 + millis < System.currentTimeMillis()) {
                                FZToast.showShortToast(FZMultiTaskItemVH.this.mContext, "截止时间不得小于当前时间");
                            } else if (FZMultiTaskItemVH.this.startTime >= millis) {
                                FZToast.showShortToast(FZMultiTaskItemVH.this.mContext, "截止时间不得小于开始时间");
                            } else {
                                FZMultiTaskItemVH.this.endTime = millis;
                                FZMultiTaskItemVH.this.endTimeText.setTag(Long.valueOf(millis));
                                FZMultiTaskItemVH.this.endTimeText.setText(month + "" + day + "" + hour + "" + minute);
                            }
                        }
                    }

                    @Override
                    public void onTimeTextChanged(String value) {

                    }
                });
                Calendar calendar = Calendar.getInstance();
                // The upper bound is 15552000000 ms past the current endTime, not past now. No
                // lower bound is set here, so past days can be picked but are then refused in the
                // callback.
                calendar.setTime(new Date(this.endTime + 15552000000L));
                picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                // The same Calendar is reset to endTime to preselect it, so the bound above must
                // be read before this reset.
                calendar.setTimeInMillis(this.endTime);
                picker.setSelectedDateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                picker.show();
            }
        } else if (view == deleteImage) {
            // Finds this row's view among listParent's children, so the reported index matches the
            // current layout even if position is stale; if the view is not found, no callback
            // fires.
            while (i < this.listParent.getChildCount()) {
                if (this.listParent.getChildAt(i) != this.mItemView) {
                    i++;
                } else {
                    this.callback.onItemDelete(this, i);
                    break;
                }
            }
        } else if (view == customTitleLayout) {
            // Toggles the editor and the tip together, turning the arrow to 270 degrees when open
            // and 90 when closed; an INVISIBLE editor matches neither branch and stays as it is.
            if (this.customEditArea.getVisibility() == View.GONE) {
                this.customEditArea.setVisibility(View.VISIBLE);
                this.tipText.setVisibility(View.VISIBLE);
                this.customTitleArrow.setRotation(270.0f);
            } else if (this.customEditArea.getVisibility() == View.VISIBLE) {
                this.customEditArea.setVisibility(View.GONE);
                this.tipText.setVisibility(View.GONE);
                this.customTitleArrow.setRotation(90.0f);
            }
        }
        // Runs after every branch once the click is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateView(Object item, int position) {
        if (!PatchProxy.proxy(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, 15990, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.position = position;
            // The task name is formatted with the 1-based row number; e.g. position 0 gives 1.
            this.taskNameText.setText(String.format("", new Object[]{Integer.valueOf(position + 1)}));
            // The first row gets no delete button, so it cannot be removed from here. It is also
            // the only row that handles an unset start, by leaving the label empty and tagging the
            // current time.
            if (position == 0) {
                this.deleteImage.setVisibility(View.GONE);
                if (this.startTime == -1) {
                    this.startTimeText.setText("");
                    this.startTimeText.setTag(Long.valueOf(System.currentTimeMillis()));
                } else {
                    this.startTimeText.setText(this.dateFormat.format(new Date(this.startTime)));
                    this.startTimeText.setTag(Long.valueOf(this.startTime));
                }
            } else {
                // Other rows always format startTime as stored and show the delete button.
                this.startTimeText.setText(this.dateFormat.format(new Date(this.startTime)));
                this.startTimeText.setTag(Long.valueOf(this.startTime));
                this.deleteImage.setVisibility(View.VISIBLE);
            }
            // The end label and tag always come from endTime, whatever the row.
            this.endTimeText.setText(this.dateFormat.format(new Date(this.endTime)));
            this.endTimeText.setTag(Long.valueOf(this.endTime));
            String dateText;
            // The tip's date falls back to now while no start time is chosen.
            if (this.startTime == -1) {
                dateText = new SimpleDateFormat("").format(new Date(System.currentTimeMillis()));
            } else {
                dateText = new SimpleDateFormat("").format(new Date(this.startTime));
            }
            // The tip joins that date with the 1-based ordinal; e.g. position 2 yields 3.
            this.tipText.setText(String.format("若没有添加，则标题会显示为 %s 第%d次活动", new Object[]{dateText, Integer.valueOf(this.position + 1)}));
        }
    }

    /**
     * Implemented by the list owner to remove a row. The index passed is the child index found in
     * listParent at click time, which may differ from the holder's position field.
     */
    public interface Callback {
        void onItemDelete(FZMultiTaskItemVH itemVH, int i);
    }
}
