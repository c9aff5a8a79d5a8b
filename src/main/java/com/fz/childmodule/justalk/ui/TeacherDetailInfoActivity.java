package com.fz.childmodule.justalk.ui;

import com.fz.lib.childbase.FZBaseActivity;

/**
 * 说明：外教信息
 */

public class TeacherDetailInfoActivity extends FZBaseActivity {

}
