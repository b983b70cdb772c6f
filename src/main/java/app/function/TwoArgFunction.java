/*
 * Generic callback that turns two arguments into one result.
 */
package app.function;

public interface TwoArgFunction<P1, P2, R> {
    R apply(P1 p1, P2 p2);
}
