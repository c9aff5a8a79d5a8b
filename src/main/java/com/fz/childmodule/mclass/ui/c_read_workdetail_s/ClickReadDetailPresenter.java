/*
 * Loads one student task, prepares its book, and feeds the view. On subscribe it fetches the task
 * detail, publishes the remark and items, then checks for a local up-to-date book zip, downloading
 * it if needed. The book's JSON is then parsed into collation data, which unlocks item taps and
 * triggers one lesson-title lookup per item. Any failure of the task request, the download or the
 * parse closes the page. All work is added to mSubscriptions, so it is tied to the presenter's
 * subscription lifecycle.
 */
package com.fz.childmodule.mclass.ui.c_read_workdetail_s;

import android.text.TextUtils;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZClickReadBookInfo;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.util.ClickBookUtils;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClickReadDetailPresenter extends FZBasePresenter implements ClickReadContract.Presenter {

	private ClassModel model;
	private ClickReadContract.View view;
	/**
	 * Never replaced, only cleared and refilled, because the view's adapter holds this same
	 * object.
	 */
	private List<FZStudentTaskDetail.ClickReadItem> clickReadItems = new ArrayList<>();

	private FZCollationData collationData;
	private FZClickReadBookInfo bookInfo;
	private FZStudentTaskDetail taskDetail;
	private String taskId;
	private String insId;

	/**
	 * Registers itself on the view, which is how the fragment obtains its presenter.
	 */
	public ClickReadDetailPresenter(ClickReadContract.View view, String taskId, String insId) {
		this.view = view;
		this.view.setPresenter(this);

		model = new ClassModel();
		this.taskId = taskId;
		this.insId = insId;
	}

	@Override
	public void subscribe() {
		super.subscribe();
		// The current user's id is sent with the task id and instance id.
		String userId = ClassProviderManager.getInstance().getUser().getStringUid();
		mSubscriptions.add(
				FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getStudentTaskDetail(taskId, userId, insId), new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
					@Override public void onSuccess(FZResponse<FZStudentTaskDetail> response) {
						// Kept so the nested download and parse callbacks can read book_info
						// later.
						taskDetail = response.data;
						view.showDesc(response.data.remark);
						clickReadItems.clear();
						// Each item gets the book's cover before being shown; clear then addAll
						// keeps the adapter's list reference valid.
						clickReadItems.addAll(setItemPics(response.data.book_info, response.data.task_lists));
						view.refreshList();
						// Assigned after refreshList, so the list is redrawn before the getter
						// returns the new book info.
						bookInfo = response.data.book_info;
						// Observable.just evaluates isBookDownloaded right away on the calling
						// thread, not on the io scheduler.
						mSubscriptions.add(Observable.just(ClickBookUtils.isBookDownloaded(response.data.book_info.id))					// check is download
								.flatMap(new Function<Boolean, ObservableSource<String>>() {
									@Override public ObservableSource<String> apply(final Boolean downloaded) throws Exception {
										// Emits exactly one book path or one error and never
										// signals completion.
										return new ObservableSource<String>() {
											@Override public void subscribe(final Observer<? super String> observer) {
												// use the local book if it is downloaded and up to date, otherwise download it
												if (downloaded && !ClickBookUtils.needsUpdate(taskDetail.book_info.id, taskDetail.book_info.zip_time)) {
													observer.onNext(ClickBookUtils.getBookZipPath(taskDetail.book_info.id));
												} else {
													ClickBookUtils.getInstance().downloadBook(taskDetail.book_info.id, taskDetail.book_info.zip, new ClickBookUtils.DownloadBookCallback() {
														@Override public void onProgress(int progress) {
															view.showDownloadProgress(progress);
														}

														@Override public void onSuccess(String bookPath) {
															observer.onNext(bookPath);
                                                            view.showDownloadComplete();
														}

														@Override public void onError(String message) {
															// The SDK message is replaced by a fixed text; the
															// error consumer below then closes the page.
															observer.onError(new Throwable("下载时发生错误"));
															view.showDownloadFailed();
														}
													});
												}
											}
										};
									}
								})
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Consumer<String>() {
									// Parsing uses only the book id and JSON url; the emitted zip
									// path is not passed on.
									@Override public void accept(String bookZipPath) throws Exception {
										ClickBookUtils.getInstance().parseBookJson(taskDetail.book_info.id, bookInfo.json_url, new ClickBookUtils.OnBookDataCallback() {
											@Override public void onDataLoaded(FZCollationData data) {
												// Setting this makes isCollationReady true, so item
												// taps start working from here.
												collationData = data;
												loadLessonNames(data);
											}

											@Override public void onError(String message) {
                                                view.finishPage();
											}
										});
									}
								}, new Consumer<Throwable>() {
									// A download error reaches here and finishes the page.
									@Override public void accept(Throwable e) throws Exception {
                                        view.finishPage();
									}
								}));
					}

					// A failed task request closes the page after the base handling.
					@Override public void onFail(String error) {
						super.onFail(error);
                        view.finishPage();
					}
				}));
	}

	@Override public List<FZStudentTaskDetail.ClickReadItem> getClickReadItems() {
		return clickReadItems;
	}

	@Override public boolean isCollationReady() {
		return collationData != null;
	}

	@Override public FZClickReadBookInfo getBookInfo() {
		return bookInfo;
	}

	/**
	 * Mutates the given items in place and returns the same list.
	 */
	private List<FZStudentTaskDetail.ClickReadItem> setItemPics(FZClickReadBookInfo bookInfo, List<FZStudentTaskDetail.ClickReadItem> clickReadItems) {
		for(int i = 0; i < clickReadItems.size(); i++) {
			clickReadItems.get(i).mPic = bookInfo.pic;
		}
		return clickReadItems;
	}

	/**
	 * Starts one lookup per item; each non-empty title is stored on its item and triggers a full
	 * redraw, so three items can cause up to three refreshes.
	 */
	private void loadLessonNames(FZCollationData collationData) {
		for (int i = 0; i < clickReadItems.size(); i++) {
			final FZStudentTaskDetail.ClickReadItem item = clickReadItems.get(i);

				mSubscriptions.add(
						ClickBookUtils.getInstance()
								.getLessonTitle(collationData, item.catalogue_id)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new Consumer<String>() {
									@Override public void accept(String mLessonName) throws Exception {
										// Empty or null titles leave the item unchanged and cause
										// no redraw.
										if (!TextUtils.isEmpty(mLessonName)) {
											item.mLessonName = mLessonName;
											view.refreshList();
										}
									}
								})
				);


		}
	}

	@Override public FZCollationData getCollationData() {
		return collationData;
	}

	@Override public String getTaskId() {
		return taskId;
	}

	@Override public String getInsId() {
		return insId;
	}
}
