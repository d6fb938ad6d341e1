package com.taltaro.lib_common.function;

/**
 * Takes one value and returns nothing.
 */
public interface Consumer<T> {
    void accept(T t);
}
