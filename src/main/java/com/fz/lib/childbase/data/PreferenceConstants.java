/*
 * Names of preference files (the PRE_FILE_ values) and a few preference keys, shared with classes
 * that implement it, such as ChildConstants. Interface fields are implicitly public static final.
 */
package com.fz.lib.childbase.data;

public interface PreferenceConstants {

    String PRE_FILE_COMMON = "file_common";
    String PRE_FILE_CLASS = "file_class";
    String PRE_FILE_DUBBING = "file_dubbing";
    String PRE_FILE_MATCH = "file_match";
    String PRE_FILE_EVALUATION = "file_evaluation";
    String PRE_FILE_MAGIC = "file_magic";
    String PRE_FILE_NAVIGATION = "file_navigation";
    String PRE_FILE_VIP = "file_vip";
    String DUB_GRADE_TYPE = "DUB_GRADE_TYPE";
    String PRE_FILE_MINE = "file_mine";
    String PRE_FILE_JUSTALK = "file_justalk";
    String PRE_FILE_MAIN= "file_main";
    String PRE_FILE_PARK= "file_park";

    String PRE_PET_IS_OPEN="PRE_PET_IS_OPEN";
    String PRE_PET_SAVE_LAST_DAYOFYEAR="PET_SAVE_LAST_DAYOFYEAR";

}
