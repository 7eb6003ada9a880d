/*
 * Shows the main activity's search clear button while the watched text holds any non-whitespace
 * character, and hides it otherwise; only onTextChanged acts.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.youFree.videoDownloaderFree.activity.MainActivity;

public class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // trim makes whitespace-only input count as empty, so "   " hides the button.
        if (s.toString().trim().length() == 0) {
            activity.searchClearButton.setVisibility(View.GONE);
        } else {
            activity.searchClearButton.setVisibility(View.VISIBLE);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
