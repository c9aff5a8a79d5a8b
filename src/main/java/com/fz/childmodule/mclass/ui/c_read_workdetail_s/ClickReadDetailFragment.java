/*
 * Shows a student task for a read-along book: the teacher's remark, a list of assigned items, and
 * a wait dialog while the book downloads. The presenter owns the data; this view only reacts to
 * its callbacks and reads its getters. The adapter shares the presenter's item list object, so
 * refreshList just redraws. Tapping an item opens the book, either through the third-party SDK or
 * in the in-app preview activity, but only after the presenter reports the collation data ready.
 */
package com.fz.childmodule.mclass.ui.c_read_workdetail_s;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.google.gson.Gson;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.third.renjiao.FZReadBookOpenListener;
import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.childmodule.mclass.ui_clickread.ClickReadWorkPreviewActivity;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.vh.FZLessonClickReadItemVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class ClickReadDetailFragment extends FZBaseFragment<ClickReadContract.Presenter> implements ClickReadContract.View {

	private TextView introView;
	private ViewGroup descLayout;
	private RecyclerView recyclerView;

	private WaitDialog waitDialog;
	private CommonRecyclerAdapter<FZStudentTaskDetail.ClickReadItem> adapter;

	/**
	 * The presenter's constructor calls setPresenter on this fragment, so the fragment holds the
	 * only reference to it.
	 */
	public static ClickReadDetailFragment newInstance(String taskId, String insId) {
		ClickReadDetailFragment fragment = new ClickReadDetailFragment();
		new ClickReadDetailPresenter(fragment, taskId, insId);
		return fragment;
	}

	@Nullable @Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.child_class_fragment_clickread_detail, container, false);
		bindViews(contentView);
		return contentView;
	}

	/**
	 * One dialog is created lazily and reused. Each progress tick only updates the message, and
	 * show is called only when it is not already showing.
	 */
	@Override public void showDownloadProgress(int progress) {
		if (waitDialog == null) {
			waitDialog = new WaitDialog(mActivity);
		}
		waitDialog.setMessage("点读书本下载" + progress + "%");

		if (!waitDialog.isShowing()) {
			waitDialog.show();
		}
	}

	/**
	 * The dialog exists only if a progress tick arrived first, hence the null check.
	 */
	@Override public void showDownloadFailed() {
		if (waitDialog != null) {
			waitDialog.dismiss();
		}
		FZToast.showShortToast(mActivity, "点读书本下载失败");
	}

	@Override public void showDownloadComplete() {
		if (waitDialog != null) {
			waitDialog.dismiss();
		}
		FZToast.showShortToast(mActivity, "教材下载完成");
	}

	/**
	 * An empty or null remark hides the whole description block. A later non-empty remark sets the
	 * text but does not make the block visible again.
	 */
	@Override public void showDesc(String desc) {
		if (TextUtils.isEmpty(desc)) {
			descLayout.setVisibility(View.GONE);
		} else {
			introView.setText(desc);
		}
	}

	/**
	 * Enough on its own, because the presenter clears and refills the same list object the adapter
	 * holds.
	 */
	@Override public void refreshList() {
		adapter.notifyDataSetChanged();
	}

	@Override public void finishPage() {
		finish();
	}

	private void bindViews(View contentView) {
		descLayout = contentView.findViewById(R.id.mLayoutDesc);
		introView = contentView.findViewById(R.id.mTvIntro);
		recyclerView = contentView.findViewById(R.id.mRecyclerView);

		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mActivity, 12), 1));
		// Built from the presenter's list object itself, which starts empty and is filled in place
		// when the task loads.
		adapter = new CommonRecyclerAdapter<FZStudentTaskDetail.ClickReadItem>(mPresenter.getClickReadItems()) {
			@Override public BaseViewHolder createViewHolder(int position) {
				// Each holder captures the book id and JSON url at creation time, read from the
				// presenter's current book info.
				FZLessonClickReadItemVH vh = new FZLessonClickReadItemVH(mPresenter.getBookInfo().id, mPresenter.getBookInfo().json_url);
				return vh;
			}
		};
		adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
			@Override public void onItemClick(View view, int position) {
				// Taps before the book is downloaded and parsed show a toast and do nothing else.
				if (!mPresenter.isCollationReady()) {
					FZToast.showShortToast(mActivity, "书本下载中...");
				} else {
					// Looked up by position in the same list the adapter displays, so the index
					// matches the visible row.
					FZStudentTaskDetail.ClickReadItem clickReadItem = mPresenter.getClickReadItems().get(position);
					// This branch opens the whole book by id through the SDK and does not use the
					// tapped item; an open error is shown as a toast.
					if(mPresenter.getBookInfo().isRenJiao()) {
						FZRenJiaoSDK.getInstance().openBook(mActivity, mPresenter.getBookInfo().id, 0, true, new FZReadBookOpenListener() {

							@Override
							public void onOpenError(String no) {
								showToast(no);
							}

							@Override
							public void onOpenSuccess() {

							}
						});
					} else {
						// The in-build copy of the preview screen reads the same book in its own type; the
						// older entry set no completion flag, which reads as false.
						Gson gson = new Gson();
						// The JSON round trip copies the book into BookBean by matching field
						// names; fields missing on either side are left at their defaults.
						startActivity(ClickReadWorkPreviewActivity.createIntent(mActivity,
								gson.fromJson(gson.toJson(mPresenter.getCollationData().book), FZMaterialJsonData.BookBean.class),
								mPresenter.getBookInfo(), clickReadItem.catalogue_id, clickReadItem.getPageIds(),
								mPresenter.getTaskId(), mPresenter.getInsId(), false));
					}

				}
			}
		});
		recyclerView.setAdapter(adapter);
	}
}
