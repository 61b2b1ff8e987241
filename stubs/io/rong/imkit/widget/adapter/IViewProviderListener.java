// Stand-in for RongCloud IMKit's IViewProviderListener (not served by any registry): a message list's click callback.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);
}
