/*
 * Fills a dubbing work's author row: avatar, nickname, location and school line, upload time with
 * play count, and a praise count with icon. getView inflates the layout and remembers the default
 * count colour and icon, so setView can restore them for unpraised works; setView must follow
 * getView. When the work's is_support is 0, GetIfPraisedTask asks the server and marks the row
 * praised if so. A praise click runs PraiseTask, which on success raises the shown count and adds
 * the id to RankFragment2.praiseIds. hasPraised is shared by both tasks and the click handler, and
 * keeps a second praise request from starting.
 */
package com.prilavex.child.peiyin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.fragment.RankFragment2;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.entity.Support;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.LocationUtil;

public class HotRankPeasonViewHelper implements View.OnClickListener{
	private Context mContext;
	private View mView;
	private DubbingArt mDubbingArt;
	private boolean hasPraised;
	/**
	 * Last started PraiseTask. A click while it is unfinished shows a "submitting" toast instead
	 * of starting another.
	 */
	private AsyncTask<?, ?, ?> task;
	private ColorStateList mDefaultSupportColor;
	private Drawable mDefaultPraiseIcon;
	
	public static HotRankPeasonViewHelper createInstance(Context context,DubbingArt dubbingArt) {
		HotRankPeasonViewHelper helper = new HotRankPeasonViewHelper();
		helper.mContext = context;
		helper.mDubbingArt = dubbingArt;
		return helper;
	}
   @SuppressLint("InflateParams")
public View getView() {
		View view = null;
		if(mContext != null){
			mView = LayoutInflater.from(mContext).inflate(R.layout.hot_rank_peason_view, null);
			// The defaults are read before setView recolours anything, so an unpraised work can
			// get them back.
			mDefaultSupportColor = ((TextView)mView.findViewById(R.id.supportNum)).getTextColors();
			mDefaultPraiseIcon = ((ImageView)mView.findViewById(R.id.imageView3)).getDrawable();
			view = mView;
		}
		return view;
	}
   
   public void setView(DubbingArt dubbingArt) {
	   // A null argument keeps the previously set work; with none set, nothing is filled.
	   if(dubbingArt != null) {
		   this.mDubbingArt = dubbingArt;
	   }
	   if(mDubbingArt != null) {
		   // Only is_support 0 starts the server check, and only 1 marks the row praised up front.
		   if(mDubbingArt.is_support == 0) {
			   GetIfPraisedTask task = new GetIfPraisedTask(mContext);
			   task.execute();
		   }
		   NetworkImageView aView = (NetworkImageView)mView.findViewById(R.id.avatar);
		   aView.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
		   aView.setImageUrl(mDubbingArt.avatar, IShowDubbingApplication.getInstance().getImageLoader());
		   aView.setOnClickListener(this);
		   TextView nickname = (TextView)mView.findViewById(R.id.nickname);
		   nickname.setText(mDubbingArt.nickname);
		   nickname.setOnClickListener(this);
		   TextView courseTitle = (TextView)mView.findViewById(R.id.coursetitle);
		   String province = "";
		   String school = "";
		   // A "null" province and a "0" school are dropped, and the "·" separator appears only
		   // when both remain. Example: province "A" with school "0" shows "A". Any exception
		   // leaves the line empty.
		   try {
			   province = LocationUtil.getProvince(mDubbingArt.area);
			   school = LocationUtil.getSchoolStr(mDubbingArt.school);
			   String split = "";
			   if (province.equals("null")) {
				   province = "";
			   }
			   if ("0".equals(school)) {
				   school = "";
			   }
			   if (province.length() != 0
					   && school.length() != 0) {
				   split = "·";
			   }
		   courseTitle.setText(province + split + school);
		   }catch(Exception e) {
			courseTitle.setText("");
		}
		   TextView info = (TextView) mView.findViewById(R.id.info);
		   info.setText(mContext.getString(R.string.intl_upload_semicolon)
				   + DateFormatUtil.getRelativeDate(mDubbingArt.create_time)+mContext.getString(R.string.intl_player) + mDubbingArt.views);

		   TextView supportNum = (TextView)mView.findViewById(R.id.supportNum);
		   // The count comes straight from the model. Green 0xff8ec31f plus ico_support mark the
		   // praised state.
		   supportNum.setText(""+mDubbingArt.supports);
		   if(mDubbingArt.is_support == 1) {
			   hasPraised = true;
			   supportNum.setTextColor(0xff8ec31f);
			   ((ImageView)mView.findViewById(R.id.imageView3)).setImageResource(R.drawable.ico_support);
		   } else {
			   hasPraised = false;
			   supportNum.setTextColor(mDefaultSupportColor);
			   ((ImageView)mView.findViewById(R.id.imageView3)).setImageDrawable(mDefaultPraiseIcon);
		   }
		   
		   
		   mView.findViewById(R.id.ll_praise).setOnClickListener(this);
	   }
   }
   
   private class GetIfPraisedTask extends ProgressTask<Support> {

		protected GetIfPraisedTask(Context context) {
			super(context, false);
		}

		@Override
		protected Support getData() throws Exception {
			return NetInterface.getInstance().getIfPraise(mContext, ""+mDubbingArt.id);
		}

		@Override
		protected void onLoadFinished(Support result) {
			// Only switches the row to praised, never back, and leaves the count text alone.
			if(result!=null){
				if(result.is_support == 1) {
					    hasPraised = true;
						((ImageView)mView.findViewById(R.id.imageView3)).setImageResource(R.drawable.ico_support);
						TextView supportNum = (TextView)mView.findViewById(R.id.supportNum);
						supportNum.setTextColor(0xff8ec31f);
				}
			}
		}
   }

   private class PraiseTask extends ProgressTask<Result>{

		protected PraiseTask(Context context) {
			super(context);
			setShowProgressDialog(false);
		}
	   @Override
	   protected Result getData() throws Exception {
		   // Sends the work id and the author's uid, both as strings.
		   return NetInterface.getInstance().addPraise(mContext, ""+mDubbingArt.id, mDubbingArt.uid + "");
	   }

	   @Override
	   protected void onLoadFinished(Result result) {
		   // On success the label shows supports + 1. The model's supports field itself is not
		   // changed.
		   if(com.prilavex.child.peiyin.model.Result.CheckResult(result, mContext)) {
			   hasPraised = true;
			   TextView supportNum = (TextView)mView.findViewById(R.id.supportNum);
			   supportNum.setText(""+(mDubbingArt.supports+1));
			   supportNum.setTextColor(0xff8ec31f);
			    ((ImageView)mView.findViewById(R.id.imageView3)).setImageResource(R.drawable.ico_support);
			    RankFragment2.praiseIds.add(mDubbingArt.id);
			   
		   }
	   }
   }
	@Override
	public void onClick(View arg0) {
		// Nickname and avatar both open the author's space.
		switch(arg0.getId()) {
		case R.id.nickname:
		case R.id.avatar:
			SpaceActivity.start(mContext, mDubbingArt.uid,mDubbingArt.nickname);
			break;
		case R.id.ll_praise:
			// Visitors get no effect. A work id of 0 gets a retry toast, and an already praised
			// row ignores the click.
			if (!(NetInterface.getInstance().checkIsVisitor())) {
				IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbingart_praise_click");
				if(mDubbingArt.id == 0) {
					ToastUtils.show(mContext, R.string.intl_video_retry);
					return;
				}
				if(!hasPraised) {
					if(TaskUtils.checkIfFinished(task)) {
						task = new PraiseTask(mContext).execute();
					}else {
						ToastUtils.show(mContext, R.string.submitting);
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
