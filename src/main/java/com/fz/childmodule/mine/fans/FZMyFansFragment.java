/*
 * Shows a member's fans or followed-users list and passes row actions to the presenter, which
 * reports back through the view callbacks below. The adapter maps title items and user items to
 * separate row holders, and user rows forward follow and unfollow taps to the presenter. A
 * long-press on a user row opens a one-item dialog to pin or unpin that user; it shows progress,
 * and the presenter later hides it and triggers a toast. Every method first offers its call to
 * PatchProxy with changeQuickRedirect; when the result reports isSupported, that result is used
 * and the body is skipped.
 */
package com.fz.childmodule.mine.fans;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.personhome.person_home.FZPersonHomeActivity;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZMyFansFragment extends FZListDataFragment<FZMyFansContract.Presenter, Object> implements
		FZMyFansContract.View {
	/**
	 * Static and shared by all instances; every PatchProxy.proxy call in this class passes it to
	 * decide whether the body below runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public BaseViewHolder<Object> createViewHolder() {
		return null;
	}

	@Override
	public CommonRecyclerAdapter<Object> createAdapter() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17875, new Class[0], CommonRecyclerAdapter.class);
		if (result.isSupported) {
			return (CommonRecyclerAdapter) result.result;
		}
		// The adapter wraps the presenter's own data list, so reordering or editing that list in
		// the presenter changes what the rows show after a notify or showList.
		return new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public BaseViewHolder<Object> createViewHolder(int viewType) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 17889, new Class[]{int.class}, BaseViewHolder.class);
				if (result.isSupported) {
					return (BaseViewHolder) result.result;
				}
				// The viewType values come from getItemViewType below: 1 for title items and 2 for
				// user items; any other type gets no holder here.
				if (viewType == 1) {
					return new FZTitleFansVH<>();
				} else if (viewType == 2) {
					return new FZMyFansVH(new FZFollowListener() {
						public static ChangeQuickRedirect changeQuickRedirect;

						@Override
						public void onFollow(String memberId, int position) {
							if (PatchProxy.proxy(new Object[]{memberId, position}, this, changeQuickRedirect,
								false, 17890, new Class[]{String.class, int.class}, void.class).isSupported) {
								return;
							}
							// The tapped row's position goes along so the presenter can update
							// that item and the view can redraw just that row.
							mPresenter.follow(memberId, position);
						}

						@Override
						public void onUnfollow(String memberId, int position) {
							if (PatchProxy.proxy(new Object[]{memberId, position}, this, changeQuickRedirect,
								false, 17891, new Class[]{String.class, int.class}, void.class).isSupported) {
								return;
							}
							// No position is passed here; the presenter finds the user by id in
							// its last loaded page and resubmits that page.
							mPresenter.toggleFollow(memberId);
						}
					});
				}
				return null;
			}

			@Override
			public int getItemViewType(int position) {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17888, new Class[]{int.class}, Integer.TYPE);
				if (result.isSupported) {
					return (Integer) result.result;
				}
				// Titles are checked first, so a list [FZTextTitle, FZBaseUser, FZBaseUser] gets
				// types 1, 2, 2.
				if (getItem(position) instanceof FZTextTitle) {
					return 1;
				} else if (getItem(position) instanceof FZBaseUser) {
					return 2;
				} else {
					return super.getItemViewType(position);
				}
			}
		};
	}

	@Override
	public void setupList() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17873, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.setupList();
		adapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public boolean onItemLongClick(View view, int position) {

				PatchProxyResult result = PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 17886, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
				if (result.isSupported) {
					return (Boolean) result.result;
				}
				// Only user rows open the dialog; long-presses on title rows are still consumed
				// because the method returns true.
				if (mPresenter.getDataList().get(position) instanceof FZBaseUser) {
					FZBaseUser user = (FZBaseUser) mPresenter.getDataList().get(position);
					String[] strings = new String[1];
					// The single dialog item is the unpin label when the user is already pinned
					// and the pin label otherwise; the click handler checks isTop() again when the
					// item is tapped.
					if (user.isTop()) {
						strings[0] = "取消置顶";
					} else {
						strings[0] = "置顶";
					}

					AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
					builder.setTitle(user.nickname)
						.setItems(strings, new DialogInterface.OnClickListener() {
							public static ChangeQuickRedirect changeQuickRedirect;

							@Override
							@SensorsDataInstrumented
							public void onClick(DialogInterface dialog, int which) {
								if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 17887, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
									SensorsDataAutoTrackHelper.trackDialog(dialog, which);
									return;
								}
								// The progress indicator is hidden by the presenter in both the
								// success and failure paths of top and cancelTop.
								showProgress();
								if (user.isTop()) {
									// The uid is turned into a string by concatenation. Unpinning
									// needs no position because the presenter reloads the first
									// page, while pinning needs it to move that row to the front.
									mPresenter.cancelTop(user.uid + "");
								} else {
									mPresenter.top(user.uid + "", position);
								}
								SensorsDataAutoTrackHelper.trackDialog(dialog, which);
							}
						});
					builder.create().show();
				}

				return true;
			}
		});

		// Four empty-state texts, chosen by whether the page is the current user's own and whether
		// it lists fans or followed users.
		if (mPresenter.isSelf()) {
			String item1 = mPresenter.isFansPage() ? "发作品才会有小伙伴关注你哦~" : "你没有关注过小伙伴哦~";
			placeHolderView.setEmptyText(item1);
		} else {
			String item1 = mPresenter.isFansPage() ? "还没有人关注他哦~" : "ta还没有关注过小伙伴哦~";
			placeHolderView.setEmptyText(item1);
		}
	}

	@Override
	public void onFollowFail(int position) {
		if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17877, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Redraws the row from its unchanged data, so the follow control returns to its previous
		// state.
		adapter.notifyItemChanged(position);
	}

	@Override
	public void onFollowSuccess(int position) {
		if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17876, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The presenter has already set the user as following before this call, so the redraw
		// shows the new state.
		adapter.notifyItemChanged(position);
	}

	@Override
	public void onItemClick(View view, int position) {
		if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 17874, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// The type is checked before the cast, so taps on title rows do nothing; a user row opens
		// that user's home page with the uid as a string.
		if (adapter.getItem(position) instanceof FZBaseUser) {
			FZBaseUser user = (FZBaseUser) adapter.getItem(position);
			if (user != null) {
				startActivity(FZPersonHomeActivity.createIntent(mActivity, user.uid + ""));
			}
		}
	}

	@Override
	public void showList(boolean hasMore) {
		if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17885, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		super.showList(hasMore);
		// Applied after every list display, including the redisplay after a pin reorders the rows.
		FZUtils.setupRecyclerView(refreshView.getRecyclerView());
	}

	@Override
	public void onTopSuccess() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17878, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		showToast(R.string.module_mine_top_success);
	}

	@Override
	public void onTopFail() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17879, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		showToast(R.string.module_mine_top_fail);
	}

	@Override
	public void onTopCancelSuccess() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17880, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		showToast(R.string.module_mine_top_cancel_success);
	}

	@Override
	public void onTopCancelFail() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17881, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		showToast(R.string.module_mine_top_cancel_fail);
	}
}
