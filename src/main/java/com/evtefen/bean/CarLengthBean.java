package com.evtefen.bean;

import java.io.Serializable;

/**
 * A car length, returned by SelectCarLengthActivity in the "carLength" extra. Its id goes out as
 * length_id and as the int extra "ids".
 */
public class CarLengthBean implements Serializable {
    private int id;
    private String name;
    /**
     * Client-side: the row checked in the picker.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
