/*
 * Copies the ids into its own list, so later changes to the caller's list show only after setItems
 * is called again. The listener field is read when a row is tapped, not when it is bound, so
 * setting or replacing it later works without rebinding any row.
 */
package com.free.vpn.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.binding.ItemDrawerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One item_drawer row per DrawerMenu id, showing its icon and label; a tap on a row hands its id to
 * the listener.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerHolder> {

    private final List<Integer> items = new ArrayList<>();
    private DrawerListener listener;

    /**
     * Clears before adding, so repeated calls replace the rows rather than append to them;
     * notifyDataSetChanged redraws every row because no finer change is tracked.
     */
    public void setItems(List<Integer> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setListener(DrawerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DrawerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawerHolder(ItemDrawerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerHolder holder, int position) {
        // The id is captured as a final for the click listener, and a recycled holder gets a fresh
        // listener on each bind, so a tap always reports that row's current id.
        final int id = items.get(position);
        holder.binding.ivDrawerItem.setImageResource(DrawerMenu.getIcon(id));
        holder.binding.tvDrawerItem.setText(DrawerMenu.getLabel(id));
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onItemSelected(id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DrawerHolder extends RecyclerView.ViewHolder {

        final ItemDrawerBinding binding;

        DrawerHolder(ItemDrawerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
