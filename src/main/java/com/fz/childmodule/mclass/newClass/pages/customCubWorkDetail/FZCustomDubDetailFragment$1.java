/*
 * Builds the list adapter for the custom dub detail screen. Every position reports the same view
 * type, and each row gets a FZDoCustomDubItemVH whose item clicks go back to the fragment, which
 * implements that holder's OnItemClickListener.
 */
package com.fz.childmodule.mclass.newClass.pages.customCubWorkDetail;

import com.fz.childmodule.mclass.newClass.pages.doCustomDubWork.vh.FZDoCustomDubItemVH;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZCustomDubDetailFragment$1 extends CommonRecyclerAdapter<FZCustomDubWorkItem>{

public static ChangeQuickRedirect changeQuickRedirect;

/**
 * The owning fragment, passed to each new view holder as its click listener.
 */
public final FZCustomDubDetailFragment fragment;

           public FZCustomDubDetailFragment$1(FZCustomDubDetailFragment fragment, List mData){
           super(mData);
           this.fragment = fragment;
           }

           @Override
           public BaseViewHolder createViewHolder(int viewType){
           // If a Robust patch supports this call, the patch's holder is returned and the default
           // below is skipped.
           PatchProxyResult proxy=PatchProxy.proxy(new Object[]{new Integer(viewType)},this,changeQuickRedirect,false,9744,new Class[]{Integer.TYPE},BaseViewHolder.class);
           if(proxy.isSupported){
           return (BaseViewHolder)proxy.result;}
           return new FZDoCustomDubItemVH(false,false,this.fragment);}

           @Override
           public int getItemViewType(int position){
           // Since the type is constant, createViewHolder builds the same holder for every row
           // whatever viewType it receives.
           return 1;}
           }
