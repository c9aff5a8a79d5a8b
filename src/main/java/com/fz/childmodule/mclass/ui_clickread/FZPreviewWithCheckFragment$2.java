package com.fz.childmodule.mclass.ui_clickread;
