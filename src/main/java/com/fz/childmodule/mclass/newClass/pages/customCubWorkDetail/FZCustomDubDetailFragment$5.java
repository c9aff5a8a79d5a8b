/*
 * Handles the channel picked in the share dialog that the fragment's share method opens. It maps
 * the chosen ShareDialog item to an integer flag for ShareProxy and stores a display name in the
 * fragment's shareChannelName. It then passes the ShareEntity it was given to ShareProxy.share. Of
 * the share callbacks, only an error does anything: it shows the message as a short toast, while
 * success and cancel are ignored.
 */
package com.fz.childmodule.mclass.newClass.pages.customCubWorkDetail;

import com.fz.childmodule.mclass.data.bean.FZStudentPunchData;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCustomDubDetailFragment$5 implements ShareDialog.ShareListener{

public static ChangeQuickRedirect changeQuickRedirect;

public final FZCustomDubDetailFragment fragment;

/**
 * Filled in by FZCustomDubDetailFragment.share; onShare may change its text in place before
 * sharing.
 */
public final ShareEntity shareEntity;

public final FZStudentPunchData studentPunchData;

           public FZCustomDubDetailFragment$5(FZCustomDubDetailFragment fragment, ShareEntity shareEntity, FZStudentPunchData studentPunchData){
           this.fragment = fragment;
           this.shareEntity=shareEntity;
           this.studentPunchData=studentPunchData;
           }

           @Override
           public void onShare(ShareDialog.ShareItem shareItem){
           if(PatchProxy.proxy(new Object[]{shareItem},this,changeQuickRedirect,false,9748,new Class[]{ShareDialog.ShareItem.class},Void.TYPE).isSupported){
           return;}
           // Each of the five items the fragment adds is matched below. Any other item keeps flag
           // 0 and leaves shareChannelName unchanged.
           int shareFlag=0;
           if(shareItem==ShareDialog.ShareItem.WECHAT||shareItem==ShareDialog.ShareItem.WECHAT_2){
           shareFlag=3;
           //微信好友
           this.fragment.shareChannelName="微信好友";
           }else if(shareItem==ShareDialog.ShareItem.FRIENDS||shareItem==ShareDialog.ShareItem.FRIENDS_2){
           shareFlag=4;
           //微信朋友圈
           this.shareEntity.text=this.studentPunchData.share_title;
           this.fragment.shareChannelName="微信朋友圈";
           }else if(shareItem==ShareDialog.ShareItem.QQ){
           shareFlag=1;
           //QQ好友
           this.fragment.shareChannelName="QQ好友";
           }else if(shareItem==ShareDialog.ShareItem.QZONE){
           shareFlag=2;
           //QQ空间
           this.fragment.shareChannelName="QQ空间";
           }else if(shareItem==ShareDialog.ShareItem.WEIBO||shareItem==ShareDialog.ShareItem.WEIBO2){
           shareFlag=5;
           //微博
           this.fragment.shareChannelName="微博";
           }
           // activityOf returns the fragment's mActivity, which is the context the share call runs
           // in.
           ShareProxy.getInstance().share(FZCustomDubDetailFragment.activityOf(this.fragment),shareFlag,this.shareEntity,new ShareCallback(){


           @Override
           public void onSuccess(){
           }

           @Override
           public void onCancel(){
           }

           @Override
           public void onError(String errMsg,String platform){
           if(PatchProxy.proxy(new Object[]{errMsg,platform},this,changeQuickRedirect,false,9749,new Class[]{String.class,String.class},Void.TYPE).isSupported){
           return;}
           try{
           // Any exception from showing the toast is caught and ignored, so the error callback
           // does not throw.
           FZToast.showShortToast(FZCustomDubDetailFragment.activityFor(FZCustomDubDetailFragment$5.this.fragment),errMsg);}catch(Exception ex){
           }

           }
           });
           }
           }
