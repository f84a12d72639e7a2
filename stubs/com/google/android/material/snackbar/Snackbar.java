// Stand-in for the material library's Snackbar: a short message shown as a bar at the bottom of
// the nearest content FrameLayout; the SnackbarManager shows and hides it.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** The duration. */
    public int duration;
    public AccessibilityManager accessibilityManager;
    private final FrameLayout parent;
    private final TextView view;

    /** Adds the message bar to the parent when shown, removes it when hidden. */
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            if (view.getParent() == null) {
                parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        }

        @Override
        public void dismiss() {
            parent.removeView(view);
        }
    };

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        Context context = parent.getContext();
        this.parent = parent;
        this.duration = duration;
        this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        // Fixed dark grey; the library takes its colours from the theme.
        view.setBackgroundColor(0xFF323232);
        int padding = Math.round(14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
    }

    /** Makes a snackbar over the view's content FrameLayout (or nearest FrameLayout). */
    public static Snackbar make(View view, CharSequence text, int duration) {
        FrameLayout fallback = null;
        // The library also stops at a CoordinatorLayout; this stub looks only for FrameLayouts.
        for (View v = view; v != null; ) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return new Snackbar((FrameLayout) v, text, duration);
                }
                if (fallback == null) {
                    fallback = (FrameLayout) v;
                }
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new Snackbar(fallback, text, duration);
    }

    /** The message bar's view. */
    public View getView() {
        return view;
    }
}
