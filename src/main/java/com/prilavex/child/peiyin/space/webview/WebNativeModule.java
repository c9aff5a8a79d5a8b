/*
 * Turns a link string from a web page into an Intent for a native screen. getActionIntent first
 * runs parseUri, which stores the scheme, the trimmed host and any recognised query values in this
 * object's fields. It then picks a builder by comparing the host, case-insensitively, with one of
 * four page names. Each builder parses the same string again, overwrites only the fields its
 * screen needs, and passes them to that screen's createIntent. Fields are never reset, so on a
 * reused instance a key absent from a later link keeps the value an earlier link stored.
 */
package com.prilavex.child.peiyin.space.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.welvonor.publicutils.StringUtil;
import com.prilavex.child.peiyin.Room.Course.CourseActivity;
import com.prilavex.child.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.view.CLog;

import java.util.Set;

/** 
 * @ClassName: WebNativeModule 
 * @Description: h5页面跳转工具类
 */
public class WebNativeModule {
	public static final String APP_NAME = "englishtalk";
	private static final String AMPERSAND = "&";
	private static final String COLON = ":";
	private static final String DOUBLE_SLASH = "//";
	private static final String EQUAL_SIGN = "=";
	private static final String TAG = "WebNativeModule";
	/**
	 * Host names that select the target screen in getActionIntent; they are compared with
	 * equalsIgnoreCase, so upper-case hosts match too.
	 */
	private static final String PLAY_COURSE = "play_course";
	private static final String PLAY_ALBUM_COURSE = "play_album_course";
	private static final String PLAY_DUBBING_ART = "play_dubbing_art";
	/**
	 * Query keys as a link must spell them, in any letter case, for example ?couserId=12&level=2.
	 */
	private static final String COURSEID = "couserId";
	private static final String ALBUMID = "albumId";
	private static final String DUBBINGARTID = "dubbingArtId";
	private static final String LEVEL = "level";
	private static final String GOTO_SPACE = "goto_sapce";
	private static final String UID = "uid";
	private static final String NICKNAME = "nickname";
	/**
	 * Filled by parseUri and the create methods; each field holds the last value parsed, and the
	 * int and long fields stay 0 on a fresh instance until a link carries their key.
	 */
	private String appName;
	private String pageIntent;
	private long couserId;
	private long albumId;
	private int dubbingArtId;
	private int level;
	private int uid;
	private String nickname;
	/**
	 * @Title: parseUri
	 * @Description: 解析节目地址
	 * @param: @param strUri 字符串
	 * @param: @return 是否解析成功
	 * @return: boolean
	 */
	public boolean parseUri(String strUri) {
		// Returns false for a null string, a missing host or a null parameter set, and true
		// otherwise, even when no key is recognised; a missing scheme is only logged and leaves
		// appName null.
		if (strUri == null) {
			CLog.d(TAG, "parseUri strUri == null");
			return false;
		}
		Uri uri = Uri.parse(strUri);
		if (uri == null) {
			CLog.d(TAG, "parseUri context == null");
			return false;
		}
		String scheme = uri.getScheme();
		if (scheme == null) {
			CLog.d(TAG, "parseUri scheme == null");
		}

		appName = scheme;
		String page = uri.getHost();
		if (page == null) {
			CLog.d(TAG, "parseUri page == null");
			return false;
		}
		pageIntent = page.trim();

		// The set lists each distinct key once, and getQueryParameter returns the first value of a
		// repeated key, so ?level=1&level=2 stores level 1.
		Set<String> paramNames = uri.getQueryParameterNames();
		if (paramNames == null) {
			CLog.d(TAG, "parseUri paramNames == null");
			return false;
		}
		// Keys other than the six known ones are ignored; numeric values are converted through
		// StringUtil.putLong or putInt.
		for (String name : paramNames) {
			if (name != null) {
				if (name.equalsIgnoreCase(COURSEID)) {
					couserId = StringUtil.putLong(uri.getQueryParameter(name));
				} else if (name.equalsIgnoreCase(ALBUMID)) {
					albumId = StringUtil.putLong(uri.getQueryParameter(name));
				} else if (name.equalsIgnoreCase(LEVEL)) {
					level = StringUtil.putInt(uri.getQueryParameter(name));
				}else if (name.equalsIgnoreCase(UID)) {
					uid = StringUtil.putInt(uri.getQueryParameter(name));
				}else if (name.equalsIgnoreCase(NICKNAME)) {
					nickname = uri.getQueryParameter(name);
				}else if (name.equalsIgnoreCase(DUBBINGARTID)) {
					dubbingArtId = StringUtil.putInt(uri.getQueryParameter(name));
				}
			}
		}
		return true;
	}
	
	public Intent getActionIntent(Context context, String strUri){
		boolean bRet = this.parseUri(strUri);
		if (!bRet) {
			CLog.d(TAG, "getActionIntent parseUri fail");
			return null;
		}

		if (strUri == null) {
			CLog.d(TAG, "getActionIntent strUri == null");
			return null;
		}
		
		Intent intent = null;
		// pageIntent cannot be null here, because parseUri already returned false when the host
		// was missing.
		if (this.pageIntent.equalsIgnoreCase(PLAY_COURSE)) {// 跳转课程
			intent = createCourseIntent(context, strUri);
		} else if (this.pageIntent.equalsIgnoreCase(PLAY_ALBUM_COURSE)) { // 跳转专辑课
			intent = createAlubmCourseIntent(context, strUri);
		}else if (this.pageIntent.equalsIgnoreCase(PLAY_DUBBING_ART)) { // 跳转配音秀
			intent = createDubbingArtIntent(context, strUri);
		}else if (this.pageIntent.equalsIgnoreCase(GOTO_SPACE)) { // 跳转个人空间
			intent = createSpaceIntent(context, strUri);
		}
		return intent;
	}
	
	/**
	 * @Title: createSpaceIntent
	 * @Description: 创建个人页面Intent
	 * @param context context
	 * @param strUri 节目字符串
	 * @return Intent 返回的Intent
	 */
	private Intent createSpaceIntent(Context context, String strUri) {
		// Re-reads only uid and nickname from the link; a missing key keeps the value already
		// stored, so a link without uid passes 0 on a fresh instance.
		if (context == null) {
			CLog.d(TAG, "createDubbingArtIntent context == null");
			return null;
		}
		if (strUri == null) {
			CLog.d(TAG, "createDubbingArtIntent strUri == null");
			return null;
		}
		Uri uri = Uri.parse(strUri);
		if (uri == null) {
			CLog.d(TAG, "createDubbingArtIntent uri == null");
			return null;
		}
		Set<String> paramNames = uri.getQueryParameterNames();
		if (paramNames == null) {
			CLog.d(TAG, "createDubbingArtIntent paramNames == null");
			return null;
		}
		for (String name : paramNames) {
			if (name != null) {
				if (name.equalsIgnoreCase(UID)) {
					this.uid = StringUtil.putInt(uri.getQueryParameter(name));
				}else if (name.equalsIgnoreCase(NICKNAME)) {
					this.nickname = uri.getQueryParameter(name);
				}
			}
		}
		return SpaceActivity.createIntent(context, this.uid,this.nickname);
	}

	/**
	 * @Title: createDubbingArtIntent
	 * @Description: 创建配音秀页面Intent
	 * @param context context
	 * @param strUri 节目字符串
	 * @return Intent 返回的Intent
	 */
	private Intent createDubbingArtIntent(Context context, String strUri) {
		// Only dubbingArtId is read; without that key, HotRankInfoActivity receives the stored
		// value, 0 on a fresh instance.
		if (context == null) {
			CLog.d(TAG, "createDubbingArtIntent context == null");
			return null;
		}
		if (strUri == null) {
			CLog.d(TAG, "createDubbingArtIntent strUri == null");
			return null;
		}
		Uri uri = Uri.parse(strUri);
		if (uri == null) {
			CLog.d(TAG, "createDubbingArtIntent uri == null");
			return null;
		}
		Set<String> paramNames = uri.getQueryParameterNames();
		if (paramNames == null) {
			CLog.d(TAG, "createDubbingArtIntent paramNames == null");
			return null;
		}
		for (String name : paramNames) {
			if (name != null) {
				if (name.equalsIgnoreCase(DUBBINGARTID)) {
					this.dubbingArtId = StringUtil.putInt(uri.getQueryParameter(name));
				} 
			}
		}
		return HotRankInfoActivity.createIntent(context,this.dubbingArtId);
	}

	/**
	 * @Title: createCourseIntent
	 * @Description: 创建课程页面Intent
	 * @param context context
	 * @param strUri 节目字符串
	 * @return Intent 返回的Intent
	 */
	private Intent createCourseIntent(Context context, String strUri) {
		// Single-course link: only couserId is taken, as a long, so couserId=12 gives
		// CourseActivity.createIntent(context, 12).
		if (context == null) {
			CLog.d(TAG, "createCourseIntent context == null");
			return null;
		}
		if (strUri == null) {
			CLog.d(TAG, "createCourseIntent strUri == null");
			return null;
		}
		Uri uri = Uri.parse(strUri);
		if (uri == null) {
			CLog.d(TAG, "createCourseIntent uri == null");
			return null;
		}
		Set<String> paramNames = uri.getQueryParameterNames();
		if (paramNames == null) {
			CLog.d(TAG, "createCourseIntent paramNames == null");
			return null;
		}
		for (String name : paramNames) {
			if (name != null) {
				if (name.equalsIgnoreCase(COURSEID)) {
					this.couserId = StringUtil.putLong(uri.getQueryParameter(name));
				} 
			}
		}
		return CourseActivity.createIntent(context,this.couserId);
	}

	/**
	 * @Title: createAlubmCourseIntent
	 * @Description: 创建专辑课程页面Intent
	 * @param context context
	 * @param strUri 节目字符串
	 * @return Intent 返回的Intent
	 */
	private Intent createAlubmCourseIntent(Context context, String strUri) {
		// Album course link: couserId, albumId and level are re-read and passed together to the
		// four-argument CourseActivity.createIntent, so couserId=12&albumId=3&level=2 yields (12,
		// 3, 2).
		if (context == null) {
			CLog.d(TAG, "createAlubmCourseIntent context == null");
			return null;
		}
		if (strUri == null) {
			CLog.d(TAG, "createAlubmCourseIntent strUri == null");
			return null;
		}
		Uri uri = Uri.parse(strUri);
		if (uri == null) {
			CLog.d(TAG, "createAlubmCourseIntent uri == null");
			return null;
		}
		Set<String> paramNames = uri.getQueryParameterNames();
		if (paramNames == null) {
			CLog.d(TAG, "createAlubmCourseIntent paramNames == null");
			return null;
		}
		for (String name : paramNames) {
			if (name != null) {
				if (name.equalsIgnoreCase(COURSEID)) {
					this.couserId = StringUtil.putLong(uri.getQueryParameter(name));
				} else if (name.equalsIgnoreCase(ALBUMID)) {
					this.albumId = StringUtil.putLong(uri.getQueryParameter(name));
				} else if (name.equalsIgnoreCase(LEVEL)) {
					this.level = StringUtil.putInt(uri.getQueryParameter(name));
				}
			}
		}
		return CourseActivity.createIntent(context,this.couserId,this.albumId,this.level);
	}

	/**
	 * Plain accessors; the setters change stored fields that parseUri and the builders overwrite
	 * whenever the matching key appears in a later link.
	 */
	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPageIntent() {
		return pageIntent;
	}

	public void setPageIntent(String pageIntent) {
		this.pageIntent = pageIntent;
	}

	public long getCouserId() {
		return couserId;
	}

	public void setCouserId(long couserId) {
		this.couserId = couserId;
	}

	public long getAlbumId() {
		return albumId;
	}

	public void setAlbumId(long albumId) {
		this.albumId = albumId;
	}

	public int getDubbingArtId() {
		return dubbingArtId;
	}

	public void setDubbingArtId(int dubbingArtId) {
		this.dubbingArtId = dubbingArtId;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

}
