// Stand-in for the OtpView library's listener (com.mukesh), not the library itself:
// written from the app's own calls.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
