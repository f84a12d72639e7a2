// Stand-in for the material library's NavigationView: a vertical list with one clickable row per
// item of the menu named by the layout's app:menu attribute; a tap goes to the item listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    /** Told when a menu item's row is tapped; returning true marks a checkable item checked. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Rows are built once, from the menu as inflated here; later changes through getMenu() get
        // no row or redraw, unlike the material library, whose list follows its menu.
        addRows(menu);
    }

    private void addRows(Menu items) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTag(item);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(v -> {
                if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
                    setCheckedItem(item.getItemId());
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // A submenu's own item gets a clickable row in this stub; the material library shows
            // its title as a subheader above the submenu's items instead.
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu());
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the item with this id checked and its row selected; every other item unchecked. */
    public void setCheckedItem(int id) {
        MenuItem checked = menu.findItem(id);
        if (checked == null) {
            return;
        }
        checked.setCheckable(true).setChecked(true);
        for (int i = 0; i < getChildCount(); i++) {
            MenuItem item = (MenuItem) getChildAt(i).getTag();
            if (item != checked && item.isChecked()) {
                item.setChecked(false);
            }
            getChildAt(i).setSelected(item == checked);
        }
    }

    public Menu getMenu() {
        return menu;
    }
}
