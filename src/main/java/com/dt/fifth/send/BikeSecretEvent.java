/*
 * Mutable message object holding one public secret string, null until assigned.
 */
package com.dt.fifth.send;

public class BikeSecretEvent {
    public String secret;
}
