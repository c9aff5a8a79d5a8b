package com.prilavex.child.peiyin.Room.Course;

/**
 * Player lifecycle states; each comment gives the meaning of the state.
 */
public enum PlayState {
	release,//未初始化
	inited,//初始化了
	started,//开始播放状态
	stoped,//结束了播放状态
	paused//暂停状态
}
