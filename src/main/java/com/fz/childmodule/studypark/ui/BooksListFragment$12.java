/*
 * Click handler for rows of the grade popup. It copies the chosen grade name into both grade
 * labels and marks that row selected. It then stores the position as the fragment's grade index,
 * hides the top label and the popup, and asks the presenter to load publishers for that grade.
 */
package com.fz.childmodule.studypark.ui;

import android.view.View;

import com.fz.childmodule.studypark.ui.contracter.MaterialPressListContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class BooksListFragment$12 implements CommonRecyclerAdapter.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final BooksListFragment fragment;

        public BooksListFragment$12(BooksListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(View view, int position) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 24750, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            fragment.gradeView.setText(fragment.gradeItems.get(position).GradeName);
            fragment.topGradeView.setText(fragment.gradeItems.get(position).GradeName);
            // The row position doubles as the grade index passed to selectGrade and
            // loadPublishers. Row order must therefore match the gradeNames array that
            // initGradeView used to build gradeItems.
            fragment.selectGrade(position);
            fragment.gradeIndex = position;
            fragment.topGradeView.setVisibility(View.GONE);
            fragment.dismissGradePopup();
            ((MaterialPressListContract.Presenter) BooksListFragment.presenterOf(fragment)).loadPublishers(position);
        }
    }
