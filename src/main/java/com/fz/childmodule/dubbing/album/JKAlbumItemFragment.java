package com.fz.childmodule.dubbing.album;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.dubbing.album.model.JKAlbum;
import com.fz.childmodule.dubbing.album.view.JKAlbumWrapperItemVH;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.lib.childbase.FZBaseRecyclerFragment;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of JKAlbumWrapperFragment's pager: the knowledge-point (jk) albums of one difficulty
 * level (album/getJkAlbumList), a page of ROWS at a time. A tapped row opens the album's detail
 * (JKAlbumWrapperItemVH does that).
 */
public class JKAlbumItemFragment extends FZBaseRecyclerFragment {
    public static final int ROWS = 10;

    public String difficulty;
    public final List<JKAlbum> albums = new ArrayList<>();
    public CommonRecyclerAdapter<JKAlbum> adapter;
    public CompositeDisposable disposables = new CompositeDisposable();
    /** Offset of the next page to ask for. */
    public int start;

    public static JKAlbumItemFragment newInstance(String difficulty) {
        Bundle args = new Bundle();
        args.putString("difficulty", difficulty);
        JKAlbumItemFragment fragment = new JKAlbumItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            difficulty = getArguments().getString("difficulty");
        }
    }

    @Override
    public void initViews(ViewGroup rootView) {
        super.initViews(rootView);
        adapter = new CommonRecyclerAdapter<JKAlbum>(albums) {
            @Override
            public BaseViewHolder<JKAlbum> createViewHolder(int viewType) {
                return new JKAlbumWrapperItemVH();
            }
        };
        refreshView.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshView.setAdapter(adapter);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                load(true);
            }

            @Override
            public void onLoadMore() {
                load(false);
            }
        });
    }

    @Override
    public void subscribe() {
        fetchData();
    }

    @Override
    public void fetchData() {
        showLoading();
        load(true);
    }

    /** Asks for the first page (refresh) or the next one. */
    public void load(final boolean refresh) {
        if (refresh) {
            start = 0;
        }
        disposables.add(FZNetBaseSubscription.subscribe(DubModel.getApi().getJkAlbumList(difficulty, String.valueOf(start), String.valueOf(ROWS)),
                new FZNetBaseSubscriber<FZResponse<List<JKAlbum>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<JKAlbum>> response) {
                        super.onSuccess(response);
                        if (refresh) {
                            albums.clear();
                        }
                        List<JKAlbum> data = response.data;
                        if (data != null) {
                            albums.addAll(data);
                            start += data.size();
                        }
                        if (albums.isEmpty()) {
                            showEmpty();
                        } else {
                            // a short page is the last one
                            showList(data != null && data.size() >= ROWS);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        if (albums.isEmpty()) {
                            showError();
                        } else {
                            refreshView.showLoadMoreError();
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
