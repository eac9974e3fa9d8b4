/* Stand-in for the list-item library (not served; obfuscated as e.f.a.*): the header item of an expandable group. */
package e.f.a;

import androidx.annotation.NonNull;

/**
 * Implemented by a header item; its group hands itself over when it is made.
 */
public interface f_2 {

    void b(@NonNull e_2 group);
}
