/*
 * Turns a PlayMediaInfo into a MediaEnity with a playable video path on a background thread, then
 * hands it to the ITaskResult callback on the main thread. The subtitle path is copied as is; the
 * video path comes from the local file, the remote address, or a private URL fetched from the
 * server.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.entity.PrivateVideoInfo;
import com.prilavex.child.peiyin.net.util.HttpException;
import com.prilavex.child.peiyin.view.CLog;

public class MediaAsyncTask extends AsyncTask<Void, Integer, MediaEnity>  {
	private static final String TAG = "MediaAsyncTask";
	private Context context = null;
	private ITaskResult mTaskResult;
	private PlayMediaInfo info;
	/**
	 * When true, http or https addresses are not used directly but exchanged through
	 * getPrivateVideoUrl.
	 */
	private boolean isrepeat;
	public MediaAsyncTask(Activity context, ITaskResult taskresult,PlayMediaInfo info,boolean isrepeat){
		this.context = context;
		this.mTaskResult = taskresult;
		this.isrepeat = isrepeat;
		this.info = info;
	}

	@Override
	protected MediaEnity doInBackground(Void... arg0) {
		MediaEnity media = null;
		if(info == null){
			CLog.d(TAG,"doInBackground info == null");
		}else{
			if(info.video == null){
				CLog.d(TAG,"doInBackground info.video == null");
			}
			CLog.d(TAG,"doInBackground info:"+info.toString());
			media = new MediaEnity();
			media.setSrtPath(info.subtitle_en_local);
			// A local path wins over any remote value, even when video holds a URL.
			if(info.video_local != null){
				media.setVideoPath(info.video_local);
			}else if(info.video == null){
				// No local or remote video; videoPath stays null.
			}else if(info.video.contains("http://")||info.video.contains("https://")){
				if(!isrepeat){
					media.setVideoPath(info.video);
				}else{
					PrivateVideoInfo pinfo = null;
					try{
						pinfo = NetInterface.getInstance().getPrivateVideoUrl(context,info.video);
					} catch (HttpException e) {
						e.printStackTrace();
					}
					if(pinfo != null){
						media.setVideoPath(pinfo.video_url);
					}
				}
			}else{
				PrivateVideoInfo pinfo = null;
				try {
					pinfo = NetInterface.getInstance().getPrivateVideoUrl(context,info.video);
				} catch (HttpException e) {
					e.printStackTrace();
				}
				if(pinfo != null){
					media.setVideoPath(pinfo.video_url);
				}
			}
			CLog.d(TAG,"doInBackground mediaEnity:"+media.toString());
		}
		// Null only when info is null; onPostExecute passes it to onSuccess either way.
		return media;
	}
	
	@Override
	protected void onPostExecute(MediaEnity result) {
		super.onPostExecute(result);
		if(mTaskResult != null){
			mTaskResult.onSuccess(result);
		}
	}

	public interface ITaskResult{

		void onSuccess(MediaEnity result);

		void onException(Exception e);
	}
}
