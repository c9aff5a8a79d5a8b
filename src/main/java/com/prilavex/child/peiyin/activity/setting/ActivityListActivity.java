/*
 * Shows a paged list of activities in a RecyclerView, loading ten entries at a time from the
 * network and appending each page to one shared list. onCreate wires the layout manager, item
 * spacing, adapter and a scroll listener, then starts the first load. When scrolling stops with
 * the last item fully visible, loadActivities asks for the next page, using the current list size
 * as the offset. ActivityLoadTask fetches in the background and passes the page to a listener that
 * appends it and refreshes the adapter, which reads the same list for binding and for clicks.
 * Tapping a row or its detail button requires login and opens a detail screen for that entry.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.activity.view.TitleBar.TitleBarListener;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.prilavex.child.peiyin.model.entity.ActivityResultBean;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_activitylist)
public class ActivityListActivity extends BaseActivity implements TitleBarListener {

	@InjectView(R.id.recyclerView)
	RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private ActivityAdapter adapter;
	/**
	 * Shared by the load callback, the adapter and the click handler; its size also serves as the
	 * offset of the next page to request.
	 */
	private List<ActivityResultBean> activityList = new LinkedList<ActivityResultBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupTitleBar();
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		final int sidePadding = ViewUtils.dpToPx(15);
		final int bottomPadding = ViewUtils.dpToPx(20);
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
				// Each item gets 15dp of space on the left and right and 20dp below, none above;
				// the dp values are converted to pixels once, outside the callback.
				outRect.set(sidePadding, 0, sidePadding, bottomPadding);
			}
		});
		adapter = new ActivityAdapter();
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				// Loads more only when scrolling has settled and the last fully visible position
				// plus one equals the item count, e.g. 10 items with position 9 fully visible; the
				// count check stops an empty list from matching, because its last position is -1
				// and -1 + 1 equals 0.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getItemCount() == layoutManager.findLastCompletelyVisibleItemPosition() + 1
						&& adapter.getItemCount() > 0) {
					loadActivities();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		// First page, requested with offset 0 because the list is still empty.
		loadActivities();
	}

	private void setupTitleBar() {
		new TitleBar(this, this.getActionBar(), this, "活动", R.drawable.back, 0, null, null).init();
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
	}

	private void loadActivities() {
		// Offset is the number of entries already held, so after two pages of 10 the next request
		// starts at 20; a null result leaves the list and the adapter untouched.
		ActivityLoadTask task = new ActivityLoadTask(this, activityList.size(), 10, new OnLoadFinishListener() {
			@Override
			public void onLoadFinished(String tag, Object result) {
				if (result != null) {
					Logger.log("activity task-->", result.toString());
					activityList.addAll((List<ActivityResultBean>) result);
					adapter.notifyDataSetChanged();
				}
			}
		});
		addTask(task.execute());
	}

	class ActivityViewHolder extends RecyclerView.ViewHolder {
		ImageView picture;
		ImageView state;
		TextView title;
		TextView time;
		TextView host;
		Button detail;

		public ActivityViewHolder(View itemView) {
			super(itemView);
			picture = (ImageView) itemView.findViewById(R.id.picture);
			state = (ImageView) itemView.findViewById(R.id.state);
			title = (TextView) itemView.findViewById(R.id.title);
			time = (TextView) itemView.findViewById(R.id.time);
			host = (TextView) itemView.findViewById(R.id.host);
			detail = (Button) itemView.findViewById(R.id.detail);
		}
	}

	/**
	 * Static, so it keeps no reference to the activity and returns data only through the listener
	 * passed in.
	 */
	static class ActivityLoadTask extends ProgressTask {

		private int offset;
		private int pageSize;
		private OnLoadFinishListener listener;

		public ActivityLoadTask(Context context, int offset, int pageSize, OnLoadFinishListener listener) {
			super(context);
			this.offset = offset;
			this.pageSize = pageSize;
			this.listener = listener;
		}

		@Override
		protected Object getData() throws Exception {
			return fetchActivities();
		}

		@Override
		protected void onTaskFinishedBase(Object result) {
			// Casts the raw result to the entry list and forwards it, null included; the listener
			// in loadActivities ignores null.
			deliverResult((List<ActivityResultBean>) result);

		}

		protected List<ActivityResultBean> fetchActivities() throws Exception {
			return NetInterface.getInstance().getActivityList(offset, pageSize);
		}

		protected void deliverResult(List<ActivityResultBean> result) {
			if (listener != null) {
				listener.onLoadFinished("ActivityTask", result);
			}
		}
	}

	// ==================
	// adapter
	// ===================
	class ActivityAdapter extends RecyclerView.Adapter {

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindItem((ActivityViewHolder) holder, position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createItemViewHolder(parent, viewType);
		}

		public ActivityViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
			return new ActivityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activitylist, null));
		}

		public void bindItem(ActivityViewHolder holder, int position) {

			ActivityResultBean bean = activityList.get(position);

			// The state icon is shown as selected when is_active is 0.
			holder.state.setSelected(bean.is_active == 0);
			holder.title.setText(bean.title);
			holder.host.setText("主办方:" + bean.host);
			holder.time.setText(String.format("%s-%s", bean.start_time, bean.end_time));
			ImageLoader2.getInstance().displayImage(holder.picture, bean.image, R.drawable.default_pic, R.drawable.default_pic);
			// The position is stored as a tag on both the button and the row, so one shared
			// listener can find the entry that was tapped.
			holder.detail.setTag(position);
			holder.itemView.setTag(position);
			holder.detail.setOnClickListener(clickListener);
			holder.itemView.setOnClickListener(clickListener);
		}

		private View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns early, without opening anything, when the login check reports that no
				// one is logged in.
				if (LoginChecker.isNotLoggedIn(true)) return;
				int position = Integer.parseInt(v.getTag().toString());
				// Logs only from the sixth item on, with a 1-based name, e.g. position 5 logs
				// "activity_6".
				if (position > 4) {
					logEvent("activity_" + (position + 1), null);
				}
				Intent i = new Intent(ActivityListActivity.this, ActivityDetailActivity.class);
				// The entry is passed under the "activity" key, so its runtime class must be
				// Serializable or the cast throws.
				i.putExtra("activity", (Serializable) activityList.get(position));
				startActivity(i);
			}
		};

		@Override
		public int getItemCount() {
			return activityList == null ? 0 : activityList.size();
		}
	}
}
