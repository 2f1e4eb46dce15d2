/*
 * Wraps one result, which ContinuationHandler case 10 returns as is.
 */
package usecase;

/** Holds a finished result. */
public class ResultHolder {
    public final Object result;

    public ResultHolder(Object result) {
        this.result = result;
    }
}
