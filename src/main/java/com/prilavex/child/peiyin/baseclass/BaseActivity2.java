/*
 * Template activity: onCreate stores itself and the NetInterface singleton, then, if initParams
 * returns true, calls setContentView, initView, setView and getData in that order; otherwise
 * doOnInitError runs, which finishes the activity unless overridden. The hooks are empty by
 * default, and onClick ignores clicks.
 */
package com.prilavex.child.peiyin.baseclass;

import android.os.Bundle;
import android.view.View;

import com.prilavex.child.peiyin.net.NetInterface;

public class BaseActivity2 extends BaseActivity implements View.OnClickListener {
    protected BaseActivity2 context;
    protected NetInterface netInterface;
    protected final NetInterface getNetInterface() {
	    return netInterface;
	  }
    protected void setContentView() {
        
    }
    
    protected void initView() {
        
    }
    
    protected void setView() {
        
    }
    
    protected void getData() {
        
    }
    
    protected boolean initParams() {
        return true;
    }
    
    protected void doOnInitError() {
        finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initParams so every hook can already use context and netInterface.
		context = this;
		netInterface = NetInterface.getInstance();

		if (initParams()) {
			setContentView();
			initView();
			setView();
			getData();
		} else {
			doOnInitError();
		}
	}

    @Override
    public void onClick(View arg0) {
    	
    }
}
