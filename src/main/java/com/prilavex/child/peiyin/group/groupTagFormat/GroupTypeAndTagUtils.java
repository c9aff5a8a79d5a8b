/*
 * Converts JSON arrays of group tags and group types into usable values: a tag list, a
 * comma-joined string of tag ids, the first type's id or the first type itself. Each method parses
 * with the shared Gson from NetInterface. Each method treats null or empty input as "nothing", and
 * any parse exception yields an empty list, an empty string or null instead of propagating.
 */
package com.prilavex.child.peiyin.group.groupTagFormat;

import com.google.gson.reflect.TypeToken;
import com.prilavex.child.peiyin.group.groupCreating.GroupTag;
import com.prilavex.child.peiyin.group.groupCreating.GroupType;
import com.prilavex.child.peiyin.net.NetInterface;

import java.util.ArrayList;
import java.util.List;

//话题分类

public class GroupTypeAndTagUtils {
    /**
     * Returns the parsed tag list, or a new empty list when the input is null or empty or when
     * parsing throws.
     */
    public static List<GroupTag> getTagListFromJson(String groupTagJson) {
        List<GroupTag> list;

        if (groupTagJson != null && groupTagJson.length() >= 1) {
            try {
                list = NetInterface.getGson().fromJson(groupTagJson,
                        new TypeToken<List<GroupTag>>() {
                        }.getType());

            } catch (Exception e) {
                list = new ArrayList<GroupTag>();
            }
        } else {
                list = new ArrayList<GroupTag>();
        }

        return list;
    }

    /**
     * Parses the tags and joins their ids with commas. Null, empty or unparsable input gives "",
     * and so does any exception thrown while joining.
     */
    public static String getTagIdStringFromJson(String groupTagJson) {
        String groupTagIdList = "";
        if (groupTagJson != null && groupTagJson.length() >= 1) {
            try {
                List<GroupTag> groupTag = NetInterface.getGson().fromJson(groupTagJson,
                        new TypeToken<List<GroupTag>>() {
                        }.getType());
                // Appends to the initial "", so the result is just the joined ids.
                groupTagIdList += getGroupTagString(groupTag);
            } catch (Exception e) {

            }
        }

        return groupTagIdList;
    }

    /**
     * Joins each tag's id in list order. For ids 3 and 8 the result is "3,8"; one tag gives "3"
     * and an empty list gives "".
     */
    private static String getGroupTagString(List<GroupTag> groupTag) {
        StringBuilder groupTagIdList = new StringBuilder();
        for (int i = 0; i < groupTag.size(); i++) {
            groupTagIdList.append("" + groupTag.get(i).id);
            // Adds a comma after every id except the last, so there is no trailing separator.
            if (i < groupTag.size() - 1) {
                groupTagIdList.append(",");
            }
        }

        return groupTagIdList.toString();
    }

    /**
     * 小组类型
     */
    public static String getGroupTypeIdFromJson(String groupTypeJson) {
        String id = "";
        if (groupTypeJson != null && groupTypeJson.length() >= 1) {
            try {
                List<GroupType> groupTypes = NetInterface.getGson().fromJson(groupTypeJson,
                        new TypeToken<List<GroupType>>() {
                        }.getType());

                // Only the first element counts; for types with ids 7 and 9 the result is "7".
                if (groupTypes.size() > 0) {
                    id = "" + groupTypes.get(0).id;
                }
            } catch (Exception e) {

            }
        }
        return id;
    }


    /**
     * Same parsing as getGroupTypeIdFromJson, but returns the first GroupType object, or null when
     * there is none or parsing fails.
     */
    public static GroupType getGroupTypeFromJson(String groupTypeJson) {
        GroupType groupType = null;
        if (groupTypeJson != null && groupTypeJson.length() >= 1) {
            try {
                List<GroupType> groupTypes = NetInterface.getGson().fromJson(groupTypeJson,
                        new TypeToken<List<GroupType>>() {
                        }.getType());

                if (groupTypes.size() > 0) {
                    groupType = groupTypes.get(0);
                }
            } catch (Exception e) {

            }
        }
        return groupType;
    }
}
