package com.fz.childmodule.mclass.ui.select_word;
