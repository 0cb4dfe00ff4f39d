package com.sollano.r64films.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Auto-complete field that filters from the first character and shows an optional loading
 * indicator while its filter runs.
 */
public class SearchAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private ProgressBar mLoadingIndicator;

    public SearchAutoCompleteTextView(Context context) {
        super(context);
        // Both constructors set a threshold of 1; a new constructor needs the same call.
        setThreshold(1);
    }

    public SearchAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
    }

    /**
     * The indicator may be null, in which case nothing is shown.
     */
    public void setLoadingIndicator(ProgressBar progressBar) {
        mLoadingIndicator = progressBar;
    }

    /**
     * Shows the indicator before super starts the filter; onFilterComplete hides it again.
     */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.VISIBLE);
        }
        super.performFiltering(text, keyCode);
    }

    /**
     * Hides the indicator before super processes the result count.
     */
    @Override
    public void onFilterComplete(int count) {
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }
}
