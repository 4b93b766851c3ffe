/*
 * Receives the payment receipt as raw bytes for the QR code screen.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

public interface IShopQRCodeView extends IBaseView {

    void responsePayReceipt(byte[] data);

}
