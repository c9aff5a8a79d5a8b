/*
 * Fragment that edits a contest's list of prizes, one FZContestPrizeSetVH row each. Every row is
 * kept in prizeHolders and added to container. Rows are never taken out of the list; deleting one
 * only clears its enabledFlag, and getPrizes, countCheckedPrizes and updateEmptyState count
 * enabled rows only. The presenter supplies the starting prizes, creates new ones on the add
 * button, and its getType decides whether the save button shows and each row's maxCount. One
 * shared photo picker and currentHolder carry image picks and uploads to the row they belong to.
 */
package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.data.javabean.FZContestPrize;
import com.fz.childmodule.match.data.javaimpl.IContestPrize;
import com.fz.childmodule.match.ui.contract.FZContestPrizeSetContract;
import com.fz.childmodule.match.vh.FZContestPrizeSetVH;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZEmptyView;
import com.fz.lib.childbase.photopicker.FZPhotoPickerDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FZContestPrizeSetFragment extends FZBaseFragment<FZContestPrizeSetContract.IPresenter>
    implements FZContestPrizeSetContract.IView, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public ScrollView scrollView;
    public ViewGroup emptyLayout;
    public ViewGroup container;
    public Button addButton;
    public Button saveButton;

    public FZEmptyView emptyView;
    public FZPhotoPickerDialog photoPickerDialog;

    /**
     * This is the row that photo picks and image menu actions apply to.
     * FZContestPrizeSetFragment$3 and $5 read it when their callbacks run.
     */
    public FZContestPrizeSetVH currentHolder;

    /**
     * This list holds rows in the order they were added, disabled ones included, so its size is
     * not the prize count.
     */
    public List<FZContestPrizeSetVH> prizeHolders = new ArrayList<>();

    /**
     * Static entry used by the image menu. It returns early when the hook handles the static call,
     * and the instance body is guarded by a second hook call.
     */
    public static void openPhotoPicker(FZContestPrizeSetFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 8717, new Class[]{FZContestPrizeSetFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 8713, new Class[0], Void.TYPE).isSupported) {
            // The picker is created once and reused for later picks
            if (fragment.photoPickerDialog == null) {
                // The picker is built with the current user's uid as a string and this fragment's
                // activity.
                String uid = String.valueOf(MatchProviderManager.getInstance().getUser().getUid());
                FZPhotoPickerDialog dialog = new FZPhotoPickerDialog(uid, fragment.mActivity,
                    new FZContestPrizeSetFragment$3(fragment));
                fragment.photoPickerDialog = dialog;
                dialog.scene = "contest";
                dialog.cropEnabled = true;
                // Cropping is turned on with FZContestPrizeSetFragment$4, which fixes crops at 4:3
                // and at most 1000 by 750.
                dialog.cropOptions = new FZContestPrizeSetFragment$4(fragment);
            }
            fragment.photoPickerDialog.show();
        }
    }

    /**
     * Static wrapper so the delete-confirm handler can trigger updateEmptyState.
     */
    public static void refreshEmptyState(FZContestPrizeSetFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 8718, new Class[]{FZContestPrizeSetFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.updateEmptyState();
    }

    /**
     * This and the three accessors below all return mActivity. Each listener class uses its own
     * accessor.
     */
    public static Activity getHostActivity(FZContestPrizeSetFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getPickerActivity(FZContestPrizeSetFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getPreviewActivity(FZContestPrizeSetFragment fragment) {
        return fragment.mActivity;
    }

    public static Activity getToastActivity(FZContestPrizeSetFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public ArrayList<FZContestPrize> getPrizes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8706, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList<FZContestPrize>) result.result;
        }
        // The list follows prizeHolders order and skips disabled rows. For example, with three
        // rows where the middle one was deleted, two prizes come back, the first and the third.
        ArrayList<FZContestPrize> listIsNotTypeEvent = new ArrayList<>();
        for (FZContestPrizeSetVH vh : prizeHolders) {
            if (vh.enabledFlag) {
                // Converts the holder's inputs into a prize, unless a hot patch supplies it
                PatchProxyResult holderResult = PatchProxy.proxy(new Object[0], vh, FZContestPrizeSetVH.changeQuickRedirect, false, 9281, new Class[0], FZContestPrize.class);
                FZContestPrize prize;
                if (holderResult.isSupported) {
                    prize = (FZContestPrize) holderResult.result;
                } else {
                    prize = new FZContestPrize();
                    // Name, count and description are copied as raw strings; the count is not
                    // parsed or checked here.
                    prize.prize_name = vh.prizeNameEdit.getText().toString();
                    prize.prize_count = vh.countEdit.getText().toString();
                    prize.prize_describe = vh.describeEdit.getText().toString();
                    String imageUrl = vh.prizeImageUrl;
                    // A row with no uploaded image gets an empty string, so a prize built here
                    // never has a null prize_url.
                    if (imageUrl == null) {
                        imageUrl = "";
                    }
                    prize.prize_url = imageUrl;
                }
                listIsNotTypeEvent.add(prize);
            }
        }
        return listIsNotTypeEvent;
    }

    public final int countCheckedPrizes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8712, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Worked example: three rows added and one deleted returns 2.
        int ret = 0;
        for (FZContestPrizeSetVH vh : prizeHolders) {
            if (vh.enabledFlag) {
                ++ret;
            }
        }
        return ret;
    }

    public final void updateEmptyState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8710, new Class[0], Void.TYPE).isSupported) {
            // Zero enabled rows hides the scroll view and shows the empty layout. Any other count
            // does the reverse.
            if (this.countCheckedPrizes() == 0) {
                this.scrollView.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.emptyView.showEmpty();
            } else {
                this.scrollView.setVisibility(View.VISIBLE);
                this.emptyLayout.setVisibility(View.GONE);
                this.emptyView.hide();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 8704, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results are forwarded to the picker only once it exists, that is, after the first
            // call to openPhotoPicker.
            if (this.photoPickerDialog != null) {
                this.photoPickerDialog.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8705, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The view is matched by identity against the two buttons, so clicks on any other view
            // do nothing here.
            if (v == this.addButton) {
                ((FZContestPrizeSetContract.IPresenter) this.mPresenter).createPrize();
            } else if (v == this.saveButton) {
                ((FZContestPrizeSetActivity) this.mActivity).validateAndSubmit();
            }

        }
        // The click is tracked outside the hook guard, so it is recorded even when a patch handles
        // the click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8702, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // The layout is inflated with attachToRoot false, leaving the fragment machinery to
            // attach the returned root.
            View rootView = inflater.inflate(R.layout.module_match_fragment_prize_set, container, false);
            this.container = (ViewGroup) rootView.findViewById(R.id.mLayoutContainer);
            this.scrollView = (ScrollView) rootView.findViewById(R.id.mScrollView);
            this.emptyLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutEmpty);
            this.emptyView = new FZEmptyView(this.mActivity);
            // The empty view is attached inside emptyLayout and hidden at first. updateEmptyState
            // toggles it later.
            this.emptyView.attachTo(this.emptyLayout);
            this.emptyView.hide();
            this.addButton = (Button) rootView.findViewById(R.id.mBtnAdd);
            this.saveButton = (Button) rootView.findViewById(R.id.mBtSave);
            this.addButton.setOnClickListener(this);
            this.saveButton.setOnClickListener(this);
            // Presenter type 0 hides the save button, and any other type shows it.
            if (((FZContestPrizeSetContract.IPresenter) this.mPresenter).getType() == 0) {
                this.saveButton.setVisibility(View.GONE);
            } else {
                this.saveButton.setVisibility(View.VISIBLE);
            }

            return rootView;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 8703, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);

            // The first existing prize goes in without a top margin (i != 0), and none of them
            // scroll the page. getPrizes() is called again on each pass.
            for (int i = 0; i < ((FZContestPrizeSetContract.IPresenter) this.mPresenter).getPrizes().size(); ++i) {
                this.addPrizeView(this.createPrizeHolder((IContestPrize) ((FZContestPrizeSetContract.IPresenter) this.mPresenter).getPrizes().get(i)), i != 0, false);
                this.container.invalidate();
            }

        }
    }

    @Override
    public void addPrize(FZContestPrize prize) {
        if (!PatchProxy.proxy(new Object[]{prize}, this, changeQuickRedirect, false, 8707, new Class[]{FZContestPrize.class}, Void.TYPE).isSupported) {
            // A new prize always gets the top margin and scrolls to the bottom, then the empty
            // state is refreshed so a first row replaces the empty layout.
            this.addPrizeView(this.createPrizeHolder(prize), true, true);
            this.updateEmptyState();
        }
    }

    public final void addPrizeView(FZContestPrizeSetVH vh, boolean haveDivider, boolean scroll2Bottom) {
        if (!PatchProxy.proxy(new Object[]{vh, new Byte(haveDivider ? (byte) 1 : (byte) 0), new Byte(scroll2Bottom ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8708, new Class[]{FZContestPrizeSetVH.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            // The row is recorded before its view is added, so the counting methods see it even
            // when the layout work below throws.
            this.prizeHolders.add(vh);
            View itemView = vh.getItemView();
            this.container.addView(itemView);
            if (haveDivider) {
                // The margin is set after addView, when the view has layout params to change. The
                // cast assumes container lays its children out as a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                lp.setMargins(0, FZUtils.dpToPx(this.mActivity, 15), 0, 0);
            }

            // For example, with 15dp on a density-2 screen the row gets a 30px top margin.
            this.container.invalidate();
            if (scroll2Bottom) {
                // The scroll waits 300 ms so the new row can be laid out first; otherwise
                // fullScroll would stop short of it.
                this.container.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8721, new Class[0], Void.TYPE).isSupported) {
                            FZContestPrizeSetFragment.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    }
                }, 300L);
            }

        }
    }

    public FZContestPrizeSetVH createPrizeHolder(IContestPrize prize) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{prize}, this, changeQuickRedirect, false, 8709, new Class[]{IContestPrize.class}, FZContestPrizeSetVH.class);
        if (result.isSupported) {
            return (FZContestPrizeSetVH) result.result;
        } else {
            // Each row gets a FZContestPrizeSetFragment$2 bound to this fragment, which is how the
            // delete-confirm handler reaches back here as its owner.
            FZContestPrizeSetVH vh = new FZContestPrizeSetVH(new FZContestPrizeSetFragment$2(this));
            if (((FZContestPrizeSetContract.IPresenter) this.mPresenter).getType() == 1) {
                // Presenter type 1 sets the row's maxCount to 999; other types keep the holder's
                // own default.
                vh.maxCount = 999;
            }

            // bindView must run before bindPrize so that the row's views exist when the prize data
            // is filled in.
            vh.bindView(this.mActivity);
            vh.bindPrize(prize, 0);
            return vh;
        }
    }

}
