/*
 * Copies the "group_id" extra into FZSetManagerActivity.groupId. If there is no extras bundle or
 * no such key, the field is left as it was, and a non-String value fails the cast.
 */
package refactor.business.school.activity;

import android.os.Bundle;

public final class FZSetManagerActivity_Binder implements router.core.ActivityBinder<FZSetManagerActivity> {
    @Override
    public void bind(FZSetManagerActivity t) {
        Bundle extra = t.getIntent().getExtras();
        if(extra != null) {
            if (extra.containsKey("group_id"))
                t.groupId = (String) extra.get("group_id");
        }
    }
}
