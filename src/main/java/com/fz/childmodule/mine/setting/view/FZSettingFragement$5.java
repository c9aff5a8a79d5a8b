/*
 * Applies the watch-time reminder chosen in the fragment's four-option dialog. The chosen label
 * becomes the fragment's selectedTime and the on-screen text. Options 0 to 2 schedule a reminder
 * through RemindDialogReceiver, store the reminder message and the label for the current uid, and
 * record a tracking event. Index 3 cancels the reminder and stores an empty time.
 */
package com.fz.childmodule.mine.setting.view;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.RemindDialogReceiver;
import com.fz.childmodule.mine.data.ModuleMineSp;
import com.fz.childmodule.mine.dublist.SimpleOptionDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class FZSettingFragement$5 implements SimpleOptionDialog.OnOptionChoiceListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZSettingFragement fragment;

    public FZSettingFragement$5(FZSettingFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionChoice(int choiceIndex, Object choiceOption) {
        // Skipped when a Robust patch handles the call.
        if (PatchProxy.proxy(new Object[]{choiceIndex, choiceOption}, this, changeQuickRedirect, false, 20335, new Class[]{int.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // choiceIndex indexes timeOptions, which onCreateView fills in the dialog's option order:
        // half hour, hour, two hours, close. An index outside 0 to 3 throws here, before the
        // switch is reached.
        fragment.selectedTime = fragment.timeOptions[choiceIndex];
        fragment.tvTimeLength.setText(fragment.timeOptions[choiceIndex]);
        int uid = MineProviderManager.getInstance().mLoginProvider.getUser().uid;
        switch (choiceIndex) {
            case 0://半小时
                // The span passed is in milliseconds and counted from the current time: 30 * 60 *
                // 1000 = 1,800,000.
                RemindDialogReceiver.scheduleReminder(fragment.mActivity, System.currentTimeMillis(), 30 * 60 * 1000);
                // The message reads "you have been watching for <label>, take a break", so it
                // embeds the exact label the user picked.
                ModuleMineSp.getInstance(fragment.mActivity).setRemindDialogMessage(new StringBuilder("已经连续看了").append(fragment.timeOptions[choiceIndex])
                        .append("哦～，休息一下吧").toString());
                // Stored per uid; onCreateView reads it back into selectedTime and initView shows
                // it.
                ModuleMineSp.getInstance(fragment.mActivity).setRemindTime(fragment.timeOptions[choiceIndex], uid);
                try {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("click_location", "观看时长提醒");
                    hashMap.put("click_feedback", "");
                    MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
                } catch (Exception e) {
                }
                break;
            case 1://一小时
                // 60 * 60 * 1000 = 3,600,000 ms.
                RemindDialogReceiver.scheduleReminder(fragment.mActivity, System.currentTimeMillis(), 60 * 60 * 1000);
                ModuleMineSp.getInstance(fragment.mActivity).setRemindDialogMessage(new StringBuilder("已经连续看了").append(fragment.timeOptions[choiceIndex])
                        .append("哦～，休息一下吧").toString());
                ModuleMineSp.getInstance(fragment.mActivity).setRemindTime(fragment.timeOptions[choiceIndex],uid);
                try {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("click_location", "观看时长提醒");
                    hashMap.put("click_feedback", "");
                    MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
                } catch (Exception e) {
                }
                break;
            case 2://两小时
                // 120 * 60 * 1000 = 7,200,000 ms.
                RemindDialogReceiver.scheduleReminder(fragment.mActivity, System.currentTimeMillis(), 120 * 60 * 1000);
                ModuleMineSp.getInstance(fragment.mActivity).setRemindDialogMessage(new StringBuilder("已经连续看了").append(fragment.timeOptions[choiceIndex])
                        .append("哦～，休息一下吧").toString());
                ModuleMineSp.getInstance(fragment.mActivity).setRemindTime(fragment.timeOptions[choiceIndex], uid);
                try {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("click_location", "观看时长提醒");
                    hashMap.put("click_feedback", "");
                    MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
                } catch (Exception e) {
                }
                break;
            // Only index 3 reaches here, because other values already failed at the array lookup.
            // The stored empty time makes onCreateView start with no selection next time.
            default://关闭提醒
                RemindDialogReceiver.cancelReminder(fragment.mActivity);
                ModuleMineSp.getInstance(fragment.mActivity).setRemindTime("", uid);
                // Tracking failures are swallowed in every branch, so they do not undo the
                // reminder change made above.
                try {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("click_location", "观看时长提醒");
                    hashMap.put("click_feedback", "");
                    MineProviderManager.getInstance().mTrackProvider.track("set_click", hashMap);
                } catch (Exception e) {
                }
                break;
        }
    }
}
