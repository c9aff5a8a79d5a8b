/*
 * A recycler fragment that lists strategy audio items, connects each item's play control and row
 * taps to a presenter, and sends locked items to payment. onCreateView passes itself, its
 * arguments and a join point to an analytics aspect through a closure; setupViews takes those same
 * arguments to build the adapter over the presenter's course list and to install the
 * content-click, row-click, load-more and retry listeners. The presenter holds the current item
 * and the detail info, which the handlers read. showCurrentItem redraws one row after its
 * play_state or progress changes, onStop stops playback and resets the current item, and onDestroy
 * releases the presenter.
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
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.navigation.login.LoginChecker;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.business.pay.FZPayActivity;
import refactor.business.strategy.contract.FZStrategyContentContract;
import refactor.business.strategy.model.bean.FZStrategyContentInfo;
import refactor.business.strategy.model.bean.FZStrategyDetailInfo;
import refactor.business.strategy.view.viewHolder.FZStrategyContentVH;
import refactor.common.base.FZBaseRecyclerFragment;
import refactor.common.baseUi.RefreshView;

public class FZStrategyContentFragment extends FZBaseRecyclerFragment<FZStrategyContentContract.IPresenter> implements FZStrategyContentContract.StrategyContentView {
	BaseRecyclerAdapter adapter;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Any Throwable from the aspect call is passed through rethrow unchanged, so checked
		// exceptions escape without a throws clause.
		try {
			JoinPoint point = Factory.makeJP(onCreateViewJoinPoint, this, this,
			  new Object[]{inflater, container, savedInstanceState});
			return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new ContentCreateViewClosure(new Object[]{this, inflater, container, savedInstanceState, point}).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Exposes super.onCreateView to the static setupViews, which cannot call super itself; its
	 * result is the root view that setupViews returns.
	 */
	private View superOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private static JoinPoint.StaticPart onCreateViewJoinPoint;

	static final View setupViews(final FZStrategyContentFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
		View rootView = fragment.superOnCreateView(inflater, container, savedInstanceState);
		FZStrategyContentVH.OnContentClickListener listener = new FZStrategyContentVH.OnContentClickListener() {
			@Override
			public void onContentClick(FZStrategyContentInfo item) {
				// An item is locked when it is not a trial listen and the album is not bought. A
				// locked item opens payment and returns early, so the current item and its row
				// stay as they were.
				if (!item.isTestListening() && !fragment.presenter.getStrategyDetailInfo().isBuy()) {
					fragment.goToPay();
					return;
				}
				// play_state is read as the requested state: 4 pauses, 3 resumes, 5 stops and 2
				// prepares new audio. Other values only make the item current.
				switch (item.play_state) {
					case 4:
						fragment.presenter.pause();
						break;
					case 3:
						fragment.presenter.startPlay();
						break;
					case 5:
						fragment.presenter.stopPlay();
						break;
					case 2:
						// reset the previously playing item before preparing the new audio
						FZStrategyContentInfo curItem = fragment.presenter.getCurItem();
						// curItem is null before anything has played; otherwise the old row is
						// forced to idle with zero progress and redrawn.
						if (curItem != null) {
							curItem.play_state = 5;
							curItem.progress = 0;
							fragment.showCurrentItem(curItem.position);
						}
						fragment.presenter.preparPlay(item.strate_audio);
						break;
					default:
						break;
				}
				// Runs for every click that is not gated, including unknown states, so the clicked
				// item becomes current and its row is redrawn.
				fragment.presenter.setCurItem(item);
				fragment.showCurrentItem(item.position);
			}
		};
		// Every holder shares the single content-click listener defined above.
		fragment.adapter = new BaseRecyclerAdapter<FZStrategyContentInfo>(fragment.presenter.getStrategyCourseList()) {
			@Override
			public AdapterViewHolder<FZStrategyContentInfo> createHolder(int viewType) {
				FZStrategyContentVH vh = new FZStrategyContentVH();
				vh.setListener(listener);
				return vh;
			}
		};
		// Pull-to-refresh is disabled, so onRefresh stays empty; only load-more reaches the
		// presenter.
		fragment.refreshView.setRefreshEnable(false);
		fragment.refreshView.setRefreshListener(new RefreshView.RefreshListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				fragment.presenter.loadMore();
			}
		});

		fragment.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Positions with no item are ignored. Unlike the play handler, this gate checks
				// the item's own isBuy flag rather than the album's detail info.
				if (fragment.adapter.getItem(position) != null) {
					FZStrategyContentInfo info = (FZStrategyContentInfo) fragment.adapter.getItem(position);
					if (!info.isTestListening() && !info.isBuy) {
						fragment.goToPay();
					} else {
						fragment.startActivity(WebViewActivity.createIntent(fragment.context, info.strate_url, "", null));
					}
				}
			}
		});
		// Retry on the empty view reloads the list through presenter.refreshData.
		fragment.refreshView.getEmptyView().setRetryListener(new EmptyViewClickListener(fragment));

		fragment.refreshView.setLayoutManager(new LinearLayoutManager(fragment.context));
		fragment.refreshView.setAdapter(fragment.adapter);
		return rootView;
	}

	/**
	 * A static nested listener that holds the fragment. Its click runs refreshData and then, in a
	 * finally block, reports the click to the analytics aspect, so the report is made even if the
	 * refresh throws.
	 */
	static final class EmptyViewClickListener implements View.OnClickListener {
		private static JoinPoint.StaticPart onClickJoinPoint = null;

		final FZStrategyContentFragment fragment;

		EmptyViewClickListener(FZStrategyContentFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onClick(View v) {
			try {
				JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
				try {
					fragment.presenter.refreshData();
				} finally {
					ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
				}
			} catch (Throwable throwable) {
				throw rethrow(throwable);
			}
		}

		private static void initJoinPoints() {
			Factory factory = new Factory("FZStrategyContentFragment.java", EmptyViewClickListener.class);
			// Built once in the static initializer, so the static part exists before the first
			// onClick.
			onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "refactor.business.strategy.view.FZStrategyContentFragment$5", "android.view.View", "v", "", "void"), 120);
		}

		static {
			initJoinPoints();
		}
	}

	/**
	 * Stores the detail info in the presenter before refreshing, because goToPay and the
	 * content-click gate read it back through getStrategyDetailInfo.
	 */
	public void showDetailInfo(FZStrategyDetailInfo info) {
		presenter.setStrategyDetailInfo(info);
		presenter.refreshData();
	}

	@Override
	public void showCurrentItem(int position) {
		// Redraws only the one row; position must be the item's index in the adapter.
		adapter.notifyItemChanged(position);
	}

	final void goToPay() {
		// Payment opens only when needLogin(true) returns false.
		if (!LoginChecker.needLogin(true)) {
			FZStrategyDetailInfo info = presenter.getStrategyDetailInfo();
			// Prices arrive as strings, and Float.parseFloat throws on a null or non-numeric
			// value. The activity is started with request code 100.
			startActivityForResult(
			  FZPayActivity.createIntent(context, info.album_title,
				Float.parseFloat(info.strate_price),
				Float.parseFloat(info.strate_vip_price), info.course_num,
				info.album_id), 100);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Leaving the screen stops the audio and resets the current row to idle with zero
		// progress, so no stale playing state is shown on return.
		presenter.stopPlay();
		if (presenter.getCurItem() != null) {
			presenter.getCurItem().play_state = 5;
			presenter.getCurItem().progress = 0;
			showCurrentItem(presenter.getCurItem().position);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guarded so that release is called only when a presenter is set.
		if (presenter != null) {
			presenter.release();
		}
	}

	// rethrows a checked Throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static void initJoinPoints3() {
		Factory factory = new Factory("FZStrategyContentFragment.java", FZStrategyContentFragment.class);
		// Builds the onCreateView static part in the static initializer, before any instance can
		// call onCreateView.
		onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "refactor.business.strategy.view.FZStrategyContentFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 39);
	}

	static {
		initJoinPoints3();
	}
}
