package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The words a class's students most often got wrong (group/errorWords); on the select-word
 * screen it is the first row, listing them.
 */
public class ErrorWord implements Serializable, IKeep {
    public List<String> error = new ArrayList<>();

    public List<String> getError() {
        return error;
    }

    public void setError(List<String> error) {
        this.error = error;
    }
}
