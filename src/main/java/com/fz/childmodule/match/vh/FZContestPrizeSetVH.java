/*
 * Edits one prize in a contest's prize list: its name, a count stepped by plus and minus buttons
 * and capped at maxCount, a description with a live length counter, and a picture. findView wires
 * the views, the listeners and a length filter on the count field. updateView casts the item to
 * IContestPrize, and bindPrize copies its fields into the inputs. A text watcher on the count
 * field redraws the plus and minus icons whenever the count changes, whether it was typed, bound
 * or stepped. Delete and picture taps go to the Callback, and the public uploading flag blocks
 * picture taps while it is set.
 */
package com.fz.childmodule.match.vh;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javaimpl.IContestPrize;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZContestPrizeSetVH extends FZBaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper bound for the count. The plus button caps at it, the plus icon greys out at it, and
     * findView picks the input length filter from it. Changing it after findView therefore leaves
     * the old filter in place.
     */
    public int maxCount = 99;
    public EditText prizeNameEdit;
    public ImageView minusButton;
    public EditText countEdit;
    public ImageView addButton;
    public EditText describeEdit;
    public TextView describeCount;
    public ImageView prizeImage;
    public TextView deleteButton;
    public boolean enabledFlag = true;
    public Callback callback;

    /**
     * Holds the bound prize's picture URL exactly as given, including an empty or null one.
     */
    public String prizeImageUrl;
    /**
     * While true, picture taps show a wait toast instead of reaching the Callback; no code in this
     * class sets it.
     */
    public boolean uploading;

    public FZContestPrizeSetVH(@NonNull Callback callback) {
        this.callback = callback;
    }

    public void bindPrize(IContestPrize prize, int index) {
        if (PatchProxy.proxy(new Object[]{prize, new Integer(index)}, this, changeQuickRedirect, false, 9275, new Class[]{IContestPrize.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Setting countEdit's text fires its watcher, which already redraws the buttons; the
        // explicit calls below do the same from the prize's own count value.
        prizeImageUrl = prize.getPrizeImageUrl();
        prizeNameEdit.setText(prize.getPrizeName());
        countEdit.setText(String.valueOf(prize.getPrizeCount()));
        describeEdit.setText(prize.getPrizeDescribe());
        // The picture is loaded only for a non-empty URL; otherwise prizeImage keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(prize.getPrizeImageUrl())) {
            ChildImageLoader.getInstance().loadImage(mContext, prizeImage, prize.getPrizeImageUrl());
        }
        updateAddButton(prize.getPrizeCount());
        updateMinusButton(prize.getPrizeCount());
    }

    public final void updateMinusButton(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 9277, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Minus greys out at 1 or below, matching the floor of 1 that the minus click enforces.
        // For example, count 1 shows the disabled icon and count 2 the enabled one.
        minusButton.setBackgroundResource(count <= 1 ? R.drawable.module_match_ic_minus_disable : R.drawable.module_match_ic_minus_enable);
    }

    public final void updateAddButton(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 9278, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Plus greys out at maxCount or above; with maxCount 99, count 98 shows enabled and 99
        // shows disabled.
        addButton.setBackgroundResource(count >= maxCount ? R.drawable.module_match_ic_add_disable : R.drawable.module_match_ic_add_enable);
    }


    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9273, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        prizeNameEdit = view.findViewById(R.id.mEtPrizeName);

        minusButton = view.findViewById(R.id.mImageMinus);
        minusButton.setOnClickListener(this);

        countEdit = view.findViewById(R.id.mEtCount);
        addButton = view.findViewById(R.id.mImageAdd);
        addButton.setOnClickListener(this);

        describeEdit = view.findViewById(R.id.mEtDescribe);
        describeCount = view.findViewById(R.id.mTvDescribeCount);

        prizeImage = view.findViewById(R.id.mImagePrize);
        deleteButton = view.findViewById(R.id.mTvDelete);
        deleteButton.setOnClickListener(this);
        prizeImage.setOnClickListener(this);
        // Tapping the row outside the inputs hides the soft keyboard through onClick.
        mItemView.setOnClickListener(this);
        countEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 9285, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Empty or non-numeric text leaves count at 0, so minus shows disabled and plus
                // shows enabled.
                int count = 0;
                try {
                    count = Integer.parseInt(countEdit.getText().toString());
                } catch (Exception ignored) {
                }
                updateAddButton(count);
                updateMinusButton(count);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        describeEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 9286, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (TextUtils.isEmpty(describeEdit.getText().toString())) {
                    describeCount.setVisibility(View.GONE);
                } else {
                    // Shows the typed length over 20; for example, seven characters give 7/20. The
                    // counter is hidden while the field is empty.
                    String text = describeEdit.getText()
                            .toString().length() + "/20";
                    describeCount.setText(text);
                    describeCount.setVisibility(View.VISIBLE);
                }

            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });
        // Limit the count input to the digits the maximum count needs
        if (maxCount == 99) {
            countEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        } else {
            countEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_vh_prize_set;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9274, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view == mItemView) {
            FZUtils.hideSoftInput(view);
        } else if (view == addButton) {
            // The step runs only when no PatchProxy redirect takes it. A parsed value gets one
            // added and is capped at maxCount, so 98 becomes 99 and 99 stays 99. Unparsable text
            // leaves count at 0, which is then written as 0. setText fires the watcher that
            // redraws the icons.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9280, new Class[0], Void.TYPE).isSupported) {
                int count = 0;
                try {
                    count = Integer.parseInt(countEdit.getText().toString().trim()) + 1;
                } catch (Exception ignored) {
                }
                count = Math.min(maxCount, count);
                countEdit.setText(String.valueOf(count));
            }
        } else if (view == minusButton) {
            // A parsed value gets one subtracted and is floored at 1, so 1 stays 1 and 5 becomes
            // 4. Unparsable text starts at -1 and also ends as 1.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9279, new Class[0], Void.TYPE).isSupported) {
                int count = -1;
                try {
                    count = Integer.parseInt(countEdit.getText().toString().trim()) - 1;
                } catch (Exception ignored) {
                }
                count = Math.max(1, count);
                countEdit.setText(String.valueOf(count));
            }
        } else if (view == deleteButton) {
            if (callback != null) {
                // The holder itself is passed, so the callback can tell which prize row asked to
                // be deleted.
                callback.onClickDelete(view, this);
            }
        } else if (view == prizeImage) {
            // While uploading is true, the tap only shows a toast asking the user to try again
            // later.
            if (uploading) {
                FZToast.showShortToast(mContext, "图片上传中，稍后再试");
            } else if (callback != null) {
                callback.onClickPhoto(prizeImage, this);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 9282, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes every item bound here implements IContestPrize; position is passed on
        // as the index, which bindPrize does not use.
        bindPrize((IContestPrize) data, position);
    }

    /**
     * Each method receives the tapped view together with this holder, so the implementer can act
     * on the matching prize.
     */
    public interface Callback {

        void onClickDelete(View view, FZContestPrizeSetVH vh);

        void onClickPhoto(ImageView imageView, FZContestPrizeSetVH vh);
    }

}
