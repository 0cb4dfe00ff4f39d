// Stand-in for the OtpView library's view (com.mukesh), not the library itself:
// written from the app's own calls. A plain number field of at most 4 digits.
package com.mukesh;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    /**
     * The length is fixed at 4 here and XML attributes are ignored; the library reads its item
     * count from them.
     */
    private static final int OTP_LENGTH = 4;

    private OnOtpCompletionListener mOtpCompletionListener;

    public OtpView(Context context) {
        super(context);
        init();
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        mOtpCompletionListener = otpCompletionListener;
    }

    /**
     * Fires onOtpCompleted each time the text becomes OTP_LENGTH digits.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mOtpCompletionListener != null && text != null && text.length() == OTP_LENGTH && isDigits(text)) {
            mOtpCompletionListener.onOtpCompleted(text.toString());
        }
    }

    private static boolean isDigits(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
