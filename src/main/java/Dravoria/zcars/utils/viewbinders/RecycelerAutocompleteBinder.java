/*
 * Lists place-autocomplete predictions, one per row, with the main and secondary text of each.
 * Tapping the text container hands the row's position and prediction to the
 * RecyclerViewItemListener, if one was given. The icon and row layout are bound, but this binder
 * sets nothing on them.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;
import Dravoria.zcars.utils.interfaces.RecyclerViewItemListener;
import Dravoria.zcars.utils.viewbinders.abstracts.RecyclerViewBinder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.places.AutocompletePrediction;

public class RecycelerAutocompleteBinder extends RecyclerViewBinder<AutocompletePrediction> {
    private RecyclerViewItemListener listener;

    public RecycelerAutocompleteBinder(RecyclerViewItemListener listener) {
        super(R.layout.row_item_autocomplete);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(final AutocompletePrediction entity, final int position, Object viewHolder, Context context) {
        // The cast relies on createViewHolder having made this holder for the same layout.
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The parts of each text that match the query appear bold.
        holder.text1.setText(entity.getPrimaryText(new StyleSpan(Typeface.BOLD)));
        // Each call gets its own StyleSpan instance instead of sharing one between the two texts.
        holder.text2.setText(entity.getSecondaryText(new StyleSpan(Typeface.BOLD)));
        // Only the text container listens for taps, not the whole row layout.
        holder.itemHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener a tap does nothing instead of throwing.
                if (listener != null) {

                    // Position and entity are the values captured when this row was bound.
                    listener.onItemClicked(position, entity);
                }
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.text1)
        TextView text1;
        @BindView(R.id.text2)
        TextView text2;
        @BindView(R.id.con_text)
        RelativeLayout itemHolder;
        @BindView(R.id.llRow)
        LinearLayout llRow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
