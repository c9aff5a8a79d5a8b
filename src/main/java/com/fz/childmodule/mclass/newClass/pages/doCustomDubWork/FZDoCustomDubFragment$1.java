package com.fz.childmodule.mclass.newClass.pages.doCustomDubWork;
