/*
 * Shows the lesson menu overlay. attachTo inflates the layout, adds it to the parent and binds the
 * lesson list; that binding creates the list adapter once and later calls only refresh it.
 * selectLesson shows the menu, marks the matching lesson as selected and scrolls to it. Tapping a
 * row reports the lesson to the listener and hides the menu, and tapping the root view also hides
 * it.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseRecyclerAdapter;
import com.prilavex.child.peiyin.R;

import java.util.ArrayList;

import refactor.business.learn.collation.collationDetail.FZCollationLesson;
import refactor.common.baseUi.BaseViewHolder;

public class FZCollationHomeMenuVH extends BaseViewHolder<ArrayList<FZCollationLesson>> {
    /**
     * Kept from the first non-null list and shared with the adapter, so isSel changes made in
     * selectLesson appear after notifyDataSetChanged.
     */
    ArrayList<FZCollationLesson> lessons;
    BaseRecyclerAdapter<FZCollationLesson> adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MenuItemSelectListener listener;




    public FZCollationHomeMenuVH(MenuItemSelectListener listener) {
        this.listener = listener;
    }

    @Override public int getLayoutId() {
        return R.layout.fz_view_collation_home_menu;
    }

    @Override public void initView(View view) {
        super.initView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                hide();
            }
        });
    }

    @Override public void bindData(ArrayList<FZCollationLesson> fzCollationLessons, int position) {
        // Later lists never replace the first one. If the first call passes null, lessons stays
        // null and the adapter is built with null.
        if (lessons == null && fzCollationLessons != null) {
            lessons = fzCollationLessons;
        }
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<FZCollationLesson>(lessons) {
                @Override public AdapterViewHolder<FZCollationLesson> createItemViewHolder(int i) {
                    return new FZCollationHomeMenuItemVH();
                }
            };
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override public void onItemClick(View view, int i) {
                    // The listener gets the lesson and its row index before the menu hides.
                    listener.onItemSelected(adapter.getItem(i), i);
                    hide();
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void attachTo(ViewGroup parent,ArrayList<FZCollationLesson> data) {
        setItemView(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        parent.addView(getItemView());
        bindData(data,0);
    }

    public boolean isShowing() {
        return itemView.getVisibility() == View.VISIBLE;
    }

    /**
     * Needs attachTo to have run with a non-null list, since lessons and adapter are used
     * directly. For example, with ids a, b, c and lessonId b, isSel becomes false, true, false and
     * the list scrolls to 1. With no match, nothing is marked and the list scrolls to 0.
     */
    public void selectLesson(String lessonId) {
        itemView.setVisibility(View.VISIBLE);
        int selection = 0;
        for (int i = 0; i < lessons.size(); i++) {
            FZCollationLesson lesson = lessons.get(i);
            if (lesson.lesson_id.equals(lessonId)){
                lesson.isSel = true;
                selection = i;
            }else{
                lesson.isSel = false;
            }
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(selection);
    }

    public void hide() {
        itemView.setVisibility(View.GONE);
    }

    public interface MenuItemSelectListener {
        void onItemSelected(FZCollationLesson lesson, int position);
    }
}
