/*
 * Runs the first step of creating a group, showing the available group types in a grid. onCreate
 * reads the GroupTempBean from the intent, builds the views, and starts GetGroupTypeTask, whose
 * result fills GroupTypeAdapter. Tapping a type marks it in the adapter, stores it in the bean and
 * opens GroupTagActivity right away. The right action-bar button takes the same path, or shows a
 * toast when nothing is checked.
 */
package com.prilavex.child.peiyin.group.groupCreating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import java.util.List;

public class GroupTypeActivity extends BaseActivityWithBroadCast implements
OnLoadFinishListener,AdapterView.OnItemClickListener,ActionBarViewHelper.OnActionBarButtonClick{
	
	 private GridView gvType;
	 private ActionBarViewHelper actionBarViewHelper;
	 private GroupTypeAdapter groupTypeAdapter;
	 private GroupType checkedItem;
	 private GroupTempBean groupTemp;

	 public static Intent createIntent(Context context,GroupTempBean group) {
	        Intent intent=new Intent(context,GroupTypeActivity.class);
	        intent.putExtra("GroupTempBean", group);
	        return intent;
	    }

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.group_type_activity);
	        groupTemp=(GroupTempBean) getIntent().getSerializableExtra(GroupTempBean.class.getSimpleName());
	        initViews();
	        new GetGroupTypeTask(this, this, true).execute();
	    }
	    
	    private void initViews(){
	    	// The right-button label is passed as null here.
	    	actionBarViewHelper=new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.group_type_title), R.drawable.back, 0, null, null);
	    	actionBarViewHelper.show();
	    	gvType=(GridView) findViewById(R.id.gv_type);
	    	groupTypeAdapter=new GroupTypeAdapter(this);
	    	gvType.setAdapter(groupTypeAdapter);
	    	gvType.setOnItemClickListener(this);
	    }

	    
	    @Override
	    public void OnLoadFinished(String taskName, Object result) {
	    	// The adapter is cleared before the null check, so a failed load leaves an empty grid
	    	// rather than stale types.
	    	groupTypeAdapter.clear();
	    	if(result!=null){
	    		groupTypeAdapter.addList((List<GroupType>)result);
	    	}
	    	// The redraw is posted 100 ms later and is not made immediately.
	    	gvType.postInvalidateDelayed(100);
	    }
	    
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position,
	    		long id) {
	    	// The adapter is told about the checked item and refreshed before navigating, so the
	    	// check mark is already shown if the user comes back to this screen.
	    	checkedItem=groupTypeAdapter.getItem(position);
	    	groupTypeAdapter.setCheckedItem(checkedItem);
	    	groupTypeAdapter.notifyDataSetChanged();
	    	if(checkedItem!=null){
	    		groupTemp.groupType=checkedItem;
	    		startActivity(GroupTagActivity.createIntent(this,groupTemp));
	    	}
	    }

		@Override
		public void onLeftButtonClick() {
			finish();
		}

		@Override
		public void onRightButtonClick() {
			if(checkedItem!=null){
				groupTemp.groupType=checkedItem;
				startActivity(GroupTagActivity.createIntent(this,groupTemp));
    		}else{
    			ToastUtils.show(this, R.string.intl_choice_classtag);
    		}
		}
}
