/*
 * Serializable pair of a bank's cnapsNo and name, one per entry that JsonParser.parseBankCards
 * reads.
 */
package com.lanmetor.courier.user.bean;

import java.io.Serializable;

public class EmpCardBank implements Serializable {
    public String cnapsNo;
    public String bankName;

    public EmpCardBank(String cnapsNo, String bankName) {
        this.cnapsNo = cnapsNo;
        this.bankName = bankName;
    }
}
