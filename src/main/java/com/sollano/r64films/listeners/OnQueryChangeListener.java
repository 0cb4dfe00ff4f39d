/*
 * Callbacks for a changed query word and for a blank query.
 */
package com.sollano.r64films.listeners;

public interface OnQueryChangeListener {

    void onQueryChange(String word);

    void onBlank();

}
