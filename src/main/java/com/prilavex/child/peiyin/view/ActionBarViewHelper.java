/*
 * Builds a custom action bar from R.layout.actionbar as soon as the helper is constructed, showing
 * a title and, on each side, either an icon or a text button, and passes taps on those side
 * buttons to an OnActionBarButtonClick callback. The constructor stores every setting and then
 * calls initActionBar, which inflates the layout and then calls setView. setView reads mVRoot, so
 * it only works after that inflation. The getters hand out text views that stay null when the
 * matching text was never set.
 */
package com.prilavex.child.peiyin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.prilavex.child.peiyin.R;

/**
 * actionbar封装类
 *
 */
@SuppressLint("InflateParams")
public class ActionBarViewHelper implements View.OnClickListener {
	private ActionBar mActionBar;
	private Context mContext;
	private OnActionBarButtonClick mActionBarButtonClick;
	/**
	 * A resource id of 0 means no icon, and that side then falls back to its text.
	 */
	private int mLeftDrawableResId;
	private int mRightDrawableResId;
	private String mTitleStr;
	private String mLeftStr;
	private String mRightStr;
	
	/**
	 * Each of these stays null unless setView filled it, so the getters below may return null.
	 */
	private TextView mTvTitle;
	private TextView mTvLeft;
	private TextView mTvRight;
	private ImageView mIvLeft;
	private ImageView mIvRight;
	private View mVRoot;
	
	public ActionBarViewHelper(Context context, ActionBar actionBar, 
			OnActionBarButtonClick onActionBarButtonClick, 
			String tilte,
			int leftDrawableResId, 
			int rightDrawableResId, 
			String left, 
			String right) {
		mContext = context;
		mActionBar = actionBar;
		mActionBarButtonClick = onActionBarButtonClick;
		
		mLeftDrawableResId = leftDrawableResId;
		mLeftStr = left;
		
		mRightDrawableResId = rightDrawableResId;
		mRightStr = right;
		mTitleStr = tilte;
		initActionBar();
	}
	
	
	/**
	 * With a null context or action bar nothing is set up and mVRoot stays null; otherwise the
	 * inflated view fills the whole bar, with logo, home and title switched off.
	 */
	public void initActionBar(){
		if(mContext != null && mActionBar != null){
			mActionBar.setDisplayUseLogoEnabled(false);
			mActionBar.setDisplayShowHomeEnabled(false);
			mActionBar.setDisplayShowTitleEnabled(false);
			mActionBar.setDisplayShowCustomEnabled(true);
			mVRoot = LayoutInflater.from(mContext).inflate(R.layout.actionbar, null);
			mActionBar.setCustomView(mVRoot, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
			
			setView();
			
		}
	}
	
	private void setView(){
		if(mTitleStr != null){
			mTvTitle = (TextView)mVRoot.findViewById(R.id.title);
			mTvTitle.setText(mTitleStr);
		}
		
		// The icon wins over the text: when both a left icon and left text are given, only the
		// icon shows and mTvLeft stays null. The right side follows the same rule.
		if(mLeftDrawableResId != 0){
			mIvLeft = (ImageView)mVRoot.findViewById(R.id.iv_left);
			mIvLeft.setVisibility(View.VISIBLE);
			mIvLeft.setImageResource(mLeftDrawableResId);
			mIvLeft.setOnClickListener(this);
		}else if(mLeftStr != null){
			mTvLeft = (TextView)mVRoot.findViewById(R.id.tv_left);
			mTvLeft.setVisibility(View.VISIBLE);
			mTvLeft.setText(mLeftStr);
			mTvLeft.setOnClickListener(this);
		}
		
		if(mRightDrawableResId != 0){
			mIvRight = (ImageView)mVRoot.findViewById(R.id.iv_right);
			mIvRight.setVisibility(View.VISIBLE);
			mIvRight.setImageResource(mRightDrawableResId);
			mIvRight.setOnClickListener(this);
		}else if(mRightStr != null){
			mTvRight = (TextView)mVRoot.findViewById(R.id.tv_right);
			mTvRight.setVisibility(View.VISIBLE);
			mTvRight.setText(mRightStr);
			mTvRight.setOnClickListener(this);
		}
			
	}


	/**
	 * 根据id的不同进行不同的操作
	 */
	@Override
	public void onClick(View v) {
		// The icon and text on one side share a single callback, so the listener can't tell which
		// one was tapped; with no listener, taps are ignored.
		switch(v.getId()){
		case R.id.iv_left:
		case R.id.tv_left:
			if(mActionBarButtonClick != null)
				mActionBarButtonClick.onLeftButtonClick();
			break;
		case R.id.tv_right:
		case R.id.iv_right:
			if(mActionBarButtonClick != null)
				mActionBarButtonClick.onRightButtonClick();
			break;
		}
	}
	
	/**
	 * 显示
	 */
	public void show(){
		
		if(mActionBar != null)
			mActionBar.show();
		
	}
	
	/**
	 * 隐藏actionbar
	 */
	public void hide(){
		if(mActionBar != null)
			mActionBar.hide();
	}
	
	public TextView getTvTitle(){
		return mTvTitle;
	}
	
	public TextView getTvLeft(){
		return mTvLeft;
	}
	
	public TextView getTvRight(){
		return mTvRight;
	}
	
	/**
	 * 左右按钮的回调
	 *
	 */
	public interface OnActionBarButtonClick{
		public void onLeftButtonClick();
		public void onRightButtonClick();
	} 


	
}
