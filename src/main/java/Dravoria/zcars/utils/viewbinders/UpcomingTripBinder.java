/*
 * Row binder for the upcoming-trips list, used through RecyclerViewAdapter. createViewHolder wraps
 * each inflated item_trip_upcoming row in a ViewHolder whose fields ButterKnife fills. bindView
 * then copies one ContentUpcoming into those views and wires its button.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;
import Dravoria.zcars.models.ContentUpcoming;
import Dravoria.zcars.utils.interfaces.RecyclerItemClickedListener;
import Dravoria.zcars.utils.viewbinders.abstracts.RecyclerViewBinder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Binds one upcoming trip card with time, pickup and dropoff and fare. Its cancel button hands the
 * trip to the listener's open action.
 */
public class UpcomingTripBinder extends RecyclerViewBinder<ContentUpcoming> {

    /**
     * May be null, and then clicks on the button do nothing.
     */
    private RecyclerItemClickedListener listener;

    public UpcomingTripBinder(RecyclerItemClickedListener listener) {
        super(R.layout.item_trip_upcoming);
        this.listener = listener;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(final ContentUpcoming entity, final int position, Object viewHolder, Context context) {
        // The cast holds only for holders made by createViewHolder above.
        ViewHolder holder = (ViewHolder) viewHolder;
        // The journey time is shown as it arrives, without reformatting.
        holder.tvTripTime.setText(entity.getJourneyDateTime());
        holder.tvTripStart.setText(entity.getPickup());
        holder.tvTripEnd.setText(entity.getDropoff());
        // A missing fare shows as empty. Any other fare shows two decimals after "£", using the
        // default locale's decimal sign, so 12.5 shows as £12.50.
        holder.tvTripPrice.setText(entity.getFair() == null ? "" : "£" + String.format("%.2f", entity.getFair()));
        // A new listener is set on each bind, because a recycled row would otherwise keep the
        // previous trip's listener. The click uses the entity and position of this bind.
        holder.btnCancelTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelectItemOpen(entity, position);
                }
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvTripTime)
        TextView tvTripTime;
        @BindView(R.id.tvTripPrice)
        TextView tvTripPrice;
        @BindView(R.id.tvTripStart)
        TextView tvTripStart;
        @BindView(R.id.tvTripEnd)
        TextView tvTripEnd;
        @BindView(R.id.btnCancelTrip)
        Button btnCancelTrip;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
