package com.fz.childmodule.match.ui;
