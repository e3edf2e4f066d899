/*
 * Callbacks the presenter uses to tell the scanner screen whether a scanned bike code passed
 * server verification.
 */
package com.dt.fifth.modules.login.qr;

import com.dt.fifth.base.common.BaseView;

public interface QrCodeView extends BaseView {
    /**
     * Receives the code as it was scanned, not the server's response.
     */
    void bike_verify_qrcode_success(String qrcode);//测试车辆id是否有效

    void bike_verify_qrcode_fail();//测试车辆id是否有效
}
