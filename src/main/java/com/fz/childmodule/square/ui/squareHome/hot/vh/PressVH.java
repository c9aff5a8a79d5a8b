/*
 * Shows a horizontal row of press items that cannot be scrolled, with a more link, and turns taps
 * on them into tracking events and screen jumps. findView resolves pressList and moreView, and it
 * has to run before updateView, which uses both. updateView feeds the wrapper's selectedHandouts
 * to a CommonRecyclerAdapter whose PressItemVH rows each size themselves to a third of the screen
 * width. An item tap sends square_hot_press through mITrackProvider and opens an album center
 * intent from mIStudyParkProvider. The more link sends square_hot_more and opens the album center
 * list; both providers come from ARouter injection in the constructor.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.squareHome.hot.bean.SelectedHandoutsBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperSelectedHandouts;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

import app.util.CommonHelper;

/**
 * Row view holder for the hot-press section of the square home: a horizontal list of press items
 * plus a "more" link. The inner adapter and all listeners are built on the first updateView call
 * and rebuilt whenever a different wrapper is bound.
 */
public class PressVH extends BaseViewHolder<Object> {
    /**
     * Read by each PatchProxy.proxy guard in this class; when a guard reports isSupported, the
     * patch result stands and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CommonRecyclerAdapter<SelectedHandoutsBean> adapter;
    public RecyclerView pressList;
    public TextView moreView;
    /**
     * Kept from the constructor and used instead of mContext for image loading and as the
     * launching context of every navigation from this row.
     */
    public Activity activity;
    /**
     * Compared by identity with !=, so a distinct wrapper object with equal contents still causes
     * a full rebuild.
     */
    private WrapperSelectedHandouts boundWrapper;
    /**
     * Both providers are assigned by PressVH$$ARouter$$Autowired during the constructor, using the
     * route path given in each annotation.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;
    @Autowired(name = "/park/router/IStudyParkProvider")
    public IStudyParkProvider mIStudyParkProvider;

    public PressVH(Activity activity) {
        this.activity = activity;
        // Looks up PressVH$$ARouter$$Autowired and calls its inject, so the two provider fields
        // are set before any bind or click.
        ARouter.getInstance().inject(this);

    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 21825, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        pressList = itemView.findViewById(R.id.recyclerView);
        moreView = itemView.findViewById(R.id.tv_more);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_item_press;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 21826, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Non-null data of any other type throws ClassCastException at this cast; null passes the
        // cast and is dropped by the next check.
        final WrapperSelectedHandouts wrapper = ((WrapperSelectedHandouts) data);
        if (wrapper == null) return;
        // Built on the first call and again whenever a different wrapper is bound, so the adapter
        // and listeners always use the list and the wrapper of the current bind.
        if (adapter == null || boundWrapper != wrapper) {
            boundWrapper = wrapper;
            adapter = new CommonRecyclerAdapter<SelectedHandoutsBean>(wrapper.selectedHandouts) {
                @Override
                public BaseViewHolder<SelectedHandoutsBean> createViewHolder(int viewType) {
                    // A patch can supply the row holder; otherwise every row is a PressItemVH
                    // whatever the viewType.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 21828, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new PressItemVH();
                }
            };
            pressList.setAdapter(adapter);
            // Returning false from canScrollHorizontally keeps the row from being dragged, so only
            // the items that fit the width are visible: three at the PressItemVH width of a third
            // of the screen minus 15 dp.
            LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false){
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            pressList.setLayoutManager(llm);
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 21829, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Reads from the bound wrapper's list, the same list the adapter was given, so
                    // the position indexes match.
                    SelectedHandoutsBean bean = wrapper.selectedHandouts.get(position);
                    // Tracking sits in its own try block, so an exception while building or
                    // sending the event is swallowed and the tap still navigates.
                    try {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("nterbehavior","点击");
                        map.put("show_location","广场热门推荐");
                        // Only an is_learn of "1" is tracked as studied; any other value, null
                        // included since "1".equals handles null, is tracked as not studied.
                        if ("1".equals(bean.is_learn)) {
                            map.put("is_study", true);
                        }else{
                            map.put("is_study", false);
                        }
                        map.put("press_id", bean.id);
                        map.put("press_name", bean.name);
                        mITrackProvider.track("square_hot_press", map);
                    } catch (Exception e) {
                    }
                    // The extra is added only when the provider returns an intent; the intent,
                    // null or not, is then handed to OriginJump.
                    Intent intent = mIStudyParkProvider.openAlbumCenter(activity, bean.id, bean.name, bean.volume);
                    if (intent != null) {
                        intent.putExtra("k_from", "广场");
                    }
                    new OriginJump(activity, intent).jump();
                }
            });
            moreView.setOnClickListener(new View.OnClickListener(){
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // On the patched path the click is still reported to
                    // SensorsDataAutoTrackHelper before returning, so the auto-track call runs on
                    // both paths.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21830, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    HashMap<String, Object> map = CommonHelper.hashMapOfOne("topic_name", "精选教材");
                    mITrackProvider.track("square_hot_more", map);
                    // This intent is started directly with activity.startActivity, not through
                    // OriginJump as the item tap is.
                    Intent rIntent = mIStudyParkProvider.openAlbumCenterList(activity);
                    rIntent.putExtra("k_from", "广场");
                    activity.startActivity(rIntent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * A non-static inner class, so each row can reach the outer activity for image loading; every
     * instance holds a reference to its PressVH.
     */
    public class PressItemVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public LinearLayout rootLayout;
        public ImageView imageBg;
        public TextView titleView;
        public CardView cardView;
        public TextView tagView;

        @Override
        public void findView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21831, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            imageBg = view.findViewById(R.id.imgBg);
            titleView = view.findViewById(R.id.textTitle);
            cardView = view.findViewById(R.id.card_view);
            tagView = view.findViewById(R.id.tv_tag);
            TextView vipFlag = view.findViewById(R.id.tv_vip_flag);
            rootLayout = view.findViewById(R.id.root_linear);

            // Three items share the screen width less 15 dp; for example, a 1080 px screen where
            // dpToPx gives 45 px for 15 dp yields (1080 - 45) / 3 = 345 px.
            float itemWidth = (FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 15)) / 3f;
            // The height is the width divided by 0.68715084, so the card is taller than wide: 345
            // px wide gives 502 px after the int truncation below.
            float itemHeight = itemWidth / 0.68715084f;
            // The cast requires the card and, further down, the title to sit directly in a
            // LinearLayout in child_square_item_press_innner; another parent type throws
            // ClassCastException.
            LinearLayout.LayoutParams cardParam = (LinearLayout.LayoutParams) cardView.getLayoutParams();
            cardParam.height = (int) (itemHeight);
            cardParam.width = (int) itemWidth;
            cardView.setLayoutParams(cardParam);

            // The root is handled as plain ViewGroup.LayoutParams, so its parent can be of any
            // type; only the width is changed and the height stays as the layout sets it.
            ViewGroup.LayoutParams rootParam = rootLayout.getLayoutParams();
            rootParam.width = (int) itemWidth;
            rootLayout.setLayoutParams(rootParam);

            LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            titleParam.width = (int) itemWidth;
            titleView.setLayoutParams(titleParam);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.child_square_item_press_innner;
        }

        @Override
        public void updateView(Object data, int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 21833, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            SelectedHandoutsBean bean = ((SelectedHandoutsBean) data);
            // A second Robust guard, keyed to the SelectedHandoutsBean signature, runs after the
            // cast; a null bean also returns here.
            if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 21832, new Class[]{SelectedHandoutsBean.class, Integer.TYPE}, Void.TYPE).isSupported || bean == null) {
                return;
            }
            // When the name or pic is empty, the title or image keeps whatever the holder showed
            // for its previous bean.
            if (!TextUtils.isEmpty(bean.name))
                titleView.setText(bean.name);
            // Only "0" hides and "1" shows the tag; any other value, or an empty one, leaves the
            // visibility as it was.
            if (!TextUtils.isEmpty(bean.is_learn)){
                if (bean.is_learn.equals("0")){
                    tagView.setVisibility(View.GONE);
                }else if (bean.is_learn.equals("1")){
                    tagView.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(bean.pic)) {
                ChildImageLoader.getInstance().loadImage(activity, imageBg, bean.pic);
            }
        }
    }

}
