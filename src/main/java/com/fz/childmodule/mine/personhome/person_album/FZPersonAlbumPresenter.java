/*
 * Drives one user's photo album. Pages come from model.getPhotoAlbums into the inherited dataList,
 * and when showAddPhoto is set, a placeholder "add" item is kept at the head of that list.
 * editMode is copied onto every item's isSelectMode, and delete() sends the selected items' ids to
 * the server. After avatar, delete and type changes succeed, an FZEventChangeAvatar is posted so
 * that other screens reload. pageOffset, dataList and editMode are shared by the load, refresh and
 * edit paths.
 */
package com.fz.childmodule.mine.personhome.person_album;

import com.fz.childmodule.mine.eventbus.FZEventChangeAvatar;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_album.FZPhotoAlbum.FZPhoto;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FZPersonAlbumPresenter extends FZListDataPresenter<FZPersonAlbumContract.View, MineModel, FZPhoto>
	implements FZPersonAlbumContract.Presenter {

	public boolean editMode = false;
	public boolean listVisible = true;
	public String userId;
	/**
	 * One placeholder object, reused every time refresh() rebuilds the list.
	 */
	public FZPhoto addPhoto;
	public boolean showAddPhoto;

	public FZPersonAlbumPresenter(FZPersonAlbumContract.View view, MineModel model, String userId, boolean showAddPhoto) {
		super(view, model);
		this.userId = userId;
		this.addPhoto = new FZPhoto();
		addPhoto.isAdd = true;
		this.showAddPhoto = showAddPhoto;
		if (showAddPhoto) {
			dataList.add(0, addPhoto);
			// loadData treats an offset of 1 as server index 0, the same value refresh() sets.
			pageOffset ++;
		}
	}

	/**
	 * Copies editMode onto every item, the placeholder included, and turns pull-to-refresh off
	 * while editing.
	 */
	public final void refreshSelectMode() {
		for (FZPhoto photo : dataList) {
			photo.isSelectMode = editMode;
		}
		view.showList(listVisible);
		view.setRefreshDisabled(editMode);
	}

	@Override
	public String getUserId() {
		return userId;
	}

	@Override
	public void setAvatar(String avatarKey) {
		if (view != null) {
			view.showProgress();
		}
		mSubscriptions.add(FZNetBaseSubscription.subscribe(model.updateAvatar(avatarKey), new FZNetBaseSubscriber<FZResponse>() {
			@Override
			public void onSuccess(FZResponse response) {
				super.onSuccess(response);
				view.showUploadSuccess();
				view.hideProgress();
				EventBus.getDefault().post(new FZEventChangeAvatar());
				// Reloads from the first page so the new avatar flag shows.
				refresh();
			}

			@Override
			public void onFail(String info) {
				super.onFail(info);
				view.showUploadFail();
				view.hideProgress();
			}
		}));
	}

	/**
	 * 删除
	 */
	@Override
	public void delete() {
		final List<FZPhoto> photos = new ArrayList<>();
		StringBuilder photoIds = new StringBuilder();
		// For example, if photos 5 and 9 are selected, the builder holds "5,9," and the trailing
		// comma is cut below, giving "5,9".
		for (FZPhoto photo : dataList) {
			if (photo.isSelected) {
				photoIds.append(photo.photo_id);
				photoIds.append(",");
				photos.add(photo);
			}
		}
		// With nothing selected, no request is sent and no progress is shown.
		if (photoIds.length() > 0) {
			view.showProgress();
			photoIds.delete(photoIds.length() -1, photoIds.length());
			mSubscriptions.add(FZNetBaseSubscription.subscribe(model.deletePhotos(photoIds.toString()), new FZNetBaseSubscriber<FZResponse>() {
				@Override
				public void onSuccess(FZResponse response) {
					super.onSuccess(response);
					// Removes the same objects that were collected before the request, so items
					// loaded in the meantime stay.
					for (FZPhoto photo : photos) {
						dataList.remove(photo);
					}
					EventBus.getDefault().post(new FZEventChangeAvatar());
					view.showList(listVisible);
					view.showDeleteSuccess();
					view.hideProgress();
					view.showNormalState();
					// Leaves edit mode and clears the selection markers on the remaining items.
					exitEditMode();
				}

				@Override
				public void onFail(String info) {
					super.onFail(info);
					view.showDeleteFail();
					view.hideProgress();
				}
			}));
		}
	}

	@Override
	public void edit() {
		this.editMode = true;
		refreshSelectMode();
	}

	@Override
	public void exitEditMode() {
		this.editMode = false;
		refreshSelectMode();
	}

	@Override
	public void loadData() {
		int localPageIndex = pageOffset != 1 ? pageOffset : 0;
		mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPhotoAlbums(userId, localPageIndex, pageSize), new FZNetBaseSubscriber<FZResponse<FZPhotoAlbum>>() {
			@Override
			public void onSuccess(FZResponse<FZPhotoAlbum> response) {
				super.onSuccess(response);
				// Items that arrive during edit mode get selection markers, so they match the
				// items already shown.
				if (editMode) {
					for (FZPhoto photo : response.data.lists) {
						photo.isSelectMode = true;
					}
				}
				FZPersonAlbumPresenter.this.handleData(response.data.lists);
			}

			@Override
			public void onFail(String info) {
				super.onFail(info);
				view.showError();
			}
		}));
	}

	@Override
	public void loadMore() {
		// Offset 1 stands for server index 0, e.g. offset 1 with pageSize 20 becomes 20, then 40.
		pageOffset = (pageOffset != 1 ? pageOffset : 0) + pageSize;
		loadData();
	}

	/**
	 * 更新设置
	 * @param photoId
	 * @param type
	 */
	@Override
	public void setPhotoType(String photoId, String type) {
		// No onFail override, so a failed update gets only the base subscriber's handling.
		mSubscriptions.add(FZNetBaseSubscription.subscribe(model.setPhotoType(photoId, type), new FZNetBaseSubscriber<FZResponse>() {
			@Override
			public void onSuccess(FZResponse response) {
				super.onSuccess(response);
				EventBus.getDefault().post(new FZEventChangeAvatar());
				view.onSettingSuccess();
			}

		}));
	}

	@Override
	public void refresh() {
		pageOffset = 1;
		listVisible = true;
		// The list is empty at this point, so add() puts the placeholder at index 0.
		dataList.clear();
		if (showAddPhoto) {
			dataList.add(addPhoto);
		}
		view.refreshList();
		loadData();
	}

	@Override
	public void subscribe() {
		super.subscribe();
	}

	@Override
	public void unsubscribe() {
		super.unsubscribe();
		// Dropping the view after the base class cancels its subscriptions.
		view = null;
	}
}
