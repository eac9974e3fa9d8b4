/* Stand-in for the list-item library (not served; obfuscated as e.f.a.*): one or more rows of the list. */
package e.f.a;

import androidx.annotation.NonNull;

import e.f.a.x.a;

/**
 * A part of the list: a single item, or an expandable group of items.
 */
public interface Group {

    int getItemCount();

    @NonNull
    a<?> getItem(int position);
}
