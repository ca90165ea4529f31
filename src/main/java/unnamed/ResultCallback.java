/*
 * Single-method callback through which a ResultData result is handed on.
 */
package unnamed;

public interface ResultCallback {
    void onResult(ResultData result);

}
