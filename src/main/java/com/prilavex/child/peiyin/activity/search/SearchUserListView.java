/*
 * Shows user search results in a paged list, each row with avatar, nickname, area and school, show
 * and fan counts, a sex icon and a follow button. loadItems fetches hot users in recommend mode or
 * keyword matches otherwise; setSearchContent and setSearchRecommend each clear the other mode, so
 * only one source is active. Clicking the avatar opens that user's space, and clicking the follow
 * button starts a follow task or, when is_following is nonzero, a confirm dialog that starts an
 * unfollow task. Both tasks report back through onLoadFinished with a uid, which flips that user's
 * is_following and refreshes the list.
 */
package com.prilavex.child.peiyin.activity.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.image.ImageRequest;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.model.entity.SearchUserInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.AttentionTask;
import com.prilavex.child.peiyin.model.task.DelAttentionTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.List;

public class SearchUserListView extends LoadMoreListView2<SearchUserInfo> implements
		OnLoadFinishListener {
	/**
	 * Null until setSearchContent is called, and set back to null by setSearchRecommend.
	 */
	private String searchKeyword;
	private boolean recommendMode;

	protected final class SearchUserHolder {
		public ImageView avatarView;
		public TextView nameView;
		public TextView schoolView;
		public TextView showsView;
		public Button attentionButton;
		public ImageView sexView;
		public TextView fansView;

		/**
		 * Replaced on every bind, so click handlers act on the user the row shows now.
		 */
		public SearchUserInfo info;

		public ImageRequest imageRequest;
	}

	@Override
	public void onLoadFinished(String key, Object result) {
		// The same callback serves follow and unfollow, so it toggles rather than sets: 1 - 0
		// gives 1 and 1 - 1 gives 0. Only the first item whose uid equals the result changes, and
		// the key is not used.
		for (int i = 0; i < items.size(); ++i) {
			if (items.get(i).uid == (Integer) result) {
				items.get(i).is_following = 1 - items.get(i).is_following;
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// bindViews stored the row's holder as the tag of both clickable views, which is how
			// this one listener finds the clicked row's user.
			SearchUserHolder holder = (SearchUserHolder) v.getTag();
			SearchUserInfo info = holder.info;
			switch(v.getId()){
			case R.id.userHeadIcon:
				SpaceNavigator
				.openSpace(context, info.uid,info.nickname);
				break;
			case R.id.attention:
				// When LoginChecker.check(true) returns true the click does nothing more.
				if(LoginChecker.check(true)) {
					return;
				}
				if (info.is_following == 0) {
					AttentionTask attention = new AttentionTask(context,
							info.uid, SearchUserListView.this);
					attention.execute();
				} else {
					// The dialog passes this uid back to attentionListener.onConfirm.
					new ConfirmDialog(context, attentionListener,getResources().getString(R.string.intl_cancel_attention),info.uid)
							.show();
				}
				break;
			}


			
		};
	};

	private ConfirmDialog.AttentionDialogListener attentionListener = new ConfirmDialog.AttentionDialogListener() {

		@Override
		public void onConfirm(int uid) {

			// This view is the task's completion listener, so the result arrives in
			// onLoadFinished.
			DelAttentionTask delAttentionTask = new DelAttentionTask(context,
					uid, SearchUserListView.this);
			delAttentionTask.execute();
		}

		@Override
		public void onCancel() {

		}
	};

	public SearchUserListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With neither mode set, loadItems returns null until one of the setters is called.
		recommendMode = false;
		setDividerHeight(0);
		setCacheColorHint(0);
		setSelector(R.drawable.drawable_transparent);
		setPadding(ViewUtils.dp(4), 0, ViewUtils.dp(4), 0);
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		SearchUserHolder holder = null;

		if (convertView == null) {
			holder = new SearchUserHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.userlistviewitem, null);
			convertView.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			bindViews(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (SearchUserHolder) convertView.getTag();
			if (holder == null) {
				// A recycled view without a holder is returned as is, without rebinding.
				return convertView;
			}
		}

		SearchUserInfo info = items.get(position);
		holder.info = info;

		holder.nameView.setText(info.nickname);

		String area = LocationUtil.getAreaName(info.area);
		String school_str = info.school_str;
		// The dot goes in only when both parts are non-empty, e.g. area "A" and school "B" give
		// "A·B". A null part adds nothing, so str is never null here.
		String str = (area!=null?area:"")+(area!=null&&area.length()>0&&school_str!=null&&school_str.length()>0?"·":"") + (school_str!=null?school_str:"");
		if(str==null||"".equals(str)){
			holder.schoolView.setVisibility(View.GONE);
		}else{
			holder.schoolView.setVisibility(View.VISIBLE);
			holder.schoolView.setText(str);
		}

		holder.showsView.setText(info.shows + "");
		holder.fansView.setText(info.fans + "");
		// is_following 1 picks the followed look, and is_follow 1 on top of that picks the mutual
		// label; any other is_following value shows the add label.
		if (info.is_following == 1) {
			if(info.is_follow == 1){
				holder.attentionButton.setText(getResources().getString(R.string.intl_attention_eachother));
			}else{
				holder.attentionButton.setText(getResources().getString(R.string.intl_attentioned));
			}
			holder.attentionButton.setBackgroundResource(R.drawable.attentioned_bg);
		} else {
			holder.attentionButton.setText(getResources().getString(R.string.intl_add_attention));
			holder.attentionButton.setBackgroundResource(R.drawable.attentions_bg);
		}
		
		// The button is hidden for the uid NetInterface reports, and INVISIBLE keeps its space so
		// the row layout does not shift.
		if(info.uid == NetInterface.getInstance().getUid()){
			holder.attentionButton.setVisibility(View.INVISIBLE);
		} else {
			holder.attentionButton.setVisibility(View.VISIBLE);
		}

		// Sex 2 gets the female icon and any other value the male icon; 0 hides the icon while
		// keeping its space.
		holder.sexView.setImageResource(info.sex != 2 ? R.drawable.ic_male : R.drawable.ic_female);
		if (info.sex == 0) {
			holder.sexView.setVisibility(View.INVISIBLE);
		} else {
			holder.sexView.setVisibility(View.VISIBLE);
		}

		// Cancelling the earlier request stops an avatar still loading for a previous user from
		// landing in this reused row.
		if (holder.imageRequest != null) {
			ImageLoader2.getInstance().cancel(holder.imageRequest);
		}

		holder.imageRequest = ImageLoader2.getInstance().display(
				holder.avatarView, info.avatar, R.drawable.default_avatar,
				R.drawable.default_avatar);

		return convertView;
	}

	protected void bindViews(View convertView, SearchUserHolder holder) {
		holder.avatarView = (ImageView) convertView
				.findViewById(R.id.userHeadIcon);
		holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
		holder.schoolView = (TextView) convertView
				.findViewById(R.id.user_school);
		holder.showsView = (TextView) convertView.findViewById(R.id.count_num);
		holder.attentionButton = (Button) convertView
				.findViewById(R.id.attention);
		holder.sexView = (ImageView) convertView.findViewById(R.id.iv_sex);
		holder.fansView = (TextView) convertView.findViewById(R.id.fan_num);

		holder.avatarView.setTag(holder);

		holder.attentionButton.setTag(holder);

		holder.avatarView.setOnClickListener(clickListener);
		holder.attentionButton.setOnClickListener(clickListener);
	}

	@Override
	public List<SearchUserInfo> loadItems(int page, int pageDirection,
			int maxResult) throws Exception {
		// The offset is page * maxResult, so page 2 with 20 per page starts at 40. Recommend mode
		// is checked first, and with neither mode nor keyword the method returns null.
		if (recommendMode) {
			return NetInterface.getInstance().searchHotUsers(context,
					page * maxResult, maxResult);
		} else if (searchKeyword != null) {
			return NetInterface.getInstance().searchUsers(context, searchKeyword, page * maxResult, maxResult);
		}

		return null;
	}

	@Override
	protected int getItemType(SearchUserInfo item) {
		// Every row uses the same layout, so there is a single item type.
		return 0;
	}

	@Override
	protected int getListItemCount() {
		return items.size();
	}

	/**
	 * Leaves recommend mode so the next load searches by this keyword.
	 */
	public void setSearchContent(String keyword) {
		recommendMode = false;
		searchKeyword = keyword;
	}

	/**
	 * Drops any keyword, so with recommend false loadItems returns null.
	 */
	public void setSearchRecommend(boolean recommend) {
		searchKeyword = null;
		recommendMode = recommend;
	}
}
