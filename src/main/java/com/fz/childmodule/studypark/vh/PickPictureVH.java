/*
 * Row holder for one picture option in a pick grid. It loads the picture with rounded corners and
 * sizes the whole row view from the screen width. Once the question is answered, it marks the row
 * whose index equals the stored position as right, adding a tick only if that row was chosen. A
 * chosen wrong row gets the error icon, and every other row stays plain.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.PickData;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

public class PickPictureVH<D extends PickData.Item> extends FZBaseViewHolder<D> {

    public ImageView pictureImage;
    public View markView;
    public ImageView correctIcon;

    /**
     * Index of the right option; bindPictures passes the question's mode here.
     */
    public int position;

    public PickPictureVH(int position) {
        this.position = position;
    }

    @Override
    public void findView(View view) {
        pictureImage = view.findViewById(R.id.img_picture);
        markView = view.findViewById(R.id.view_mark);
        correctIcon = view.findViewById(R.id.img_is_correct);

        adjustImageSize(view);
    }

    public void adjustImageSize(View view){
        // Resizes the row's root view, not the picture inside it.
        ViewGroup.LayoutParams params = view.getLayoutParams();

        // scale the 135x72 design size against a 667 wide reference screen
        params.width = FZUtils.dpToPx(mContext, 135) * FZUtils.getScreenWidth(mContext) / FZUtils.dpToPx(mContext, 667);
        // Height keeps the 135:72 ratio; with 2 px per dp on a 1334 px screen, width is
        // 270*1334/1334 = 270 and height is 270*144/270 = 144.
        params.height = params.width * FZUtils.dpToPx(mContext, 72) / FZUtils.dpToPx(mContext, 135);

        view.setLayoutParams(params);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_lesson_test_pick_picture;
    }

    @Override
    public void updateView(D data,int position){
        ChildImageLoader.getInstance().loadRoundImage(mContext, pictureImage, data.content, FZUtils.dpToPx(mContext, 3));
        // correct is set on every item once an answer is tapped, so marks appear only after
        // answering.
        if(data.correct){
            // This row is the right option: it gets the correct background in any case, and the
            // tick only if the stored choice is this row.
            if(position == this.position){
                markView.setVisibility(View.VISIBLE);
                if(this.position == data.position){
                    correctIcon.setImageResource(R.drawable.module_studypark_icon_pick_correct);
                } else {
                    correctIcon.setImageDrawable(null);
                }
                correctIcon.setBackgroundResource(R.drawable.module_studypark_pick_correct);
                correctIcon.setVisibility(View.VISIBLE);
            } else if(position == data.position){
                markView.setVisibility(View.VISIBLE);
                correctIcon.setImageResource(R.drawable.module_studypark_icon_pick_error);
                correctIcon.setBackgroundResource(R.drawable.module_studypark_pick_error);
                correctIcon.setVisibility(View.VISIBLE);
            } else {
                markView.setVisibility(View.GONE);
                correctIcon.setVisibility(View.GONE);
            }
        } else {
            // Before an answer, marks are hidden so a recycled row does not keep the marks of its
            // earlier use.
            markView.setVisibility(View.GONE);
            correctIcon.setVisibility(View.GONE);
        }
    }
}
