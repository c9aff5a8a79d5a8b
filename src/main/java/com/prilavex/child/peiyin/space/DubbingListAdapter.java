/*
 * Shows one user's dubbing works as a list, lets the user select works through a check area, and
 * uploads locally recorded works one at a time. Works with id 0 are local copies: getView draws
 * their upload state, and tapping the cover queues them in uploadList through doUpload. After a
 * file upload succeeds, UploadQnFileInfoTask reports the stored file's key and hash, then
 * GetLatestDataTask fetches the server copy, swaps it into datas, re-sorts, and calls uploadNext
 * for the head of the queue. Each failure path removes the work from the queue and moves on.
 * setCheckBoxInVisible switches on share-to-group mode, which filters what may be added and makes
 * selection single.
 */
package com.prilavex.child.peiyin.space;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.entity.Upload;
import com.prilavex.child.peiyin.services.location.LocationInfo;
import com.prilavex.child.peiyin.util.LocationUtil;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DubbingListAdapter extends BaseListAdapter<DubbingArt> implements
		View.OnClickListener {
	
	
	private LayoutInflater inflater;
	private boolean cbVisible;
	/**
	 * Shared holder field; it is reassigned on every getView call and only refers to the row
	 * currently being bound.
	 */
	private ViewHolder viewHolder;
	/**
	 * Works currently selected. getCheckedList hands out this same list object, and hiding the
	 * checkboxes through setCheckBoxVisible or setCheckBoxInVisible empties it.
	 */
	private ArrayList<DubbingArt> checkedList = new ArrayList<DubbingArt>();
	private SimpleDateFormat format;
	/**
	 * FIFO upload queue: index 0 is the work being uploaded, and later entries wait until it is
	 * removed on failure or after its server copy arrives.
	 */
	private List<DubbingArt> uploadList = new ArrayList<DubbingArt>();

	/**
	 * 是否为分享到群组
	 */
	private boolean isShareToGroup = false;
	/**
	 * Receives the selection size after every toggle in onClick.
	 */
	private ICheckedListChange checkedListChange;
	private Context context;
	/**
	 * Location values are read once in the constructor; with no location they stay null and are
	 * sent as the text "null" when file info is reported.
	 */
	private Double lon;
	private Double lat;
	private String area_id;
	/**
	 * uid is the owner of the shown list and localUid the logged-in user; section headers are only
	 * managed when the two match.
	 */
	private int uid;
	private int localUid;

	public DubbingListAdapter(Context context, ICheckedListChange checkedListChange, int uid) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		format = new SimpleDateFormat("yyyy-MM-dd");
		this.checkedListChange = checkedListChange;

		LocationInfo location = IShowDubbingApplication.getInstance().getLocationInfo();
		if (location != null) {
			lon = location.getLontitude();
			lat = location.getLatitude();
			area_id = LocationUtil.getCityCode(LocationUtil.getCityWithoutEnd(context, location.getCity()));
		}
		this.uid = uid;
		this.localUid = IShowDubbingApplication.getInstance().getUser_2().uid;
	}

	/**
	 * Reuses rows through the ViewHolder stored in the view tag, and looks at the previous item to
	 * decide whether this row opens a new section.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DubbingArt dubbingArt = null;
		DubbingArt dubbingArtPre = null;
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.adapter_space_dub_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.ivPic = (NetworkImageView) convertView
					.findViewById(R.id.img);
			viewHolder.tvTitle = (TextView) convertView
					.findViewById(R.id.title);
			viewHolder.tvTime = (TextView) convertView.findViewById(R.id.time);
			viewHolder.tvCommentNum = (TextView) convertView
					.findViewById(R.id.comment_count);
			viewHolder.tvPraiseNum = (TextView) convertView
					.findViewById(R.id.praise_count);
			viewHolder.ivChoice = (ImageView) convertView
					.findViewById(R.id.cb_delete);
			viewHolder.checkview = convertView.findViewById(R.id.checkview);
			viewHolder.ivAlbum = (ImageView) convertView
					.findViewById(R.id.album_ico);
			viewHolder.ivUpload = (ImageView) convertView.findViewById(R.id.cover);
			viewHolder.tvUploadPercent = (TextView) convertView.findViewById(R.id.upload_percent);
			viewHolder.uploadProgress= (ProgressBar) convertView.findViewById(R.id.upload_progress);
			viewHolder.tv_head = (TextView) convertView.findViewById(R.id.item_head);

			viewHolder.ivPic.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		dubbingArt = getItem(position);
		// Position 0 has no previous item, so dubbingArtPre stays null and the first row always
		// starts a section.
		if (position > 0) {
			dubbingArtPre = getItem(position-1);
		}
		viewHolder.ivPic.setImageUrl(dubbingArt.pic,
				IShowDubbingApplication.getInstance().getImageLoader());
		viewHolder.tvTitle.setText(dubbingArt.course_title);
		viewHolder.tvTime.setText(DateFormatUtil
				.getRelativeDate(dubbingArt.create_time));
		viewHolder.tvCommentNum.setText(dubbingArt.comments + "");
		viewHolder.tvPraiseNum.setText(dubbingArt.supports + "");
		if (cbVisible) {
			viewHolder.ivChoice.setVisibility(View.VISIBLE);
			viewHolder.checkview.setVisibility(View.VISIBLE);
		} else {
			viewHolder.ivChoice.setVisibility(View.GONE);
			viewHolder.checkview.setVisibility(View.GONE);
		}
		// Membership in checkedList decides which checkbox image is drawn, so recycled rows show
		// the right state.
		if (checkedList.contains(dubbingArt)) {
			viewHolder.ivChoice.setImageResource(R.drawable.checkbox);
		} else {
			viewHolder.ivChoice.setImageResource(R.drawable.checkbox_empty);
		}
		// The album icon appears only for a non-zero album_id.
		if (dubbingArt.album_id == 0) {
			viewHolder.ivAlbum.setVisibility(View.GONE);
		} else {
			viewHolder.ivAlbum.setVisibility(View.VISIBLE);
		}
		// The tags carry the work so onClick can tell which item was tapped; the adapter itself is
		// the listener for every row.
		viewHolder.checkview.setTag(dubbingArt);
		viewHolder.checkview.setOnClickListener(this);

		viewHolder.ivUpload.setTag(dubbingArt);
		viewHolder.ivUpload.setOnClickListener(this);

		// Local works show their upload state; uploaded works reset the percent text and cover
		// image because a recycled row may still show upload output.
		if (dubbingArt.id == 0) {
			setUpload(dubbingArt, viewHolder);
		} else {
			viewHolder.tvUploadPercent.setText("");
			viewHolder.ivUpload.setImageResource(R.drawable.img_grey_cover);
		}


		// 添加标题(头部)
		if (uid == localUid) {
			// Expects the list ordered as DubbingArtComparator leaves it: local works, then pinned
			// works (sort != 0), then normal works. Example with ids [0,0,5,7] and sorts
			// [0,0,3,0]: row 0 gets the local header, row 1 none, row 2 the top header, and row 3
			// the normal header.
			if (dubbingArt.id == 0
					&& (null == dubbingArtPre || (dubbingArtPre != null && dubbingArtPre.id != 0))) {
				viewHolder.tv_head.setText(R.string.local_dub);
				viewHolder.tv_head.setVisibility(View.VISIBLE);
			} else if (dubbingArt.id != 0
					&& dubbingArt.sort != 0
					&& (null == dubbingArtPre || (dubbingArtPre != null && dubbingArtPre.sort == 0))) {
				viewHolder.tv_head.setText(R.string.top_dub);
				viewHolder.tv_head.setVisibility(View.VISIBLE);
			} else if (dubbingArt.id != 0
					&& dubbingArt.sort == 0
					&& (null == dubbingArtPre
					|| (dubbingArtPre != null
							&& (dubbingArtPre.sort != 0 || dubbingArtPre.id == 0)))) {
				viewHolder.tv_head.setText(R.string.normal_dub);
				viewHolder.tv_head.setVisibility(View.VISIBLE);
			} else {
				viewHolder.tv_head.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * Pins a work just after the local works, whose count comes from the database. Example: 2
	 * local works and pinned sorts [4,2] give obj sort 5 at index 2, the top of the pinned group.
	 */
	@Override
	public void top(DubbingArt obj) {
		List<DubbingArt> datas = DataBaseHelper.getInstance().findAllDubbingArtLocalList();
		int index = 0;
		if (datas != null) index = datas.size();
		if (obj != null) {
			this.datas.remove(obj);
			obj.sort = getMaxSort() + 1;
			this.datas.add(index, obj);
			this.notifyDataSetChanged();
		}
	}

	//获得列表已托放的最大的sort值
	private int getMaxSort() {
		// Returns the first non-zero sort, which is the largest only while datas keeps the
		// comparator's descending sort order; obj was removed before this scan, so its own old
		// value is not counted.
		for (DubbingArt data : datas) {
			if (data.sort != 0) {
				return data.sort;
			}
		}
		return 0;
	}
	
	/**
	 * With sort reset to 0, a full re-sort places the work among the normal works by create_time.
	 */
	public void cancelTop(DubbingArt obj) {
		if (obj != null) {
			obj.sort = 0;
			reSort();
		}
	}

	private void reSort() {
		Collections.sort(datas, new DubbingArtComparator());
		notifyDataSetChanged();
	}

	/**
	 * In share mode, local works (id 0) are dropped, so only uploaded works can be offered.
	 */
	@Override
	public void addList(List<DubbingArt> list) {
		if (isShareToGroup && list != null) {
			List<DubbingArt> dubbingArtlist = new ArrayList<DubbingArt>();
			for (DubbingArt dubbingArt : list) {
				if (dubbingArt.id != 0) {
					dubbingArtlist.add(dubbingArt);
				}
			}
			super.addList(dubbingArtlist);
		} else {
			super.addList(list);
		}
	}

	/**
	 * In share mode, only null or works whose uploadState is not 0 are accepted; in normal mode
	 * everything is added.
	 */
	@Override
	public void add(DubbingArt data) {
		if (!isShareToGroup) {
			super.add(data);
		} else if (data == null || data.uploadState != 0) {
			super.add(data);
		}
	}

	@Override
	public void add(DubbingArt data, int pos) {
		if (!isShareToGroup) {
			super.add(data, pos);
		} else if (data == null || data.uploadState != 0) {
			super.add(data, pos);
		}
	}

	/**
	 * Hiding the checkboxes also clears the selection so no hidden choice survives.
	 */
	public void setCheckBoxVisible(boolean visible) {
		cbVisible = visible;
		if (!visible) {
			checkedList.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * Switches share mode on; nothing in this class sets it back to false.
	 */
	public void setCheckBoxInVisible(boolean visible) {
		isShareToGroup = true;
		cbVisible = visible;
		if (!visible) {
			checkedList.clear();
		}
		notifyDataSetChanged();
	}

	public boolean getVisibleCB() {
		return cbVisible;
	}

	public ArrayList<DubbingArt> getCheckedList() {
		return checkedList;
	}

	private class ViewHolder {
		private NetworkImageView ivPic;
		private TextView tvTitle;
		private TextView tvTime;
		private TextView tvCommentNum;
		private TextView tvPraiseNum;
		private ImageView ivChoice;
		private View checkview;
		private ImageView ivAlbum;
		private ImageView ivUpload;
		private TextView tvUploadPercent;
		private ProgressBar uploadProgress;
		private TextView tv_head;
	}

	// uploadState: 0 未上传, 1 上传中, 2 上传成功, 3 上传失败
	private void setUpload(DubbingArt dubbingArt, ViewHolder viewHolder) {
		// Values other than 0 to 3 leave the row as it was last drawn.
		switch (dubbingArt.uploadState) {
			case 0:
				viewHolder.tvUploadPercent.setText("");
				viewHolder.ivUpload.setImageResource(R.drawable.ico_upload_dub);
				break;
			case 1:
				viewHolder.tvUploadPercent.setText(dubbingArt.uploadPercent + "%");
				viewHolder.uploadProgress.setProgress(dubbingArt.uploadPercent);
				break;
			case 2:
				viewHolder.tvUploadPercent.setText(context.getString(R.string.intl_upload_succeed));
				viewHolder.uploadProgress.setVisibility(View.GONE);
				break;
			case 3:
				viewHolder.ivUpload.setImageResource(R.drawable.ico_upload_dub);
				viewHolder.tvUploadPercent.setText(context.getString(R.string.intl_upload_fail));
				viewHolder.uploadProgress.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * The cover either starts an upload for a local work or opens the detail screen for an
	 * uploaded one. The check area toggles selection: single choice in share mode, multiple
	 * otherwise.
	 */
	@Override
	public void onClick(View v) {
		DubbingArt dubbingArt = (DubbingArt) v.getTag();
		switch (v.getId()) {
			case R.id.cover:
				if(dubbingArt.id == 0) {
					doUpload(dubbingArt);
				}else {
					context.startActivity(HotRankInfoActivity.createIntent(context, dubbingArt.getId()));
				}
				break;
			case R.id.checkview:
				if (isShareToGroup) {
					if (checkedList != null) {
						// Tapping the selected work again empties the selection; tapping another
						// replaces it, so at most one item stays selected.
						if (checkedList.contains(dubbingArt)) {
							checkedList.clear();
						} else {
							checkedList.clear();
							checkedList.add(dubbingArt);
						}
					}
					if (checkedListChange != null) {
						checkedListChange.changed(checkedList.size());
					}
				} else {
					if (checkedList.contains(dubbingArt)) {
						checkedList.remove(dubbingArt);
					} else {
						checkedList.add(dubbingArt);
					}
					if (checkedListChange != null) {
						checkedListChange.changed(checkedList.size());
					}
				}
				notifyDataSetChanged();
				break;
		}
	}


	private String getTime() {
		return format.format(new Date());
	}

	/**
	 * Works already uploading or uploaded are ignored, while states 0 and 3 are queued again.
	 * Example: with an empty queue the size becomes 1 and the upload starts at once; a second tap
	 * during it makes the size 2, and that work waits for uploadNext.
	 */
	private void doUpload(DubbingArt art) {
		if (art.uploadState == 1
				|| art.uploadState == 2)
			return;
		art.uploadState = 1;
		uploadList.add(art);
		// 队列中只有当前作品时立即上传,其余的等待前一个完成
		if (uploadList.size() <= 1) {
			uploadArt(art);
		}
	}

	/**
	 * Needs a logged-in user with an upload token and an existing video file; otherwise it fails
	 * the work, which moves on to the next queued one.
	 */
	public void uploadArt(final DubbingArt art) {
		User user = IShowDubbingApplication.getInstance().getUser_2();
		if (user == null || user.upload_token == null) {
			ToastUtils.show(context, R.string.intl_try_loginagain);
			failUpload(art);
			return;
		}
		if (!new File(art.video).exists()) {
			ToastUtils.show(context, R.string.video_cache_lost);
			failUpload(art);
			return;
		}

		Uri uri = new Uri.Builder().path(art.video).build();
		Authorizer auth = new Authorizer();
		auth.setUploadToken(user.upload_token);
		// The object key is today's yyyy-MM-dd folder, then the current milliseconds directly
		// followed by the uid digits, then ".mp4".
		String key = getTime() + File.separator
				+ System.currentTimeMillis() + user.uid
				+ ".mp4";
		PutExtra extra = new PutExtra();
		extra.params = new HashMap<String, String>();
		extra.params.put("x:a", context.getString(R.string.intl_text_message));
		IO.putFile(context, auth, key, uri, extra,
				new CallBack() {
					@Override
					public void onProcess(long current, long total) {
						// Integer percentage; example: 512 of 2048 bytes gives 25.
						long percent = current * 100 / total;
						art.uploadPercent = (int) percent;
						notifyDataSetChanged();
					}

					@Override
					public void onSuccess(UploadCallRet ret) {
						// The work stays at the head of uploadList here, so the next upload waits
						// until the server report and fetch finish.
						art.uploadState = 2;
						notifyDataSetChanged();
						String fileKey = ret.getKey();
						String fileHash = ret.getHash();
						JSONObject fileInfo = new JSONObject();
						try {
							fileInfo.put("key", fileKey);
							fileInfo.put("hash", fileHash);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						new UploadQnFileInfoTask(fileInfo.toString(), art).execute();
					}

					@Override
					public void onFailure(CallRet ret) {
						art.uploadPercent = 0;
						ToastUtils.show(context, R.string.intl_upload_failnet);
						failUpload(art);
					}
				});
	}

	/**
	 * Marks the work as failed, drops it from the queue and starts the next one.
	 */
	private void failUpload(DubbingArt art) {
		art.uploadState = 3;
		uploadList.remove(art);
		notifyDataSetChanged();
		// If the next work also fails at once, for example with no token, this recursion fails
		// each queued work in turn.
		uploadNext();
	}

	private void uploadNext() {
		if (uploadList.size() != 0) {
			uploadArt(uploadList.get(0));
		}
	}


	/**
	 * 将七牛七牛上传文件信息上传到服务器端
	 *
	 */
	private class UploadQnFileInfoTask extends AsyncTask<Void, Void, Upload> {

		private String fileInfo;
		private DubbingArt art;

		public UploadQnFileInfoTask(String fileInfo, DubbingArt art) {
			super();
			this.fileInfo = fileInfo;
			this.art = art;
		}

		/**
		 * Any exception is swallowed and yields null, which onPostExecute treats as failure. Sends
		 * the course id, file JSON, album id, two empty fields, area and coordinates.
		 */
		@Override
		protected Upload doInBackground(Void... params) {
			Upload upload = null;
			try {
				upload = NetInterface.getInstance().uploadFileInfo(
						context,
						art.course_id + "",
						fileInfo,
						art.album_id + "",
						"",
						"",
						area_id,
						String.valueOf(lon) + "",
						String.valueOf(lat) + "");
			} catch (Exception e) {
			}
			return upload;
		}

		@Override
		protected void onPostExecute(Upload result) {
			super.onPostExecute(result);

			// Takes the same steps as failUpload, but notifyDataSetChanged runs once at the end
			// for both branches.
			if (result == null) {
				art.uploadState = 3;
				uploadList.remove(art);
				uploadNext();
			} else {
				art.uploadState = 2;
				IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbing_art_num_upload");

				Bundle bundle = new Bundle();
				bundle.putLong("course_id", art.course_id);
				BroadCastReceiverUtil.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS",
						"course", bundle);
				// The work is left in uploadList until GetLatestDataTask completes, keeping later
				// uploads waiting.
				new GetLatestDataTask(art, result.show_id).execute();
			}
			notifyDataSetChanged();
		}
	}


	/**
	 * 获取最新数据并替换本地缓存
	 *
	 */
	private class GetLatestDataTask extends AsyncTask<Void, Void, DubbingArt> {

		private DubbingArt art;
		private int show_id;

		private GetLatestDataTask(DubbingArt art, int show_id) {
			super();
			this.art = art;
			this.show_id = show_id;
		}

		@Override
		protected DubbingArt doInBackground(Void... params) {
			DubbingArt latestArt = null;
			try {
				latestArt = NetInterface.getInstance().getDubbingArt(show_id);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return latestArt;

		}

		/**
		 * The work leaves the queue even when the fetch fails. On success its local database row
		 * is deleted and the fetched copy replaces it in datas before re-sorting.
		 */
		@Override
		protected void onPostExecute(DubbingArt result) {
			super.onPostExecute(result);
			//去掉上传队列中正在上传的
			uploadList.remove(art);
			if (result != null) {
				//删除本地缓存
				DataBaseHelper.getInstance().deleteDubbingArtById(art._id);
				//发送广播告知作品数量变化
				OtherUtils.sendBroadcastNumChange(context, "key_my_dub_add", 1);
				datas.remove(art);
				//插入新的数据
				datas.add(result);
				reSort();
			}
			//取下一个上传的
			uploadNext();
		}
	}

	/**
	 * 是否正在上传
	 */
	public boolean checkIfIsUploading() {
		// Looks at uploadState in datas, not at uploadList.
		for (DubbingArt dubbingArt : datas) {
			if (dubbingArt.uploadState == 1) {
				return true;
			}
		}
		return false;
	}

	class DubbingArtComparator implements Comparator<DubbingArt> {

		@Override
		public int compare(DubbingArt arg0, DubbingArt arg1) {
			if(arg0.id == 0 && arg1.id == 0) {
				return arg1.create_time.compareTo(arg0.create_time);
			}else if(arg0.id == 0 && arg1.id != 0){
				return -1;
			}else if(arg0.id != 0 && arg1.id == 0){
				return 1;
			}else {
				if (arg0.sort == 0 && arg1.sort == 0) {
					return arg1.create_time.compareTo(arg0.create_time);
				} else if (arg0.sort == 0 && arg1.sort != 0) {
					return 1;
				} else if (arg0.sort != 0 && arg1.sort == 0) {
					return -1;
				} else {
					return arg1.sort - arg0.sort;
				}
			}
		}

	}

}
