/*
 * Binds DubbingArt items from the adapter's datas list to rows showing author, location, view and
 * praise counts, time, course title, cover and avatar. Every clickable view in a row carries its
 * DubbingArt as the view tag, so one shared onClick can tell which item and which action was hit.
 * A praise click updates the counters locally at once and then sends the praise request in a
 * background PraiseTask.
 */
package com.prilavex.child.peiyin.group.wrapper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

public class GroupDubAdapter extends BaseListAdapter<DubbingArt> implements View.OnClickListener{

	private Context context;
	
	public GroupDubAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Standard holder reuse: views are looked up once per inflated row and kept in the tag;
		// recycled rows just read the holder back.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_dub_art, null);
			viewHolder = new ViewHolder();
			findViews(convertView, viewHolder);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		DubbingArt art = datas.get(position);
		
		viewHolder.tvName.setText(art.nickname);
		
		String city = LocationUtil.getProvince(art.area);
		String school = LocationUtil.getSchoolStr(art.school);
		String points = "";
		// The "·" separator is added only when both city and school are non-empty; with one of
		// them empty the two parts are joined with nothing between.
		if(city != null && city.length() > 0 && school != null && school.length() > 0){
			points = "·";
		}
		String local = city + points + school;
		
		viewHolder.tvSchool.setText(local);
		
		int views = art.views;
		
		viewHolder.tvWord.setText(""+views);
		
		int praiseCount = art.supports;
		
		viewHolder.tvPraiseCount.setText("" + praiseCount);
		
		// Shows the first five characters of the relative date; a shorter string makes substring
		// throw, and the catch then shows the whole string.
		try {
			viewHolder.tvTime.setText(DateFormatUtil.getRelativeDate(
					art.create_time).substring(0, 5));
		} catch (Exception e) {
			viewHolder.tvTime.setText(DateFormatUtil
					.getRelativeDate(art.create_time));
		}
		
		viewHolder.tvTitle.setText(context.getString(R.string.intl_publish_left)
				+ art.course_title
				+ context.getString(R.string.intl_publish_right));
		
		viewHolder.ivCover.setDefaultImageResId(R.drawable.default_pic);
		viewHolder.ivCover
				.setImageUrl(art.pic, IShowDubbingApplication.getInstance()
						.getImageLoader());
		viewHolder.ivCover.setTag(art);
		viewHolder.ivCover.setOnClickListener(this);
		
		// Unlike the cover, the avatar is given no default image resource.
		viewHolder.ivAvatar.setDefaultImageResId(0);
		viewHolder.ivAvatar.setImageUrl(art.avatar, IShowDubbingApplication
				.getInstance().getImageLoader());
		viewHolder.ivAvatar.setTag(art);
		viewHolder.ivAvatar.setOnClickListener(this);
		
		// is_support 1 means the user has already praised this item: filled icon and green count;
		// any other value shows the plain icon and grey count.
		if(art.is_support == 1){
			viewHolder.praise.setImageResource(R.drawable.group_dub_praised);
			viewHolder.tvPraiseCount.setTextColor(context.getResources().getColor(R.color.green_main));
		}else{
			viewHolder.praise.setImageResource(R.drawable.group_dub_praise);
			viewHolder.tvPraiseCount.setTextColor(context.getResources().getColor(R.color.text_gray));
		}
		viewHolder.praise.setTag(art);
		viewHolder.praise.setOnClickListener(this);
		
		return convertView;
	}
	
	private void findViews(View convertView, ViewHolder viewHolder) {
		viewHolder.ivAvatar = (NetworkImageView) convertView
				.findViewById(R.id.avatar);
		viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
		
		viewHolder.tvSchool = (TextView) convertView.findViewById(R.id.school);
		
		viewHolder.praise = (ImageView) convertView.findViewById(R.id.praise);
		viewHolder.praise.setVisibility(View.VISIBLE);
		
		viewHolder.tvTime = (TextView) convertView
				.findViewById(R.id.issue_time);
		viewHolder.tvTitle = (TextView) convertView
				.findViewById(R.id.course_title);
		viewHolder.ivCover = (NetworkImageView) convertView
				.findViewById(R.id.course_cover);
		
		viewHolder.tvWord = (TextView) convertView
				.findViewById(R.id.view_count);
		viewHolder.tvPraiseCount = (TextView) convertView
				.findViewById(R.id.praise_count);
		viewHolder.tvPraiseCount.setVisibility(View.VISIBLE);
	}
	
	private class ViewHolder {
		public NetworkImageView ivAvatar;
		public TextView tvName;
		public TextView tvSchool;
		public TextView tvTime;
		public TextView tvTitle;
		public NetworkImageView ivCover;
		public TextView tvWord;//浏览数
		public TextView tvPraiseCount;//点赞数
		public ImageView praise;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		final DubbingArt dubbingArt = (DubbingArt) v.getTag();
		switch (id) {
		case R.id.praise:
			// Counts are raised and the row redrawn only the first time, so repeated clicks never
			// add more than one locally; the request is sent on every click either way.
			if(dubbingArt.is_support == 0){
				dubbingArt.supports += 1;
				dubbingArt.is_support = 1;
				notifyDataSetChanged();
			}
			IShowDubbingApplication.getInstance().youmengEvent("event_id_group_dub_praise");
			new PraiseTask(context,dubbingArt).execute();
			break;
		case R.id.course_cover:
			context .startActivity(HotRankInfoActivity.createIntent(context, dubbingArt.id));
			break;
		case R.id.avatar:
			SpaceActivity.start(context, dubbingArt.uid,dubbingArt.nickname);
			break;
		default:
			break;
		}
	}
	
	private class PraiseTask extends ProgressTask<Result>{
		private DubbingArt dubbingArt;
		/**
		 * Runs without a progress dialog, so the local update in onClick is the only visible
		 * feedback.
		 */
		protected PraiseTask(Context context,DubbingArt dubbingArt) {
			super(context);
			this.dubbingArt = dubbingArt;
			setShowProgressDialog(false);
		}

		@Override
		protected Result getData() throws Exception {
			// Ids are sent as strings built from the item's int fields.
			return NetInterface.getInstance().addPraise(context, dubbingArt.id+"", dubbingArt.uid+"");
		}

		@Override
		protected void onLoadFinished(Result t) {
			// The result is only passed to Result.CheckResult; nothing is done afterwards.
			if(Result.CheckResult(t, context)){
			}
		}
		
	}

}
