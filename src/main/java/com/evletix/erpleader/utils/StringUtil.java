package com.evletix.erpleader.utils;

import java.util.List;

/**
 * String helpers.
 */
public class StringUtil {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Joins the items with "，" (the labels they follow are Chinese); null gives "".
     */
    public static String array2Str(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append("，");
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
