/*
 * Names the two rank lists, each with a fixed int value of 0 or 1.
 */
package cn.valberex.constant;

public enum RankType {
    RANK_POPULAR(0), RANK_COMMENT(1);

    public final int value;

    RankType(int value) {
        this.value = value;
    }
}
