package Dravoria.zcars.utils.viewbinders.abstracts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Describes one kind of list row: its layout, how to make its holder and how to fill it.
 */
public abstract class RecyclerViewBinder<T> {

    private int layoutResId;

    public RecyclerViewBinder(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public abstract BaseViewHolder createViewHolder(View view);

    public abstract void bindView(T entity, int position, Object viewHolder, Context context);

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
