/*
 * Single click callback that takes the position first, then the untyped item.
 */
package Dravoria.zcars.utils.interfaces;

public interface RecyclerViewItemListener {
    void onItemClicked(int position, Object item);
}
