/*
 * Base presenter for publishing a task to classes: it loads a class list, tracks which classes are
 * selected and the chosen time range, and turns those selections into comma-joined texts for a
 * publish request. submit() queries the classes, marks the one matching classId as selected and
 * calls view.showPublishSuccess. setCount and setTaskType then select or clear a class by id. A
 * subclass reads getSelectedIdsText, getSelectedNames and getSelectedContentIdsText when it builds
 * its request, and uses submitting to block a second one.
 */
package com.fz.childmodule.mclass.ui.publishwork.presenter;

import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.data.bean.FZTaskCourseListBean;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.publishwork.contract.FZPublishTaskForClassContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbsPublishTaskPresenter extends FZBasePresenter implements FZPublishTaskForClassContract.IPresenter {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Classes from the last non-empty query; each bean's isSelected flag is the selection state
	 * that every getter below reads.
	 */
	public List<FZClassBean> classList = new ArrayList<>();
	/**
	 * Held in seconds: the subclass compares it with currentTimeMillis()/1000 and multiplies it by
	 * 1000 for the success screen.
	 */
	public long endTime;
	public ClassModel classModel;
	/**
	 * Class to preselect when submit's result arrives; it is matched against each bean's id.
	 */
	public int classId;
	public FZPublishTaskForClassContract.IView view;
	/**
	 * Guards against overlapping publish requests; the subclass sets and clears it.
	 */
	public boolean submitting;
	public long startTime;

	/**
	 * Registers itself on the view right away, so the view already holds this presenter before any
	 * other call is made.
	 */
	public AbsPublishTaskPresenter(FZPublishTaskForClassContract.IView view, int classId) {
		this.view = view;
		this.classId = classId;
		this.classModel = new ClassModel();
		this.view.setPresenter(this);
	}

	/**
	 * Appends each selected class name followed by a comma and passes the text to
	 * CommonHelper.substringFromStart for the result; returns null when no class is selected.
	 */
	public String getSelectedNames() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12036, new Class[0], String.class);
		if (proxy.isSupported){
			return (String) proxy.result;
		}
		StringBuilder sb = new StringBuilder();
		for (FZClassBean classBean : this.classList) {
			if (classBean.isSelected) {
				sb.append(classBean.name);
				sb.append(",");
			}
		}
		String text = sb.toString();
		if (TextUtils.isEmpty(text)){
			return null;
		}
		return CommonHelper.substringFromStart(text, -1, 0);
	}

	/**
	 * Same scan as getSelectedNames but over ids; the subclass treats a null result as "no class
	 * chosen" and stops publishing.
	 */
	public String getSelectedIdsText() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12035, new Class[0], String.class);
		if (proxy.isSupported){
			return (String) proxy.result;
		}
		StringBuilder sb = new StringBuilder();
		for (FZClassBean classBean : this.classList) {
			if (classBean.isSelected) {
				sb.append(classBean.id);
				sb.append(",");
			}
		}
		String text = sb.toString();
		if (TextUtils.isEmpty(text)){
			return null;
		}
		return CommonHelper.substringFromStart(text, -1, 0);
	}

	// Joins the selected course ids, each repeated by its class count; null when more than 100.
	public String getSelectedContentIdsText() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12037, new Class[0], String.class);
		if (proxy.isSupported){
			return (String) proxy.result;
		}
		StringBuffer buffer = new StringBuffer();
		// Reads the selectedVideos collection held by the ModuleClassGlobalData singleton, not any
		// state of this presenter.
		Iterator<FZICourseVideo> iterator = ModuleClassGlobalData.getInstance().selectedVideos.iterator();
		int count = 0;
		while (iterator.hasNext()) {
			FZICourseVideo video = iterator.next();
			int classCount;
			// The count comes from a string field on four bean types and any other type counts
			// once. A parse failure, such as a non-numeric or null string, is logged and also
			// counts once.
			try {
				if (video instanceof SrtSearchResult) {
					classCount = Integer.parseInt(((SrtSearchResult) video).classCount);
				} else if (video instanceof FZTaskCourseListBean) {
					classCount = Integer.parseInt(((FZTaskCourseListBean) video).classCount);
				} else if (video instanceof FZAlbumCourse) {
					classCount = Integer.parseInt(((FZAlbumCourse) video).classCount);
				} else if (video instanceof FZDubbingCourseBean) {
					classCount = Integer.parseInt(((FZDubbingCourseBean) video).classCount);
				} else {
					classCount = 1;
				}
			} catch (Exception e) {
				FZLogger.debug(e.toString());
				classCount = 1;
			}
			// Example: a video with id 7 and classCount "3" appends "7,7,7,"; a count of zero or
			// less appends nothing.
			for (int i = 0; i < classCount; i++) {
				count++;
				buffer.append(video.getId() + ",");
			}
		}
		// The limit applies to the total after repetition: two videos with counts 60 and 41 give
		// 101 and return null, even though only two videos were chosen.
		if (count > 100) {
			return null;
		}
		// With an empty selection or all-zero counts no id was appended, so an empty string is returned.
		if (buffer.length() == 0) {
			return "";
		}
		// Drops the trailing comma, so "7,7,7," becomes "7,7,7".
		return buffer.substring(0, buffer.length() - 1);
	}

	/**
	 * Builds a new list of the selected ids as strings on each call; changing it does not affect
	 * classList.
	 */
	@Override
	public List<String> getClassIds() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12033, new Class[0], List.class);
		if (proxy.isSupported){
			return (List) proxy.result;
		}
		ArrayList classIds = new ArrayList();
		for (FZClassBean classBean : this.classList) {
			if (classBean.isSelected){
				classIds.add(String.valueOf(classBean.id));
			}
		}
		return classIds;
	}

	@Override
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	@Override
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Returns the live list, so the caller sees later reloads and can change selection flags
	 * through it.
	 */
	@Override
	public List<FZClassBean> getClasses() {
		return this.classList;
	}

    /**
     * Marks the first class whose id equals i as selected and stops scanning. With no match
     * nothing changes, but view.showPublishSuccess still runs.
     */
    @Override
    public void setCount(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 12031, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Iterator it = this.classList.iterator();
        while (true) {
            if (it.hasNext()) {
                FZClassBean classBean = (FZClassBean) it.next();
                if (i == classBean.id) {
                    classBean.isSelected = true;
                    break;
                }
            } else {
                break;
            }
        }
        this.view.showPublishSuccess();
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Counterpart of setCount: clears isSelected on the first class whose id equals i, then calls
     * view.showPublishSuccess.
     */
    @Override
    public void setTaskType(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 12032, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Iterator it = this.classList.iterator();
        while (true) {
            if (it.hasNext()) {
                FZClassBean classBean = (FZClassBean) it.next();
                if (i == classBean.id) {
                    classBean.isSelected = false;
                    break;
                }
            } else {
                break;
            }
        }
        this.view.showPublishSuccess();
    }

    @Override
    public long getEndTime() {
        return this.endTime;
    }

	/**
	 * Shows progress and queries the classes. The subscription is added to the base presenter's
	 * mSubscriptions, so the request is held in that container.
	 */
	@Override
	public void submit() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12030, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.view.showProgress();
		CommonHelper.logBuilderInt(CommonHelper.newBuilderOf("loadClazzs, 班级id == "), this.classId, TAG);
		this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.classModel.queryClasses(1, null, 0, 100), new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {

			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onFail(String msg) {
				if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12041, new Class[]{String.class}, Void.TYPE).isSupported) {
					return;
				}
				// On failure, progress is hidden and the message is shown; classList keeps its
				// previous contents.
				AbsPublishTaskPresenter.this.view.hideProgress();
				AbsPublishTaskPresenter.this.view.showMessage(msg);
			}

			@Override
			public void onSuccess(FZResponse<List<FZClassBean>> response) {
				if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12042, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
					return;
				}
				AbsPublishTaskPresenter.this.view.hideProgress();
				// Only a non-empty result replaces classList. The bean whose id matches classId
				// starts selected, and other beans keep whatever isSelected value the response
				// carried.
				if (!Utils.isListEmpty(response.data)) {
					AbsPublishTaskPresenter.this.classList.clear();
					for (FZClassBean classBean : response.data) {
						if (AbsPublishTaskPresenter.this.classId == classBean.id) {
							classBean.isSelected = true;
						}
						AbsPublishTaskPresenter.this.classList.add(classBean);
					}
					AbsPublishTaskPresenter.this.view.showPublishSuccess();
					return;
				}
				// An empty or null list leaves the old classList in place and shows a prompt to
				// create a class first.
				AbsPublishTaskPresenter.this.view.showMessage("请先创建班级");
			}
		}));
	}

	/**
	 * Sends one tracking event with the outcome. Any exception from the tracking provider is
	 * caught and ignored, so it never reaches the caller.
	 */
	public void trackPublishResult(boolean success) {
		if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 12038, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		try {
			HashMap hashMap = new HashMap();
			FZLogger.debug("make_homeword_click");
			hashMap.put("click_location", "发布活动");
			hashMap.put("is_success", Boolean.valueOf(success));
			hashMap.put("send_from", "app");
			ClassProviderManager.getInstance().mTrackProvider.track("make_homeword_click", hashMap);
		} catch (Exception e) {
		}
	}
}
