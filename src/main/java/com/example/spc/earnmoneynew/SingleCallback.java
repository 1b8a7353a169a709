/*
 * Generic one-method callback that hands a single value of type T to its implementer.
 */
package com.example.spc.earnmoneynew;

public interface SingleCallback<T> {
    void onSingleCallback(T e);
}
