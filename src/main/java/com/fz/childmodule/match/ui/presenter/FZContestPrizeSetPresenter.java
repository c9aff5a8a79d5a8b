/*
 * Holds the editable list of contest prizes for the prize-setting view. getPrizes fills an empty
 * list with three default prizes, and addPrize appends one and tells the view. createPrize names
 * each new prize by how many prizes the list already has. When a list already exists, setPrizes
 * replaces its contents in place, so a list handed out earlier by getPrizes sees the change.
 */
package com.fz.childmodule.match.ui.presenter;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.data.javabean.FZContestPrize;
import com.fz.childmodule.match.ui.contract.FZContestPrizeSetContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class FZContestPrizeSetPresenter extends FZBasePresenter implements FZContestPrizeSetContract.IPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FZContestPrize> prizes;
    public int type;
    public FZContestPrizeSetContract.IView view;

    /**
     * prizes may be null; a list passed in is kept by reference, so later edits change the
     * caller's list.
     */
    public FZContestPrizeSetPresenter(FZContestPrizeSetContract.IView view, @Nullable List<FZContestPrize> prizes, int type) {
        this.view = view;
        this.view.setPresenter(this);
        this.prizes = prizes;
        this.type = type;
    }

    @Override
    public List<FZContestPrize> getPrizes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9075, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // An empty list gets three prizes in turn, named at sizes 0, 1 and 2 as first, second and
        // third prize; a null list is created before the adds, since createPrize reads its size.
        if (Utils.isListEmpty(this.prizes)) {
            if (this.prizes == null) {
                this.prizes = new ArrayList();
            }
            this.prizes.add(createPrize());
            this.prizes.add(createPrize());
            this.prizes.add(createPrize());
        }
        return this.prizes;
    }

    public void setPrizes(List<FZContestPrize> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9074, new Class[]{List.class}, Void.TYPE).isSupported) {
            List<FZContestPrize> current = this.prizes;
            if (current != null) {
                current.clear();
                this.prizes.addAll(list);
                return;
            }
            this.prizes = list;
        }
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void addPrize() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9076, new Class[0], Void.TYPE).isSupported) {
            FZContestPrize prize = createPrize();
            // prizes must be non-null, as it is after getPrizes; with three prizes already present
            // the new one is named "优胜奖".
            this.prizes.add(prize);
            this.view.addPrize(prize);
        }
    }

    @Override
    public void subscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9073, new Class[0], Void.TYPE).isSupported) {
            super.subscribe();
        }
    }

    public final FZContestPrize createPrize() {
        String prizeName;
        String laterPrizeName;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9077, new Class[0], FZContestPrize.class);
        if (result.isSupported) {
            return (FZContestPrize) result.result;
        }
        FZContestPrize prize = new FZContestPrize();
        // Size 0 gives "一等奖", size 1 "二等奖", size 2 "三等奖", and 3 or more "优胜奖", so from the fourth
        // prize on every new one shares that name.
        if (Utils.isListEmpty(this.prizes)) {
            prizeName = "一等奖";
        } else {
            if (this.prizes.size() == 1) {
                laterPrizeName = "二等奖";
            } else {
                laterPrizeName = this.prizes.size() == 2 ? "三等奖" : "优胜奖";
            }
            prizeName = laterPrizeName;
        }
        prize.prize_name = prizeName;
        // Each new prize starts with a count of one, kept as a string.
        prize.prize_count = "1";
        return prize;
    }
}
