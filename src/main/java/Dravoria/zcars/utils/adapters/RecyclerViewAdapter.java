/*
 * Generic RecyclerView adapter that leaves layout and binding to a RecyclerViewBinder.
 * onCreateViewHolder inflates the binder's layout and asks the binder for a holder.
 * onBindViewHolder hands the item, its position, that holder and the stored context back to the
 * same binder, so every row uses one binder.
 */
package Dravoria.zcars.utils.adapters;

import Dravoria.zcars.utils.viewbinders.abstracts.RecyclerViewBinder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the items of a list, which it keeps (not a copy), through one binder.
 */
public class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewBinder.BaseViewHolder> {

    /**
     * Subclasses change this list in place, and must then call a notify method so the rows
     * refresh.
     */
    protected final List<T> collections;
    private RecyclerViewBinder<T> viewBinder;
    private Context context;

    public RecyclerViewAdapter(List<T> collections, RecyclerViewBinder<T> viewBinder, Context context) {
        this.collections = collections;
        this.viewBinder = viewBinder;
        this.context = context;
    }

    @Override
    public RecyclerViewBinder.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without attaching it yet.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewBinder.getLayoutResId(), parent, false);
        return viewBinder.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewBinder.BaseViewHolder holder, int position) {
        viewBinder.bindView(collections.get(position), position, holder, context);
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    public T getItemFromList(int position) {
        // Positions out of range, such as -1 or size(), give null instead of throwing.
        return position >= 0 && position < collections.size() ? collections.get(position) : null;
    }
}
