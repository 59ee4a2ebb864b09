package com.veldarix.voicescreenlock.whtsapp.adapter;

/** Carries the list adapter of the fragment that opened an action mode to WaToolbarActionModeCallback. */
public class GenericAppAdapter<T> {
    private final T value;

    public GenericAppAdapter(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
