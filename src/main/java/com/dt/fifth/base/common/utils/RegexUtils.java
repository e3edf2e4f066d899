package com.dt.fifth.base.common.utils;

import java.util.regex.Pattern;

/**
 * Input checks. The password rules match the text of R.string.error_32: 6 to 20 characters,
 * no spaces; isPassWord also allows only letters and digits.
 */
public final class RegexUtils {

    private static final Pattern EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
    /** Mainland China mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    private static final Pattern NO_SPACE_WORD = Pattern.compile("^\\S{6,20}$");

    private RegexUtils() {
    }

    public static boolean isEmail(CharSequence input) {
        return input != null && EMAIL.matcher(input).matches();
    }

    public static boolean isChinaPhoneLegal(String input) {
        return input != null && CHINA_PHONE.matcher(input).matches();
    }

    /** True for 6 to 20 letters or digits. */
    public static boolean isPassWord(String input) {
        return input != null && PASSWORD.matcher(input).matches();
    }

    /** True for 6 to 20 characters without any whitespace. */
    public static boolean isSpaceWord(String input) {
        return input != null && NO_SPACE_WORD.matcher(input).matches();
    }
}
