/*
 * Background task that fetches the category list for a type and id through the NetInterface
 * singleton, then hands the list to an optional listener under the tag "GetCatagoryTask".
 */
package com.prilavex.child.peiyin.search;

import android.app.Activity;

import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;

import java.util.List;

public class GetCatagoryTask extends ProgressTask<List<Catagory>>{

	private OnLoadFinishListener finishListener;
	private int id;
	private String type;

	public GetCatagoryTask(Activity context,OnLoadFinishListener finishListener,String type,int id) {
		super(context);
		this.finishListener=finishListener;
		this.type=type;
		this.id=id;
	}

	@Override
	protected List<Catagory> getData() throws Exception {
		// Passes along the context held by ProgressTask together with the type and id given to the
		// constructor.
		return NetInterface.getInstance().getCatagoryList(context, type, id);
	}

	@Override
	protected void onLoadFinished(List<Catagory> t) {
		// Without a listener the loaded list is dropped.
		if(finishListener!=null){
			finishListener.OnLoadFinished("GetCatagoryTask", t);
		}

	}

}
