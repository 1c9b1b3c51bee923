package com.melneno.app.truecallerid.f;

/**
 * One device contact: a display name and, if it has one, a phone number.
 */
public class ContactEntry {

    /**
     * Both fields stay null until their setter is called; the setters accept any value, null
     * included.
     */
    private String name;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
