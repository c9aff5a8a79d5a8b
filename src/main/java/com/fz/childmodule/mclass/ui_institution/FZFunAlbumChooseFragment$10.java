/*
 * Handles a tap on one grid item in the album-choose list and opens the matching screen. The
 * result comes from the presenter's data list, which is the same list the adapter shows. The
 * fragment's current type choice and the result's own album flag then pick one of three
 * destinations.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.childmodule.mclass.ui.pickcourse.FZPickAlbumCourseActivity;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunAlbumChooseContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZFunAlbumChooseFragment$10 implements CommonRecyclerAdapter.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FZFunAlbumChooseFragment fragment;

        public FZFunAlbumChooseFragment$10(FZFunAlbumChooseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(View view, int position) {
            // If an installed patch takes over this method (isSupported), return at once and skip
            // the body.
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 14162, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            try {
                // The position indexes the presenter's list because the adapter was built over
                // that same list. A bad index or a failed cast lands in the empty catch, so the
                // tap does nothing.
                VideoFilterResult result = (VideoFilterResult) ((FZFunAlbumChooseContract.Presenter) FZFunAlbumChooseFragment.albumPresenter(fragment)).getDataList().get(position);
                // While the selected type has id "dub_list", every item opens a dub list by its
                // dub_list_id and title. The album flag is not checked in this case.
                if(fragment.selectedNature != null && "dub_list".equals(fragment.selectedNature.id)) {
                    ClassProviderManager.getInstance().mModuleMineProvider.openDubList(fragment.requireContext(), result.dub_list_id, result.getTitle());
                }
                else if(!result.isAlbum()) {
                    // Results that are not albums open the dub provider's preview screen for the
                    // result id. The two nulls are passed on unchanged.
                    fragment.mActivity.startActivity(ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(fragment.mActivity, result.getId(), null, null));
                }
                else {
                    // Albums open the album course picker with the presenter's current search key.
                    FZPickAlbumCourseActivity.buildJump(fragment.mActivity, result.getId(), ((FZFunAlbumChooseContract.Presenter)fragment.mPresenter).getSearchKey(), 3000, 0, false).start();
                }
            }
            catch(Exception e) {
            }
        }
    }
