/* Stand-in for the list-item library (not served; obfuscated as e.f.a.*): an item bound through a ViewBinding. */
package e.f.a.x;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import e.f.a.Group;
import e.f.a.GroupAdapter;

/**
 * One row of the list: its layout (o), the binding made from the inflated view (G) and the bind
 * at a position (B).
 */
public abstract class a<T extends ViewBinding> implements Group {

    public abstract void B(@NonNull T binding, int position);

    @NonNull
    protected abstract T G(@NonNull View view);

    @LayoutRes
    public abstract int o();

    /**
     * Makes the holder's binding on its first use, then binds this item into it.
     */
    @SuppressWarnings("unchecked")
    public final void bind(@NonNull GroupAdapter.Holder holder, int position) {
        if (holder.binding == null) {
            holder.binding = G(holder.itemView);
        }
        B((T) holder.binding, position);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public a<?> getItem(int position) {
        return this;
    }
}
