/*
 * Binds AttentionUser rows for a follow or fan list. Each row shows name, a "province·school"
 * line, show and fan counts, a follow button, a sex icon and an avatar, plus section headers that
 * split pinned from normal users when the list belongs to the local user. The follow button starts
 * AttentionTask directly, or asks for confirmation and then starts DelAttentionTask. Both tasks
 * report back through OnResultSuccess with the uid, which flips is_following. top and cancelTop
 * reorder datas in place, keeping pinned users first, so that getMaxSort and the section headers
 * stay consistent.
 */
package com.prilavex.child.peiyin.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.AttentionUser;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.task.AttentionTask;
import com.prilavex.child.peiyin.task.DelAttentionTask;
import com.prilavex.child.peiyin.util.IResuleSuccess;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.util.Collections;
import java.util.Comparator;

public class AttentionListAdapter extends BaseListAdapter<AttentionUser> implements
		IResuleSuccess {

	private Context context;
	private boolean isAttentionList;
	private int uid;
	private int localUid;
	/**
	 * Section header texts: index 0 heads the pinned run and index 1 the normal run, chosen by
	 * isAttentionList.
	 */
	private String[] topPop = new String[2];

	public AttentionListAdapter(Context context, int uid,
			boolean isAttentionList) {
		super();
		this.context = context;
		this.uid = uid;
		// The logged-in uid is read once here; getView compares it with uid to decide whether
		// section headers are drawn.
		this.localUid = IShowDubbingApplication.getInstance().getUser_2().uid;
		this.isAttentionList = isAttentionList;

		if (isAttentionList) {
			topPop[0] = context.getResources().getString(R.string.top_attention);
			topPop[1] = context.getResources().getString(R.string.normal_attention);
		} else {
			topPop[0] = context.getResources().getString(R.string.top_fans);
			topPop[1] = context.getResources().getString(R.string.normal_fans);
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.userlistviewitem, null);
			AbsListView.LayoutParams layout = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			convertView.setLayoutParams(layout);
			findViews(convertView, viewHolder);
			viewHolder.userHeadIcon.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// A recycled view without a holder is returned as it is, unbound.
			if (viewHolder == null) {
				return convertView;
			}
		}

		AttentionUser user = getItem(position);
		AttentionUser preUser = null;
		// The previous item is needed to detect where a pinned or normal run begins; the first row
		// has none.
		if(position > 0) {
			preUser = getItem(position - 1);
		}
		
		viewHolder.user = user;
		viewHolder.userName.setText(user.nickname);
		//school
		String city = LocationUtil.getProvince(user.area);
		String school = user.school_str;
		// The dot appears only when both parts are non-empty: city "A" with school "B" gives
		// "A·B", only "B" gives "B", and neither hides the line.
		String point = (city != null && city.length() > 0 && school != null && school.length() > 0) ? "·" : "";
		String cityandschool = (city == null ? "" : city) + point + (school == null ? "" : school);
		if(cityandschool == null || "".equals(cityandschool) ){
			viewHolder.userSchool.setVisibility(View.GONE);
		}else {
			viewHolder.userSchool.setVisibility(View.VISIBLE);
			viewHolder.userSchool.setText(cityandschool);
		}
		
		viewHolder.countNum.setText(user.shows + "");
		viewHolder.fanNum.setText(user.fans + "");

		// is_following means the viewer follows this user and is_follow means they follow back;
		// both set gives the mutual label.
		if (user.is_following == 1) {
			if (user.is_follow == 1) {
				viewHolder.attention.setText(context.getString(R.string.intl_attention_eachother));
			} else {
				viewHolder.attention.setText(context.getString(R.string.intl_attentioned));
			}
			viewHolder.attention.setBackgroundResource(R.drawable.attentioned_bg);
		} else {
			viewHolder.attention.setText(context.getString(R.string.intl_add_attention));
			viewHolder.attention.setBackgroundResource(R.drawable.attentions_bg);
		}
		// The viewer's own row hides the button with INVISIBLE, so the row keeps its layout width.
		if (user.uid == NetInterface.getInstance().getUid()) {
			viewHolder.attention.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.attention.setVisibility(View.VISIBLE);
		}
		// Only sex 2 shows the female icon; any other value, including unset, shows the male one.
		viewHolder.ivSex.setImageResource(user.sex != 2 ? R.drawable.ico_male
				: R.drawable.ico_female);
		viewHolder.userHeadIcon.setImageUrl(user.avatar, IShowDubbingApplication.getInstance().getImageLoader());
		if (this.uid == localUid) {

			// A header shows at the first row of each run. For sorts [3,1,0,0], row 0 gets the
			// pinned label, row 2 the normal label, and rows 1 and 3 none.
			if (user.sort != 0
					&& (preUser == null || preUser.sort == 0)) {
				viewHolder.tv_head.setVisibility(View.VISIBLE);
				viewHolder.tv_head.setText(topPop[0]);
			} else if (user.sort == 0
					&& (preUser == null || preUser.sort != 0)) {
				viewHolder.tv_head.setVisibility(View.VISIBLE);
				viewHolder.tv_head.setText(topPop[1]);
			} else {
				viewHolder.tv_head.setVisibility(View.GONE);
			}

		} 

		return convertView;
	}

	protected void findViews(View convertView, ViewHolder viewHolder) {
		viewHolder.userHeadIcon = (CircleImageViewWithBorder) convertView
				.findViewById(R.id.userHeadIcon);
		viewHolder.userName = (TextView) convertView
				.findViewById(R.id.user_name);
		viewHolder.userSchool = (TextView) convertView
				.findViewById(R.id.user_school);
		viewHolder.countNum = (TextView) convertView
				.findViewById(R.id.count_num);
		viewHolder.attention = (Button) convertView
				.findViewById(R.id.attention);
		viewHolder.ivSex = (ImageView) convertView.findViewById(R.id.iv_sex);
		viewHolder.fanNum = (TextView) convertView.findViewById(R.id.fan_num);
		viewHolder.tv_head = (TextView) convertView.findViewById(R.id.item_head);

		// The holder is tagged on both clickable views so the shared listener can find the row's
		// current user.
		viewHolder.userHeadIcon.setTag(viewHolder);
		viewHolder.attention.setTag(viewHolder);
		viewHolder.userHeadIcon.setOnClickListener(onClickListener);
		viewHolder.attention.setOnClickListener(onClickListener);
	}

	protected final class ViewHolder {
		public AttentionUser user;
		public CircleImageViewWithBorder userHeadIcon;
		public TextView userName;
		public TextView userSchool;
		public TextView countNum;
		public Button attention;
		public ImageView ivSex;
		public TextView fanNum;
		private TextView tv_head;
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ViewHolder viewHolder = (ViewHolder) v.getTag();
			AttentionUser attentionUser = viewHolder.user;
			switch (v.getId()) {
			case R.id.userHeadIcon:
				SpaceActivity.start(context, attentionUser.uid, attentionUser.nickname);
				break;
			case R.id.attention:
				// Visitors get no follow action at all.
				if (!NetInterface.getInstance().checkIsVisitor()) {

					// Following happens at once; unfollowing first shows a confirm dialog that
					// carries the uid and hands it back to onPosBtnClick as tag_id.
					if (attentionUser.is_following == 0) {
						new AttentionTask(context,
								attentionUser.uid, AttentionListAdapter.this)
								.execute();
					} else {
						new SimpleAlertDialog(context, buttonClick,
								context.getString(R.string.intl_cancel_attention),
								attentionUser.uid).show();
					}
				}
				break;
			}
		}
	};

	private SimpleAlertDialog.onButtonClickDelAttention buttonClick = new SimpleAlertDialog.onButtonClickDelAttention() {

		@Override
		public void onPosBtnClick(int tag_id) {
			new DelAttentionTask(context, tag_id, AttentionListAdapter.this)
					.execute();
		}

		@Override
		public void onNegBtnClick() {
		}
	};

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	@Override
	public void top(AttentionUser obj) {
		if (obj != null) {
			// The item is removed before being reinserted at index 0, so it never appears twice.
			datas.remove(obj);
			// The new sort is one above the current first pinned value: sorts [5,2,0] give the
			// moved item 6.
			obj.sort = getMaxSort() + 1;
			datas.add(0, obj);
			notifyDataSetChanged();
		}
	}

	/**
	 * 获取最大的顺序。
	 * 
	 * @return 如果存在置顶，返回最大的顺序，如果当前不存在置顶，则返回0.
	 */
	private int getMaxSort() {
		// This returns the first non-zero sort scanning from the front, which is the maximum only
		// while pinned items lead in descending order, as top and reSort arrange them.
		for (AttentionUser attentionUser : datas) {
			if (attentionUser.sort != 0) {
				return attentionUser.sort;
			}
		}
		return 0;
	}
	
	public void cancelTop(AttentionUser obj){
		if (obj != null) {
			obj.sort = 0;
			// With sort 0 the user falls into the unpinned group, where reSort orders by id
			// descending.
			reSort();
		}
	}
	
	/**
	 * 重新排序，置顶的按照 sort 降序排列，没置顶的按 id 降序排列
	 */
	private void reSort() {
		Collections.sort(datas, new AttentionUserComparator());
		notifyDataSetChanged();
	}

	@Override
	public void OnResultSuccess(Object object) {
		for (int i = 0; i < datas.size(); i++) {
			// The callback object is the uid as an Integer; the first matching row toggles
			// is_following between 0 and 1.
			if (datas.get(i).uid == (Integer) object) {
				datas.get(i).is_following = 1 - datas.get(i).is_following;
				notifyDataSetChanged();
				break;
			}
		}
	}

	class AttentionUserComparator implements Comparator<AttentionUser> {

		@Override
		public int compare(AttentionUser c1, AttentionUser c2) {
			// Pinned users come before unpinned ones, pinned ones by sort descending, and unpinned
			// ones by id descending. For example, ids 7 and 9, both unpinned, give 9 - 7 = 2, so
			// id 9 comes first.
			return (c1.sort == 0 && c2.sort == 0) ? c2.id - c1.id : (c1.sort == 0 && c2.sort != 0) ? 1 : (c1.sort != 0 && c2.sort == 0) ? -1 :c2.sort - c1.sort;
		}

	}

}
