/*
 * Receives a reply body, or null on failure, with its request id.
 */
package com.sollano.r64films.listeners;

public interface OnResponseListener
{
    void onResponse(String response, int requestId);
}
