// Stand-in for the support library's ActionBarDrawerToggle: listens
// to the drawer and turns the toolbar's navigation button into the drawer's open/close switch.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescRes;
    private final int closeDescRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDescRes, int closeDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescRes = openDescRes;
        this.closeDescRes = closeDescRes;
    }

    /** Called when the drawer has opened: the button now closes it. */
    @Override
    public void a(View drawerView) {
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(closeDescRes);
        }
    }

    /** Called when the drawer has closed: the button now opens it. */
    @Override
    public void b(View drawerView) {
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(openDescRes);
        }
    }

    /** Syncs the toolbar's navigation button with the drawer's state. */
    public void a() {
        if (toolbar == null) {
            return;
        }
        boolean open = drawerLayout.d(GravityCompat.START);
        // The icon is a fixed framework drawable here; the library draws its own
        // hamburger-to-arrow icon.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(open ? closeDescRes : openDescRes);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.d(GravityCompat.START)) {
                drawerLayout.a(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }
}
