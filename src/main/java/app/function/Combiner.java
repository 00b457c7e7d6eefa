/*
 * Declares combine, which takes a TInput and a TResult and returns a TInput.
 */
package app.function;

import annotation.Exported;

public interface Combiner<TInput, TResult> {
    @Exported
    TInput combine(TInput input, TResult result);
}
