/*
 * Two callbacks, each receiving an untyped Object item and its position.
 */
package Dravoria.zcars.utils.interfaces;

public interface RecyclerItemClickedListener {
    void onSelectItemOpen(Object item, int position);

    void onItemSelect(Object item, int position);
}
