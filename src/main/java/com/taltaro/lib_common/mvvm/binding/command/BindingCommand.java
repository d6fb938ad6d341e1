package com.taltaro.lib_common.mvvm.binding.command;

/**
 * A command a layout binds to a view event; the binding adapters execute it with the view.
 */
public class BindingCommand<T> {
    private final BindingConsumer<T> consumer;

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
