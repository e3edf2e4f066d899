/*
 * Message object with one public isUpload flag, false unless assigned.
 */
package com.dt.fifth.send;

public class UploadBleEvent {
    public boolean isUpload;
}
