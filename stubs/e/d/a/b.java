/* Stand-in for the callback type of the shadowsocks core fork's async runner (com.github.shadowsocks.d_2). */
package e.d.a;

/**
 * Result of a task run by the core's async runner, delivered on the main thread.
 */
public interface b<T> {

    void onSuccess(T result);

    /**
     * The task threw.
     */
    void c(Throwable error);
}
