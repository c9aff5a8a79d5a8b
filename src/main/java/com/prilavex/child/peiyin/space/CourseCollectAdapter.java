/*
 * Binds each collected course or album to a list row and tracks which rows the user has checked
 * while edit mode is on. getView fills a row from the bean at that position and takes its checkbox
 * state from checkedList on every bind, so recycled rows never keep a stale mark. Tapping a row's
 * check area runs onClick, which toggles the bean in checkedList, reports the new count through
 * ICheckedListChange and asks the list to rebind. setCheckBoxVisible switches edit mode, and
 * turning it off empties the selection.
 */
package com.prilavex.child.peiyin.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.util.ArrayList;

public class CourseCollectAdapter extends BaseListAdapter<CourseCollectBean> implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {
	private Context context;
	/**
	 * Scratch fields that each getView call overwrites. They only hold the row currently being
	 * bound and carry no state between calls.
	 */
	private CourseCollectBean courseOrAlbum = null;
	private ViewHolder viewHolder;
	private ICheckedListChange checkedListChange;
	private boolean cbVisible;
	
	public CourseCollectAdapter(Context context, ICheckedListChange checkedListChange) {
		this.context = context;
		this.checkedListChange = checkedListChange;
	}

	/**
	 * Beans the user has selected. Membership is decided by contains/remove, so it follows the
	 * bean's equals. getCheckedList returns this list itself, which is why callers copy it before
	 * it is cleared.
	 */
	private ArrayList<CourseCollectBean> checkedList = new ArrayList<CourseCollectBean>();

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only inflates and looks up child views when the list has no recycled row to reuse.
		// Otherwise the holder comes from the row's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.favcourse_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.rivCover = (NetworkImageView) convertView
					.findViewById(R.id.dub_cover);
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
			viewHolder.tvTime = (TextView) convertView.findViewById(R.id.time);
			viewHolder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_delete);
			viewHolder.checkview = convertView.findViewById(R.id.checkview);
			
			viewHolder.ivAlbum = (ImageView) convertView
					.findViewById(R.id.album_ico);
			
			// Sets the fallback image once per inflated row, shown until the cover URL has loaded.
			viewHolder.rivCover
					.setDefaultBitmap(IShowDubbingApplication.getInstance()
							.getPicBitmap());
			convertView.setTag(viewHolder);
		}

		viewHolder = (ViewHolder) convertView.getTag();

		courseOrAlbum = datas.get(position);
		viewHolder.rivCover.setImageUrl(courseOrAlbum.getPic(),
				IShowDubbingApplication.getInstance().getImageLoader());

		viewHolder.tvName.setText(courseOrAlbum.getTitle());

		viewHolder.tvTime.setText(DateFormatUtil
				.getRelativeDate(courseOrAlbum.create_time));

		// Visibility is set again on every bind because a recycled row keeps whatever state it had
		// for its previous item.
		if (cbVisible) {
			viewHolder.checkBox.setVisibility(View.VISIBLE);
			viewHolder.checkview.setVisibility(View.VISIBLE);
		} else {
			viewHolder.checkBox.setVisibility(View.GONE);
			viewHolder.checkview.setVisibility(View.GONE);
		}
		// The checked state comes from checkedList rather than from the view, so scrolling cannot
		// move a check mark onto another item.
		if (checkedList.contains(courseOrAlbum)) {
			viewHolder.checkBox.setChecked(true);
		} else {
			viewHolder.checkBox.setChecked(false);
		}
		// The bean is stored on the check area so onClick can tell which item was tapped without
		// knowing the position.
		viewHolder.checkview.setTag(courseOrAlbum);
		viewHolder.checkview.setOnClickListener(this);

		if (courseOrAlbum.isAlbum()) {
			viewHolder.ivAlbum.setVisibility(View.VISIBLE);
		} else {
			viewHolder.ivAlbum.setVisibility(View.GONE);
		}

		return convertView;
	}

	private class ViewHolder {
		private NetworkImageView rivCover;
		private TextView tvName;
		private TextView tvTime;
		private CheckBox checkBox;
		private View checkview;
		private ImageView ivAlbum; 
	}

	/**
	 * Hiding the checkboxes also drops every selection, so the next edit session starts empty.
	 * notifyDataSetChanged makes visible rows rebind with the new mode.
	 */
	public void setCheckBoxVisible(boolean isVisible) {
		this.cbVisible = isVisible;
		if (!isVisible) {
			checkedList.clear();
		}
		notifyDataSetChanged();

	}

	public boolean getVisibleCB() {
		return cbVisible;
	}

	public ArrayList<CourseCollectBean> getCheckedList() {
		return checkedList;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		CourseCollectBean d = (CourseCollectBean) buttonView.getTag();

		if (isChecked) {
			if (!checkedList.contains(d)) {
				checkedList.add(d);
			}
		} else {
			if (checkedList.contains(d)) {
				checkedList.remove(d);
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Toggles the tapped bean in or out of checkedList. For example, with two beans selected,
		// tapping a third reports changed(3). The rebind then redraws its checkbox.
		CourseCollectBean art = (CourseCollectBean) v.getTag();
		switch (v.getId()) {
		case R.id.checkview:

			if (checkedList.contains(art)) {
				checkedList.remove(art);
			} else {
				checkedList.add(art);

			}
			if (checkedListChange != null) {
				checkedListChange.changed(checkedList.size());
			}
			notifyDataSetChanged();

			break;

		default:
			break;
		}
		
	}
}
