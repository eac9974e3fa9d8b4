/* Stand-in for the list-item library (not served; obfuscated as e.f.a.*): the RecyclerView adapter over groups. */
package e.f.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import e.f.a.x.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rows of its groups in order. The view type of a row is its item's layout id.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.Holder> {

    private final List<Group> groups = new ArrayList<>();

    /**
     * Replaces all groups and redraws the list.
     */
    public void update(@NonNull List<? extends Group> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : groups) {
            if (group instanceof e_2) {
                ((e_2) group).adapter = this;
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    public a<?> getItem(int position) {
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < count) {
                return group.getItem(position);
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).o();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        getItem(position).bind(holder, position);
    }

    /**
     * Rebinds the header and inserts or removes the rows after it.
     */
    void onGroupToggled(@NonNull e_2 group, int oldCount) {
        int start = 0;
        for (Group g : groups) {
            if (g == group) {
                break;
            }
            start += g.getItemCount();
        }
        int newCount = group.getItemCount();
        notifyItemChanged(start);
        if (newCount > oldCount) {
            notifyItemRangeInserted(start + oldCount, newCount - oldCount);
        } else if (newCount < oldCount) {
            notifyItemRangeRemoved(start + newCount, oldCount - newCount);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * Made by the first item bound here; items of one layout make the same binding type.
         */
        public ViewBinding binding;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
