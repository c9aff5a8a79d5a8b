/*
 * Shows teacher comments in a list, reusing each row's view holder through the view tag.
 */
package com.fz.childmodule.justalk.ui.adapter;

import com.fz.childmodule.justalk.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fz.childmodule.justalk.data.javabean.ForeignerCommentBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;

import java.util.Date;

public class ForeignerCommentListAdapter extends BaseListAdapter<ForeignerCommentBean>{

	private Context context2;

	public ForeignerCommentListAdapter(Context context) {
		super(context);
		this.context2 = context;
	}

	/**
	 * Looks up the row's child views once per inflated row; the star bar's range is capped at 5.
	 */
	public void bindViewHolder(View v, ViewHolder holder) {
		holder.nickname = (TextView) v.findViewById(R.id.nickname);
		holder.avatar = (ImageView) v.findViewById(R.id.avatar);
		holder.content = (TextView) v.findViewById(R.id.content);
		holder.commentTime = (TextView) v.findViewById(R.id.commentTime);
		holder.star = (RatingBar) v.findViewById(R.id.star);
		holder.star.setMax(5);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ForeignerCommentBean bean = (ForeignerCommentBean) getItem(position);
		ViewHolder holder = null;
		View v = null;
		// A new row is inflated and tagged with its holder only when there is no recycled view;
		// otherwise the holder stored in the tag is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			v = inflater.inflate(R.layout.module_justalk_talk_comment_item, null);
			bindViewHolder(v, holder);
			v.setTag(holder);
		} else {
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}
		ChildImageLoader.getInstance().loadAvatar(context2, holder.avatar, bean.avatar);
		holder.nickname.setText(bean.nickname);
		// The raw teach_star value is used as progress on the 0 to 5 range set in bindViewHolder,
		// so larger values show as full.
		holder.star.setProgress(bean.teach_star);
		holder.content.setText(bean.content);
		// create_time is in seconds and is multiplied by 1000 for Date. When it is 0 the time text
		// is left untouched, so a recycled row keeps whatever text it last showed.
		if (bean.create_time != 0) {
			holder.commentTime.setText(Utils.formatRelativeTime(new Date(bean.create_time * 1000L)));
		}
		return v;
	}

	public static class ViewHolder {
		public TextView nickname;
		public ImageView avatar;
		public TextView content;
		public TextView commentTime;
		public RatingBar star;
	}
}
