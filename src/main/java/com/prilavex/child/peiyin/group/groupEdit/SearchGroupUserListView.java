/*
 * Lists the users that match a search inside one group, page by page, on top of the paging list
 * base class. Each row shows a user's avatar, name, place and school, show and fan counts, sex
 * icon and an invite button. The button's label reflects whether the user has already been
 * invited. Tapping the button on a user who is not yet invited starts a GroupInvitateTask, with
 * this view as its listener. OnLoadFinished then checks the result and shows a success toast. No
 * network request is made until setSearchContent has supplied a query.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.group.GroupInvitateTask;
import com.prilavex.child.peiyin.group.SimpleUserInfo;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;
import com.prilavex.child.peiyin.activity.view.LoadMoreListView;

import java.util.List;

public class SearchGroupUserListView extends LoadMoreListView<SimpleUserInfo> implements OnLoadFinishListener {
    private String searchContent;
    private String groupId;

    public SearchGroupUserListView(Context context, AttributeSet attrs, String  groupId) {
        super(context, attrs);
        this.groupId=groupId;
        // Removes dividers, list caching tint and the pressed highlight, and adds 4 units of side
        // padding converted by AppUtils.getPx.
        setDividerHeight(0);
        setCacheColorHint(0x00000000);
        setSelector(R.drawable.drawable_transparent);
        setPadding(AppUtils.getPx(4),0,AppUtils.getPx(4),0);
    }

    @Override
    public View getAdapterItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Uses the usual view-holder reuse pattern. A recycled view that carries no holder is
        // returned as it is, without binding.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.groupmembersearchlistviewitem, null);
            findViews(convertView, viewHolder);
            viewHolder.civIcon.setDefaultBitmap(IShowDubbingApplication
                    .getInstance().getHeadBitmap());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                return convertView;
            }
        }

        SimpleUserInfo entity = data.get(position);
        // The holder keeps the user it is bound to, so the invite button's click listener reads
        // the row's current user even after the view is recycled.
        viewHolder.simpleUserInfo=entity;
        viewHolder.tvName.setText(entity.nickname);
		String province;
		// Falls back to looking up the province from the area value when the area name is blank or
		// whitespace.
		if(StringUtils.isAllWhiteSpace(entity.area_name)){
			province = LocationUtil.getProvince(entity.area);
		}else{
			province = entity.area_name;
		}
        String schoolInfo = entity.school_name;
        
        // The "·" separator is added only when both the province and the school are non-empty. For
        // example, "A" and "B" give "A·B", while "" and "B" give just "B".
        String address = province +(province != null && province.length() > 0 &&
        		schoolInfo != null && schoolInfo.length() > 0 ? "·" : "") + schoolInfo;
		//版本不支持群组功能时显示不支持并隐藏邀请按钮，支持时显示邀请按钮
		if(!entity.isVersionSupportGroup()){
			address=context.getResources().getString(R.string.not_support_group);
			// INVISIBLE rather than GONE keeps the button's space, so rows keep the same layout
			// whether or not the button shows.
			viewHolder.btnInvite.setVisibility(View.INVISIBLE);
		}else{
			viewHolder.btnInvite.setVisibility(View.VISIBLE);
		}
		if (address != null && !address.equals("")) {
			viewHolder.userSchool.setVisibility(View.VISIBLE);
			viewHolder.userSchool.setText(address);
		} else
			viewHolder.userSchool.setVisibility(View.GONE);
		viewHolder.countNum.setText(entity.shows+"");
		viewHolder.fanNum.setText(entity.fans+"");
		viewHolder.ivSex.setImageResource(entity.sex==2?R.drawable.ico_female : R.drawable.ico_male);
		// An isChecked value of 2 marks a user as already invited, shown with the invited label
		// and background. Every other value shows the invite state.
		if(entity.isChecked==2){
			viewHolder.btnInvite.setText(getResources().getString(R.string.intl_invited));
			viewHolder.btnInvite.setBackgroundResource(R.drawable.attentioned_bg);
		} else {
			viewHolder.btnInvite.setText(getResources().getString(R.string.intl_invite));
			viewHolder.btnInvite.setBackgroundResource(R.drawable.attentions_bg);
		}
		
		viewHolder.civIcon.setImageUrl(entity.avatar, IShowDubbingApplication
				.getInstance().getImageLoader());

        return convertView;
    }

    protected final class ViewHolder {
        public CircleImageViewWithBorder civIcon;
        public TextView tvName;
		public TextView userSchool;
		public TextView countNum;
		public TextView fanNum;
		public ImageView ivSex;
		public Button btnInvite;
		public SimpleUserInfo simpleUserInfo;

    }

    protected void findViews(View convertView, ViewHolder viewHolder) {
		viewHolder.btnInvite= (Button) convertView.findViewById(R.id.invite);
        viewHolder.civIcon = (CircleImageViewWithBorder) convertView
                .findViewById(R.id.member_icon);
        viewHolder.tvName = (TextView) convertView
                .findViewById(R.id.member_name);
		// Tagging the button with its holder is what lets the shared onClickListener find the
		// row's user.
		viewHolder.btnInvite.setTag(viewHolder);
		viewHolder.btnInvite.setOnClickListener(onClickListener);
		viewHolder.userSchool = (TextView) convertView.findViewById(R.id.user_school);
		viewHolder.countNum= (TextView) convertView.findViewById(R.id.count_num);
		viewHolder.ivSex= (ImageView) convertView.findViewById(R.id.iv_sex);
		viewHolder.fanNum= (TextView) convertView.findViewById(R.id.fan_num);
    }

    @Override
    public List<SimpleUserInfo> loadData(int pageNo, int lastId, int pageSize)
            throws Exception {
        List<SimpleUserInfo> userList = null;
		// Without a search text no request is made and null is returned. So the list loads nothing
		// until setSearchContent has been called.
		if (searchContent == null) {
			userList = null;
		} else {
			// Paging is turned into an item offset. For example, pageNo 2 with pageSize 20
			// requests 20 users starting at offset 40. The lastId argument is not used.
			userList = NetInterface.getInstance().getAboutMembers(context,groupId,5,pageNo * pageSize, pageSize, searchContent);
		}

        return userList;
    }


    @Override
    protected int getListItemCount() {
        return data.size();
    }

    @Override
    protected int getSourceId(SimpleUserInfo t) {
        return 0;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
	@Override
	public void OnLoadFinished(String taskName, Object result) {
		// Reacts only to results tagged with GroupInvitateTask's simple name. The toast appears
		// only when Result.CheckResult accepts the result.
		if(GroupInvitateTask.class.getSimpleName().equals(taskName)){
			boolean apply2Success = Result.CheckResult((Result)result, context);
			if(apply2Success)
            ToastUtils.show(context, R.string.intl_invite_success);
		}
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ViewHolder tag = (ViewHolder) v.getTag();
			SimpleUserInfo user = tag.simpleUserInfo;
			switch (v.getId()) {
				case R.id.member_icon:
					SpaceActivity.start(context,user.id,user.nickname);
					break;
				case R.id.invite:
					// Skips users already marked as invited (isChecked 2). Otherwise the task is
					// given this view as listener, so its result arrives in OnLoadFinished.
					if (user.isChecked != 2)//未邀请的用户才能进入后续流程
						new GroupInvitateTask(context,SearchGroupUserListView.this,2 ,groupId, user.id + "", "").execute();

					break;
			}
		}
	};
}
