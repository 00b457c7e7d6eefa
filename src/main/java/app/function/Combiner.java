/*
 * Declares combine, which takes a TInput and a TResult and returns a TInput.
 */
package app.function;

import app.annotation.ApiMarker;

public interface Combiner<TInput, TResult> {
    @ApiMarker
    TInput combine(TInput input, TResult result);
}
