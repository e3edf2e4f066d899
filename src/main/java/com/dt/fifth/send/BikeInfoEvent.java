/*
 * Mutable message object carrying a single public car name string.
 */
package com.dt.fifth.send;

public class BikeInfoEvent {
    public String carName;
}
