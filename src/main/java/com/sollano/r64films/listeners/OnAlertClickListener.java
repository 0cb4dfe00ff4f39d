package com.sollano.r64films.listeners;

/**
 * Callback pair for an alert that returns the entered value on both submit and cancel.
 */
public interface OnAlertClickListener {
    void onSubmit(String value);

    void onCancel(String value);
}
