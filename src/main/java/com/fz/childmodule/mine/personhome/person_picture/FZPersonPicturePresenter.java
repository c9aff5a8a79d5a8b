/*
 * Loads a user's picture books page by page and prepares them for display. setPersonSpace stores
 * the profile summary and starts a refresh. loadData then fetches a page. On the first page it
 * counts the pinned items, those with sort >= 1, and marks the head of the pinned section and the
 * head of the normal section. It then decides which rows show a date and sorts pinned items ahead
 * of the rest. Finally it hands the page to the base class and logs one exposure event per item.
 */
package com.fz.childmodule.mine.personhome.person_picture;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class FZPersonPicturePresenter extends FZListDataPresenter<FZPersonPictureContract.IView, MineModel, FZPictureBook>
        implements FZPersonPictureContract.IPresenter {
    public String userId;
    /**
     * Holds the pinned-item count from the first page. Later pages still read it when hiding
     * dates, because the local variable with the same name only exists inside the first-page
     * block.
     */
    public int topCount;
    public FZPersonSpace personSpace;

    public FZPersonPicturePresenter(FZPersonPictureContract.IView iView, MineModel mineModel, String userId) {
        super(iView, mineModel);
        this.userId = userId;
    }

    @Override
    public boolean isSelf() {
       return userId.equals(MineProviderManager.getInstance().getUser().uid + "");
    }

    /**
     * Must run before a first page holding normal items arrives, because that page's flagCount
     * reads personSpace.getShows().
     */
    @Override
    public void setPersonSpace(FZPersonSpace personSpace) {
        this.personSpace = personSpace;
        mView.showLoading();
        refresh();
    }

    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void loadData() {
        // The request sends the signed-in user's uc_id and the viewed profile's id, together with
        // the paging values held by the base class.
        String uc_id = MineProviderManager.getInstance().getUser().uc_id + "";
        String getProfileId = userId + "";
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getPictureBooks(uc_id,getProfileId,pageSize,pageOffset,""),
                new FZNetBaseSubscriber<FZResponse<List<FZPictureBook>>>(){
                    @Override
                    public void onSuccess(FZResponse<List<FZPictureBook>> response) {
                        super.onSuccess(response);
                        List<FZPictureBook> list = response.data;
                        if (!FZUtils.isEmptyList((List<?>) list)){
                            if (isFirstPage()){
                                //标记置顶作品和普通作品各自的第一项
                                int topCount  =  0 ;
                                for (FZPictureBook book : list){
                                    if (book.sort >= 1){
                                        topCount++ ;
                                    }
                                }

                                // Example: a page of 5 items with 2 of them pinned, and getShows()
                                // returning 10. Index 0 gets flag 1 with flagCount 2, and index 2
                                // gets flag 2 with flagCount 8.
                                if (topCount > 0 ){
                                    FZPictureBook book = list.get(0);
                                    book.flag = 1;
                                    book.flagCount = topCount;
                                }
                                // When every item on the page is pinned, topCount equals the size,
                                // so no row is marked as the head of the normal section.
                                if (topCount < list.size()){
                                    FZPictureBook book = list.get(topCount);
                                    book.flag = 2;
                                    book.flagCount = personSpace.getShows() - topCount;
                                }

                                FZPersonPicturePresenter.this.topCount = topCount;
                            }

                            // Index 0 keeps whatever isNeedShowData it arrived with. Any later row
                            // hides its date when it has the same day of year as the row before
                            // it, or when its index is below the stored pinned count.
                            for (int i =1;i<list.size();i++){
                                if (list.get(i).getDayOfYear() == list.get(i-1).getDayOfYear() || i < topCount){
                                    list.get(i).isNeedShowData = false;
                                } else {
                                    list.get(i).isNeedShowData = true;
                                }
                            }

                            // Any row marked as the normal-section head always shows its date,
                            // even if the loop above hid it.
                            for (FZPictureBook book : list){
                                if (book.flag == 2){
                                    book.isNeedShowData = true;
                                }
                            }

                            // Sorting happens after all flags are set, so the flags follow the
                            // order the server sent. Two unpinned items put the newer create_time
                            // first. A pinned item always comes before an unpinned one. Two pinned
                            // items put the larger sort first; for example, sorts 1, 0, 3 end up
                            // as 3, 1, 0.
                            Collections.sort(list, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    FZPictureBook pictureBook1 = (FZPictureBook) o1;
                                    FZPictureBook pictureBook2 = (FZPictureBook) o2;
                                    int i = 0;
                                    if ((pictureBook1.sort == 0) && pictureBook2.sort == 0){
                                        return Long.compare(pictureBook2.getCreate_time(), pictureBook1.getCreate_time());
                                    } else if ((pictureBook1.sort == 0) && pictureBook2.sort != 0){
                                        return 1;
                                    } else if (pictureBook1.sort != 0 && pictureBook2.sort == 0){
                                        return -1;
                                    } else {
                                        i = pictureBook2.sort - pictureBook1.sort;
                                    }
                                    return i;
                                }

                            });
                        }

                        // This is reached for empty pages too, and the base class receives the
                        // list after any reordering.
                        FZPersonPicturePresenter.this.handleData(list);
                        FZPersonPicturePresenter.this.dataTrack(list);
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed request passes its message to the base class's error handling.
                        FZPersonPicturePresenter.this.onError(msg);
                    }
                }));
    }

    /**
     * Sends one exposure event for every item, in the list's final order, with the same keys as
     * the fragment's click event.
     */
    private void dataTrack(List<FZPictureBook> list){
        for (int i = 0;i<list.size();i++){
            HashMap<String, Object> params = new HashMap<>();
            params.put("nterbehavior", "曝光");
            params.put("show_location", "个人主页");
            params.put("picturebook_id",list.get(i).getIllustration().getId());
            params.put("picturebook_title", list.get(i).getIllustration().getTitle());
            params.put("show_id",list.get(i).getId());
            params.put("author_id",list.get(i).getUid());
            MineProviderManager.getInstance().mTrackProvider.track("personal_page_picturebook", params);
        }
    }
}
