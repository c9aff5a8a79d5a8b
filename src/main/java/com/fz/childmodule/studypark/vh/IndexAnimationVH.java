/*
 * View holder for one cartoon course card in the horizontal row. updateView stores the Cartoon,
 * cancels any running countdown, then picks a layout by displayType. Types 4 and 5 show a sale
 * banner with a buyer count and a sale or start date, then return early. The other types show the
 * price, sold and limit counts, and a button whose colour and visible parts depend on the type;
 * only type 2 runs a live countdown. itemWidth, fixed by the adapter when the holder is created,
 * sizes the card, and getText formats the remaining milliseconds for IndexAnimationVH$1.
 */
package com.fz.childmodule.studypark.vh;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IndexAnimationVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView unreadImage;
    public ImageView englishImage;
    public TextView inventedAmount;
    public TextView realAmount;
    public TextView courseButton;
    public LinearLayout soldCountLayout;
    public TextView soldCount;
    public TextView limitCount;
    public TextView countDownText;
    public TextView countDownText1;
    public TextView overText;
    public LinearLayout descLayout;
    public LinearLayout realAmountLayout;
    public TextView descText;
    public TextView todayStudyText;
    public RelativeLayout englishLayout;
    /**
     * The last bound item, read by updateView's type checks; IndexAnimationVH$1 keeps its own
     * reference.
     */
    public Cartoon cartoon;
    /**
     * At most one timer per holder. It is cancelled and cleared at the start of each bind so a
     * reused card does not keep ticking for its old item.
     */
    public CountDownTimer countDownTimer;
    /**
     * Card width in pixels from IndexAnimation$1; 0 means keep the layout's own width and height.
     */
    public int itemWidth;

    public IndexAnimationVH(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 25473, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        unreadImage = itemView.findViewById(R.id.imgCartoonUnread);
        englishImage = itemView.findViewById(R.id.iv_animation_english);
        inventedAmount = itemView.findViewById(R.id.tv_invented_amount);
        realAmount = itemView.findViewById(R.id.tv_real_amount);
        courseButton = itemView.findViewById(R.id.tv_into_course);
        soldCount = itemView.findViewById(R.id.tv_sold_count);
        limitCount = itemView.findViewById(R.id.tv_limit_count);
        countDownText = itemView.findViewById(R.id.tv_count_down);
        countDownText1 = itemView.findViewById(R.id.tv_count_down1);
        overText = itemView.findViewById(R.id.tv_over);
        descLayout = itemView.findViewById(R.id.ll_desc);
        todayStudyText = itemView.findViewById(R.id.tv_today_study);
        soldCountLayout = itemView.findViewById(R.id.ll_sold_count);
        realAmountLayout = itemView.findViewById(R.id.ll_real_amount);
        englishLayout = itemView.findViewById(R.id.rl_animation_english);
        descText = itemView.findViewById(R.id.tv_desc);
        // Strikes through the original-price text so it reads as the crossed-out price beside
        // realAmount.
        inventedAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Paint paint = inventedAmount.getPaint();
        paint.setAntiAlias(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_animation;
    }

    @Override
    public void updateView(Object data, int position) {
        // As in the row holder, both the Object entry and the Cartoon-typed form pass through
        // PatchProxy before binding.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 25478, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Cartoon cartoon = (Cartoon) data;

        if (PatchProxy.proxy(new Object[]{cartoon, new Integer(position)}, this, changeQuickRedirect, false, 25474, new Class[]{Cartoon.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.cartoon = cartoon;
        // The unread marker shows only for type 1 with isTodayLearned equal to 0. Every other case
        // hides it, which also clears a marker left over from a previous item.
        if ("1".equals(cartoon.displayType)) {
            if (cartoon.isTodayLearned == 0) {
                unreadImage.setVisibility(View.VISIBLE);
            } else {
                unreadImage.setVisibility(View.GONE);
            }
        } else {
            unreadImage.setVisibility(View.GONE);
        }


        // This must run before the type branches, because the early return for types 4 and 5 would
        // otherwise leave an old timer updating this card.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Sale layout: the description, over text, sold-count row and regular countdown are
        // hidden, while the buyer count and the second countdown line are shown.
        if ("4".equals(this.cartoon.displayType) || "5".equals(this.cartoon.displayType)) {

            descLayout.setVisibility(View.GONE);
            overText.setVisibility(View.GONE);
            countDownText.setVisibility(View.VISIBLE);
            soldCountLayout.setVisibility(View.GONE);
            todayStudyText.setVisibility(View.VISIBLE);
            countDownText1.setVisibility(View.VISIBLE);
            countDownText.setVisibility(View.GONE);
            // The buyer count is built from bundleInfo.sv and fake_base_sv, placed between the
            // prefix and suffix text.
            todayStudyText.setText(CommonHelper.newBuilderOf("已有").append(cartoon.bundleInfo.sv + cartoon.bundleInfo.fake_base_sv).append("人购买").toString());
            // Type 5 shows the next issue's sale date from nextSort and nextSaleTime; type 4 shows
            // the current issue's start date. Both times are in seconds and are multiplied by
            // 1000L, which keeps the product in long, before being formatted as month and day.
            if ("5".equals(this.cartoon.displayType)) {
                countDownText1.setText(CommonHelper.newBuilderOf("第").append(cartoon.nextSort).append("期 ").append(FZUtils.formatDateWithPattern(cartoon.nextSaleTime * 1000L, "MM月dd日")).append("开售").toString());
            } else {
                countDownText1.setText(CommonHelper.newBuilderOf("第").append(cartoon.bundleInfo.sort).append("期 ").append(FZUtils.formatDateWithPattern(cartoon.bundleInfo.start_time * 1000L, "MM月dd日")).append("开课").toString());
            }
            // With width 0 the card size is not set.
            if (itemWidth != 0) {
                ViewGroup.LayoutParams p = mItemView.getLayoutParams();
                p.width = itemWidth;
                mItemView.setLayoutParams(p);

                ViewGroup.LayoutParams layoutParams = englishLayout.getLayoutParams();
                layoutParams.width = itemWidth;
                englishLayout.setLayoutParams(layoutParams);

                // For itemWidth 864 the box height is 864*54/70 = 666.5, truncated to 666 px, a
                // 70:54 shape.
                layoutParams.height = (int) (layoutParams.width * 54f / 70);
            }
            // Sale cards load salePic without rounded corners and skip all the price, timer and
            // button settings below.
            ChildImageLoader.getInstance().loadImage(mContext, englishImage, cartoon.salePic);
            return;
        }
        // Regular layout: reverses the sale layout's visibility changes, since this holder may
        // have shown a type 4 or 5 item before.
        todayStudyText.setVisibility(View.GONE);
        overText.setVisibility(View.VISIBLE);
        countDownText1.setVisibility(View.GONE);
        countDownText.setVisibility(View.VISIBLE);
        soldCountLayout.setVisibility(View.VISIBLE);
        descLayout.setVisibility(View.VISIBLE);
        if (itemWidth != 0) {
            ViewGroup.LayoutParams p = mItemView.getLayoutParams();
            p.width = itemWidth;
            mItemView.setLayoutParams(p);

            ViewGroup.LayoutParams layoutParams = englishLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            // Same sizing as the sale layout but 16:9; a width of 864 gives a height of 9*864/16f
            // = 486.
            layoutParams.height = (int) (9 * layoutParams.width / 16f);
            englishLayout.setLayoutParams(layoutParams);
        }

        // The corner radius is dpToPx(16), since 8*2 = 16 dp.
        ChildImageLoader.getInstance().loadRoundImage(mContext, englishImage, cartoon.pic, FZUtils.dpToPx(mContext, 8 * 2));

        // Original price with a currency sign, drawn struck through as set up in findView;
        // realAmount holds the price actually charged.
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("¥"), cartoon.bundleInfo.original_price, inventedAmount);
        realAmount.setText(CommonHelper.newBuilderOf("¥").append(cartoon.bundleInfo.price).toString());
        soldCount.setText(CommonHelper.newBuilderOf("已售").append(cartoon.bundleInfo.sv + cartoon.bundleInfo.fake_base_sv).toString());
        // Sale limit label built from bundleInfo.sku.
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("限售"), cartoon.bundleInfo.sku, limitCount);
        courseButton.setText(cartoon.buttonText);

        // The timer is built for every regular type but started only for type 2. Its length is
        // start_time (in seconds) times 1000 minus the current time, ticking every 1000 ms; for
        // example, a start 90 s ahead gives 90000 ms. A start already in the past gives a length
        // of 0 or less, so CountDownTimer calls onFinish as soon as it starts.
        countDownTimer = new IndexAnimationVH$1(this, cartoon.bundleInfo.start_time * 1000L - System.currentTimeMillis(), 1000, cartoon);
        descText.setText(cartoon.title);

        // Baseline visibility for the regular layout; each type branch below then hides the parts
        // that type does not use.
        overText.setVisibility(View.VISIBLE);
        soldCountLayout.setVisibility(View.VISIBLE);
        realAmountLayout.setVisibility(View.VISIBLE);
        countDownText.setVisibility(View.VISIBLE);

        if ("5".equals(cartoon.displayType)) {
            countDownText.setText(CommonHelper.newBuilderOf("第").append(cartoon.bundleInfo.sort).append("期 ").append(FZUtils.formatDateWithPattern(cartoon.bundleInfo.start_time * 1000L, "MM月dd日")).append("开课").toString());
            courseButton.setBackgroundResource(R.drawable.module_studypark_orange_bg);
            soldCountLayout.setVisibility(View.VISIBLE);
            countDownText.setVisibility(View.VISIBLE);
            realAmountLayout.setVisibility(View.VISIBLE);
            overText.setVisibility(View.GONE);
        } else if ("1".equals(cartoon.displayType)) {

            // Type 1: green button with no price, sold or countdown rows, leaving the picture,
            // description and button.
            courseButton.setBackgroundResource(R.drawable.module_studypark_green_bg);
            overText.setVisibility(View.GONE);
            countDownText.setVisibility(View.GONE);
            soldCountLayout.setVisibility(View.GONE);
            realAmountLayout.setVisibility(View.GONE);

        } else if ("2".equals(cartoon.displayType)) {

            // Type 2: like type 1 but keeps countDownText visible and starts the timer, whose
            // ticks and finish update that text and the button.
            courseButton.setBackgroundResource(R.drawable.module_studypark_green_bg);
            overText.setVisibility(View.GONE);
            soldCountLayout.setVisibility(View.GONE);
            realAmountLayout.setVisibility(View.GONE);
            countDownText.setVisibility(View.VISIBLE);
            countDownTimer.start();

        } else if ("4".equals(cartoon.displayType)) {

            courseButton.setBackgroundResource(R.drawable.module_studypark_green_bg);

            countDownText.setText(CommonHelper.newBuilderOf("第").append(cartoon.bundleInfo.sort).append("期 ").append(FZUtils.formatDateWithPattern(cartoon.bundleInfo.start_time * 1000L, "MM月dd日")).append("开课").toString());
            soldCountLayout.setVisibility(View.VISIBLE);
            countDownText.setVisibility(View.VISIBLE);
            realAmountLayout.setVisibility(View.VISIBLE);
            overText.setVisibility(View.GONE);

        } else if ("3".equals(cartoon.displayType)) {

            // Type 3: green button with overText shown and the price, sold and countdown rows
            // hidden.
            courseButton.setBackgroundResource(R.drawable.module_studypark_green_bg);
            overText.setVisibility(View.VISIBLE);
            countDownText.setVisibility(View.GONE);
            soldCountLayout.setVisibility(View.GONE);
            realAmountLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Turns milliseconds into countdown text: a day part only when days is non-zero, then hours,
     * minutes and seconds, each padded to two digits. Any remainder under a second is dropped by
     * integer division.
     */
    String getText(long time) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 25475, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        //1秒=1000毫秒
        //1分钟=60000毫秒
        time = time / 1000;

        // Example: 90061000 ms is 90061 s, 1501 min and 25 h, giving days 1, hours 25-24 = 1,
        // minutes 1501-1500 = 1 and seconds 90061%60 = 1.
        long minute = time / 60;
        long hour = minute / 60;
        int days = (int) (hour / 24);
        int hours = (int) hour - days * 24;
        int minutes = (int) minute - (int) hour * 60;
        int seconds = (int) (time % 60);

        FZLogger.debug("timehahahaHour" + hours);
        FZLogger.debug("timehahahaminute" + minutes);
        FZLogger.debug("timehahahasecond" + seconds);

        String resultDay = "";


        // Days get a leading 0 below 10 and are left out entirely at 0, so a countdown under a day
        // starts with the space before the hours.
        if (days < 10) {
            if (days == 0) {
                resultDay = "";
            } else {
                resultDay = CommonHelper.concatStringIntString("0", days, "天");
            }
        } else {
            resultDay = CommonHelper.concatIntString(days, "天");
        }

        // The eight branches differ only in which of hours, minutes and seconds get a leading 0.
        // Hours stay below 24 because whole days were subtracted, and minutes and seconds stay
        // below 60.
        if (hours < 10) {
            if (minutes < 10) {

                if (seconds < 10) {
                    resultDay = CommonHelper.appendStringInt(new StringBuilder().append(resultDay).append(" 0").append(hours).append(":0").append(minutes), ":0", seconds);
                } else {
                    resultDay = CommonHelper.appendStringInt(new StringBuilder().append(resultDay).append(" 0").append(hours).append(":0").append(minutes), ":", seconds);
                }
            } else {
                if (seconds < 10) {
                    resultDay = CommonHelper.appendStringInt(new StringBuilder().append(resultDay).append(" 0").append(hours).append(":").append(minutes), ":0", seconds);
                } else {
                    resultDay = CommonHelper.appendStringInt(new StringBuilder().append(resultDay).append(" 0").append(hours).append(":").append(minutes), ":", seconds);
                }
            }
        } else {
            if (minutes < 10) {
                if (seconds < 10) {
                    resultDay = CommonHelper.appendStringInt(new StringBuilder().append(resultDay).append(" ").append(hours).append(":0").append(minutes), ":0", seconds);
                } else {
                    resultDay = CommonHelper.appendStringInt(new StringBuilder().append(resultDay).append(" ").append(hours).append(":0").append(minutes), ":", seconds);
                }
            } else {
                if (seconds < 10) {
                    resultDay = CommonHelper.appendStringInt(new StringBuilder().append(resultDay).append(" ").append(hours).append(":").append(minutes), ":0", seconds);
                } else {
                    resultDay = CommonHelper.appendStringInt(new StringBuilder().append(resultDay).append(" ").append(hours).append(":").append(minutes), ":", seconds);
                }
            }
        }

        return resultDay;
    }
}
