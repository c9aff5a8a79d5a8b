/*
 * Shows the minimal HttpTask setup: a GET request with a task name and URL, run with no listener
 * or result type.
 */
package com.prilavex.child.peiyin.model.task3;

public class Sample {
	public void getMainPage()
	{
		HttpTask.TaskBuilder builder = new HttpTask.TaskBuilder();
		builder.setHttpType(HttpTask.TaskBuilder.HTTP_GET);
		builder.setTaskName("getMainPage");
		builder.setUrl("https://childapi.dubbing.example/home/index/v3");
		builder.build().execute();
	}
}
