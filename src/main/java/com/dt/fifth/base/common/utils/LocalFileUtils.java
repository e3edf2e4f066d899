/*
 * Loads raw resources and caches them per instance. One is a JSON country list, sorted for
 * non-Chinese locales. The others are five space-separated hex tables, from which
 * getAuthenticationStr builds a random 9-byte value. The authentications array parallels
 * authenticationRaw and is filled lazily by index, so each table is read at most once per
 * instance.
 */
package com.dt.fifth.base.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dt.fifth.R;
import com.dt.fifth.network.parameter.bean.CountryBean;

import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;

public class LocalFileUtils {

    private int[] authenticationRaw;

    private String[][] authentications;

    public LocalFileUtils() {
        authenticationRaw = new int[]{R.raw.authentication_01, R.raw.authentication_02, R.raw.authentication_03, R.raw.authentication_04, R.raw.authentication_05};
        authentications = new String[authenticationRaw.length][];
    }

    private List<CountryBean> countryBeans;

    /**
     * 获取本地国家列表数据
     */
    public List<CountryBean> getCountryBean() {
        // The cached list itself is returned, so any change a caller makes shows up in later
        // calls.
        if (countryBeans != null) {
            return countryBeans;
        }
        InputStream stream = Utils.getApp().getResources().openRawResource(R.raw.city);
        String jsonStr = FileIOUtils.readInputStream(stream);
        countryBeans = JSON.parseObject(jsonStr, new TypeReference<List<CountryBean>>() {
        }.getType());
        //中文不需要排序
        if (!LanguageUtils.isZhText()) {
            // The US entry is found before sorting and then moved to index 0, so it leads the list
            // while the rest stay in initial order.
            CountryBean us = null;
            for (int i = 0; i < countryBeans.size(); i++) {
                if (countryBeans.get(i).isUs()) {
                    us = countryBeans.get(i);
                    break;
                }
            }

            Collections.sort(countryBeans, (countryBean, t1) -> countryBean.getInitial().compareTo(t1.getInitial()));
            //匹配到美国时放到第一位
            if (us != null) {
                countryBeans.remove(us);
                countryBeans.add(0, us);
            }
        }
        return countryBeans;
    }

    public byte[] getAuthenticationStr() {
        SecureRandom random = new SecureRandom();
        byte[] str = new byte[9];
        // Each of the three rounds writes a triple: table number (rawIndex + 1), entry index, and
        // that entry's hex value as a byte. A drawn index of 0 is replaced by 1, so the first
        // table is never used and the first byte of each triple is 2 to 5.
        for (int i = 0; i < 3; i++) {
            int i1 = i * 3;
            int rawIndex = random.nextInt(authenticationRaw.length);
            if (rawIndex == 0) {
                rawIndex = rawIndex + 1;
            }

            String[] oneAuthentication = authentications[rawIndex];
            if (oneAuthentication == null) {
                oneAuthentication = getAuthentication(authenticationRaw[rawIndex]);
                authentications[rawIndex] = oneAuthentication;
            }
            str[i1] = (byte) (rawIndex + 1);
            int index = random.nextInt(oneAuthentication.length);
            str[i1 + 1] = (byte) index;
            str[i1 + 2] = hextobyte(oneAuthentication[index]);
        }
        return str;
    }

    private byte hextobyte(String s) {
        char c1, c0;
        // Reads at most the first two hex digits and pads a single digit with '0': "a" gives 0x0A
        // and "3f" gives 0x3F.
        if (s.length() > 1) {
            c0 = s.charAt(0);
            c1 = s.charAt(1);
        } else {
            c0 = '0';
            c1 = s.charAt(0);
        }
        byte b = (byte) (Character.digit(c0, 16) & 0xff);
        b = (byte) ((byte) (Character.digit(c1, 16) & 0xff) | (byte) (b << 4));
        return b;
    }

    private String getParatopeStr(int num) {
        // Zero-pads only numbers below 10, so 5 gives "05" and 12 gives "12".
        if (num < 10) {
            return "0" + num;
        }
        return String.valueOf(num);
    }

    private String[] getAuthentication(int rawId) {
        InputStream stream = Utils.getApp().getResources().openRawResource(rawId);
        String jsonStr = FileIOUtils.readInputStream(stream);
        return jsonStr.split(" ");
    }
}
