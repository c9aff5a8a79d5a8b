/*
 * Background task that loads the city list from NetInterface and passes it to a listener, which
 * matches on the name GetCitiesTask to route the result.
 */
package com.prilavex.child.peiyin.fragment;

import android.content.Context;

import com.fz.childmodule.mine.service.data.City;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

import java.util.List;

public class GetCitiesTask extends ProgressTask<List<City>> {
	private OnLoadFinishListener finishListener;

	protected GetCitiesTask(Context context, OnLoadFinishListener finishListener) {
		// ChangeRankCityActivity compares against this exact string, so the two must stay equal.
		super(context, "GetCitiesTask");
		this.finishListener = finishListener;
	}

	@Override
	protected List<City> getData() throws Exception {
		return NetInterface.getInstance().getCities();
	}

	@Override
	protected void onLoadFinished(List<City> t) {
		// With no listener, the loaded list is dropped.
		if (finishListener != null) {
			finishListener.OnLoadFinished(taskName, t);
		}
	}
}
