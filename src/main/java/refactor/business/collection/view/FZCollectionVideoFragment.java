/*
 * Collection list for courses: rows are FZCollectionCourse items shown with
 * FZCollectionCourseItemVH, and recommendations use FZHomeWrapper.Course with collection type 3. A
 * tap routes by item kind, either to an album screen or to a single course screen.
 */
package refactor.business.collection.view;

import android.view.View;

import refactor.business.FZIntentCreator;
import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.model.bean.FZCollectionCourse;
import refactor.business.collection.view.viewHolder.FZCollectionCourseItemVH;
import refactor.business.dub.activity.FZOCourseActivity;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.BaseViewHolder;

/**
 * 收藏-课程
 *
 */

public class FZCollectionVideoFragment extends FZCollectionFragment<FZHomeWrapper.Course,FZCollectionCourse> implements FZCollectionContract.CollectionView<FZHomeWrapper.Course,FZCollectionCourse> {

    @Override
    protected void onItemClick2(View v, int pos) {
        FZCollectionCourse item = adapter.getItem(pos);
        // Albums go to the album screen through the intent router with the string id; single
        // courses need the id as an int.
        if (item.isAlbum()) {
            startActivity(router.intent.IntentRouter.create(FZIntentCreator.class).courseAlbumActivity(activity, item.getId()));
        } else {
            // Integer.parseInt throws NumberFormatException if the id is not a decimal integer.
            startActivity(FZOCourseActivity.newIntent(activity, Integer.parseInt(item.getId())));
        }
    }

    @Override
    protected BaseViewHolder<FZCollectionCourse> createViewHolderFactory() {
        return new FZCollectionCourseItemVH(this);
    }

    @Override
    public int getCollectionType() {
        return 3;
    }
}
