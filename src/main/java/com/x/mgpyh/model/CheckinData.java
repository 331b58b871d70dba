/*
 * Holds a check-in result with getters and setters and no logic: a status flag, points, a day
 * count, total points and a message.
 */
package com.x.mgpyh.model;

public class CheckinData {

    /**
     * Defaults to false, so an object whose status was never set reads as false through
     * isCheck_status.
     */
    private boolean check_status;
    /**
     * Nothing here checks the ints, so points, days and all_points take any value, negative ones
     * included.
     */
    private int points;
    private int days;
    private int all_points;
    private String check_message;

    public boolean isCheck_status() {
        return check_status;
    }

    public void setCheck_status(boolean check_status) {
        this.check_status = check_status;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getAll_points() {
        return all_points;
    }

    public void setAll_points(int all_points) {
        this.all_points = all_points;
    }

    public String getCheck_message() {
        return check_message;
    }

    public void setCheck_message(String check_message) {
        this.check_message = check_message;
    }
}
