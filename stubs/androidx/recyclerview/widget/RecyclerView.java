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
    public static abstract class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Creates and binds the holders of a list's items. */
    public static abstract class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        /** Creates a holder for an item of the given view type. */
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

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
    public static class RecycledViewPool {
        /** The holders kept for one view type and how many may be kept. */
        public static class ScrapData {
            public ArrayList<ViewHolder> mScrapHeap = new ArrayList<>();
            public int mMaxScrap = 5;
        }

        private final Map<Integer, ScrapData> scrap = new HashMap<>();

        public ScrapData getScrapDataForType(int viewType) {
            return scrap.computeIfAbsent(viewType, type -> new ScrapData());
        }

        void put(ViewHolder holder) {
            ScrapData data = getScrapDataForType(holder.viewType);
            if (data.mScrapHeap.size() < data.mMaxScrap) {
                data.mScrapHeap.add(holder);
            }
        }

        ViewHolder take(int viewType) {
            ScrapData data = getScrapDataForType(viewType);
            return data.mScrapHeap.isEmpty() ? null : data.mScrapHeap.remove(data.mScrapHeap.size() - 1);
        }
    }

    private final RecycledViewPool pool = new RecycledViewPool();
    private final List<ViewHolder> holders = new ArrayList<>();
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
            // Only the last RecyclerView set here is redrawn on a change; the library's adapter
            // notifies every RecyclerView using it.
            adapter.recyclerView = this;
        }
        redraw();
    }

    public RecycledViewPool getRecycledViewPool() {
        return pool;
    }

    @SuppressWarnings("unchecked")
    private void redraw() {
        removeAllViews();
        for (ViewHolder holder : holders) {
            pool.put(holder);
        }
        holders.clear();
        if (adapter == null || layoutManager == null) {
            return;
        }
        Adapter<ViewHolder> items = (Adapter<ViewHolder>) adapter;
        int count = items.getItemCount();
        // Every item is created and bound at once, unlike the library, which binds only the items
        // that fit on screen.
        for (int position = 0; position < count; position++) {
            int type = items.getItemViewType(position);
            ViewHolder holder = pool.take(type);
            if (holder == null) {
                holder = items.onCreateViewHolder(this, type);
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
