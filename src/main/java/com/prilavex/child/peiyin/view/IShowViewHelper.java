/*
 * Builds the home-page entry card for the show section: a title with an optional icon, a fixed
 * image, and a button that opens IShowMainActivity. createInstance stores the context and data,
 * and getView inflates the card and fills it. setShowEntity updates the data afterwards.
 */
package com.prilavex.child.peiyin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.iShow.IShowMainActivity;
import com.prilavex.child.peiyin.model.HomeIShowData;

public class IShowViewHelper {
	private Context mContext;
	private View mView;
	private HomeIShowData showEntity;
	private NetworkImageView ivIcon;
	
	public static IShowViewHelper createInstance(Context context,HomeIShowData showEntity){
		IShowViewHelper showViewHelper = new IShowViewHelper();
		showViewHelper.showEntity = showEntity;
		showViewHelper.mContext = context;
		showViewHelper.initShowView(context);
		return showViewHelper;
	}
	
	/**
	 * The first call keeps the given object. Later calls copy cover, icon, id and title into the
	 * existing one and refresh the title; this path needs mView from getView.
	 */
	public void setShowEntity(HomeIShowData showEntity){
		if (this.showEntity == null) {
			this.showEntity = showEntity;
		}else{
			this.showEntity.cover = showEntity.cover;
			this.showEntity.icon = showEntity.icon;
			this.showEntity.id = showEntity.id;
			this.showEntity.title = showEntity.title;
			setTitle(mView);
			mView.invalidate();
		}
	}
	
	private void initShowView(Context context){
		if(mContext == null){
			return;
		}
	}
	
	public View getView(){
		View view = null;
		if(mContext != null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.ishow_item_layout, null);
			setTitle(mView);
			setImageView(mView);
			setGotoIshowBtn(mView);
			view = mView;
		}
		return view;
	}
	
	private void setTitle(View view){
		if(view != null && showEntity != null){
			ivIcon = (NetworkImageView) view.findViewById(R.id.ico);
			if (showEntity.icon == null || showEntity.icon.length()<1) {
				ivIcon.setVisibility(View.GONE);
			} else {
				// Visibility is reset because an earlier update with an empty icon may have hidden
				// it.
				ivIcon.setVisibility(View.VISIBLE);
				ivIcon.setImageUrl(showEntity.icon, IShowDubbingApplication.getInstance().getImageLoader());
			}
			TextView titleTxt = (TextView) view.findViewById(R.id.ishoiwtitle);
			titleTxt.setText(showEntity.title);
		}
	}
	
	private void setImageView(View view){
		if(view != null && showEntity != null){
			RoundImageView imageView = (RoundImageView) view.findViewById(R.id.ishowicon);
			// The image is always the bundled drawable, with its resource id passed as a string.
			// The card data only decides whether it is set.
			imageView.setImageUrl(String.valueOf(R.drawable.bg_ishow_enter), 3, IShowDubbingApplication.getInstance().getImageLoader());
		}
	}
	
	private void setGotoIshowBtn(View view){
		if(view != null){
			Button button = (Button) view.findViewById(R.id.gotoIshowBtn);
			// The button opens the show main screen whatever data the card holds.
			button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					mContext.startActivity(IShowMainActivity.createIntent(mContext));
				}
			});
		}
	}
}
