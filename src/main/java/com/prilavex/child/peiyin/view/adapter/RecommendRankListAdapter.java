/*
 * Shows a ranked list of users (RecommendRankInfo) with avatar, rank badge, name, sex icon, total
 * count and new count. A row's rank comes from its position: the first three rows each get their
 * own badge image with no text, and later rows share a fourth badge that carries the number.
 * Tapping the avatar opens SpaceActivity for that user, using the entry that getView stored in the
 * avatar's tag.
 */
package com.prilavex.child.peiyin.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.RecommendRankInfo;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;

public class RecommendRankListAdapter extends BaseListAdapter<RecommendRankInfo> implements View.OnClickListener {
	private Context context;
	/**
	 * Rank badge drawables: entries 0 to 2 are for the top three positions, entry 3 is the
	 * backdrop for all others.
	 */
	private int[] bgSrcId = {R.drawable.num_01, R.drawable.num_02, R.drawable.num_03, R.drawable.num_04};
	/**
	 * Index 0 is male, index 1 female; the choice depends on sex == 2.
	 */
	private int[] bgSexId = {R.drawable.ico_male, R.drawable.ico_female};
	public RecommendRankListAdapter(Activity context) {
		this.context = context;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendRankInfo entity = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.recommend_rank_list_item, null);
			findViews(convertView, viewHolder);
			viewHolder.ivIcon.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.ivIcon.setImageUrl(entity.avatar, IShowDubbingApplication.getInstance().getImageLoader());
		viewHolder.tvName.setText(entity.nickname);
		// Example: position 0 shows the first badge with empty text; position 3 shows the shared
		// badge with "04".
		if(position < 3){
			viewHolder.tvRankno.setBackgroundResource(bgSrcId[position]);
			viewHolder.tvRankno.setText("");
		}else{
			viewHolder.tvRankno.setBackgroundResource(bgSrcId[3]);
			viewHolder.tvRankno.setText(getStrFromPos(position));
		}
		
		// Any sex value other than 2 shows the male icon.
		viewHolder.ivSex.setImageResource(entity.sex == 2 ? bgSexId[1] : bgSexId[0]);
		// Concatenating with "" makes the counts text; passing an int straight to setText would be
		// read as a string resource id.
		viewHolder.tvCount.setText("" + entity.total_num);
		viewHolder.tvNew.setText("" + entity.new_num);
		
		viewHolder.ivIcon.setTag(entity);
		viewHolder.ivIcon.setOnClickListener(this);
		return convertView;
	}
	/**
	 * Numbers ranks from 1 and pads to two digits: pos 8 gives "09", pos 9 gives "10", pos 99
	 * gives "100".
	 */
	private String getStrFromPos(int pos) {
		
		return pos < 9 ? ("0" + (pos + 1)) : ("" + (pos + 1));
	}
	public static class ViewHolder {
		public CircleImageViewWithBorder ivIcon;
		public ImageView ivSex;
		public TextView tvRankno, tvName,tvCount, tvNew;
	}
	
	public void findViews(View convertView, ViewHolder viewHolder) {
		viewHolder.ivIcon = (CircleImageViewWithBorder) convertView.findViewById(R.id.avatar_img);
		viewHolder.tvRankno = (TextView) convertView.findViewById(R.id.rankno);
		viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
		viewHolder.ivSex = (ImageView) convertView.findViewById(R.id.sex);
		viewHolder.tvCount = (TextView) convertView.findViewById(R.id.recommendcount);
		viewHolder.tvNew = (TextView) convertView.findViewById(R.id.recommendnew);
	}
	@Override
	public void onClick(View v) {
		// Only the avatar gets this listener in getView, so the tag holds that row's
		// RecommendRankInfo.
		RecommendRankInfo rank = (RecommendRankInfo)v.getTag();
		switch (v.getId()) {
		case R.id.avatar_img:
			SpaceActivity.start(context, rank.uid, rank.nickname);
			break;
		}
	}
}
