package com.melneno.app.truecallerid.f;

/**
 * One saved STD code row: its row id, the city (key) and the code (value).
 */
public class KeyValue {

    private int id;
    private String key;
    private String value;

    /**
     * All three fields are set only here and there are no setters, so a changed row needs a new
     * instance.
     */
    public KeyValue(int id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
