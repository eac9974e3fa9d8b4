/* Stand-in for the list-item library (not served; obfuscated as e.f.a.*): an expandable group. */
package e.f.a;

import androidx.annotation.NonNull;

import e.f.a.x.a;

import java.util.ArrayList;
import java.util.List;

/**
 * A header item followed by its children, which show only while the group is expanded. It starts
 * collapsed.
 */
public class e_2 implements Group {

    private final a<?> header;
    private final List<a<?>> children = new ArrayList<>();
    private boolean expanded = false;
    /**
     * Set by the adapter that shows this group, to be told of a toggle.
     */
    GroupAdapter adapter;

    public e_2(@NonNull a<?> header) {
        this.header = header;
        if (header instanceof f_2) {
            ((f_2) header).b(this);
        }
    }

    public void add(@NonNull a<?> child) {
        children.add(child);
    }

    /**
     * Toggles the expanded state and tells the adapter, which shows or hides the children.
     */
    public void M() {
        int oldCount = getItemCount();
        expanded = !expanded;
        if (adapter != null) {
            adapter.onGroupToggled(this, oldCount);
        }
    }

    /**
     * Whether the children are shown.
     */
    public boolean L() {
        return expanded;
    }

    @Override
    public int getItemCount() {
        return 1 + (expanded ? children.size() : 0);
    }

    @NonNull
    @Override
    public a<?> getItem(int position) {
        return position == 0 ? header : children.get(position - 1);
    }
}
