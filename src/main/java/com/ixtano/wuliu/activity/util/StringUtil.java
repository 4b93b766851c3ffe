/*
 * Formats and masks strings for display and turns uploaded file ids into download addresses.
 */
package com.ixtano.wuliu.activity.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers shared by the screens.
 */
public class StringUtil {

    /**
     * Where an uploaded file is shown from, by its id.
     */
    private static final String FILE_URL = "https://api.freight.example/driver/system/upload/file/";

    /**
     * Blank text counts as empty too: "  " gives true, as does null.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The value rounded half up to the given number of decimals, e.g. (12.345, 2) gives "12.35".
     */
    public static String getFormattedDouble(double value, int digits) {
        // BigDecimal.valueOf goes through the double's decimal string, so 12.345 is rounded as
        // 12.345 and not as its slightly smaller binary value.
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * An uploaded file's id as the address it is shown from; a full address stays as it is.
     */
    public static String getImageUrl(String fileId) {
        // Null or blank ids come back unchanged, and so do "https" addresses, which also start
        // with "http".
        if (isNullOrEmpty(fileId) || fileId.startsWith("http")) {
            return fileId;
        }
        return FILE_URL + fileId;
    }

    /**
     * A card number with all but its last four digits hidden, e.g. "**** **** 1234".
     */
    public static String getMaskCardNoStr(String cardNo) {
        if (isNullOrEmpty(cardNo) || cardNo.length() <= 4) {
            return cardNo;
        }
        // The prefix is fixed whatever the length: "6222021234567890" gives "**** **** 7890".
        return "**** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /**
     * An 11-digit phone number with its middle four digits hidden, e.g. "138****5678".
     */
    public static String getMaskPhoneStr(String phone) {
        if (isNullOrEmpty(phone) || phone.length() < 11) {
            return phone;
        }
        // Characters 3 to 6 are replaced; longer input keeps everything after them, so
        // "13812345678" gives "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * A count for the dashboard, capped at "99+".
     */
    public static String getOrderCountStr(int count) {
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * A price in yuan without needless decimals, e.g. 1200.0 gives "¥1200", 99.5 gives "¥99.5".
     */
    public static String getPriceString(double price) {
        // toPlainString is needed because 1200.00 with trailing zeros stripped is 1.2E+3, whose
        // plain form is "1200".
        return "¥" + BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
