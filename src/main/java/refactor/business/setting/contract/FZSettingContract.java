/*
 * MVP contract for the settings screen: the presenter fetches version information and logs out,
 * and the view shows the version, errors or the logged-out state.
 */
package refactor.business.setting.contract;

import com.prilavex.child.peiyin.model.entity.Version;

import refactor.common.base.BaseView;
import refactor.common.base.FZIBasePresenter;

public interface FZSettingContract {

	interface SettingView extends BaseView<Presenter> {

		void showVersion(Version version);

		void showError(String msg);

		void onLogOut();
	}

	interface Presenter extends FZIBasePresenter {

		void getVersion();

		void logOut();
	}
}
