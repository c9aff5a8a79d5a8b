package com.fz.childmodule.mclass.ui.institute_class;
