/*
 * Binds one click-read lesson of a student task: a rounded cover, the lesson name, a sentence
 * count, and a done or not-done status with an action label. The book and chapter ids given to the
 * constructor apply to every item this holder binds. They are used only to count tracks when an
 * item has no stored count. That count runs on the io scheduler and is delivered on the main
 * thread. mCountItem holds the item bound last, so a late result for an earlier item is dropped.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FZLessonClickReadItemVH extends FZBaseViewHolder {

    public ImageView coverView;
    public TextView lessonNameView;
    public TextView countView;
    public TextView statusView;
    public TextView todoView;
    public String bookId;
    public String chapterId;
    /**
     * Written on each bind and read by the async callback to check that a result still belongs to
     * the item on screen.
     */
    private FZStudentTaskDetail.ClickReadItem mCountItem;

    public FZLessonClickReadItemVH(String bookId,String chapterId) {
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    @Override
    public void findView(View contentView) {
        coverView = contentView.findViewById(R.id.mImgCover);
        lessonNameView = contentView.findViewById(R.id.mTvLessonName);
        countView = contentView.findViewById(R.id.mTvCount);
        statusView = contentView.findViewById(R.id.mTvStatus);
        todoView = contentView.findViewById(R.id.mTvTodo);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_item_lesson_click_read;
    }

    @Override
    public void updateView(Object data, int position) {
        final FZStudentTaskDetail.ClickReadItem item = (FZStudentTaskDetail.ClickReadItem) data;
        mCountItem = item;

        // The corner radius is 8dp converted to pixels for the current display.
        ChildImageLoader.getInstance().loadRoundImage(mContext,coverView,item.mPic, FZUtils.dpToPx(mContext,8));
        lessonNameView.setText(item.mLessonName);
        if(item.getTrackLength() == 0){
            // No track count on the item yet: count the tracks of its pages in the background
            ClickBookUtils2.getInstance().getTrackCount(bookId,chapterId,item.getPageIds()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer length) throws Exception {
                    // The result is written only if this holder still shows the same item.
                    if (mCountItem != item) {
                        return;
                    }
                    countView.setText(String.format("共%1$s句 含跟读",length));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }else {
            // A stored count is formatted directly; a track length of 12 puts 12 into the text
            // with no background work.
            countView.setText(String.format("共%1$s句 含跟读",item.getTrackLength()));
        }

        // Completed items get color c1 and the redo label; all others get c10 and the to-do label.
        if(item.isComplete()){
            statusView.setText("已完成");
            statusView.setTextColor(mContext.getResources().getColor(R.color.c1));
            todoView.setText("重新做");
        }else{
            statusView.setText("未完成");
            statusView.setTextColor(mContext.getResources().getColor(R.color.c10));
            todoView.setText("去完成");
        }
    }

}
