/*
 * Holds the card fields as Strings, with getters and setters only and no checks, named to match
 * the reply keys. The same type is read whether the card comes from Api.bankInfo or inside a
 * wallet summary.
 */
package com.evtefen.bean;

/**
 * The bound bank card from Api.bankInfo, named as the fields of the Api.bank form. Also the
 * bank object inside BalanceBaen.
 */
public class BankInfoBean {
    /**
     * The card number.
     */
    private String bank_code;
    /**
     * Kept as text, whereas BankBena, the bank chosen in the picker, carries its id as an int.
     */
    private String bank_id;
    private String bank_name;
    /**
     * Text, like the cityCode and cityName extras that SelectCityActivity returns.
     */
    private String area_code;
    private String area_name;
    /**
     * The branch name.
     */
    private String bank_address;
    /**
     * Plain text; no format check happens here.
     */
    private String bank_mobile;

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getBank_address() {
        return bank_address;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public String getBank_mobile() {
        return bank_mobile;
    }

    public void setBank_mobile(String bank_mobile) {
        this.bank_mobile = bank_mobile;
    }
}
