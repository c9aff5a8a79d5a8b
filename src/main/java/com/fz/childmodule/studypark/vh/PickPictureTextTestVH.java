/*
 * Base holder for pick tests whose prompt is a picture, a text or both, and whose options are a
 * text list or a two-column picture grid. updateView hands the test to bindTest, which stores it
 * in currentTest. setPicture, setTextTip and showPictureTextTip set up the prompt, and bindOptions
 * fills smallList according to the option type. A tap on an option marks every item with the
 * chosen index, scores it in handleAnswer and then detaches the click listener. handleAnswer plays
 * a sound, reports completion to the TestListener and saves a score of 100 or 0.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.PickData;
import com.fz.childmodule.studypark.data.javabean.PickPicture;
import com.fz.childmodule.studypark.data.javabean.PickPictureTextTest;
import com.fz.childmodule.studypark.data.javabean.PickText;
import com.fz.childmodule.studypark.data.javaimpl.TestListener;
import com.fz.childmodule.studypark.utils.SoundHelper;
import com.fz.childmodule.studypark.widget.decoration.FZDecoration;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public abstract class PickPictureTextTestVH<D extends PickPictureTextTest> extends BaseTestVH<D> {

    public ImageView pictureImage;
    public TextView textView;

    public RecyclerView pictureList;
    public RecyclerView smallList;

    public LinearLayout tipLayout;

    /**
     * Set by bindTest; handleAnswer reads its test id when saving, so a test must be bound before
     * any option is tapped.
     */
    public D currentTest;

    public PickPictureTextTestVH(TestListener listener){
        super(listener);
    }

    @Override
    public void findView(View itemView) {
        pictureImage = itemView.findViewById(R.id.img_picture);
        textView = itemView.findViewById(R.id.tv_text);
        LinearLayout topLayout = itemView.findViewById(R.id.layout_text_picture);
        smallList = itemView.findViewById(R.id.rv_pick_small);
        tipLayout = itemView.findViewById(R.id.layout_have_tip);
        pictureList = itemView.findViewById(R.id.rv_pick_picture);

        // Only the prompt picture is resized here; the option rows size themselves in their own
        // holders.
        ViewGroup.LayoutParams params = pictureImage.getLayoutParams();

        // scale the 258x137 design size against a 667 wide reference screen
        params.width = FZUtils.dpToPx(mContext, 258) * FZUtils.getScreenWidth(mContext) / FZUtils.dpToPx(mContext, 667);
        // Height keeps the 258:137 ratio; with 2 px per dp on a 1334 px screen, width is
        // 516*1334/1334 = 516 and height is 516*274/516 = 274. Multiplying before dividing limits
        // integer truncation to the last step.
        params.height = params.width * FZUtils.dpToPx(mContext, 137) / FZUtils.dpToPx(mContext, 258);

        pictureImage.setLayoutParams(params);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_lesson_test_pick_picture_text;
    }

    @Override
    public void updateView(D data, int position) {
        bindTest(data, position);
    }

    /**
     * Subclasses can extend this to fill the prompt and options, but currentTest must still be set
     * here for scoring.
     */
    public void bindTest(D data, int position){
        currentTest = data;
    }

    /**
     * The question shows a picture only.
     */
    public void setPicture(String picture) {
        tipLayout.setVisibility(View.VISIBLE);
        pictureImage.setVisibility(View.VISIBLE);
        // The text is hidden so the picture alone is shown.
        textView.setVisibility(View.GONE);
        ChildImageLoader.getInstance().loadImage(mContext, pictureImage, picture);
    }

    /**
     * The question shows a text only.
     */
    public void setTextTip(String text) {
        tipLayout.setVisibility(View.VISIBLE);
        pictureImage.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * The question shows a picture with its text.
     */
    public void showPictureTextTip(String picture, String text) {
        // setPicture hides the text, so it has to run before the text is shown again here.
        setPicture(picture);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    /**
     * A PickData of any other subtype leaves smallList as it was.
     */
    public void bindOptions(PickData data){
        if(data instanceof PickPicture){
            bindPictures((PickPicture) data);
        } else if(data instanceof PickText){
            bindTexts((PickText) data);
        }
    }

    private void bindTexts(final PickText text) {
        smallList.setVisibility(View.VISIBLE);
        // Texts are stacked one per row in a vertical list.
        smallList.setLayoutManager(new LinearLayoutManager(mContext));
        CommonRecyclerAdapter<PickData.Item> adapter = new CommonRecyclerAdapter<PickData.Item>(text.items) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                // The mode is passed to each row so it can tell the right option from the others.
                return new PickTextVH<>(text.mode);
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // correct is set on every item as an answered flag; rows read it together with
                // position to decide which marks to draw.
                for(PickData.Item item:text.items){
                    item.position = position;
                    item.correct = true;
                }
                handleAnswer(PickPictureTextTestVH.this, position == text.mode);
                // Redrawing every row lets both the tapped row and the right row show their marks.
                adapter.notifyDataSetChanged();
                // Dropping the listener means a later tap is no longer handled here, so only the
                // first answer is scored.
                adapter.setOnItemClickListener(null);
            }
        });
        smallList.setAdapter(adapter);
    }

    private void bindPictures(final PickPicture picture) {
        smallList.setVisibility(View.VISIBLE);
        CommonRecyclerAdapter<PickData.Item> adapter = new CommonRecyclerAdapter<PickData.Item>(picture.items) {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                // Each picture row learns the index of the right option through the mode.
                return new PickPictureVH<>(picture.mode);
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for(PickData.Item item:picture.items){
                    item.position = position;
                    item.correct = true;
                }
                handleAnswer(PickPictureTextTestVH.this, position == picture.mode);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(null);
            }
        });
        // The decoration is added only to a list that has none, so binding pictures again into
        // the same list keeps the spacing.
        if (smallList.getItemDecorationCount() == 0) {
            FZDecoration decoration = new FZDecoration(mContext);
            decoration.setDividerSize(20);
            smallList.addItemDecoration(decoration);
        }
        // Pictures are laid out two per row.
        smallList.setLayoutManager(new GridLayoutManager(mContext, 2));
        smallList.setAdapter(adapter);
    }

    /**
     * Static so that listeners holding only a holder reference can score through it. vh must
     * already have a bound currentTest.
     */
    public static void handleAnswer(PickPictureTextTestVH vh, boolean result) {
        if(result){
            SoundHelper.getInstance().playCorrectSound();
            // On a right answer, completion is reported 1000 ms later through the item view, after
            // the correct sound has started; a wrong answer is reported at once.
            vh.mItemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both arguments carry the same result, true on this path.
                    vh.listener.onComplete(true, result);
                }
            }, 1000);
        } else {
            SoundHelper.getInstance().playErrorSound();
            vh.listener.onComplete(false, result);
        }

        // The save runs right away on both paths, so on a right answer it comes before the delayed
        // completion call.
        vh.listener.saveResult(vh.currentTest.getTestId(), result ? 100 : 0);
    }
}
