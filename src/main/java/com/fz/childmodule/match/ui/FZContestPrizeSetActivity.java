/*
 * Lets the user edit a contest's prize list and returns the result to the calling screen as JSON.
 * Prize JSON comes in the launch Intent, is injected into mPrizeJson, parsed with Gson and passed
 * to FZContestPrizeSetPresenter. The fragment from createFragment holds the editable list, which
 * is read back through presenter.view.getPrizes(). The title-bar confirm button validates every
 * prize, rejects duplicate names and finishes with the list serialized into the extra_prize_list
 * result extra. Pressing back asks first when any prize has a description or picture, and each
 * method lets PatchProxy run a patch in its place.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZContestPrize;
import com.fz.childmodule.match.ui.contract.FZContestPrizeSetContract;
import com.fz.childmodule.match.ui.presenter.FZContestPrizeSetPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.ui.widget.SimpleDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：大赛设置奖项
 */
public class FZContestPrizeSetActivity extends FZBaseFragmentActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Puts prizeJson under extra_prize_list, the same key that the autowired field and
     * finishWithResult use; no key_type is added, so mType stays 0 and the confirm button is
     * shown.
     */
    public static OriginJump createJump(Context context, @Nullable String prizeJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, prizeJson}, null, changeQuickRedirect, true, 8685, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        } else {
            return CommonHelper.originJumpWithString(context, FZContestPrizeSetActivity.class, "extra_prize_list", prizeJson);
        }
    }

    /**
     * Also adds key_type; any value other than 0 hides the confirm button, so the prizes can be
     * viewed but not submitted from the title bar.
     */
    public static OriginJump createJumpWithType(Context context, @Nullable String prizeJson, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, prizeJson, new Integer(type)}, null, changeQuickRedirect, true, 8686, new Class[]{Context.class, String.class, Integer.TYPE}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        } else {
            return CommonHelper.originJumpWithString(context, FZContestPrizeSetActivity.class, "extra_prize_list", prizeJson)
                    .putExtra("key_type", type);
        }
    }

    /**
     * Both fields are filled by ARouter.inject in onCreate from the Intent extras named here.
     */
    @Autowired(name = "extra_prize_list")
    public String mPrizeJson;
    @Autowired(name = "key_type")
    public int mType;

    /**
     * Built in onCreate; onBackPressed and validateAndSubmit read the edited prizes through its
     * view field.
     */
    public FZContestPrizeSetPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8687, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection must come before the mType and mPrizeJson reads below, or they would still
        // hold their default values.
        ARouter.getInstance().inject(this);
        mTvTitle.setText(R.string.module_match_contest_detail_prize);
        mTvTitleRight.setText("确认");
        if(mType == 0) {
            mTvTitleRight.setVisibility(View.VISIBLE);
        } else {
            mTvTitleRight.setVisibility(View.GONE);
        }
        mTvTitleRight.setOnClickListener(this);
        // mFragment is cast to the contract's view and the presenter gets null as its second
        // argument plus mType; a mFragment that does not implement FZContestPrizeSetContract.IView
        // makes this cast throw.
        presenter = new FZContestPrizeSetPresenter((FZContestPrizeSetContract.IView) mFragment, null, mType);
        if (!TextUtils.isEmpty(mPrizeJson)) {
            // Malformed JSON is swallowed, so setPrizes is never called and no error is shown.
            try {
                Type listType = new TypeToken<List<FZContestPrize>>(){}.getType();
                List<FZContestPrize> prizes = new Gson().fromJson(mPrizeJson, listType);
                presenter.setPrizes(prizes);
            } catch (Exception ignore) {}
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8698, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else {
            // Three patch checks run in turn, the last against FZContestPrizeSetFragment's own
            // hook; without any patch a new FZContestPrizeSetFragment is returned.
            PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8688, new Class[0], FZContestPrizeSetFragment.class);
            if (fragmentResult.isSupported) {
                return (FZContestPrizeSetFragment) fragmentResult.result;
            } else {
                PatchProxyResult newFragmentResult = PatchProxy.proxy(new Object[0], null, FZContestPrizeSetFragment.changeQuickRedirect, true, 8701, new Class[0], FZContestPrizeSetFragment.class);
                if (newFragmentResult.isSupported) {
                    return (FZContestPrizeSetFragment) newFragmentResult.result;
                } else {
                    return new FZContestPrizeSetFragment();
                }
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8690, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only clicks on the title-bar button start submission.
        if (v == mTvTitleRight) {
            validateAndSubmit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8689, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // After the base handling, the same result is forwarded to mFragment, cast to
            // FZContestPrizeSetFragment, so the fragment sees every result this activity receives.
            super.onActivityResult(requestCode, resultCode, data);
            ((FZContestPrizeSetFragment)mFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8692, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArrayList<FZContestPrize> prizes = presenter.view.getPrizes();
        // When Utils.isEmpty reports the list empty, back goes ahead without asking.
        if (Utils.isEmpty(prizes)) {
            super.onBackPressed();
        } else {
            // Ask before leaving when a prize already has a description or picture
            for (FZContestPrize p : prizes) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{p}, this, changeQuickRedirect, false, 8695, new Class[]{FZContestPrize.class}, Boolean.TYPE);
                // Without a patch, a prize counts as edited when prize_describe or prize_url is
                // non-empty; the first such prize shows the dialog and returns, so the activity
                // stays open until the dialog's confirm finishes it.
                if (result.isSupported ? !((Boolean) result.result).booleanValue() : !TextUtils.isEmpty(p.prize_describe) || !TextUtils.isEmpty(p.prize_url)) {
                    if (!PatchProxy.proxy(new Object[]{"确定放弃编辑奖项？"}, this, changeQuickRedirect, false, 8694, new Class[]{String.class}, Void.TYPE).isSupported) {
                        SimpleDialog dialog = new SimpleDialog(FZContestPrizeSetActivity.this)
                                .setMessage("确定放弃编辑奖项？");
                        // PrizeDialogClickListener finishes this activity on confirm; its cancel
                        // handler does nothing, so the editor stays open.
                        dialog.listener = new PrizeDialogClickListener(this);
                        dialog.show();
                    }
                    return;
                }
            }
            // Reached only when no prize has a description or picture, for example prizes that
            // have a name and count but a blank description and picture.
            super.onBackPressed();
        }
    }

    public void validateAndSubmit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArrayList<FZContestPrize> prizes = presenter.view.getPrizes();
        // An empty list is a valid result: the activity finishes with RESULT_OK and a null
        // extra_prize_list.
        if (Utils.isEmpty(prizes)) {
            finishWithResult(null);
            return;
        }
        // Prizes are checked in list order and the first invalid one stops submission, so only its
        // toast is shown.
        for (FZContestPrize prize : prizes) {
            if (!validatePrize(prize)) {
                return;
            }
        }
        // Duplicates are checked only after every prize has passed validatePrize, so each
        // prize_name is non-empty here.
        if (isDuplicatePrize(prizes)) {
            return;
        }
        // A serialization failure is caught, logged and reported in a toast, and the activity
        // stays open.
        try {
            String prizeJson = new Gson().toJson(prizes);
            finishWithResult(prizeJson);
        } catch (Exception e) {
            e.printStackTrace();
            FZToast.showShortToast(this, "奖项设置错误");
        }
    }

    private boolean validatePrize(FZContestPrize prize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{prize}, this, changeQuickRedirect, false, 8696, new Class[]{FZContestPrize.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Checks run in a fixed order (name, count text, count value, description) and the
            // first failure shows a toast about that field; for example, a prize named A with
            // count "0" passes the first two checks and fails the third when getPrizeCount()
            // returns 0.
            if (TextUtils.isEmpty(prize.prize_name)) {
                FZToast.showShortToast(this, "奖品名称未填写");
                return false;
            } else if (TextUtils.isEmpty(prize.prize_count)) {
                FZToast.showShortToast(this, "奖品数量未填写");
                return false;
            } else if (prize.getPrizeCount() == 0) {
                FZToast.showShortToast(this, prize.prize_name + "数量不可为0");
                return false;
            } else if (TextUtils.isEmpty(prize.prize_describe)) {
                FZToast.showShortToast(this, "奖品描述未填写");
                return false;
            }
            return true;
        }
    }

    private boolean isDuplicatePrize(ArrayList<FZContestPrize> prizes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{prizes}, this, changeQuickRedirect, false, 8697, new Class[]{ArrayList.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            // Compares every ordered pair of distinct indexes with equals, so matching is exact
            // and case-sensitive; for names [A, B, A], i = 0 and j = 2 match, the toast names A,
            // and true is returned at once.
            for (int i = 0 ; i < prizes.size(); i++) {
                String prize = prizes.get(i).prize_name;
                for (int j = 0; j < prizes.size(); j++) {
                    if (prize.equals(prizes.get(j).prize_name) && i != j) {
                        FZToast.showShortToast(this, prizes.get(j).prize_name + "奖项名称重复");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final void finishWithResult(@Nullable String prizeJson) {
        if (PatchProxy.proxy(new Object[]{prizeJson}, this, changeQuickRedirect, false, 8693, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // RESULT_OK is set even when prizeJson is null, and a null extra stands for an empty
            // prize list, as validateAndSubmit sends it.
            Intent data = new Intent();
            data.putExtra("extra_prize_list", prizeJson);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
