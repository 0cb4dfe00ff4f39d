package com.sollano.r64films.listeners;

/**
 * Callback pair for the buttons of Utils.AlertError; both get the code the alert was shown with.
 */
public interface OnAlertClickListener {
    void onSubmit(String code);

    void onCancel(String code);
}
