// Stand-in for the wheel picker library's adapter interface (not served by any registry here):
// only the members that WheelView calls.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
