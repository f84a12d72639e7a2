// Stand-in for the RecyclerView library's LinearLayoutManager: holds the list's orientation,
// reverse-layout and stack-from-end settings, which RecyclerView reads when it lays out items.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    private int orientation;
    private boolean reverseLayout;
    private boolean stackFromEnd;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
    }

    /** Sets the orientation (RecyclerView.HORIZONTAL or VERTICAL). */
    public void setOrientation(int orientation) {
        if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
    }

    /** Sets reverse layout: the last item comes first. */
    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    /** Sets stack-from-end: the items gather at the list's end. */
    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }

    public boolean getStackFromEnd() {
        return stackFromEnd;
    }
}
