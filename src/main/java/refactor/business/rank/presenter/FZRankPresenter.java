/*
 * Resolves the City for the rank screen once and pushes it to the view on the UI thread. subscribe
 * calls the location callback itself with no info, so the city gets the R.string.intl_all_product
 * name and id 0; the isLocationSuc flag then makes every later location callback return without
 * effect. setCity replaces the stored city without notifying the view.
 */
package refactor.business.rank.presenter;

import android.text.TextUtils;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.fz.childmodule.mine.service.data.City;
import com.prilavex.child.peiyin.util.CityUtil;

import java.util.Timer;

import refactor.AppContext;
import refactor.business.rank.contract.FZRankContract;
import refactor.common.base.FZBasePresenter;
import refactor.common.base.GlobalManager;
import refactor.common.utils.ResUtil;
import refactor.service.location.LocationCallback;
import refactor.service.location.LocationInfo;
import refactor.service.location.LocationService;
import refactor.thirdParty.ThirdPartyLogger;

public class FZRankPresenter extends FZBasePresenter implements FZRankContract.IPresenter, LocationCallback {
    FZRankContract.IView mView;
    LocationService location;
    Timer timer;
    boolean isLocationSuc;

    City city;

    public FZRankPresenter(FZRankContract.IView view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        this.onLocationInfoCallback("", null);

        GlobalManager.getInstance().update(null);
    }


    @Override
    public void onLocationInfoCallback(String code, LocationInfo info) {
        // Only the first call builds a city; the flag is set before any other work, so repeated or
        // late location results are ignored.
        if (!isLocationSuc) {
            isLocationSuc = true;
            cancleTimer();
            city = new City();

            if (info == null) {
                city.name = ResUtil.getString(R.string.intl_all_product);
                city.prov_name = city.name;
                city.id = 0;
            }else{
                city.name = CityUtil.getCityName(AppContext.getContext(), info.getCity());
                city.prov_name = info.getProvince();
                // If the looked-up id is not a number, or the lookup throws, id keeps the value a
                // new City starts with.
                try {
                    city.id = Integer.parseInt(CityUtil.getCityId(city.name));
                } catch (Exception ex) {
                }
                // An empty resolved name falls back to the same string used when there is no
                // location info, while the parsed id is kept.
                if (TextUtils.isEmpty(city.name)) {
                    city.name = ResUtil.getString(R.string.intl_all_product);
                }
            }
            ThirdPartyLogger.log(getClass().getSimpleName(), "onLocation-suc: " + city.name + ":" + city.id);
            // showCity goes through the current activity's runOnUiThread, so it executes on the UI
            // thread whatever thread calls this method.
            IShowDubbingApplication.getInstance().getCurActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.showCity(city);
                }
            });
        }
    }

    private void cancleTimer() {
        try {
            timer.cancel();
            timer = null;
        } catch (Exception e) {
        }
    }

    @Override
    public City getCity() {
        return city;
    }

    @Override
    public void setCity(City city) {
        this.city = city;
    }
}
