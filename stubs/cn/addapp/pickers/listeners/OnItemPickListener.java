// Stand-in for the addapp pickers' cn.addapp.pickers.listeners.OnItemPickListener (not served by any registry): only the members Duta calls.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
