// Stand-in for the RecyclerView library's RecyclerView: a LinearLayout showing one item view per
// adapter item, in the layout manager's order; on every data change the old holders go to the
// recycled view pool and the items are bound again (from pooled holders first).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** A view holder: one item's view. */
    public static abstract class d0 {
        public final View itemView;
        int viewType;

        public d0(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Creates and binds the holders of a list's items. */
    public static abstract class Adapter<VH extends d0> {
        private RecyclerView recyclerView;

        /** Creates a holder for an item of the given view type. */
        public abstract VH a(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Makes the attached RecyclerView redraw all items. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.redraw();
            }
        }
    }

    /** The recycled view pool: kept holders per view type. */
    public static class u {
        /** The holders kept for one view type and how many may be kept. */
        public static class a_2 {
            public ArrayList<d0> a = new ArrayList<>();
            public int b = 5;
        }

        private final Map<Integer, a_2> scrap = new HashMap<>();

        public a_2 a(int viewType) {
            return scrap.computeIfAbsent(viewType, type -> new a_2());
        }

        void put(d0 holder) {
            a_2 data = a(holder.viewType);
            if (data.a.size() < data.b) {
                data.a.add(holder);
            }
        }

        d0 take(int viewType) {
            a_2 data = a(viewType);
            return data.a.isEmpty() ? null : data.a.remove(data.a.size() - 1);
        }
    }

    private final u pool = new u();
    private final List<d0> holders = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        redraw();
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        redraw();
    }

    public u getRecycledViewPool() {
        return pool;
    }

    @SuppressWarnings("unchecked")
    private void redraw() {
        removeAllViews();
        for (d0 holder : holders) {
            pool.put(holder);
        }
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        Adapter<d0> items = (Adapter<d0>) adapter;
        int count = items.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = items.getItemViewType(position);
            d0 holder = pool.take(type);
            if (holder == null) {
                holder = items.a(this, type);
                holder.viewType = type;
            }
            items.onBindViewHolder(holder, position);
            holders.add(holder);
        }
        boolean vertical = layoutManager.getOrientation() == VERTICAL;
        setOrientation(vertical ? VERTICAL : HORIZONTAL);
        int start = vertical ? Gravity.TOP : Gravity.START;
        int end = vertical ? Gravity.BOTTOM : Gravity.END;
        setGravity(layoutManager.getStackFromEnd() ? end : start);
        boolean reverse = layoutManager.getReverseLayout();
        for (int i = 0; i < count; i++) {
            addView(holders.get(reverse ? count - 1 - i : i).itemView);
        }
    }
}
