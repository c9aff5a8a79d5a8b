/*
 * Declares the presenter and view roles of the collection lists on top of the generic list-data
 * contract. The presenter side adds search, checkbox selection with a running count, an edit
 * toggle and deletion. The view side adds an edit-mode display, a deletion callback, a
 * recommendation list of type RE and an empty-hint switch, with D as the item type.
 */
package refactor.business.collection.contract;

import java.util.List;

import refactor.common.base.FZListDataContract;

public interface FZCollectionContract {

    interface IPrepsenter<D> extends FZListDataContract.Presenter<D>{
        /**
         * 进行课程搜索
         * @param searchText 搜索关键字
         */
        void search(String searchText);

        /**
         * 获取已经选中的数量
         */
        int getCheckedNum();

        /**
         * 设置编辑状态
         */
        void setEdit();

        /**
         * 单个删除点击事件
         */
        void onCheckClick(boolean isChecked, int position);

        /**
         * 执行删除
         */
        void delCollection();

    }

    interface CollectionView<RE,D> extends FZListDataContract.FZListDataView<IPrepsenter<D>>{

        /**
         * 设置编辑状态
         * @param isEdit 是否编辑模式
         */
        void setEditMode(boolean isEdit);

        /**
         * 删除操作结束
         */
        void onDeleted();

        /**
         * 设置推荐数据
         */
        void showRecommends(List<RE> recommends);

        /**
         * 设置是否显示空数据提示
         */
        void setEmptyVisible(boolean isVisible);
    }
}
