// Stand-in for the DrawerLayout library's DrawerLayout: a FrameLayout whose drawer is the child
// laid out at the START (or END) edge; the drawer is hidden while closed and shown while open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    /** Told when a drawer has opened ({@code a}) or closed ({@code b}). */
    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (edgeOf(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    /** Adds a listener. */
    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    /** Replaces all listeners with this one (none when null). */
    public void setDrawerListener(DrawerListener listener) {
        // Clears every listener; the library drops only the one previously set here.
        listeners.clear();
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Whether the drawer at the given edge is open. */
    public boolean d(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer at the given edge. */
    public void a(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null && drawer.getVisibility() == VISIBLE) {
            drawer.setVisibility(GONE);
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.b(drawer);
            }
        }
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // With no drawer at that edge, opening or closing does nothing here; the library throws
        // IllegalArgumentException.
        if (drawer != null && drawer.getVisibility() != VISIBLE) {
            drawer.setVisibility(VISIBLE);
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.a(drawer);
            }
        }
    }

    private View findDrawer(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            if (edgeOf(getChildAt(i)) == edge) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /** The absolute LEFT/RIGHT edge a drawer child sits at, 0 for content. */
    private int edgeOf(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (!(params instanceof FrameLayout.LayoutParams)) {
            return 0;
        }
        int gravity = ((FrameLayout.LayoutParams) params).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return edge == Gravity.LEFT || edge == Gravity.RIGHT ? edge : 0;
    }
}
