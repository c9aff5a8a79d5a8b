/*
 * Binds draft-box dubbing courses to list rows and tracks which rows are checked for deletion
 * while edit mode is on. Each row shows a cover, a completion percentage, a progress count, the
 * time added and a VIP mark. In edit mode a check area appears, and tapping it toggles the course
 * in checkedCourses, sends the new count to the ICheckedListChange listener and redraws the list.
 * Leaving edit mode clears the selection. getCheckedCourses() returns the live list, so the caller
 * reads and acts on the same selection the adapter keeps.
 */
package com.fz.childmodule.mine.dublist.draftBox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.dublist.ICheckedListChange;
import com.fz.childmodule.mine.personInfo.BaseListAdapter;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.lib.childbase.compat.ImageLoadHelper;
import com.fz.lib.childbase.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DraftBoxAdapter extends BaseListAdapter<DraftBoxCourse> implements View.OnClickListener {

	private Context context;
	/**
	 * Overwritten on every getView call, so it only refers to the row being bound during that
	 * call.
	 */
	private ViewHolder holder;
	private LayoutInflater inflater;
	private boolean editMode;
	private ArrayList<DraftBoxCourse> checkedCourses;
	private SimpleDateFormat dateFormat;
	private ICheckedListChange checkedListener;

	public DraftBoxAdapter(Context context, ICheckedListChange checkedListChange, int uid) {
		checkedCourses = new ArrayList<>();
		this.context = context;
		inflater = LayoutInflater.from(context);
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		this.checkedListener = checkedListChange;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its ViewHolder as its tag, so findViewById runs only for
		// newly inflated rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.module_mine_adapter_draftbox_dub_list_item, null);
			holder = new ViewHolder();
			holder.cover = (ImageView) convertView.findViewById(R.id.img);
			holder.completePercent = (TextView) convertView.findViewById(R.id.complete_percent);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.progress = (TextView) convertView.findViewById(R.id.progress);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.deleteCheckbox = (ImageView) convertView.findViewById(R.id.cb_delete);
			holder.checkView = convertView.findViewById(R.id.checkview);
			holder.vipMark = (TextView) convertView.findViewById(R.id.vip_mark);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DraftBoxCourse course = getItem(position);
		if (course.pic != null) {
			if (course.pic.startsWith("http") || course.pic.startsWith("https")) {
				ImageLoadHelper.getInstance().loadImage(context, holder.cover, course.pic);
			} else {
				ImageLoadHelper.getInstance().loadImage(context, holder.cover, course.pic);
			}
		}
		// Float math truncated to int: 7 of 9 lines gives 77.7, shown as 77%. A max_srt of 0 gives
		// infinity, or NaN when both values are 0, and the int cast turns these into
		// Integer.MAX_VALUE or 0.
		holder.completePercent.setText(context.getString(R.string.module_mine_text_completed) + "\n" + (int)(course
			.complete_srt * 100f / course.max_srt) + "%");
		holder.title.setText(course.title);
		// Shows the raw counts after the progress label, for example 7/9.
		holder.progress.setText(context.getString(R.string.module_mine_text_progress) + ":" + course.complete_srt + "/"
			+ course.max_srt);
		holder.time.setText(Utils.formatTime(context, course.add_time));
		if (course.isVip()) {
			holder.vipMark.setVisibility(View.VISIBLE);
		} else {
			holder.vipMark.setVisibility(View.GONE);
		}

		// The checkbox and its tap area appear only in edit mode. Selection state is still drawn
		// while they are hidden.
		if (editMode) {
			holder.deleteCheckbox.setVisibility(View.VISIBLE);
			holder.checkView.setVisibility(View.VISIBLE);
		} else {
			holder.deleteCheckbox.setVisibility(View.GONE);
			holder.checkView.setVisibility(View.GONE);
		}

		// Uses the same list membership test as the toggle in onClick, so the mark always matches
		// the selection.
		if (checkedCourses.contains(course)) {        // 选中状态
			holder.deleteCheckbox.setImageResource(R.drawable.common_btn_checkbox_sel);
		} else {
			holder.deleteCheckbox.setImageResource(R.drawable.common_btn_checkbox);
		}

		// The course travels in the view's tag, so onClick knows which item was tapped without a
		// position.
		holder.checkView.setTag(course);
		holder.checkView.setOnClickListener(this);

		return convertView;
	}

	/**
	 * Clearing the selection when edit mode turns off means a later deletion only sees items
	 * picked in the new session.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		if (!editMode) {    // 退出编辑模式，则清除选择项
			checkedCourses.clear();
		}
		notifyDataSetChanged();
	}

	public boolean isEditMode() {
		return editMode;
	}

	public ArrayList<DraftBoxCourse> getCheckedCourses() {
		return checkedCourses;
	}

	@Override
	public void onClick(View v) {
		// Tapping a course adds it to the selection or removes it if already there. The listener
		// gets the new size before the list redraws.
		DraftBoxCourse checkedCourse = (DraftBoxCourse)v.getTag();
		int id = v.getId();
		if (id == R.id.checkview) {
			if (checkedCourses.contains(checkedCourse)) { // 取消选中
				checkedCourses.remove(checkedCourse);
			} else {        // 设置选中
				checkedCourses.add(checkedCourse);
			}
			if (checkedListener != null) {
				checkedListener.onItemChecked(checkedCourses.size());
			}
			notifyDataSetChanged();
		}
	}

	private class ViewHolder {
		private ImageView cover;
		private TextView completePercent;
		private TextView title;
		private TextView progress;
		private TextView time;
		private ImageView deleteCheckbox;
		private View checkView;
		private TextView vipMark;
	}
}
