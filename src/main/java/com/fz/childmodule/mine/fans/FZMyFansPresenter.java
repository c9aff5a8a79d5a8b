/*
 * Loads pages of fans or followed users for memberId, optionally filtered by keyword, and carries
 * out follow, pin and unpin requests, pushing the results to the view. isFans picks
 * getAttentionList or getFollowList, both for paging and for the reload after an unpin. The base
 * dataList is what the fragment's adapter displays: top reorders it in place, and the other paths
 * hand new rows to handleData. userList holds only the most recent non-empty page; toggleFollow
 * edits it and resubmits it. Every method first offers its call to PatchProxy, as in the fragment.
 */
package com.fz.childmodule.mine.fans;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FZMyFansPresenter extends FZListDataPresenter<FZMyFansContract.View, MineModel, Object> implements
		FZMyFansContract.Presenter {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The member whose list is shown; it must be non-null because isSelf calls equals on it.
	 */
	public String memberId;
	/**
	 * Replaced by each non-empty page that loadPage receives, so it holds that page's rows rather
	 * than the whole list.
	 */
	public List<Object> userList = new ArrayList<>();
	public
	boolean isFans;
	/**
	 * Empty until search sets it; loadData passes it on, so later pages keep the same filter.
	 */
	public String keyword = "";

	public FZMyFansPresenter(FZMyFansContract.View view, MineModel model, String memberId, boolean isFans) {
		super(view, model);

		this.memberId = memberId;
		this.isFans = isFans;

	}

	@Override
	public boolean isSelf() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17899, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		String uid = MineProviderManager.getInstance().getUser().getStringUid();
		return memberId.equals(uid);
	}

	@Override
	public void subscribe() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17892, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.subscribe();
	}

	@Override
	public void loadData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17893, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		loadPage(pageOffset, pageSize, memberId, keyword);
	}

	@Override
	public boolean isFansPage() {
		return isFans;
	}

	@Override
	public void search(String keyword) {
		if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 17894, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Resets to the first page and stores the keyword before loading, so later loadData calls
		// continue the filtered list from the start.
		pageOffset = 0;
		this.keyword = keyword;
		view.showLoading();
		loadPage(pageOffset, pageSize, memberId, this.keyword);
	}

	@Override
	public void follow(final String memberId, final int position) {
		if (PatchProxy.proxy(new Object[]{memberId, position}, this, changeQuickRedirect, false, 17895, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		mSubscriptions.add(FZNetBaseSubscription.subscribe(model.removeFan(memberId), new FZNetBaseSubscriber<FZResponse>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onSuccess(FZResponse FZResponse) {
				if (PatchProxy.proxy(new Object[]{FZResponse}, this, changeQuickRedirect, false, 17906, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onSuccess(FZResponse);
				((FZBaseUser) dataList.get(position)).setIsFollowing(true);
				view.onFollowSuccess(position);
			}

			@Override
			public void onFail(String message) {
				if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17907, new Class[]{String.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onFail(message);
				view.onFollowFail(position);
			}
		}));
	}

	@Override
	public void top(String memberId, final int position) {
		if (PatchProxy.proxy(new Object[]{memberId, position}, this, changeQuickRedirect, false, 17896, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// isFans is sent with the request so the server pins within the list being shown.
		mSubscriptions.add(FZNetBaseSubscription.subscribe(model.top(memberId, isFans), new FZNetBaseSubscriber<FZResponse>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onSuccess(FZResponse FZResponse) {
				if (PatchProxy.proxy(new Object[]{FZResponse}, this, changeQuickRedirect, false, 17908, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onSuccess(FZResponse);
				// Moves the pinned user to the front in place: pinning C at position 2 of [A, B,
				// C] gives [C, A, B], and showList then redraws the whole list.
				FZBaseUser user = (FZBaseUser) dataList.get(position);
				user.setIsTop(true);
				dataList.remove(position);
				dataList.add(0, user);
				view.showList(hasMore);
				view.onTopSuccess();
				view.hideProgress();

			}

			@Override
			public void onFail(String message) {
				if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17909, new Class[]{String.class}, Void.TYPE).isSupported) {
					return;
				}
				view.hideProgress();
				view.onTopFail();
			}
		}));
	}

	@Override
	public void cancelTop(String memberId) {
		if (PatchProxy.proxy(new Object[]{memberId}, this, changeQuickRedirect, false, 17897, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Runs in two steps: the unpin request, then a reload of the first page for the same list
		// type, with both results reaching one subscriber.
		FZNetBaseSubscription.subscribe(model.cancelTop(memberId, isFans).flatMap(new Function<FZResponse, ObservableSource<FZResponse<FZFansAttentionData>>>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public ObservableSource<FZResponse<FZFansAttentionData>> apply(FZResponse response) throws Exception {
				PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17912, new Class[]{FZResponse.class}, ObservableSource.class);
				if (result.isSupported) {
					return (ObservableSource) result.result;
				}
				// Only status 1 counts as success here; the reload starts at offset 0, and it
				// passes an empty keyword so any active search filter is dropped.
				if (response.status == 1) {
					pageOffset = 0;
					// reload the first page without the search keyword
					return isFans ? model.getAttentionList(pageOffset, pageSize, FZMyFansPresenter.this.memberId, "") : model.getFollowList
						(pageOffset, pageSize, FZMyFansPresenter.this.memberId, "");
				} else {
					// Any other status becomes an error, which sends the chain to onFail below and
					// shows the unpin-failed toast.
					return Observable.error(new Throwable("取消置顶失败"));
				}

			}
		}), new FZNetBaseSubscriber<FZResponse<FZFansAttentionData>>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onSuccess(FZResponse<FZFansAttentionData> dataFZResponse) {
				if (PatchProxy.proxy(new Object[]{dataFZResponse}, this, changeQuickRedirect, false, 17910, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onSuccess(dataFZResponse);
				// The reloaded rows go to handleData; userList is not updated on this path.
				ArrayList<Object> list = new ArrayList<>();
				list.addAll(dataFZResponse.data.lists);
				handleData(list);
				view.hideProgress();
				view.onTopCancelSuccess();
			}

			@Override
			public void onFail(String message) {
				if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17911, new Class[]{String.class}, Void.TYPE).isSupported) {
					return;
				}
				view.onTopCancelFail();
				view.hideProgress();
			}
		});
	}

	@Override
	public void toggleFollow(final String memberId) {
		if (PatchProxy.proxy(new Object[]{memberId}, this, changeQuickRedirect, false, 17898, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		mSubscriptions.add(FZNetBaseSubscription.subscribe(model.clearFans(memberId), new FZNetBaseSubscriber<FZResponse>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onSuccess(FZResponse FZResponse) {
				if (PatchProxy.proxy(new Object[]{FZResponse}, this, changeQuickRedirect, false, 17914, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onSuccess(FZResponse);

				// Every element of userList is treated as FZBaseUser. A match on uid flips
				// is_following between 0 and 1 (1 - 0 = 1, 1 - 1 = 0), then the whole page is
				// resubmitted.
				for (FZBaseUser user : (List<FZBaseUser>) (List<?>) userList) {
					if ((user.uid + "").equals(memberId)) {
						user.is_following = 1 - user.is_following;
					}
				}
				handleData(userList);

			}
		}));
	}

	public final void loadPage(int offset, int limit, String memberId, String keyword) {
		if (PatchProxy.proxy(new Object[]{offset, limit, memberId, keyword}, this, changeQuickRedirect, false, 17900, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Fans pages use getAttentionList and following pages use getFollowList, matching the
		// choice made in cancelTop.
		Observable<FZResponse<FZFansAttentionData>> observable = this.isFans ? model.getAttentionList(offset, limit, memberId, keyword)
			: model.getFollowList(offset, limit, memberId, keyword);
		mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber<FZResponse<FZFansAttentionData>>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override

			public void onSuccess(FZResponse<FZFansAttentionData> dataFZResponse) {
				if (PatchProxy.proxy(new Object[]{dataFZResponse}, this, changeQuickRedirect, false, 17915, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
					return;
				}
				super.onSuccess(dataFZResponse);
				ArrayList<Object> list = new ArrayList<>();
				// A missing or empty page shows the empty state if nothing is displayed yet;
				// otherwise it keeps the current rows and reports that there are no more pages.
				if (dataFZResponse.data == null || dataFZResponse.data.lists == null || dataFZResponse.data.lists.isEmpty()) {
					if (dataList.isEmpty()) {
						view.showEmpty();
					} else {
						view.showList(false);
					}
				} else {
					list.addAll(dataFZResponse.data.lists);
					// userList now points to this page's rows, and toggleFollow uses them later.
					userList = list;
					handleData(list);
				}

				if (isFirstPage()) {
					freshData();
				}
			}

			@Override
			public void onFail(String message) {
				if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 17916, new Class[]{String.class}, Void.TYPE).isSupported) {
					return;
				}
				// On failure the base error handling and the empty state run only when no rows are
				// shown; otherwise the rows stay and paging stops.
				if (dataList.isEmpty()) {
					super.onFail(message);
					view.showEmpty();
				} else {
					view.showList(false);
				}
			}
		}));
	}

	private void freshData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17901, new Class[0], Void.TYPE).isSupported) {
			return;
		}
	}

}
