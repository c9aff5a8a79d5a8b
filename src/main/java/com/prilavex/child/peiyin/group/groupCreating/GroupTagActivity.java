/*
 * Runs the second step of creating a group, where the user picks one or more tags for the group
 * type chosen on the previous screen. The activity receives a GroupTempBean through its intent and
 * reads the type's tag list from it, fetching the list with GetGroupTagTask when none is cached
 * yet. AutoNextLineLayout reports each toggle to textChoice, which keeps groupTemp.groupTag in
 * step with the on-screen choices. The right action-bar button then either opens
 * GroupEnsureActivity or, when the button was tagged "Edit", returns the selection to the caller
 * as a result.
 */
package com.prilavex.child.peiyin.group.groupCreating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.group.groupEdit.GroupEditActivity;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import java.util.Iterator;
import java.util.List;

public class GroupTagActivity extends BaseActivityWithBroadCast implements AutoNextLineLayout.ChoiceListener,OnLoadFinishListener,ActionBarViewHelper.OnActionBarButtonClick{

    private AutoNextLineLayout autoNextLineLayout;
    
    private TextView tvNext;
    private ActionBarViewHelper actionBarViewHelper;
    private GroupTempBean groupTemp;

    /**
     * Stores the bean under the key "GroupTempBean", the same string that initDatas gets from
     * GroupTempBean.class.getSimpleName().
     */
    public static Intent createIntent(Context context,GroupTempBean group) {
        Intent intent=new Intent(context,GroupTagActivity.class);
        intent.putExtra("GroupTempBean", group);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_tag_activity);
        initDatas();
        initViews();
    }
    
    private void initDatas(){
        groupTemp=(GroupTempBean) getIntent().getSerializableExtra(GroupTempBean.class.getSimpleName());
    }

    private void initViews(){
        // The title is the type's name followed by a localized suffix, and the right button is
        // labelled "next".
        actionBarViewHelper=new ActionBarViewHelper(this, getSupportActionBar(), this, groupTemp.groupType.name+getResources().getString(R.string.intl_classify), R.drawable.back, 0, null, getString(R.string.group_next));
        actionBarViewHelper.show();
        tvNext=actionBarViewHelper.getTvRight();
        // The button stays disabled until textChoice sees at least one selected tag, even when the
        // bean already carries tags.
        tvNext.setEnabled(false);
        autoNextLineLayout = (AutoNextLineLayout) findViewById(R.id.group_tag);  
        // A null tag list means this type's tags were never loaded; once OnLoadFinished stores
        // them on groupType.tag, later visits reuse that list.
        if(groupTemp.groupType.tag==null){
            new GetGroupTagTask(this, this, groupTemp.groupType.id+"").execute(); 
        }else{
            autoNextLineLayout.addChildList(groupTemp.groupType.tag);  
        }
        autoNextLineLayout.setMyChoiceListener(this);  
    }
    
    @Override  
    public void textChoice(GroupTag groupTag) {  
        int choice=groupTag.choice;  
        GroupTag temp =containTag(groupTemp.groupTag,groupTag.id);
        if(temp!=null&&choice==0){
            groupTemp.groupTag.remove(temp);
        }else if(temp==null&&choice==1){
            groupTemp.groupTag.add(groupTag);
        }
       tvNext.setEnabled(groupTemp.groupTag.size()==0?false:true); 
    }  
    
    /**
     * Searches by id rather than by reference, because the layout's tag objects may differ from
     * the ones kept in the bean; returns null when nothing matches.
     */
    public GroupTag containTag(List<GroupTag> list,int id){
        for (GroupTag groupTag : list) {
            if(id==groupTag.id){
                return groupTag;
            }
        }
        return null;
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
        if(result==null){
            return;
        }else{
            List<GroupTag> groupTagList=(List<GroupTag>) result;
            if(groupTagList!=null&&groupTagList.size()>0){
                // Every fetched tag whose id is already in the bean is marked chosen (choice 1)
                // and given the bean's name, so the layout shows the earlier selection; for
                // example, a bean holding id 7 makes the fetched tag 7 appear selected.
                for (GroupTag groupTag : groupTagList) {
                    for (GroupTag groupTag2 : groupTemp.groupTag) {
                        if(groupTag.id==groupTag2.id){
                            groupTag.name=groupTag2.name;
                            groupTag.choice=1;
                        }
                    }
                }
                groupTemp.groupType.tag=groupTagList;
                autoNextLineLayout.addChildList(groupTemp.groupType.tag); 
                // When started for a result, the button is relabelled and tagged "Edit" here, which
                // makes onRightButtonClick return a result instead of moving forward.
                if(getCallingActivity()!=null){
                    tvNext.setText(getString(R.string.sure));
                    tvNext.setTag(R.id.tag_edit, "Edit");
                }
            }
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        // With no tags selected this click does nothing, which also covers the case where the
        // button is still disabled.
        if(groupTemp.groupTag.size()>0){
            if("Edit".equals(tvNext.getTag(R.id.tag_edit))){
                Intent intent=new Intent(GroupTagActivity.this, GroupEditActivity.class);
                // The caller gets the selected ids as a comma-separated string, for example "3,7",
                // along with the whole updated bean.
                intent.putExtra("TagIds", groupTemp.getGroupTagString());
                intent.putExtra("GroupTempBean", groupTemp);
                this.setResult(Activity.RESULT_OK, intent);
                finish();
            }else{
                startActivity(GroupEnsureActivity.createIntent(this, groupTemp));
            }
        }
    }
}
