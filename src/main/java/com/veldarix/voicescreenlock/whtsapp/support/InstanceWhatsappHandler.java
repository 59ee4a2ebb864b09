package com.veldarix.voicescreenlock.whtsapp.support;

/** Carries the fragment that opened an action mode to WaToolbarActionModeCallback. */
public class InstanceWhatsappHandler<T> {
    private final T value;

    public InstanceWhatsappHandler(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
