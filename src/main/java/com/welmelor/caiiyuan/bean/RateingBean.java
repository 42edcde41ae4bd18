/*
 * Holds rating figures: four ints, a float rateStar and a String goodComment. All have plain
 * getters and setters with no range checks.
 */
package com.welmelor.caiiyuan.bean;

import com.galvolin.core.bean.Bean;

public class RateingBean extends Bean {

    private int point;
    private int totalComments;
    /**
     * goodComment is text while the other counts are numbers, so it may be null where the rest
     * default to 0.
     */
    private String goodComment;
    private int evaluate;
    private int evaluateLevel;
    /**
     * rateStar is a float, the only fractional value here; it defaults to 0.0f.
     */
    private float rateStar;

    public int getEvaluate() {
        return evaluate;
    }

    public int getEvaluateLevel() {
        return evaluateLevel;
    }

    public String getGoodComment() {
        return goodComment;
    }

    public int getPoint() {
        return point;
    }

    public float getRateStar() {
        return rateStar;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public void setEvaluateLevel(int evaluateLevel) {
        this.evaluateLevel = evaluateLevel;
    }

    public void setGoodComment(String goodComment) {
        this.goodComment = goodComment;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRateStar(float rateStar) {
        this.rateStar = rateStar;
    }

    public void setTotalComments(int totalComments) {
        this.totalComments = totalComments;
    }

    /**
     * Prints all six fields in declaration order, quoting only goodComment.
     */
    @Override
    public String toString() {
        return "RateingBean{" +
                "point=" + point +
                ", totalComments=" + totalComments +
                ", goodComment='" + goodComment + '\'' +
                ", evaluate=" + evaluate +
                ", evaluateLevel=" + evaluateLevel +
                ", rateStar=" + rateStar +
                '}';
    }
}
