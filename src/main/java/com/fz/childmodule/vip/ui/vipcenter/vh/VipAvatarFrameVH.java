/*
 * Shows a horizontal row of VIP avatar frames in a vip-center card and runs the redeem flow for
 * them. findView wires the "more" link and adds item spacing; bind then fills the shared datas
 * list and creates the adapter once, or refreshes it. Tapping a frame opens a CashDialog, and
 * confirming a "state_cash" choice calls exchangeFrame. exchangeFrame asks the presenter to
 * exchange the frame and, on success, opens a second dialog that can wear the frame or open the
 * module's link page.
 */
package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.ExchangeEntity;
import com.fz.childmodule.vip.data.javabean.VipAvatarFrameEntity;
import com.fz.childmodule.vip.data.javaimpl.IVipModuleDataItem;
import com.fz.childmodule.vip.ui.contract.IVipHomeContract;
import com.fz.childmodule.vip.ui.presenter.VipHomePresenter;
import com.fz.childmodule.vip.vh.VipAvatarFrameItemVH;
import com.fz.childmodule.vip.widget.dialog.CashDialog;
import com.fz.lib.ui.helper.RecycleViewHelper;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipAvatarFrameVH extends MyBaseViewHolder {
    public RecyclerView recyclerView;
    public TextView moreText;
    public List<VipAvatarFrameEntity> datas = new ArrayList<>();
    public CommonRecyclerAdapter adapter;
    /**
     * Reassigned on every frame tap, so the first dialog's callbacks dismiss whichever dialog this
     * field holds when they run.
     */
    public CashDialog cashDialog;
    /**
     * Result dialog shown after a successful exchange, replaced on each success the same way as
     * cashDialog.
     */
    public CashDialog dialog = null;

    public IVipHomeContract.IPresenter presenter;

    /**
     * Set only by a bind that passes validation and read by both link-opening paths, which do
     * nothing or use the last valid item until then.
     */
    public IVipModuleDataItem moduleItem;

    public VipAvatarFrameVH(IVipHomeContract.IPresenter presenter) {
        ARouter.getInstance().inject(this);
        this.presenter = presenter;
    }

    @Override
    public void findView(View view) {
        TextView titleText = view.findViewById(R.id.title);
        recyclerView = view.findViewById(R.id.recycle_view);
        moreText = view.findViewById(R.id.more_text);
        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(moduleItem != null) {
                    GlobalRouter.getInstance().startWebViewActivity(moduleItem.getLine());
                }
            }
        });

        int itemWidth = FZUtils.dpToPx(mContext,100);
        int edge = FZUtils.dpToPx(mContext,10);
        int screenWidth = FZUtils.getScreenWidth(mContext);
        // Leftover width split into the two gaps between three 100dp items, after removing 20dp
        // (twice the 10dp edge); e.g. a 1080px screen at 3x density gives (1080 - 60 - 900) / 2 =
        // 60px.
        int centerSpace = (screenWidth - FZUtils.dpToPx(mContext,20) - 3*itemWidth)/2;
        RecycleViewHelper.RecyclerItemDecorationMargin recyclerItemDecorationMargin =
                new RecycleViewHelper.RecyclerItemDecorationMargin(edge,centerSpace,3);
        recyclerView.addItemDecoration(recyclerItemDecorationMargin);


    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_avatar_frame;
    }

    @Override
    public void bind(Object data, int position) {
        IVipModuleDataItem item = (IVipModuleDataItem) data;
        // When hasValidData rejects the frame list, the card keeps its previous moduleItem, list
        // and adapter unchanged.
        if(!hasValidData(item.getAvatarFrame())){
            return;
        }

        moduleItem = item;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        // The adapter is handed this same list instance, so refills go through clear/addAll rather
        // than replacing the field, and notifyDataSetChanged redraws.
        datas.clear();
        datas.addAll(item.getAvatarFrame());
        if(adapter == null){
            adapter = createAdapter();
            adapter.setDatas(datas);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }


    }

    private CommonRecyclerAdapter createAdapter() {
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<VipAvatarFrameEntity>() {
            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                return new VipAvatarFrameItemVH(new VipAvatarFrameItemVH.Callback() {
                    @Override
                    public void onClick(VipAvatarFrameEntity entity) {
                        // The first dialog opens in the "state_avatar_frame_in" state; the
                        // callbacks below receive the state the dialog reports at click time.
                        cashDialog = new CashDialog(mContext, "state_avatar_frame_in", entity, new CashDialog.Callback() {
                            @Override
                            public void onSureClick(String state) {
                                // Only a confirm in "state_cash" triggers an exchange, but the
                                // dialog is dismissed for every state.
                                if (state.equals("state_cash")) {
                                    exchangeFrame(entity, "state_cash");
                                }
                                cashDialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(String state) {
                                // A cancel in any other state leaves the dialog open.
                                if (state.equals("state_wear") || state.equals("state_cash")) {
                                    cashDialog.dismiss();
                                }
                            }
                        });
                        cashDialog.show();
                    }

                    @Override
                    public void onExchange(VipAvatarFrameEntity entity, String state) {
                        // The item view can also ask for an exchange directly, with its own state,
                        // skipping the first dialog.
                        exchangeFrame(entity, state);
                    }
                });
            }
        };
        return adapter;
    }

    /**
     * 兑换头像框
     */
    private void exchangeFrame(VipAvatarFrameEntity entity, String state) {
        // Sends the frame id, the VIP price as text in two slots, and a fixed "1", plus the state
        // that decides the follow-up dialog.
        presenter.exchange(entity.getId(), entity.getVipPrice() + "", "1", entity.getVipPrice() + ""
                , state, new VipHomePresenter.ExchangeSuccess() {
                    @Override
                    public void onExchanged(ExchangeEntity exchangeEntity, String state) {
                        String exchangeState = "";
                        // Maps the exchange state to the result dialog: "state_add_package" shows
                        // "state_wear", "state_cash" shows "state_success", and any other state
                        // shows nothing.
                        if (state.equals("state_add_package")) {
                            exchangeState = "state_wear";
                        } else if (state.equals("state_cash")) {
                            exchangeState = "state_success";
                        } else {
                            return;
                        }
                        dialog = new CashDialog(mContext, exchangeState, entity, new CashDialog.Callback() {
                            @Override
                            public void onSureClick(String state) {
                                // Confirming wears the frame by the id in the exchange response,
                                // not the entity's id.
                                presenter.wearAvatarFrame(exchangeEntity.getAvatarFrameId());
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(String state) {
                                if (state.equals("state_wear")) {
                                    dialog.dismiss();
                                } else if (state.equals("state_success")) {
                                    // In the success state, cancel opens the module's link page
                                    // without dismissing the dialog.
                                    GlobalRouter.getInstance().startWebViewActivity(moduleItem.getLine());
                                }
                            }
                        });
                        dialog.show();
                    }
                });
    }
}
