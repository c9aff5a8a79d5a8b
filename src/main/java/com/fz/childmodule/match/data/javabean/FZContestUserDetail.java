/*
 * Pairs one contest user with the list of that user's shows.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;

public class FZContestUserDetail implements IKeep {
    public FZContestUser user;
    public ArrayList<FZContestShow> shows;
}
