/*
 * Shared logic for a paged collection list that can be searched and switched into an edit mode,
 * where entries are ticked and deleted. Ticked entries live in mDelDatas, keyed by an id string;
 * subclasses supply the keys, load pages, send the delete request and then call delSuccess. Each
 * loaded page passes through success, which chooses between showing recommendations, showing an
 * empty search hint, or handing the page to the base list presenter.
 */
package refactor.business.collection.presenter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.collection.contract.CollectionEditListener;
import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.model.CollectionModel;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZResponse;

/**
 * Description:课程&专辑编辑
 */
public abstract class FZCollectionPresenter<D>
        extends FZListDataPresenter<FZCollectionContract.CollectionView, CollectionModel, D>
        implements FZCollectionContract.IPrepsenter<D>{


    int mLastStart;// 搜索前的加载位置,搜索结果为空时恢复
    String mSearchText;
    CollectionEditListener mEditListener;

    boolean mIsEdit;
    /**
     * Entries selected for deletion, keyed by id string; a key appears once however often it is
     * ticked, and the map is emptied on every edit toggle.
     */
    Map<String,D> mDelDatas = new HashMap<>();

    public FZCollectionPresenter(FZCollectionContract.CollectionView view) {
        super(view,new CollectionModel());
    }

    public void setEditListener(CollectionEditListener editListener) {
        this.mEditListener = editListener;
    }

    @Override
    protected void success(FZResponse<List<D>> response) {
        // An empty first page outside search means nothing is collected, so recommendations are
        // loaded and the edit button is hidden instead of the list being shown.
        if (!isSearchMode() && isRefresh() && (response.data == null || response.data.size() <= 0)){
            loadRecommends();
            if (mEditListener != null){
                mEditListener.setEditVisible(false);
            }
        }else {
            if (mEditListener != null){
                mEditListener.setEditVisible(true);
            }
            // An empty search result skips the base success: it shows the empty hint, still allows
            // loading more, and moves mStart back to its value from before the search.
            if (isSearchMode() && isRefresh() && (response.data == null || response.data.size() <= 0)) {
                mView.setEmptyVisible(true);
                mView.setHasMoreData(true);// 设置还有更多数据
                mStart = mLastStart;// 搜索结果为空时恢复搜索前的加载位置
            }else {
                mView.setEmptyVisible(false);
                if (mIsEdit){
                    // 加载数据的时候可能会有选中状态,加载完成后变更选中状态
                   if (response.data != null && response.data.size() > 0){
                       setCheckedDatas(response.data);
                   }
                }
                super.success(response);
            }
        }
    }

    public boolean isSearchMode(){
        // Trims the stored text as a side effect, so "  " counts as no search.
        if (mSearchText != null){
            mSearchText = mSearchText.trim();
        }
        return !TextUtils.isEmpty(mSearchText);
    }

    /**
     * 加载推荐课程
     */
    public abstract void loadRecommends();

    @Override
    public void setEdit() {
        mIsEdit = !mIsEdit;
        changeDataEditState();
        mView.setEditMode(mIsEdit);
        mDelDatas.clear();
    }

    @Override
    public void search(String searchText) {
        mSearchText = searchText;
        mLastStart = mStart;
        refresh();
    }

    /**
     * Removes each ticked object from the loaded list, then setEdit flips edit mode and clears the
     * selection before the view is told.
     */
    public void delSuccess(){
        for (String key : mDelDatas.keySet()){
            getDataList().remove(mDelDatas.get(key));
        }
        mDelDatas.clear();
        setEdit();
        mView.onDeleted();
        if (getDataList().size() <= 0){
            subscribe();
        }
    }

    /**
     * 获取要删除得课程/专辑id集合
     * @return 删除id串
     */
    public String getDelIds() {
        // Joins the keys with commas, e.g. keys "12" and "7" give "12,7" or "7,12", because
        // HashMap order is not fixed; an empty selection gives "".
        String des = "";
        if (mDelDatas.size() > 0){
            for (String key : mDelDatas.keySet()){
                if (!TextUtils.isEmpty(des)){
                    des += ",";
                }
                des += key;
            }
        }
        return des;
    }

    /**
     * 设置列表中的选择项
     * @param datas
     */
    public abstract void setCheckedDatas(List<D> datas);

    public void changeChecked(boolean isChecked,String key,D d){
        if (isChecked){
            mDelDatas.put(key,d);
        }else {
            mDelDatas.remove(key);
        }
    }

    public boolean hasChecked(String key){
        return mDelDatas.containsKey(key);
    }

    @Override
    public int getCheckedNum() {
        return mDelDatas.size();
    }

    public abstract void changeDataEditState();
}
