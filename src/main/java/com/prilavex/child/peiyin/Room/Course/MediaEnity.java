/*
 * Carries what the player needs for one video: its resolved path, subtitle file path, an optional
 * parsed subtitle list and a duration, all filled through plain setters.
 */
package com.prilavex.child.peiyin.Room.Course;

import com.fz.childmodule.dubbing.newFm.model.Srt;

import java.util.List;

public class MediaEnity {
	private String videoPath;
	private List<Srt> srtList;
	private String srtPath;
	private int duration;
	public String getVideoPath() {
		return videoPath;
	}
	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	public List<Srt> getSrtList() {
		return srtList;
	}
	public void setSrtList(List<Srt> srtList) {
		this.srtList = srtList;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public void setSrtPath(String srtPath){
		this.srtPath = srtPath;
	}
	public String getSrtPath(){
		return srtPath;
	}
	/**
	 * Builds a bracketed debug string; the subtitle list is appended only when it is set.
	 */
	public String toString(){
		String venity = "[videoPath:"+this.videoPath+"][duration:"+this.duration+"][srtPath:"+this.srtPath+"]";
		if(srtList != null){
			venity +="[srtList:"+srtList.toString()+"]";
		}
		return venity;
	}
}
