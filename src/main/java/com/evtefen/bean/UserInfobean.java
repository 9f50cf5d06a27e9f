/*
 * Carries one user's account data as plain fields with getters and setters. It holds identity and
 * contact text, balance and monthly income as strings, status codes as ints, one boolean and two
 * message counters. Nothing is computed or checked: every getter returns what was stored, and ints
 * read 0 and strings null until set.
 */
package com.evtefen.bean;

public class UserInfobean {

    /**
     * id : 64
     * name : null
     * auth_status : 1
     * has_bank : 1
     * weixin_login_code : false
     * accept_appointment : 1
     * rent_appliy_status : 6
     * balance : 123.00
     * month_income : 0.00
     * order_message_count : 1
     * system_message_count : 0
     */

    private int id;
    private String name;
    private String profile;
    private String mobile;
    /**
     * Money is kept as text, so the sample balance 123.00 keeps its two decimals exactly as given.
     */
    private String balance;//余额
    private String month_income;//月收入
    /**
     * auth_status, has_bank and accept_appointment are int codes. The sample shows 1 for each, and
     * the class attaches no meaning or range to them.
     */
    private int auth_status;
    private String id_card_code;
    private int has_bank;
    /**
     * Because weixin_login_code is boolean, its getter takes the is-prefix form
     * isWeixin_login_code rather than a get prefix.
     */
    private boolean weixin_login_code;
    private int accept_appointment;
    private int rent_appliy_status; //认证状态 1 提交资料 2 待审核 3 待付金 4支付 5已付款 6 未上车 7, 已上车 8未提车 9已提车 10退押验车 11退押转账
    /**
     * The two message counters are separate ints. A caller wanting one total adds them, so 1 order
     * message and 0 system messages give 1.
     */
    private int order_message_count;
    private int system_message_count;

    public int getSystem_message_count() {
        return system_message_count;
    }

    public void setSystem_message_count(int system_message_count) {
        this.system_message_count = system_message_count;
    }

    public int getOrder_message_count() {
        return order_message_count;
    }

    public void setOrder_message_count(int order_message_count) {
        this.order_message_count = order_message_count;
    }

    public int getRent_appliy_status() {
        return rent_appliy_status;
    }

    public void setRent_appliy_status(int rent_appliy_status) {
        this.rent_appliy_status = rent_appliy_status;
    }

    public boolean isWeixin_login_code() {
        return weixin_login_code;
    }

    public void setWeixin_login_code(boolean weixin_login_code) {
        this.weixin_login_code = weixin_login_code;
    }

    public int getAccept_appointment() {
        return accept_appointment;
    }

    public void setAccept_appointment(int accept_appointment) {
        this.accept_appointment = accept_appointment;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getMonth_income() {
        return month_income;
    }

    public void setMonth_income(String month_income) {
        this.month_income = month_income;
    }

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

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public String getId_card_code() {
        return id_card_code;
    }

    public void setId_card_code(String id_card_code) {
        this.id_card_code = id_card_code;
    }

    public int getHas_bank() {
        return has_bank;
    }

    public void setHas_bank(int has_bank) {
        this.has_bank = has_bank;
    }
}
