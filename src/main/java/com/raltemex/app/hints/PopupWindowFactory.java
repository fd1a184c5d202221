/*
 * Holds a single popup window for an activity and reuses it, creating the window and its inflated
 * frame on the first request. Each later request replaces the title and the content and resizes
 * the window to fill its parent. The close button is bound once to that same window and dismisses
 * it.
 */
package com.raltemex.app.hints;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltemex.app.R;

public class PopupWindowFactory {
    private final Activity activity;
    /**
     * Both are created lazily on the first request and kept for later calls.
     */
    private View popupView;
    private PopupWindow popupWindow;

    public PopupWindowFactory(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates a popup window reusing it if possible.
     *
     * @param content Content to be shown in the window content frame.
     * @param title Title to be shown in window header. May be null.
     *
     * @return Created or existing popup window.
     */
    public PopupWindow newPopupWindow(View content, String title) {
        ensurePopupInitialized();
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ((TextView)popupView.findViewById(R.id.window_title)).setText(title);
        FrameLayout contentFrame = (FrameLayout)popupView.findViewById(R.id.window_content);
        // Old content must be removed first, because the frame would otherwise hold the previous
        // content as well.
        contentFrame.removeAllViews();
        contentFrame.addView(content);
        return popupWindow;
    }

    private void ensurePopupInitialized() {
        if (popupWindow == null) {
            ensurePopupViewInitialized();
            // The window is created at size 0 and focusable, and newPopupWindow sets its real size
            // on every call.
            popupWindow = new PopupWindow(popupView, 0, 0, true);
            // The listener is bound here only once, because the window is never recreated.
            popupView.findViewById(R.id.close_button).setOnClickListener(
                    new CloseWindowClickListener(popupWindow));
        }
    }

    private void ensurePopupViewInitialized() {
        // Inflated without a parent because the popup window itself hosts the view.
        popupView = activity.getLayoutInflater().inflate(R.layout.popup_window, null);
    }

    private class CloseWindowClickListener implements View.OnClickListener {
        private final PopupWindow window;

        public CloseWindowClickListener(PopupWindow window) {
            this.window = window;
        }

        @Override
        public void onClick(View v) {
            window.dismiss();
        }
    }
}
