/*
 * Stand-in for header-decor's StickyHeaderAdapter (ca.barrenechea.widget.recyclerview.decoration),
 * which the registry here does not serve. Written from this project's caller (GuestlistAdapter).
 */
package ca.barrenechea.widget.recyclerview.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies the section headers that {@link StickyHeaderDecoration} draws: rows with the same
 * header id form one section, headed by one header view.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * The section of the row at the position; neighbouring rows with equal ids share a header.
     */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Binds the header of the section that the row at the position belongs to.
     */
    void onBindHeaderViewHolder(T viewholder, int position);
}
