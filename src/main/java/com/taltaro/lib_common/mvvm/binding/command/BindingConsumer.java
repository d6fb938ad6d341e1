package com.taltaro.lib_common.mvvm.binding.command;

/**
 * Receives the value a binding command is executed with.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
