/*
 * Builds one row of a course grid with two cards side by side, each filled from one AlbumOrCourse
 * item. The constructor does all the work at once. It inflates the layout, fixes the row height
 * from the screen width, gathers both cards' views into a ViewHolder, and fills in the title, view
 * count, cover image and type icon for each item. Callers only take the finished view from
 * getView. Both cover views carry the ViewHolder as their tag, and one shared click listener reads
 * it back to open the item whose cover was tapped.
 */
package com.prilavex.child.peiyin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.model.AlbumOrCourse;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;

public class CourseItemViewHelper {
	private Context context;
	/**
	 * The left and right items. Both must be non-null and have a non-null type, because init reads
	 * them without any checks.
	 */
	private AlbumOrCourse albumOrCourse1;
	private AlbumOrCourse albumOrCourse2;

	/**
	 * Row height in pixels, derived from half the screen width in init.
	 */
	private int itemHeight;

	private View vRoot;


	public CourseItemViewHelper(Context context, AlbumOrCourse ac1, AlbumOrCourse ac2){
		this.context = context;
		this.albumOrCourse1 = ac1;
		this.albumOrCourse2 = ac2;
		init();
	}

	private void init(){
		View convertView = LayoutInflater.from(context).inflate(R.layout.course_item_layout_1,  null);
		int width = IShowDubbingApplication.getInstance().getScreenWidth();
		// 封面按 285:150 的比例缩放，再加上下方文字区域的 32dp
		itemHeight = (int) ((width / 2 - AppUtils.getPx(8)) * 150.0 / 285.0 + AppUtils.getPx(32));
		
		// Worked example for the height computed above: on a 1080-pixel screen where
		// AppUtils.getPx gives 24 for 8 and 96 for 32, the height is (540 - 24) * 150 / 285 + 96 =
		// 367.58, which the int cast cuts to 367.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
		convertView.setLayoutParams(layoutParams);
		vRoot = convertView;
		ViewHolder holder = new ViewHolder();
		findViews(vRoot, holder);
		// Both covers get the application's shared placeholder bitmap before their URLs are set,
		// so each card shows it until the network image arrives.
		holder.CourseIcon.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
		holder.CourseIcon2.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());

		holder.data1 = albumOrCourse1;
	    holder.title.setText(albumOrCourse1.getTitle());
		holder.viewNum.setText(OtherUtils.getFormatNum(albumOrCourse1.getViews(), context));
		
		ImageLoader imageLoader = IShowDubbingApplication.getInstance().getImageLoader();
		holder.CourseIcon.setImageUrl(albumOrCourse1.getPic(), imageLoader);
		// Only the exact type "course" counts as a course: it hides the album badge and shows the
		// mic icon, while any other type shows the badge and the album icon.
		holder.ivIsAlbum.setVisibility(albumOrCourse1.type.equals("course")? View.INVISIBLE : View.VISIBLE);
		holder.dubIcon.setImageResource(albumOrCourse1.type.equals("course")? R.drawable.ico_mic_n: R.drawable.icon_album);
		
		holder.data2 = albumOrCourse2;
	    holder.title2.setText(albumOrCourse2.getTitle());
		holder.viewNum2.setText(OtherUtils.getFormatNum(albumOrCourse2.getViews(), context));
		holder.CourseIcon2.setImageUrl(albumOrCourse2.getPic(), imageLoader);
		holder.ivIsAlbum2.setVisibility(albumOrCourse2.type.equals("course")? View.INVISIBLE : View.VISIBLE);
		holder.dubIcon2.setImageResource(albumOrCourse2.type.equals("course")? R.drawable.ico_mic_n: R.drawable.icon_album);
	}

	public View getView() {
		return vRoot;
	}

	protected final class ViewHolder {
		public View vDub;
		public TextView title;
		public TextView viewNum;
		public ImageView dubIcon;
		public NetworkImageView CourseIcon;
		public ImageView CourseIconCover;
		public ImageView ivIsAlbum;
		public AlbumOrCourse data1;

		public View vDub2;
		public TextView title2;
		public TextView viewNum2;
		public ImageView dubIcon2;
		public NetworkImageView CourseIcon2;
		public ImageView CourseIconCover2;
		public ImageView ivIsAlbum2;
		public AlbumOrCourse data2;
	}

	/**
	 * Fills holder from both halves of the layout, and the right half's views use the _1 ids. This
	 * runs inside the constructor after field initializers have run, so onClickListener is already
	 * assigned when it is attached below.
	 */
	protected void findViews(View convertView, ViewHolder holder) {
		holder.vDub = (View) convertView.findViewById(R.id.rl_dub);
		holder.title = (TextView) convertView.findViewById(R.id.courseTitle);
		holder.viewNum = (TextView) convertView.findViewById(R.id.dubNum);
		holder.dubIcon = (ImageView) convertView.findViewById(R.id.dubIcon);
		holder.CourseIcon = (NetworkImageView) convertView.findViewById(R.id.courseIcon);
		holder.CourseIconCover = (ImageView) convertView.findViewById(R.id.cover);
		holder.ivIsAlbum = (ImageView) convertView.findViewById(R.id.iv_album);

		holder.vDub2 = (View) convertView.findViewById(R.id.rl_dub_1);
		// The right card's container is made visible whatever the layout sets, because this helper
		// always fills both cards.
		holder.vDub2.setVisibility(View.VISIBLE);
		holder.title2 = (TextView) convertView.findViewById(R.id.courseTitle_1);
		holder.viewNum2 = (TextView) convertView.findViewById(R.id.dubNum_1);
		holder.dubIcon2 = (ImageView) convertView.findViewById(R.id.dubIcon_1);
		holder.CourseIcon2 = (NetworkImageView) convertView.findViewById(R.id.courseIcon_1);
		holder.CourseIconCover2 = (ImageView) convertView.findViewById(R.id.cover_1);
		
		// Both covers share one holder as their tag, so the listener can reach either item from
		// either cover.
		holder.CourseIconCover.setTag(holder);
		holder.CourseIconCover2.setTag(holder);
		holder.ivIsAlbum2 = (ImageView) convertView.findViewById(R.id.iv_album_1);
		
		holder.CourseIconCover.setOnClickListener(onClickListener);
		holder.CourseIconCover2.setOnClickListener(onClickListener);
	}
	
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The tapped view's id picks the item: cover gives the left one and cover_1 the right
			// one. Any other id leaves d null, and nothing opens.
			ViewHolder holder = (ViewHolder) v.getTag();
			AlbumOrCourse d = null;
			switch(v.getId()){
				case R.id.cover:
					d = holder.data1;
					break;
				case R.id.cover_1:
					d = holder.data2;
			}
			if(d != null){
				AlbumOrCourse.startActivity(context, d);
			}
		}
	};
}
