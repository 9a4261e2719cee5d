package fert.goi.dbt;

/**
 * Receives the result of a MyVolleyRequestManager request.
 */
public interface SomeCustomListener<T> {
    void getResult(T result);
}
