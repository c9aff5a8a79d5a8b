/*
 * Manages the user's book list: pages of 20, multi-select, removal, and choosing which book is
 * being learned. One book carries the learning tag, and its list position is tracked in
 * mOldLearningIndex so setLearning can untag it. The presenter registers with EventBus in the
 * constructor and unregisters in unsubscribe. Between those calls it receives AddBookEvent and
 * posts FZEventLearning whenever the learning book changes or the list becomes empty. List entries
 * are cast to FZCourseAlbum throughout, so the list must hold only that type.
 */
package refactor.business.main.presenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.AddBookEvent;
import refactor.business.event.FZEventLearning;
import refactor.business.main.contract.FZBookManageContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.utils.StringUtils;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

/**
 * 管理书本
 */
public class FZBookManagePresenter extends FZBasePresenter implements FZBookManageContract.Presenter {
    private FZBookManageContract.BookManageView mView;
    private MainModel mModel;
    /**
     * Result of the last page load, reused when a book arrives through AddBookEvent.
     */
    private boolean mHasMore;
    private int mStart;
    private static final int ROWS = 20;
    private List<FZICourseVideo> mMyAlbumList = new ArrayList<>();
    private String mTitle;
    private String mModuleId;
    private String mModuleName;
    /**
     * When true, the first subscribe shows the empty state without loading; the flag is then
     * cleared so later subscribes load normally.
     */
    private boolean mIsToAddBook;
    /**
     * Set during remove if any selected book is learning, and read in the success callback to
     * promote a replacement.
     */
    private boolean mIsLearningRemoved;
    private boolean mIsToAddGroupTask;
    // 之前学习书本对应列表位置
    private int mOldLearningIndex;
    // 新学习的书本对应列表位置
    private int mNewLearningIndex;

    public FZBookManagePresenter(FZBookManageContract.BookManageView view, MainModel model, String title,
                                 String moduleId, String moduleName, boolean isToAddBook, boolean isToAddGroupTask) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        mView.setPresenter(this);
        mTitle = title;
        mModuleId = moduleId;
        mModuleName = moduleName;
        mIsToAddBook = isToAddBook;
        mIsToAddGroupTask = isToAddGroupTask;
        // Registration happens once here, and unsubscribe undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.setTitle(mTitle);
        if (mIsToAddBook) {
            mView.showEmpty();
            mIsToAddBook = false;
        } else {
            mView.showLoading();
            mStart = 0;
            mMyAlbumList.clear();
            getMyAlbumList();
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    private void getMyAlbumList() {
        mSubscriptions.add(RequestHelper.request(mModel.getMyAlbums(mStart, ROWS),
                new ResponseCallback<FZResponse<List<FZCourseAlbum>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZCourseAlbum>> response) {
                        super.onSuccess(response);
                        List<FZCourseAlbum> list = response.data;
                        if (list != null && !list.isEmpty()) {
                            for (FZCourseAlbum album : list) {
                                // For example, with 20 books already loaded and the learning book
                                // third in this page, the stored index is 20 + 2 = 22.
                                if (album.isLearning()) {
                                    // Remembers the learning book's index within the whole list,
                                    // which setLearning later reads.
                                    mOldLearningIndex = mMyAlbumList.size() + list.indexOf(album);
                                    album.setTag(mView.getLearningTag());
                                } else {
                                    album.setTag(getAlbumTag(album));
                                }
                            }
                            mMyAlbumList.addAll(list);
                            // The same rule as elsewhere: a full page of 20 means more pages may
                            // follow.
                            mHasMore = list.size() >= ROWS;
                            mView.setHasMore(mHasMore);
                        } else if (mMyAlbumList.isEmpty()) {
                            mView.showEmpty();
                        } else {
                            mView.setHasMore(false);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        mView.showError();
                    }
                }));
    }

    @Override
    public List<FZICourseVideo> getDataList() {
        return mMyAlbumList;
    }

    @Override
    public void loadMore() {
        mStart += ROWS;
        getMyAlbumList();
    }

    @Override
    public void setSelectAble(boolean selectAble) {
        for (FZICourseVideo album : mMyAlbumList) {
            album.setIsCanSelect(selectAble);
            album.setIsSelected(false);
        }
    }

    @Override
    public boolean isSelectLearning() {
        for (FZICourseVideo album : mMyAlbumList) {
            // The learning book is recognised by its tag equalling the view's learning tag, not by
            // isLearning.
            if (album.isSelected() && mView.getLearningTag().equals(album.getTag())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void remove() {
        // The selected books are kept so they can be removed locally only after the server
        // confirms. Their ids are joined with commas, for example "5" and "9" become "5,9".
        final List<FZICourseVideo> temp = new ArrayList<>();
        List<String> id = new ArrayList<>();
        for (FZICourseVideo album : mMyAlbumList) {
            if (album.isSelected()) {
                temp.add(album);
                id.add(album.getId());
                // Set once a selected album is learning, and cleared only after
                // a removal succeeds on a non-empty list.
                if (!mIsLearningRemoved) {
                    mIsLearningRemoved = ((FZCourseAlbum) album).isLearning();
                }
            }
        }

        String albumIds = StringUtils.join(id, ",");
        mView.showProgress();
        mSubscriptions.add(RequestHelper.request(mModel.deleteAlbums(albumIds),
                new ResponseCallback<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        // The local list changes only on success; after a failure the books stay
                        // listed.
                        mMyAlbumList.removeAll(temp);
                        if (mIsLearningRemoved && !mMyAlbumList.isEmpty()) {
                            // 删除学习中书本，需要获取第一本书作为学习中的书
                            FZCourseAlbum album = (FZCourseAlbum) mMyAlbumList.get(0);
                            // The first remaining book takes the learning tag and state, and the
                            // change is broadcast.
                            album.setTag(mView.getLearningTag());
                            album.setIsLearning(true);
                            mIsLearningRemoved = false;
                            EventBus.getDefault().post(new FZEventLearning(album));
                        }
                        mView.refreshList();
                        mView.hideProgress();
                        mView.showToast(response.msg);
                        // An emptied list broadcasts FZEventLearning with null.
                        if (mMyAlbumList.isEmpty()) {
                            mView.showEmpty();
                            EventBus.getDefault().post(new FZEventLearning(null));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void setLearning() {
        String id = null;
        for (FZICourseVideo album : mMyAlbumList) {
            if (album.isSelected()) {
                id = album.getId();
                // Only the first selected book is used; indexOf returns the first equal entry.
                mNewLearningIndex = mMyAlbumList.indexOf(album);
                break;
            }
        }

        if (id != null) {
            mView.showProgress();
            mSubscriptions.add(RequestHelper.request(mModel.setLearningAlbum(id),
                    new ResponseCallback<FZResponse>() {
                        @Override
                        public void onSuccess(FZResponse response) {
                            super.onSuccess(response);
                            // 先取消原来的学习的书，再把新的学习书加入第一位，置为学习中
                            FZCourseAlbum album = (FZCourseAlbum) mMyAlbumList.get(mOldLearningIndex);
                            album.setIsLearning(false);
                            album.setTag(getAlbumTag(album));

                            // Example: old index 3 and new index 7. The book at 3 is untagged,
                            // then the book at 7 is moved to index 0, which shifts the old book to
                            // 4.
                            album = (FZCourseAlbum) mMyAlbumList.remove(mNewLearningIndex);
                            album.setIsLearning(true);
                            album.setTag(mView.getLearningTag());
                            mMyAlbumList.add(0, album);
                            // The new learning book now sits at index 0, so the next setLearning
                            // untags the right entry.
                            mOldLearningIndex = 0;

                            mView.showToast(response.msg);
                            mView.refreshList();
                            mView.hideProgress();
                            EventBus.getDefault().post(new FZEventLearning(album));
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            mView.hideProgress();
                        }
                    }));
        }
    }

    @Override
    public String getModuleId() {
        return mModuleId;
    }

    @Override
    public String getModuleName() {
        return mModuleName;
    }

    /**
     * 添加书本
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddBook(AddBookEvent event) {
        if (event != null) {
            FZCourseAlbum album = event.album;
            if (album != null) {
                // 保证有且只有一本学习中的书
                if (mMyAlbumList.isEmpty()) {
                    // An empty list has no learning book, so the added book becomes it and the
                    // change is broadcast.
                    album.setIsLearning(true);
                    album.setTag(mView.getLearningTag());
                    mMyAlbumList.add(album);
                    EventBus.getDefault().post(new FZEventLearning(album));
                } else {
                    album.setTag(getAlbumTag(album));
                    // Otherwise the book is inserted at index 1, just after the first entry,
                    // without a learning tag.
                    mMyAlbumList.add(1, album);
                }
                // Reuses the last page's hasMore so the added book does not change the paging
                // state.
                mView.setHasMore(mHasMore);
            }
        }
    }

    @Override
    public boolean isToAddGroupTask() {
        return mIsToAddGroupTask;
    }

    /**
     * 获取书本的标签：过期或空
     */
    private String getAlbumTag(FZCourseAlbum album) {
        if (!album.isDisplay()) {
            // Only a book that is not displayed and has status -2 gets the expired tag; every
            // other book gets an empty tag.
            return album.status == -2 ? mView.getExpiredTag() : "";
        } else {
            return "";
        }
    }
}
