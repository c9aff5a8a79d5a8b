package refactor.business.school.model.bean;

import java.io.Serializable;

import refactor.business.IconTypes;

/**
 * Describes one class member with a role level and icon type. Equality and hashing use only uid,
 * so sets and list lookups treat records with the same uid as the same member.
 */
public class FZClassMemberBean implements Serializable, IconTypes.IconTypeProvider {

    public static final int LEVEL_TEACHER = 1;
    public static final int LEVEL_MANAGER = 2;
    public static final int LEVEL_STUDENT = 3;

    public int uid;
    public String nickname;
    public String avatar;
    public String header;
    public int level;
    public String create_time;
    public String dav;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FZClassMemberBean that = (FZClassMemberBean) o;

        // Other fields are ignored: two records with uid 5 but different nicknames are equal.
        return uid == that.uid;
    }

    @Override
    public int hashCode() {
        return uid;
    }

    @Override
    public int getIconType() {
        return IconTypes.parse(dav);
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
