/*
 * Fills one past-trip card with the date and time, the pickup and drop-off text, a price or the
 * word Cancelled, and a static map image centred on the pickup point. The map is loaded through
 * the shared ImageLoader from a Google Static Maps URL that carries the app's Maps key from
 * resources. Tapping anywhere on the row reports the trip and its position through
 * onSelectItemOpen.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;
import Dravoria.zcars.models.ContentJobHistory;
import Dravoria.zcars.utils.interfaces.RecyclerItemClickedListener;
import Dravoria.zcars.utils.viewbinders.abstracts.RecyclerViewBinder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

public class PastTripBinder extends RecyclerViewBinder<ContentJobHistory> {

    private RecyclerItemClickedListener listener;
    private ImageLoader imageLoader;

    public PastTripBinder(RecyclerItemClickedListener listener) {
        super(R.layout.item_trip_past);
        this.listener = listener;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(final ContentJobHistory entity, final int position, Object viewHolder, Context context) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvTripTime.setText(entity.getJourneyDateTime());
        holder.tvTripStart.setText(entity.getPickup());
        holder.tvTripEnd.setText(entity.getDropoff());
        // The check ignores case, so "canceled" or "CANCELED" also shows Cancelled; a null status
        // throws here.
        if(entity.getStatus().equalsIgnoreCase("Canceled")){
            holder.tvTripPrice.setText("Cancelled");
        }else {
            // Formats to two decimals in the default locale, so a fare of 7.5 shows as £7.50.
            holder.tvTripPrice.setText("£" + String.format("%.2f",entity.getFare()));

        }
        // Coordinates become text by concatenation, so 51.5 and -0.12 give center=51.5,-0.12 in
        // the URL below.
        String lat = entity.getPickUpLatitude() + "";
        String llong = entity.getPickUpLongitude() + "";

        // Static map image centred on the pickup point
        String imageUrl = "https://maps.googleapis.com/maps/api/staticmap?" +
                "center=" + lat + "," + llong +
                "&zoom=18&size=600x200" +
                "&markers=color:blue%7Clabel:S%7C" + lat + "," + llong + "" +
                "&markers=size:mid%7Ccolor:0xFFFF00%7Clabel:C%7CTok,AK%22" +
                "&style=feature:road.highway%7Celement:geometry%7Cvisibility:simplified%7Ccolor:0xc280e9" +
                "&style=feature:transit.line%7Cvisibility:simplified%7Ccolor:0xbababa" +
                "&style=feature:road.highway%7Celement:labels.text.stroke%7Cvisibility:on%7Ccolor:0xb06eba" +
                "&style=feature:road.highway%7Celement:labels.text.fill%7Cvisibility:on%7Ccolor:0xffffff" +
                "&key=" + context.getResources().getString(R.string.google_maps_key);
        // The loader fetches the image asynchronously and sets it on the map view when it arrives.
        imageLoader.displayImage(imageUrl, holder.map);
        // The whole card is clickable. entity and position are captured as bound, so a tap reports
        // this row's values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelectItemOpen(entity, position);
                }

            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.map)
        ImageView map;
        @BindView(R.id.tvTripTime)
        TextView tvTripTime;
        @BindView(R.id.tvTripPrice)
        TextView tvTripPrice;
        @BindView(R.id.ivTripLocation)
        TextView ivTripLocation;
        @BindView(R.id.tvTripStart)
        TextView tvTripStart;
        @BindView(R.id.tvTripEnd)
        TextView tvTripEnd;
        @BindView(R.id.cvPropertyView)
        CardView cvPropertyView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
