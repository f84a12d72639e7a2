// Stand-in for FirebaseUI's FirebaseRecyclerAdapter: a RecyclerView adapter over a live list of parsed
// database entries; the attached view redraws on every change while listening.
package com.firebase.ui.database;

import androidx.recyclerview.widget.RecyclerView;


public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirebaseArray<T> snapshots;

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        snapshots = options.getSnapshots();
    }

    public void startListening() {
        // Redraws all rows; the library notifies each changed item.
        snapshots.startListening(this::notifyDataSetChanged);
    }

    public void stopListening() {
        snapshots.stopListening();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    public T getItem(int position) {
        return snapshots.get(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, getItem(position));
    }

    /** Shows the item's parsed model in its holder. */
    protected abstract void onBindViewHolder(VH holder, int position, T model);
}
