/*
 * Sets up a BaseTask with the caller's task name and finish listener and a
 * SimpleProgressLoadingWaitter holding a fixed album-loading message; it adds no request logic of
 * its own.
 */
package com.prilavex.child.peiyin.model.task2;

import android.content.Context;

import com.prilavex.child.peiyin.model.task2.base.BaseTask;
import com.prilavex.child.peiyin.model.task2.base.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task2.base.SimpleProgressLoadingWaitter;

public class GetAlbumDetailTask extends  BaseTask{
	private long album_id;
	private OnLoadFinishListener params;
	
	public GetAlbumDetailTask(Context context,String taskName,OnLoadFinishListener listener){
		super(0, taskName, null);
		setmLoadingWaitter(new SimpleProgressLoadingWaitter(context, "正在加载专辑数据..."));
		setmOnLoadFinishListener(listener);
	}
	
	
	
}
