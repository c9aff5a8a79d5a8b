/*
 * Adapts a list of DubbingArt entries to ranking rows showing avatar, nickname and support count,
 * reusing rows through a ViewHolder stored in each row's tag.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;

import java.util.List;

public class RankingListAdapter extends BaseAdapter {

	protected Activity context;

	private List<DubbingArt> dubbingArts;

	public RankingListAdapter(Activity context, List<DubbingArt> showCourses) {
		this.dubbingArts = showCourses;
		this.context = context;
		init();
	}
	/**
	 * Empty hook called at the end of the constructor, after both fields are set, for subclasses
	 * to override.
	 */
	protected void init() {
	}

	@Override
	public int getCount() {
		return dubbingArts == null ? 0 : dubbingArts.size();
	}

	@Override
	public DubbingArt getItem(int position) {
		// Returns null for a null or empty list or a position past the end, so getView must handle
		// a missing item.
		if(dubbingArts != null && dubbingArts.size() != 0 && position < dubbingArts.size()){
			return dubbingArts.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DubbingArt dubbingArt = getItem(position);

		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The default avatar is set only when a row is first inflated; recycled rows keep
			// theirs until the image loader replaces it for the new item.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_ranking_item, null);
			findViews(convertView, viewHolder);
			viewHolder.userIv.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// With no item, a recycled row keeps the text and image of its previous item.
		if(dubbingArt != null){
			viewHolder.nickTv.setText(dubbingArt.nickname);
			// The count is turned into text so setText takes the String overload rather than
			// treating the number as a resource id.
			viewHolder.supportsTv.setText(dubbingArt.supports + "");
			viewHolder.userIv.setImageUrl(dubbingArt.avatar, IShowDubbingApplication.getInstance().getImageLoader());
		}
		return convertView;
	}
	private final class ViewHolder {
		public NetworkImageView userIv;
		public TextView nickTv;
		public TextView supportsTv;
	}

	private void findViews(View convertView, ViewHolder viewHolder) {
		viewHolder.nickTv = (TextView) convertView.findViewById(R.id.nick_tv);
		viewHolder.supportsTv = (TextView) convertView
				.findViewById(R.id.supports_tv);
		viewHolder.userIv = (NetworkImageView) convertView
				.findViewById(R.id.user_icon_iv);
	}
}
