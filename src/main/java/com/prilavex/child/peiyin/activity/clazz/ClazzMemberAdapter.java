/*
 * Shows each class member as a single avatar row. getView either reuses a recycled row through its
 * ItemHolder tag or inflates a new one. It then loads the member's avatar, using the default
 * avatar as both placeholder and error image.
 */
package com.prilavex.child.peiyin.activity.clazz;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prilavex.child.peiyin.R;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import refactor.business.school.model.bean.FZClassMemberBean;

public class ClazzMemberAdapter extends BaseListAdapter<FZClassMemberBean> {
	public ClazzMemberAdapter(Context context){
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FZClassMemberBean member = getItem(position);
		
		ItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_clazz_member_list, null);
			holder = new ItemHolder();
			
			holder.avatar = (ImageView) convertView.findViewById(R.id.ico);
			
			convertView.setTag(holder);
		}
		else {
			holder = (ItemHolder) convertView.getTag();
		}
		
		// Loading runs on every call, not only for new rows, so a recycled row is pointed at this
		// member's image instead of keeping the earlier one.
		ImageLoader2.getInstance().loadImage(holder.avatar, member.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
		
		return convertView;
	}
	
	class ItemHolder {
		ImageView avatar;
	}
}
