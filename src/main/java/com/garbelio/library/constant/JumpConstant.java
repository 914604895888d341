/*
 * Holds shared public string keys and integer codes as compile-time constants in three groups,
 * with no behavior of its own.
 */
package com.garbelio.library.constant;

public class JumpConstant {
    public static final String
            DATA = "data",
            TYPE = "type",
            URL = "url",
            SHOW = "show",
            TITLE = "title",
            COVER = "cover",
            FRONT = "front",
            BACK = "back",
            POSITION = "position",
            AMOUNT = "amount",
            ID = "id",
            LL = "ll";

    /**
     * All nine integer codes differ, so each one can be matched by exact comparison.
     */
    public static final int
            RESPONSE_SUCCESS_CODE = 520,
            RESPONSE_FAILD_CODE = 1314,
            REQUEST_CODE = 52,
            REQUEST_CODE_SEC = 2501314,
            REQUEST_CODE_THR = 520250,
            REQUEST_CODE_FOUR = 250520,
            REQUEST_IMAGE = 2,
            REQUEST_IMAGE_A = 3,
            REQUEST_IMAGE_B = 4;

    /**
     * Key names and their values mostly match, but CONTACTS_NUMBER stores contacts_phone, and
     * Status and Page keep their capital letters.
     */
    public static final String
            ORDER_ID = "order_id",
            ADDRESS_INFO = "address_info",
            ADDRESS = "address",
            Status = "Status",
            Page = "Page",
            CONTACTS_NAME = "contacts_name",
            CONTACTS_NUMBER = "contacts_phone",
            LOCATION_RECEIVER = "location_receiver",
            Pay_Success = "Pay_Success",
            BALANCE = "balance",
            CITY = "city",
            TOTAL_BALANCE = "total_balance";


}
