/*
 * A list row view holder with three tappable areas. findView looks up each layout and wires it to
 * this holder, so onClick must compare the clicked view by reference to pick the action. Rank taps
 * go to the constructor's listener, constant taps open the match provider's home, and fruit taps
 * build mini program parameters and hand them to LaunchMiniProgram. Binding a teacher leaves the
 * row unchanged.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.view.ViewGroup;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZInsTeacher;
import com.fz.childmodule.mclass.data.impl.OnInsRankClickListener;
import com.fz.childmodule.mclass.util.LaunchMiniProgram;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.data.ChildConstants;

/**
 * Like the S variant, but the constant entry passes true to openHome and a third "fruit" entry
 * launches a mini program.
 */
public class FZInstituteEnumTVH extends FZBaseViewHolder implements View.OnClickListener {
    public ViewGroup rankLayout;
    public ViewGroup constantLayout;
    public ViewGroup fruitLayout;
    private OnInsRankClickListener rankClickListener;

    @Override
    public void updateView(Object data, int posInListView) {
        bindTeacher((FZInsTeacher) data, posInListView);
    }

    public FZInstituteEnumTVH(OnInsRankClickListener clickListener) {
        this.rankClickListener = clickListener;
    }

    @Override
    public void findView(View rootView) {
        // Each lookup result is dereferenced at once to register the listener, so all three ids
        // must exist in the T layout.
        rankLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutRank);
        rankLayout.setOnClickListener(this);

        constantLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutConstant);
        constantLayout.setOnClickListener(this);

        fruitLayout = (ViewGroup) rootView.findViewById(R.id.mLayoutFruit);
        fruitLayout.setOnClickListener(this);
    }

    public void bindTeacher(FZInsTeacher data, int posInList) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_enum_t;
    }

    @Override
    public void onClick(View v) {
        if (v == rankLayout) {
            rankClickListener.onInsRankClick();
        } else if (v == constantLayout) {
            ClassProviderManager.getInstance().mMatchProvider.openHome(mContext, true, "");
        } else if (v == fruitLayout) {
            LaunchMiniProgram.Params params = new LaunchMiniProgram.Params();
            // The uid is read from ClassProviderManager at tap time, so getUser() must return a
            // user here; for uid 42 the path becomes
            // pages/index?uid=42&appGoPath=exchange/exchangeList.
            params.path = "pages/index?uid=" + ClassProviderManager.getInstance().getUser().uid + "&appGoPath=exchange/exchangeList";
            params.userName = "YOUR_EXCHANGE_MINI_PROGRAM_ID";
            // Yields 0 when ChildConstants.IS_RELEASE is true and 1 otherwise, so release and
            // non-release builds ask LaunchMiniProgram for different program types.
            params.type = ChildConstants.IS_RELEASE ? 0 : 1;
            LaunchMiniProgram.getInstance().launch(mContext, params);
        }
    }
}
