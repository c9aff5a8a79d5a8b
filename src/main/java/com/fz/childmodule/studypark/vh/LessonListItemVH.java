/*
 * Renders one item of a lesson list. findView sizes the cover image once, relative to the screen
 * width. updateView sets padding by position, then styles the item by LessonListItem.getType().
 * Type 1 shows the item's own title, cover and play icon. Types 2 and 3 show fixed titles and
 * images with a test icon and respect isLock(). Type 4 shows a fixed unit-report title and image.
 * Each handled type resets the play, lock and test icons and the content alpha, because reused
 * holders may have shown a different type before.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.LessonListItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LessonListItemVH<D extends LessonListItem> extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverImage;
    public ImageView testIcon;
    public ImageView playIcon;
    public TextView titleText;
    public LinearLayout contentLayout;
    public ImageView lockIcon;

    public LessonListItemVH() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_lesson_detail;
    }

    @Override
    public void findView(View itemView) {

        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25530, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        coverImage = itemView.findViewById(R.id.img_cover);
        testIcon = itemView.findViewById(R.id.img_test);
        playIcon = itemView.findViewById(R.id.img_play);
        titleText = itemView.findViewById(R.id.tv_course_title);
        contentLayout = itemView.findViewById(R.id.layout_content);
        lockIcon = itemView.findViewById(R.id.img_lock);

        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        // The cover width is 186/667 of the screen width, and the height keeps a 186:98 ratio,
        // with integer division truncating both. For example, a 1080px screen gives 1080*186/667 =
        // 301 and 301*98/186 = 158.
        params.width = FZUtils.getScreenWidth(mContext) * 186 / 667;
        params.height = params.width * 98 / 186;
        coverImage.setLayoutParams(params);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25532,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LessonListItem listItem = (LessonListItem) data;
        if (PatchProxy.proxy(new Object[]{listItem, new Integer(position)}, this, changeQuickRedirect, false, 25531,
                new Class[]{LessonListItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the item at position 0 gets a 30dp left padding, while every item gets 30dp on the
        // right, so neighbouring items sit 30dp apart.
        int leftPadding = position == 0?FZUtils.dpToPx(mContext, 30):0;
        mItemView.setPadding(leftPadding,0, FZUtils.dpToPx(mContext, 30), 0);
        int type = listItem.getType();
        // Type values other than 1 to 4 leave every view exactly as the previous bind set it.
        switch (type) {
            case 4:
                // 单元报告
                playIcon.setVisibility(View.GONE);
                lockIcon.setVisibility(View.GONE);
                contentLayout.setAlpha(1f);

                titleText.setText(R.string.module_studypark_unit_report);
                coverImage.setImageResource(R.drawable.module_studypark_bg_lesson_unit_report);
                testIcon.setImageResource(R.drawable.module_studypark_icon_lesson_report);
                testIcon.setVisibility(View.VISIBLE);
                break;
            case 2:
                playIcon.setVisibility(View.GONE);
                // A locked item shows the lock icon and dims its content to 30% opacity; an
                // unlocked one restores full opacity.
                if (listItem.isLock()) {
                    lockIcon.setVisibility(View.VISIBLE);
                    contentLayout.setAlpha(0.3f);
                } else {
                    lockIcon.setVisibility(View.GONE);
                    contentLayout.setAlpha(1f);
                }

                titleText.setText(R.string.module_studypark_with_lesson_test);
                coverImage.setImageResource(R.drawable.module_studypark_bg_with_lesson_test);
                testIcon.setImageResource(R.drawable.module_studypark_icon_with_lesson_test);
                testIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                playIcon.setVisibility(View.GONE);
                if (listItem.isLock()) {
                    lockIcon.setVisibility(View.VISIBLE);
                    contentLayout.setAlpha(0.3f);
                } else {
                    lockIcon.setVisibility(View.GONE);
                    contentLayout.setAlpha(1f);
                }
                titleText.setText(R.string.module_studypark_test);
                coverImage.setImageResource(R.drawable.module_studypark_bg_lesson_test);
                // Type 3 reuses the same test icon as type 2 but has its own title and cover.
                testIcon.setImageResource(R.drawable.module_studypark_icon_with_lesson_test);
                testIcon.setVisibility(View.VISIBLE);
                break;
            case 1:
                // 普通课程
                titleText.setText(listItem.getTitle());
                // Only normal lessons load a remote cover, rounded with a 3dp corner radius; the
                // other types use bundled drawables.
                ChildImageLoader.getInstance().loadRoundImage(mContext, coverImage, listItem.getCover(), FZUtils.dpToPx(mContext,3));
                playIcon.setVisibility(View.VISIBLE);
                lockIcon.setVisibility(View.GONE);
                contentLayout.setAlpha(1f);
                testIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }
}
