package com.fz.module.main.rank.bean;

/**
 * One age level of the ranking's level picker: its name (from the rank_level array) and whether
 * it is the level shown.
 */
public class FZRankLevel {
    public String name;
    public boolean isSelected;

    public FZRankLevel(String name) {
        this.name = name;
    }
}
