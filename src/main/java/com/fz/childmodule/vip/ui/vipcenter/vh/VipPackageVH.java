/*
 * Binds the membership-package section of a VIP center list: a horizontal RecyclerView of package
 * cards, a buy button, an upgrade banner, a monthly-plan agreement checkbox and agreement links.
 * bindData stores the module item and its package list, then picks the first package flagged
 * selected, or index 0. It drives updatePackageButton, updateUpgradeInfo, updateProtocolText and
 * updateMonthOption from that package, and a card tap repeats those updates for the tapped
 * position. selectedIndex, packageList, moduleItem and user are shared between binding and the
 * click handlers, so findView must run before bindData. Purchases, tracking and the button's
 * screen position go out through the owner's Callback.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.childmodule.vip.data.javabean.VipPackageInfo;
import com.fz.childmodule.vip.vh.VipPackageItemVH;
import com.fz.childmodule.vip.widget.UpdateDescriptionDialog;
import com.fz.childmodule.vip.widget.decoration.DividerDecoration;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VipPackageVH extends MyBaseViewHolder implements View.OnClickListener {
    public Context context;
    public ConstraintLayout updateVipLayout;
    public ImageView updateVipDescImage;
    public TextView updateVipDesc;
    public TextView monthProtocol;
    public TextView protocolText, packageDescription;
    public TextView vipProtocol;
    public LinearLayout monthProtocolLayout;
    /**
     * Replaced by the item's own list on every bind; the click handlers and selection helpers all
     * read this field rather than moduleItem.
     */
    public List<VipPackageInfo> packageList = new ArrayList<>();
    public RecyclerView packageRecyclerView;
    public ViewGroup signedLayout;
    public TextView signedButton, activityDesc;
    public User user;
    public CommonRecyclerAdapter adapter;
    public VipModuleDataItem moduleItem;
    public Callback callback;
    public String pageSource;
    /**
     * Position in packageList of the package the buy button acts on; set at bind and on each card
     * tap.
     */
    public int selectedIndex;
    public ImageView monthCheck, monthCheckTip;
    /**
     * The user is read here and again on every bindData, so renewal and upgrade texts reflect the
     * user as of the last bind.
     */
    public VipPackageVH(@NonNull Callback callback, String pageSource) {
        this.callback = callback;
        this.pageSource = pageSource;
        user = VipProviderManager.getInstance().getUser();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vippackage_new;
    }

    @Override
    public void findView(View itemView) {
        context = itemView.getContext();
        updateVipLayout = itemView.findViewById(R.id.update_vip);
        updateVipDescImage = itemView.findViewById(R.id.update_vip_desc_image);
        updateVipDesc = itemView.findViewById(R.id.update_vip_desc);
        monthProtocol = itemView.findViewById(R.id.tv_month_protocol);
        packageDescription = itemView.findViewById(R.id.package_description);
        protocolText = itemView.findViewById(R.id.protocol);
        vipProtocol = itemView.findViewById(R.id.tv_vip_protocol);
        monthProtocolLayout = itemView.findViewById(R.id.layout_month_protocol);
        packageRecyclerView = itemView.findViewById(R.id.mRecyclerView);
        signedLayout = itemView.findViewById(R.id.mLayoutSinged);
        signedButton = itemView.findViewById(R.id.mTvSinged);
        activityDesc = itemView.findViewById(R.id.mTvActivity);
        monthCheck = itemView.findViewById(R.id.img_month_check);
        monthCheckTip = itemView.findViewById(R.id.img_month_check_tip);
        vipProtocol.setOnClickListener(this);
        monthProtocol.setOnClickListener(this);
        // Reports the buy button's vertical screen position once, after the first layout pass; the
        // listener removes itself at once so later layouts don't report again.
        signedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                signedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] location = new int[2];
                signedLayout.getLocationOnScreen(location);
                callback.setVipOpenPos(location[1]);
            }
        });
        signedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets a stale index back to 0 before reading the list. For example,
                // selectedIndex 3 may be left from an earlier list of four when the list now has
                // two.
                if (selectedIndex >= packageList.size()) {
                    selectedIndex = 0;
                }
                VipPackageInfo packageInfo = packageList.get(selectedIndex);

                // 包月套餐未勾选时提示并中止
                if (packageInfo.isMoon() && !monthCheck.isSelected()) {
                    monthCheckTip.setVisibility(View.VISIBLE);
                    return;
                }
                // A package with a slider goes to the activity dialog first. Otherwise the
                // purchase starts directly and the click is tracked with the VIP or SVIP wording;
                // mVipShowIndex 1 is passed on as the SVIP flag.
                if (packageInfo.slider != null) {
                    callback.onClickShowActivityDialog(packageInfo, packageInfo.id, moduleItem.mVipShowIndex == 1, pageSource);
                } else {
                    callback.onClickExchange(moduleItem.mVipShowIndex == 1, packageInfo.id, pageSource);
                    trackOpenMembership(moduleItem.mVipShowIndex == 0 ? getVipButtonText() : getSvipButtonText());
                }
                // Runs after either branch, but not when the unticked monthly checkbox returned
                // early above.
                callback.track(moduleItem.mVipShowIndex == 1);
            }
        });
        updateVipDescImage.setOnClickListener(this);
        monthCheck.setOnClickListener(this);
        packageDescription.setOnClickListener(this);
    }

    @Override
    public void bindData(Object data, int position) {
        VipModuleDataItem dataItem = (VipModuleDataItem) data;
        // An item without a valid package list leaves the views as the previous bind left them.
        if (!hasValidData(dataItem.getVipPackageList())) {
            return;
        }
        user = VipProviderManager.getInstance().getUser();
        moduleItem = dataItem;
        packageList = dataItem.getVipPackageList();
        // A new layout manager and adapter are built on each bind, but the divider is added only
        // once, because decorations pile up on a reused RecyclerView. It uses an 8dp spacing value
        // and a 16dp first offset.
        packageRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (packageRecyclerView.getItemDecorationCount() == 0) {
            DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(context, 8), 0);
            decoration.setFirstOffset(FZUtils.dpToPx(context, 16));
            packageRecyclerView.addItemDecoration(decoration);
        }
        // Each card holder receives mVipShowIndex as read when the holder is created.
        adapter = new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new VipPackageItemVH(moduleItem.mVipShowIndex);
            }
        };
        adapter.setDatas(packageList);
        // Starts from the first package whose isSelected flag is set; with none flagged, package 0
        // is used.
        selectedIndex = getSelectedIndex(dataItem.getVipPackageList());
        VipPackageInfo vipPackageInfo = packageList.get(selectedIndex);
        updateProtocolText(vipPackageInfo.isMoon());
        updateMonthOption(vipPackageInfo);
        // Flags are rewritten only when the tapped card wasn't already selected, which avoids a
        // full adapter refresh on a repeat tap. The callback, button, banner, agreement text,
        // monthly option and tracking are refreshed on every tap.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedIndex = position;
                if (!packageList.get(position).isSelected()) {
                    updateSelected(position);
                }
                callback.setSelectedPackageInfo(position);
                updatePackageButton(packageList.get(position));
                updateUpgradeInfo(position);
                updateProtocolText(packageList.get(position).isMoon());
                updateMonthOption(packageList.get(position));
                trackPackageSelected();
            }
        });
        packageRecyclerView.setAdapter(adapter);
        // Gives the same index as selectedIndex above, since both scans read the same list; the
        // upgrade banner, however, is drawn from package 0 at bind time.
        updatePackageButton(packageList.get(getSelectedIndex()));
        updateUpgradeInfo(0);
    }

    @Override
    public void onClick(View view) {
        // A single handler for the agreement links, the upgrade info icon and the monthly
        // checkbox. Tapping the checkbox or the description text toggles the same selected state,
        // and ticking it hides the reminder shown by a blocked purchase.
        if (view == updateVipDescImage) {
            showUpdateInfoDialog();
        } else if (view == vipProtocol) {
            GlobalRouter.getInstance().startWebViewActivity("http://agreement-test.example/home/article/agreement");
        } else if (view == monthProtocol) {
            GlobalRouter.getInstance().startWebViewActivity("http://wap-test.example/svipAgreement");
        } else if (view == monthCheck || view == packageDescription) {
            boolean isCheck = monthCheck.isSelected();
            monthCheck.setSelected(!isCheck);
            if (monthCheck.isSelected()) {
                monthCheckTip.setVisibility(View.GONE);
            }
        }
    }

    private void showUpdateInfoDialog() {
        // Context is only set in findView, so the dialog is skipped before the views are found.
        if (context == null) {
            return;
        }
        new UpdateDescriptionDialog(context).show();
    }

    /**
     * For a monthly package, shows the description with old_amount filled into the string resource
     * and restores the tick from the stored preference. For other packages, hides both and clears
     * the tick and reminder, so a tick can't carry over between packages.
     */
    public final void updateMonthOption(VipPackageInfo packageInfo) {
        if (packageInfo.isMoon()) {
            packageDescription.setText(context.getString(R.string.module_viparea_package_description, String.valueOf(packageInfo.old_amount)));
            packageDescription.setVisibility(View.VISIBLE);
            monthCheck.setVisibility(View.VISIBLE);
            monthCheck.setSelected(PreferenceHelper.getInstance().isCheckedMonthPay());
        } else {
            packageDescription.setVisibility(View.GONE);
            monthCheck.setVisibility(View.GONE);
            monthCheck.setSelected(false);
            monthCheckTip.setVisibility(View.GONE);
        }
    }

    /**
     * Wording sent with trackOpenMembership: the renewal form for existing VIPs, the open form
     * otherwise.
     */
    public final String getVipButtonText() {
        return user.isVip() ? "续约vip" : "开通vip";
    }

    /**
     * The upgrade wording wins when the user is VIP but not SVIP; an SVIP gets the renewal wording
     * and anyone else the open wording.
     */
    public final String getSvipButtonText() {
        return user.isVip() && !user.isSVip() ? "升级svip" :
                (user.isSVip() ? "续约svip" : "开通svip");
    }

    /**
     * Styles the buy button for the current tab and sets its text: renewal text for an existing
     * member of that tab, otherwise a price line from setSignedText. The final text is passed back
     * through checkButtonText.
     */
    public void updatePackageButton(VipPackageInfo packageInfo) {
        String amount = formatPrice(packageInfo.getPackageSellAmount());
        String upAmount = formatPrice(packageInfo.getPackageUpAmount());
        // End times are parsed as longs, so they must be numeric strings. With vip_endtime 200 and
        // svip_endtime 100, the SVIP button uses the upgrade verb.
        boolean showUpgrade = Long.parseLong(user.vip_endtime) > Long.parseLong(user.svip_endtime);
        if (moduleItem.mVipShowIndex == 0) {
            signedLayout.setBackgroundResource(R.drawable.module_viparea_bg_c20_radius_360dp);
            signedButton.setTextColor(context.getResources().getColor(R.color.module_viparea_vip_button_text_color));
            if (user.isVip()) {
                signedButton.setText("续费VIP");
            } else {
                setSignedText("立即以", amount, "开通");
            }
            if (!TextUtils.isEmpty(packageInfo.activity_des)) {
                activityDesc.setVisibility(View.VISIBLE);
                activityDesc.setText(packageInfo.activity_des);
            } else {
                activityDesc.setVisibility(View.GONE);
            }
        } else {
            signedLayout.setBackgroundResource(R.drawable.module_viparea_bg_c11_radius_360dp);
            signedButton.setTextColor(context.getResources().getColor(R.color.module_viparea_c24));
            if (user.isSVip()) {
                signedButton.setText("续费SVIP");
            } else {
                setSignedText("立即以", amount, showUpgrade ? "升级" : "开通");
            }
            if (!TextUtils.isEmpty(packageInfo.activity_des)) {
                activityDesc.setVisibility(View.VISIBLE);
                activityDesc.setText(packageInfo.activity_des);
            } else {
                activityDesc.setVisibility(View.GONE);
            }
        }
        callback.checkButtonText(signedButton.getText().toString(), packageInfo);
    }

    /**
     * Shows the banner only when the package has an up_amount, its vip_up_days isn't "0", and the
     * VIP end time is later than the SVIP end time.
     */
    public final void updateUpgradeInfo(int position) {
        VipPackageInfo vipPackageInfo = null;
        if (moduleItem.getVipPackageList().size() > position) {
            vipPackageInfo = moduleItem.getVipPackageList().get(position);
        }
        if (!FZUtils.isEmptyString(vipPackageInfo.up_amount) &&
                !"0".equals(vipPackageInfo.vip_up_days) && Long.parseLong(user.vip_endtime) > Long.parseLong(user.svip_endtime)) {
            updateVipLayout.setVisibility(View.VISIBLE);
            String dayNumber =  vipPackageInfo.vip_up_days;
            // The deduction is amount minus up_amount, formatted with ".00". For example, 298 and
            // 200.5 give "97.50", while a difference below 1, such as 0.5, prints as ".50" with no
            // leading zero.
            float offset =  vipPackageInfo.amount -  Float.parseFloat(vipPackageInfo.up_amount);
            DecimalFormat df = new DecimalFormat(".00");
            String offsetString = df.format(offset);
            updateUpgradeDesc(dayNumber, offsetString);
        } else {
            updateVipLayout.setVisibility(View.GONE);
        }
    }

    private void updateUpgradeDesc(String dayNumber, String offset) {
        // The day count and the deduction are wrapped in big tags so they render larger than the
        // surrounding text.
        updateVipDesc.setText(Html.fromHtml("<font>" +"VIP可升级天数" + " <big>"+ dayNumber  + "天</big>" +
                " " +" 可抵扣" + "<big>"+  offset + "元</big>" + "</font>"));
    }

    public final void trackOpenMembership(String opentype) {
        // Any exception from building or sending the event is swallowed, so tracking can't
        // interrupt the purchase click that calls this.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("opentype", opentype);
            VipProviderManager.getInstance().mTrackProvider.track("openmembership_click", map);
        } catch (Exception e) {
        }
    }

    /**
     * Buys the package straight away (used when it has no activity ad to show first). A monthly
     * package still needs its agreement box ticked, as for the buy button.
     */
    public void openMoon(VipPackageInfo packageInfo) {
        if (packageInfo.isMoon() && !monthCheck.isSelected()) {
            monthCheckTip.setVisibility(View.VISIBLE);
            return;
        }
        // Unlike the buy button, this treats a missing moduleItem as the VIP tab instead of
        // reading it.
        callback.onClickExchange(moduleItem != null && moduleItem.mVipShowIndex == 1, packageInfo.id, pageSource);
    }

    /**
     * Picks the monthly or non-monthly agreement string and marks fixed character ranges in it.
     * The first clickable span opens the user agreement page, and for monthly packages a second
     * span opens the SVIP agreement page. These offsets are hard-coded, so they must stay aligned
     * with the text of both string resources.
     */
    public final void updateProtocolText(boolean isMoon) {
        if (context == null){
            return;
        }
        SpannableString privacy;
        if (isMoon){
            monthProtocolLayout.setVisibility(View.VISIBLE);
            privacy = new SpannableString(context.getString(R.string.module_viparea_protocol));
        }else {
            monthProtocolLayout.setVisibility(View.GONE);
            privacy = new SpannableString(context.getString(R.string.module_viparea_protocol_not_month));
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c1));
        privacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                GlobalRouter.getInstance().startWebViewActivity("http://agreement-test.example/home/article/agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour from the colour span but drops the default underline a
                // ClickableSpan draws.
                ds.setUnderlineText(false);
            }
        }, 9, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isMoon){
            privacy.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    GlobalRouter.getInstance().startWebViewActivity("http://wap-test.example/svipAgreement");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, 18, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // One colour span covers the link ranges: 9 to 29 for the monthly text, 9 to 18 otherwise.
        if (isMoon){
            privacy.setSpan(colorSpan, 9, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            privacy.setSpan(colorSpan, 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        protocolText.setClickable(true);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // would not respond.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setText(privacy);
    }

    public final String formatPrice(String price) {
        // An empty price becomes "0.00", and the currency suffix is always appended, so "98" gives
        // "98元".
        return (FZUtils.isEmptyString(price) ? "0.00" : price) + "元";
    }

    public final void setSignedText(String pre, String amount, String suffix) {
        // Produces HTML with the amount enlarged, followed by a space and the suffix, so the
        // button reads prefix, larger price, verb.
        StringBuilder priceString = new StringBuilder("<font>").append(pre).append("<big>").append(amount).append("</big></font> ");
        priceString.append(suffix);
        signedButton.setText(Html.fromHtml(priceString.toString()));
    }

    /**
     * Returns the first flagged index in packageList, or 0 when none is flagged or the list is
     * empty.
     */
    private int getSelectedIndex() {
        int index = 0;
        List<VipPackageInfo> list = packageList;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Same scan as the no-argument version, but over the list it is given; bindData calls it
     * before the adapter is shown.
     */
    private int getSelectedIndex(List<VipPackageInfo> infoList) {
        int index = 0;
        for (int i = 0; i < infoList.size(); i++) {
            if (infoList.get(i).isSelected()) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Rewrites every package's flag so only the given index stays selected, then refreshes all
     * cards so the old highlight clears.
     */
    private void updateSelected(int index) {
        List<VipPackageInfo> list = packageList;
        VipPackageInfo vipPackageInfo;
        for (int i = 0; i < list.size(); i++) {
            vipPackageInfo = list.get(i);
            vipPackageInfo.isSelected = i == index;
            list.set(i, vipPackageInfo);
        }
        adapter.notifyDataSetChanged();
    }

    private void trackPackageSelected() {
        // The label comes from the package's own isSvip flag, not from the tab index;
        // elements_content carries the package duration.
        VipPackageInfo info = packageList.get(selectedIndex);
        String pagetimeType = info.getPackageDuration();
        String elementsRelationalContent = packageList.get(selectedIndex).isSvip ? "SVIP会员" : "VIP会员";
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", "会员中心");
        map.put("event_type", "点击");
        map.put("elements_type", "选项");
        map.put("elements_content", pagetimeType);
        map.put("elements_relational_content", elementsRelationalContent);
        VipProviderManager.getInstance().mTrackProvider.track("app_page_click", map);
    }

    /**
     * Implemented by the owning screen. Positions passed to setSelectedPackageInfo index the
     * current packageList, and the isSvip flags come from mVipShowIndex being 1.
     */
    public interface Callback {

        void checkButtonText(String buttonText, VipPackageInfo packageInfo);

        void setSelectedPackageInfo(int position);

        void onClickShowActivityDialog(VipPackageInfo packageInfo, String packageId, boolean isSvip, String pageSource);

        void onClickExchange(boolean isSvip, String packageId, String pageSource);

        void track(boolean isSvip);

        void setVipOpenPos(int pos);
    }
}
