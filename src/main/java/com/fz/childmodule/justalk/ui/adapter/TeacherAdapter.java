/*
 * Builds teacher rows from TeacherBean data: avatar, nickname, hours taught, a sex icon, and
 * online and recommended state, reusing row holders through the view tag.
 */
package com.fz.childmodule.justalk.ui.adapter;

import com.fz.childmodule.justalk.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.justalk.data.javabean.TeacherBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;

import java.text.DecimalFormat;

public class TeacherAdapter extends BaseListAdapter<TeacherBean> {
	/**
	 * The no-argument base constructor leaves the inherited context and inflater null, so getView
	 * inflates through this field instead.
	 */
	private Context context3;

	public TeacherAdapter(Context context) {
		this.context3 = context;
	}

	private class ViewHolder {
		public ImageView avatar;// 头像
		public TextView nickname;// 昵称
		public ImageView sex;// 性别
		public TextView price;
		public View busyButton;
		public TextView recommend;
		private ImageView avatarCircle;
		public ImageView medal;// 图标
	}

	// 秒数换算成小时，超过一万时以“万”为单位
	public static String formatDuration(long totalTime) {
		// Seconds are divided by 3600 to get hours with one decimal: 5400 gives "1.5". Only totals
		// above 10000 hours (36,000,000 seconds) switch to the 万 unit: 54,000,000 seconds is 15000
		// hours, which shows as "1.5万".
		double num = totalTime / 3600.0;
		DecimalFormat df = new DecimalFormat("0.0");
		return num > 10000 ? df.format(num / 10000.0) + "万" : df.format(num);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View v = convertView;
		TeacherBean bean = getItem(position);
		// The holder's views are looked up only for a newly inflated row; a recycled row reads its
		// holder back from the tag.
		if (convertView == null) {
			v = LayoutInflater.from(context3).inflate(R.layout.module_justalk_adapter_teacher_item, null);
			holder = new ViewHolder();
			holder.avatar = (ImageView) v.findViewById(R.id.riv_avatar);
			holder.nickname = (TextView) v.findViewById(R.id.tv_nickname);
			holder.sex = (ImageView) v.findViewById(R.id.iv_sex);
			holder.price = (TextView) v.findViewById(R.id.tv_price);
			holder.busyButton = v.findViewById(R.id.btn_busy);
			holder.recommend = (TextView) v.findViewById(R.id.iv_recommend);
			holder.avatarCircle = (ImageView) v.findViewById(R.id.iv_avatar_circle);
			holder.medal = (ImageView) v.findViewById(R.id.img_medal);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// 加载头像
		ChildImageLoader.getInstance().loadAvatar(context3, holder.avatar, bean.avatar);
		// 设置昵称
		holder.nickname.setText(bean.nickname);

		// The price view shows hours taught from total_time, not a price.
		holder.price.setText("" + formatDuration(bean.total_time));


		// Sex "1" shows the male icon and "2" the female icon. Any other value, including null,
		// hides the icon.
		if(TextUtils.equals(bean.sex, "1")){
			holder.sex.setVisibility(View.VISIBLE);
			holder.sex.setImageResource(R.drawable.module_justalk_ic_male);
		}else if(TextUtils.equals(bean.sex, "2")){
			holder.sex.setVisibility(View.VISIBLE);
			holder.sex.setImageResource(R.drawable.module_justalk_ic_female);
		}else{
			holder.sex.setVisibility(View.GONE);
		}

		// Online state 1 shows the busy button, 2 hides it with GONE, and 0 hides it with
		// INVISIBLE and dims the avatar to 0.4. In all three, the recommend badge and avatar ring
		// show only when top is 1. Any other state leaves these views as the recycled row last had
		// them.
		if(bean.is_online == 1){
			holder.busyButton.setVisibility(View.VISIBLE);
			if (bean.top == 1) {
				holder.recommend.setVisibility(View.VISIBLE);
				holder.avatarCircle.setVisibility(View.VISIBLE);
			} else {
				holder.recommend.setVisibility(View.INVISIBLE);
				holder.avatarCircle.setVisibility(View.INVISIBLE);
			}
			holder.avatar.setAlpha(1f);

		}else if(bean.is_online == 2){
			holder.busyButton.setVisibility(View.GONE);
			if (bean.top == 1) {
				holder.recommend.setVisibility(View.VISIBLE);
				holder.avatarCircle.setVisibility(View.VISIBLE);
			} else {
				holder.recommend.setVisibility(View.INVISIBLE);
				holder.avatarCircle.setVisibility(View.INVISIBLE);
			}
			holder.avatar.setAlpha(1f);

		}else if(bean.is_online == 0){
			holder.busyButton.setVisibility(View.INVISIBLE);
			holder.recommend.setVisibility(View.INVISIBLE);
			if (bean.top == 1) {
				holder.recommend.setVisibility(View.VISIBLE);
				holder.avatarCircle.setVisibility(View.VISIBLE);
			} else {
				holder.recommend.setVisibility(View.INVISIBLE);
				holder.avatarCircle.setVisibility(View.INVISIBLE);
			}
			holder.avatar.setAlpha(0.4f);
		}



		return v;
	}

}
