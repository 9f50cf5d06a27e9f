package com.evtefen.bean;

/**
 * Wallet summary from Api.walletinfo. Money is text; cash_withdrawal_amount is parsed as a
 * number by the withdrawal screen. bank is always an object, with a null bank_code when no card
 * is bound.
 */
public class BalanceBaen {
    private String balance;
    private String cash_withdrawal_amount;
    private String bond;
    private String cash_withdrawal_rule;
    /**
     * 0 means the bond is not paid yet.
     */
    private int paid_bond;
    private BankInfoBean bank;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCash_withdrawal_amount() {
        return cash_withdrawal_amount;
    }

    public void setCash_withdrawal_amount(String cash_withdrawal_amount) {
        this.cash_withdrawal_amount = cash_withdrawal_amount;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public String getCash_withdrawal_rule() {
        return cash_withdrawal_rule;
    }

    public void setCash_withdrawal_rule(String cash_withdrawal_rule) {
        this.cash_withdrawal_rule = cash_withdrawal_rule;
    }

    public int getPaid_bond() {
        return paid_bond;
    }

    public void setPaid_bond(int paid_bond) {
        this.paid_bond = paid_bond;
    }

    public BankInfoBean getBank() {
        return bank;
    }

    public void setBank(BankInfoBean bank) {
        this.bank = bank;
    }
}
