/*
 * Parses the home-screen JSON into four sections: top courses, course categories that each carry
 * their own courses, latest courses, and a single ishow item. convertEntityFromObject runs four
 * private parsers in turn, one per key ("tops", "categories", "latest", "ishow"). Each parser
 * builds a fresh object, replaces its field, and catches and prints JSONException, so a malformed
 * section yields a partly filled or empty object instead of failing the whole parse. The getters
 * for tops, latest and ishow lazily create empty objects, so they never return null. The category
 * list has no such fallback.
 */
package com.prilavex.child.peiyin.net.entity;

import android.util.Log;

import com.prilavex.child.peiyin.net.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeEntity implements IConvertBetweenEntityAndJson, Serializable {
	
	private static final long serialVersionUID = 1L;
	private TopsEntity topsEntity = null;
	private List<CourceCategoryEntity> courceCategoryEntitys = null;
	private LatestEntity latestEntity = null;
	private IShowEntity iShowEntity = null;
	
	/**
	 * Creates and stores an empty TopsEntity on first access if nothing was parsed or set, so the
	 * result is never null; the latest and ishow getters follow the same rule.
	 */
	public TopsEntity getTopsEntity() {
		if (topsEntity == null) {
			topsEntity = new TopsEntity();
		}
		return topsEntity;
	}

	public void setTopsEntity(TopsEntity topsEntity) {
		this.topsEntity = topsEntity;
	}

	/**
	 * Unlike the other getters there is no lazy default, so this is null until
	 * convertEntityFromObject runs or the setter assigns a list.
	 */
	public List<CourceCategoryEntity> getCourceCategoryEntitys() {
		return courceCategoryEntitys;
	}

	public void setCourceCategoryEntitys(List<CourceCategoryEntity> courceCategoryEntitys) {
		this.courceCategoryEntitys = courceCategoryEntitys;
	}

	public LatestEntity getLatestEntity() {
		if (latestEntity == null) {
			latestEntity = new LatestEntity();
		}
		return latestEntity;
	}

	public void setLatestEntity(LatestEntity latestEntity) {
		this.latestEntity = latestEntity;
	}

	public IShowEntity getiShowEntity() {
		if(iShowEntity == null){
			iShowEntity = new IShowEntity();
		}
		return iShowEntity;
	}

	public void setiShowEntity(IShowEntity iShowEntity) {
		this.iShowEntity = iShowEntity;
	}

	@Override
	public JSONObject convertJsonObject() throws JSONException {
		return null;
	}

	@Override
	public Object convertEntityFromObject(JSONObject object) {
		// Each step overwrites its field with a newly built object, so calling this again discards
		// earlier results, and a section absent from the new JSON becomes empty rather than
		// keeping old data.
		topsEntity = getTopsEntity(object);
		courceCategoryEntitys = getCourceCategoryEntity(object);
		latestEntity = getLatestEntity(object);
		iShowEntity = getIshowEntity(object);
		return this;
	}

	/**
	 * A missing or JSON-null "tops" is logged and leaves courses null; because courses is assigned
	 * only after the loop, a JSONException on any element also leaves it null.
	 */
	private TopsEntity getTopsEntity(JSONObject object) {
		TopsEntity topsEntity = new TopsEntity();
		try {
			if (object.isNull("tops")) {
				Log.e("TopsEntity", "is tops null!");
			} else {
				List<Course> courses = new ArrayList<Course>();
				JSONArray array = object.getJSONArray("tops");
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					Course course = getCourseFromObject(obj);
					courses.add(course);
				}
				topsEntity.courses = courses;
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return topsEntity;
	}

	/**
	 * An absent "categories" key gives an empty list, never null. Each category must hold its own
	 * nested "categories" array of courses; if one is missing or malformed, the exception ends the
	 * outer loop and only the categories added before it are kept.
	 */
	private List<CourceCategoryEntity> getCourceCategoryEntity(JSONObject object) {
		List<CourceCategoryEntity> courceCategoryEntitys = new ArrayList<CourceCategoryEntity>();
		if (!object.isNull("categories")) {
			try {
				JSONArray cces = object.getJSONArray("categories");
				for (int i = 0; i < cces.length(); i++) {
					CourceCategoryEntity ce = new CourceCategoryEntity();
					JSONObject obj = cces.getJSONObject(i);
					ce.id = JsonUtil.getStringFromJson(obj, "id");
					ce.title = JsonUtil.getStringFromJson(obj, "title");
					ce.iconUrl = JsonUtil.getStringFromJson(obj, "icon");
					
					List<Course> courses = new ArrayList<Course>();
					JSONArray array = obj.getJSONArray("categories");
					for (int j = 0; j < array.length(); j++) {
						JSONObject obj1 = array.getJSONObject(j);
						Course course = getCourseFromObject(obj1);
						courses.add(course);
					}					
					ce.courses = courses;
					
					courceCategoryEntitys.add(ce);
				}
			} catch (JSONException exception) {
				exception.printStackTrace();
			}
		}
		return courceCategoryEntitys;
	}

	/**
	 * Same shape as the tops parser, but each element goes through Course.convertEntityFromObject
	 * with the flag true rather than the field-by-field copy in getCourseFromObject.
	 */
	private LatestEntity getLatestEntity(JSONObject object) {
		LatestEntity latestEntity = new LatestEntity();
		try {
			if (!object.isNull("latest")) {

				List<Course> courses = new ArrayList<Course>();
				JSONArray array = object.getJSONArray("latest");
				for (int i = 0; i < array.length(); i++) {
					JSONObject obj = array.getJSONObject(i);
					Course course = new Course();
					course.convertEntityFromObject(obj, true);
					courses.add(course);
				}
				latestEntity.courses = courses;
			}

		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return latestEntity;
	}
	
	/**
	 * Reads a single object, not an array; a missing key is logged and returns an IShowEntity
	 * still holding its empty-string defaults.
	 */
	private IShowEntity getIshowEntity(JSONObject object) {
		IShowEntity showEntity = new IShowEntity();
		if (object.isNull("ishow")) {
			Log.e("HomeEntity: ", "iShowEntity is null !");
		} else {
			try {
				JSONObject obj = object.getJSONObject("ishow");
				showEntity.id = JsonUtil.getStringFromJson(obj, "id");
				showEntity.title = JsonUtil.getStringFromJson(obj, "title");
				showEntity.iconUrl = JsonUtil.getStringFromJson(obj, "icon");
				showEntity.cover = JsonUtil.getStringFromJson(obj, "cover");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return showEntity;
	}

	/**
	 * The null branch still returns a blank Course, so callers always add a non-null element. Keys
	 * are snake_case, for example "subtitle_en" goes to subtitleEnglish, and only "dif_level" is
	 * read as an int.
	 */
	private Course getCourseFromObject(JSONObject obj) {
		Course course = null;
		if (obj == null) {
			course = new Course();
		} else {
			course = new Course();
			course.id = JsonUtil.getStringFromJson(obj, "id");
			course.uid = JsonUtil.getStringFromJson(obj, "uid");
			course.title = JsonUtil.getStringFromJson(obj, "title");
			course.course_title = JsonUtil.getStringFromJson(obj, "course_title");
			course.nickname = JsonUtil.getStringFromJson(obj, "nickname");
			course.description = JsonUtil.getStringFromJson(obj, "description");
			course.comments = JsonUtil.getStringFromJson(obj, "comments");
			course.supports = JsonUtil.getStringFromJson(obj, "supports");
			course.avatar = JsonUtil.getStringFromJson(obj, "avatar");
			course.video = JsonUtil.getStringFromJson(obj, "video");
			course.audio = JsonUtil.getStringFromJson(obj, "audio");
			course.pic = JsonUtil.getStringFromJson(obj, "pic");
			course.subtitleEnglish = JsonUtil.getStringFromJson(obj, "subtitle_en");
			course.subtitleChinese = JsonUtil.getStringFromJson(obj, "subtitle_zh");
			course.categoryId = JsonUtil.getStringFromJson(obj, "category_id");
			course.albumTitle = JsonUtil.getStringFromJson(obj, "album_title");
			course.views = JsonUtil.getStringFromJson(obj, "views");
			course.top = JsonUtil.getStringFromJson(obj, "top");
			course.status = JsonUtil.getStringFromJson(obj, "status");
			course.createTime = JsonUtil.getStringFromJson(obj, "create_time");
			course.albumId = JsonUtil.getStringFromJson(obj, "album_id");
			course.difLevel = JsonUtil.getIntFromJson(obj, "dif_level");
			course.editor = JsonUtil.getStringFromJson(obj, "editor");
		}
		return course;
	}
}
