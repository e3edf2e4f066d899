/*
 * Durations in seconds, so a day is 24 × 3600 = 86400.
 */
package com.dt.fifth.base.common.constant;

public interface CacheConstants {

    int SEC = 1;
    int MIN = 60;
    int HOUR = 3600;
    int DAY = 86400;
}
