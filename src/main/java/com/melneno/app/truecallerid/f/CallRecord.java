package com.melneno.app.truecallerid.f;

/**
 * One call-log row: the number, the cached caller name, the date, the duration in seconds and the
 * type label.
 */
public class CallRecord {

    /**
     * Every field is text and stays null until its setter runs. Duration holds the seconds count,
     * which CallHistoryAdapter shows with " Sec" appended.
     */
    private String number;
    private String name;
    private String date;
    private String duration;
    private String type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
