/*
 * Holds one set of dashboard figures as stored values with getters and setters and no logic. Only
 * score is numeric. The counts, online times and both percentages are strings, so they are shown
 * as given and must be parsed before any arithmetic.
 */
package com.evtefen.bean;

public class DataBoardBean {


    /**
     * score : 100
     * today_count : 单量
     * today_online : 在线
     * week_count : 本周单量
     * week_online : 本周在线
     * completion_percent : 完单率
     * snatch_percent : 抢单率
     */

    private double score;
    /**
     * The sample gives labels rather than numbers for these keys, so it shows the key names only,
     * not the format of their values.
     */
    private String today_count;
    private String today_online;
    private String week_count;
    private String week_online;
    private String completion_percent;
    private String snatch_percent;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getToday_count() {
        return today_count;
    }

    public void setToday_count(String today_count) {
        this.today_count = today_count;
    }

    public String getToday_online() {
        return today_online;
    }

    public void setToday_online(String today_online) {
        this.today_online = today_online;
    }

    public String getWeek_count() {
        return week_count;
    }

    public void setWeek_count(String week_count) {
        this.week_count = week_count;
    }

    public String getWeek_online() {
        return week_online;
    }

    public void setWeek_online(String week_online) {
        this.week_online = week_online;
    }

    public String getCompletion_percent() {
        return completion_percent;
    }

    public void setCompletion_percent(String completion_percent) {
        this.completion_percent = completion_percent;
    }

    public String getSnatch_percent() {
        return snatch_percent;
    }

    public void setSnatch_percent(String snatch_percent) {
        this.snatch_percent = snatch_percent;
    }
}
