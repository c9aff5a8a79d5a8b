/*
 * Android service that downloads a course's video, audio and English subtitle files into BASE_DIR,
 * one stage after another and one course at a time. onStartCommand asks DownloadQueueManager for
 * the single active slot; if it is taken, the manager parks the course in its waiting queue
 * instead. Each Download links three MyRequestCallBack objects so that a finished stage starts the
 * next one. The last stage's success, or a failure at any stage, frees the slot and calls
 * downloadNext. Progress and state are written onto the shared Course object, which is broadcast
 * and saved to the database when the course finishes or fails.
 */
package com.prilavex.child.peiyin.download;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FileUtils;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.entity.PrivateVideoInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Date;

public class CacheCourseService extends Service {

	public static final String BASE_DIR = Constants.APP_COURSE_DOWNLOAD_DIR
			+ File.separator;
	
	/**
	 * Created with a 5 * 1000 = 5000 ms timeout and shared by every stage of every download this
	 * service starts.
	 */
	private HttpUtils httpUtils = new HttpUtils(5 * 1000);
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not offered, so work only arrives through startService intents.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent can be null when the system restarts the service; then nothing is queued.
		if(intent != null){
			Course course = (Course) intent.getSerializableExtra("course");
			// True only when the active slot was free. Otherwise the manager has already moved the
			// course to the waiting queue with download_state 3, and it is started later by
			// downloadNext.
			if(DownloadQueueManager.addCourseToDownloadQueue(course)){
				Download download = new Download(course);
				download.startDownload();
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Promotes the oldest waiting course. Callers remove the finished course from the active queue
	 * first, so the slot is free here. Removing the course from the waiting queue also resets its
	 * download_state to 0 and broadcasts it.
	 */
	private void downloadNext(){
		Course willdownhelper = DownloadQueueManager.getFirstCourseFromWillDownloadQueue();
		if (willdownhelper != null) {
			DownloadQueueManager.addCourseToDownloadQueue(willdownhelper);
			DownloadQueueManager.removeCourseFromWillDownloadQueue(willdownhelper);
			Download basedown = new Download(willdownhelper);
			basedown.startDownload();
		}
	}

	private class Download {
		
		private RequestCallBack<File> videoCallback;
		
		private RequestCallBack<File> audioCallback;

		private RequestCallBack<File> subCallback;
	
		private Course course;
		
		private long total;

		// Chained callbacks: video, then audio, then subtitles
		private Download(Course tempCourse) {
			// The callbacks are built in reverse order because each one needs its successor.
			// subCallback has no next URL, target or callback, so its success completes the
			// course.
			this.course = tempCourse;
			
			subCallback = new MyRequestCallBack(course, getResources().getString(R.string.intl_download_captions), null, null, null);
			
			audioCallback = new MyRequestCallBack(course, getResources().getString(R.string.intl_download_audio), course.subtitle_en, BASE_DIR+FileUtils.getFileNameFromUrl(course.subtitle_en), subCallback);
			
			videoCallback = new MyRequestCallBack(course, getResources().getString(R.string.intl_download_video), course.audio, BASE_DIR+FileUtils.getFileNameFromUrl(course.audio), audioCallback);
		}
		
		public void startDownload() {
			// A video value with an http or https scheme is downloaded as it is. Any other value
			// is treated as a key and turned into a URL by getPrivateVideoUrl, which runs in
			// doInBackground, off the main thread.
			if(course.video.contains("http://") || course.video.contains("https://")){
				httpUtils.download(course.video, BASE_DIR+FileUtils.getFileNameFromUrl(course.video), videoCallback);
			}else{
				new AsyncTask<Void, Integer, String>() {

					@Override
					protected String doInBackground(Void... params) {
						PrivateVideoInfo privateVideoInfo = null;
						try {
							privateVideoInfo = NetInterface.getInstance().getPrivateVideoUrl(null, course.video);
						} catch (com.prilavex.child.peiyin.net.util.HttpException e) {
							e.printStackTrace();
						}
						// Null both when the request threw and when it returned no info.
						return privateVideoInfo != null ? privateVideoInfo.video_url : null;
					}
					
					@Override
					protected void onPostExecute(String result) {
						super.onPostExecute(result);
						// If the lookup failed, the result is null or empty and the video is
						// reported as failed.
						if(result == null || result.length() == 0){
							videoCallback.onFailure(null, null);
							return;
						}
						// onPostExecute runs on the main thread. The local file name comes from
						// the resolved URL, not from course.video.
						httpUtils.download(result, BASE_DIR+FileUtils.getFileNameFromUrl(result), videoCallback);						
					}
				}.execute();
			}
		}
	
	}

	/**
	 * Callback for one stage. type is the display label, also used to tell the stages apart; url,
	 * target and callback describe the next stage, and all three are null for the last one.
	 */
	public class MyRequestCallBack extends RequestCallBack<File>{
		private RequestCallBack<File> callback;
		private String type,url,target;
		private Course course;
		/**
		 * Last percentage broadcast, used to throttle onLoading broadcasts.
		 */
		private int currentProgress;
		/**
		 * Total length last reported for this stage; onSuccess adds it to course.currentSize.
		 */
		private long totalSize;
		private long currentSize;
		public MyRequestCallBack(Course leftcourse, String type, String url, String target,RequestCallBack<File> callback) {
			super();
			this.callback = callback;
			this.target = target;
			this.url = url;
			this.type = type;
			this.course = leftcourse;
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			// The slot is freed and the next course started before this course's failure state is
			// recorded and saved.
			DownloadQueueManager.removeCourseFromDownloadQueue(course);
			downloadNext();
			course.download_size = course.download_size + currentSize;
			course.download_msg = type + getResources().getString(R.string.intl_download_failed);
			course.download_state = 0;
			saveDownloadState(course);
			sendBroadCast(course);
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			totalSize = total;
			course.download_state = 2;
			// Bytes of finished stages plus this stage's bytes so far, e.g. an 8000-byte video
			// done and 1500 audio bytes loaded give 9500.
			course.download_size = course.currentSize + current;
			// Whole percent of this stage, e.g. current 250 of total 1000 gives 25.
			int progress = (int) (100.0 * current / total);
			course.download_msg = getResources().getString(R.string.intl_download)+type+
					getResources().getString(R.string.intl_download_file)+
					progress+
					getResources().getString(R.string.intl_download_percent);
			// Only the video and audio stages have their own progress fields; subtitle progress
			// appears only in download_msg.
			if(getResources().getString(R.string.intl_download_video).equals(type)){
				course.progress = progress;
			}else if(getResources().getString(R.string.intl_download_audio).equals(type)){
				course.secondProgress = progress;
			}
			// A broadcast goes out only when the whole percentage changes. The progress == 0 test
			// is needed because currentProgress also starts at 0, so without it the start of a
			// stage would not be reported.
			if(progress != currentProgress || progress == 0){
				currentProgress = progress;
				sendBroadCast(course);
			}
		}

		@Override
		public void onSuccess(ResponseInfo<File> responseInfo) {
			// Makes the next stage's download_size start after this stage's bytes.
			course.currentSize = course.currentSize + totalSize;
			// A non-null callback means another stage follows, so the chain goes on with the
			// stored url, target and callback. A finished video stage also records an application
			// event.
			if(callback != null){
				if(type !=null && type.equals(getResources().getString(R.string.intl_download_video))){
					IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbging_art_download");
				}
				httpUtils.download(url, target, callback);
			}else{
				// Last stage done: state 1, success message and create_time are set and saved,
				// then the slot is freed and the next waiting course starts.
				course.download_state = 1;
				course.download_msg = getResources().getString(R.string.intl_download_succeed); 
				course.create_time = DateFormatUtil.format2(new Date());
				saveDownloadState(course);
				DownloadQueueManager.removeCourseFromDownloadQueue(course);
				downloadNext();
			}
			sendBroadCast(course);
		}
		
		/**
		 * A DbException is printed and swallowed, so the in-memory state and the broadcast still
		 * go ahead.
		 */
		private void saveDownloadState(Course course){
			try {
				DataBaseHelper.getInstance().saveOrUpdateCourse(course);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Uses the same action and "Course" extra key as DownloadQueueManager, so one receiver sees
	 * both progress and queue changes.
	 */
	private void sendBroadCast(Course course){
		BroadCastReceiverUtil.sendBroadcast(this, "com.welvonor.peiyin.download", "Course", course);
	}
}
