package com.evtefen.bean;

import java.io.Serializable;

/**
 * A car model, returned by SelectCarTypeActivity in the "carType" extra. Its id goes out as
 * model_id.
 */
public class CarTypebean implements Serializable {
    private int id;
    private String name;
    private String icon;
    /**
     * The length label shown once the model is picked.
     */
    private String length_type_name;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLength_type_name() {
        return length_type_name;
    }

    public void setLength_type_name(String length_type_name) {
        this.length_type_name = length_type_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
