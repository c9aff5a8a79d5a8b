/*
 * A recycler fragment that shows the strategy's description sections, one row per
 * StrategyDetailDesc, with refresh turned off. onCreateView passes itself, its arguments and a
 * join point to an analytics aspect through a closure. setupViews takes those same arguments,
 * builds an adapter that starts empty, attaches it to refreshView and tints the list background.
 * Rows arrive only through showDetailInfo, which hands over the description list when it has
 * entries and then marks the list as having no more data.
 */
package refactor.business.strategy.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.strategy.contract.FZStrategyDescContract;
import refactor.business.strategy.model.bean.FZStrategyDetailInfo;
import refactor.business.strategy.view.viewHolder.FZStrategyDescVH;
import refactor.common.base.FZBaseRecyclerFragment;

/**
 * Description:攻略介绍Fragment
 */
public class FZStrategyDescFragment extends FZBaseRecyclerFragment<FZStrategyDescContract.IPresenter> implements FZStrategyDescContract.StrategyDescView {
    BaseRecyclerAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any Throwable from the aspect call is passed through rethrow unchanged.
        try {
            JoinPoint point = Factory.makeJP(onCreateViewJoinPoint, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new DescCreateViewClosure(new Object[]{this, inflater, container, savedInstanceState, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets the static setupViews reach the base class view creation; the returned root view is
     * what setupViews hands back.
     */
    private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private static JoinPoint.StaticPart onCreateViewJoinPoint;

    static final View setupViews(final FZStrategyDescFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View rootView = fragment.superOnCreateView(inflater, container, savedInstanceState);
        // Created with no data, unlike the content fragment's adapter, so the list stays empty
        // until showDetailInfo supplies rows.
        fragment.adapter = new BaseRecyclerAdapter<FZStrategyDetailInfo.StrategyDetailDesc>() {
            @Override
            public AdapterViewHolder<FZStrategyDetailInfo.StrategyDetailDesc> createHolder(int viewType) {
                // Each holder is given the fragment's context.
                return new FZStrategyDescVH(fragment.context);
            }
        };
        fragment.refreshView.setRefreshEnable(false);
        fragment.refreshView.setLayoutManager(new LinearLayoutManager(fragment.context));
        fragment.refreshView.setAdapter(fragment.adapter);
        // The background goes on the inner RecyclerView, so this must run after superOnCreateView
        // has created refreshView.
        fragment.refreshView.getRecyclerView().setBackgroundResource(R.color.c8);
        return rootView;
    }

    public void showDetailInfo(FZStrategyDetailInfo info) {
        // A null or empty desc list changes nothing, including the has-more flag; otherwise each
        // call passes the list to addData and stops further loading.
        if (info.desc != null && info.desc.size() > 0) {
            adapter.addData(info.desc);
            refreshView.setHasMoreData(false);
        }
    }

    // rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints4() {
        Factory factory = new Factory("FZStrategyDescFragment.java", FZStrategyDescFragment.class);
        // Builds the static part once in the static initializer, before any onCreateView call.
        onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "refactor.business.strategy.view.FZStrategyDescFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 30);
    }

    static {
        initJoinPoints4();
    }
}
