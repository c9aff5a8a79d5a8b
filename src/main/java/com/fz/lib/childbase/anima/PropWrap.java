/*
 * A reward bundle of props, a star count and a trophy level, put together through Builder.
 * PropWrap keeps the Builder itself rather than a copy, so its getters read the builder's live
 * fields. A change made to the builder after build also shows in wraps that were already built
 * from it.
 */
package com.fz.lib.childbase.anima;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：道具单元
 */

@Keep
public class PropWrap implements Serializable {
    private PropWrap(Builder builder) {
        mBuilder = builder;
    }

    /**
     * 金杯
     */
    public final static int TROPHY_GLOD = 1;
    /**
     * 银杯
     */
    public final static int TROPHY_SILVER = 2;
    /**
     * 铜杯
     */
    public final static int TROPHY_COPPER = 3;

    public Builder mBuilder;

    public static class  Builder implements Serializable{

        public int starNum;
        public boolean showStar = true;
        public List<Prop> props = new ArrayList<>();
        /**
         * 奖杯等级
         */
        public int trophyType;


        /**
         * Props keep their insertion order, and a null or repeated prop is stored as given.
         */
        public Builder addProp(Prop prop) {
            props.add(prop);
            return this;
        }
        public PropWrap build() {
            return new PropWrap(this);
        }
        /**
         * 是否显示星星
         */
        public Builder setShowStar(boolean showStar) {
            this.showStar = showStar;
            return this;
        }
        /**
         * 星星数量
         */
        public Builder setStarNum(int starNum) {
            // Zero or fewer stars turns showStar off, but a later setShowStar(true) turns it back
            // on. For example, setStarNum(0).setShowStar(true) leaves showStar true with 0 stars.
            this.starNum = starNum;
            if (starNum <= 0) {
                showStar = false;
            }
            return this;
        }

        /**
         * The value is stored as given. TROPHY_GLOD, TROPHY_SILVER and TROPHY_COPPER are 1 to 3,
         * and the value stays 0 when this is never called.
         */
        public Builder setTrophyType(int trophyType) {
            this.trophyType = trophyType;
            return this;
        }
    }

    public List<Prop> getProps() {
        return mBuilder.props;
    }



    public int getStarNum() {
        return mBuilder.starNum;
    }

    public int getTropyType() {
        return mBuilder.trophyType;
    }

    public boolean showStar() {
        return mBuilder.showStar;
    }



}
