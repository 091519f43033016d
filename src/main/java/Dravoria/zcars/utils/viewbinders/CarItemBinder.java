/*
 * Draws one vehicle choice in a list: its image, whether it is the selected one, its name and,
 * unless the trip has its destination given later, an approximate price. Taps on the image go to
 * the click listener, which hears onSelectItemOpen for the selected vehicle and onItemSelect for
 * any other. The web service and ServiceHelper are built on the first bind and kept for later
 * rows. A response listener writes a fare into whichever holder was bound most recently.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;
import Dravoria.zcars.models.CarFareResponse;
import Dravoria.zcars.models.VehicleItemEnt;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.ServiceHelper;
import Dravoria.zcars.utils.WebServiceResponseListener;
import Dravoria.zcars.utils.interfaces.RecyclerItemClickedListener;
import Dravoria.zcars.utils.retrofit.WebService;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;
import Dravoria.zcars.utils.viewbinders.abstracts.RecyclerViewBinder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one selectable vehicle row. ctx must be an Activity, because bindView casts it for
 * ServiceHelper.
 */
public class CarItemBinder extends RecyclerViewBinder<VehicleItemEnt> {
    /**
     * When true, rows hide the price line instead of showing a cost.
     */
    boolean isDestinationLater=false;
    private final RecyclerItemClickedListener listener;
    private ImageLoader imageLoader;
    private Context ctx;
    private WebService webService;
    private ServiceHelper serviceHelper;

    public CarItemBinder(RecyclerItemClickedListener listener, Context ctx,boolean isDestinationLater) {
        super(R.layout.row_item_car);
        this.listener = listener;
        imageLoader = ImageLoader.getInstance();
        this.ctx=ctx;
        this.isDestinationLater=isDestinationLater;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(final VehicleItemEnt entity, final int position, Object viewHolder, Context context) {
        // Built once, on the first bind, and reused for every later row.
        if(webService == null){
            webService = WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(ctx, "https://taxi-service.example/api/");
        }
        if (serviceHelper == null) {
            serviceHelper = new ServiceHelper((Activity) ctx, responseListener);
        }
        // A new helper is made on every bind and replaces the previous one.
        preferenceHelper = new BasePreferenceHelper(ctx);
        // Kept in a field so the response listener can reach the row that was bound most recently.
        holder = (ViewHolder) viewHolder;
        // Selected vehicles show the check mark and the active image; others hide the mark with
        // GONE and show the inactive image.
        if (entity.isSelected()) {
            holder.ivSelectCar1.setVisibility(View.VISIBLE);
            imageLoader.displayImage(entity.getActiveImage3(), holder.ivCar1);
        } else {
            holder.ivSelectCar1.setVisibility(View.GONE);
            imageLoader.displayImage(entity.getInactiveImage3(), holder.ivCar1);
        }

        holder.ivCar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Selection is read from the entity when the tap happens, not when the row was
                    // bound.
                    if (entity.isSelected()) {
                        listener.onSelectItemOpen(entity, position);

                    } else {
                        listener.onItemSelect(entity, position);

                    }
                }
            }
        });
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        holder.tvCar.setText(""+entity.getName());
       if(!isDestinationLater){
           // The cost is appended as is, with no formatting; a cost of 12.5 shows as "Approx
           // £12.5".
           holder.tvPrice.setText("Approx £" + entity.getCost());

       }else{
           // The flag is fixed per binder, so every row of this binder takes the same branch.
           holder.tvPrice.setVisibility(View.GONE);
       }
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_car1)
        CircleImageView ivCar1;
        @BindView(R.id.iv_select_car1)
        ImageView ivSelectCar1;
        @BindView(R.id.tv_car)
        TextView tvCar;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    ViewHolder holder;
    public BasePreferenceHelper preferenceHelper;
    /**
     * On success the result is cast to CarFareResponse and its fare goes into the holder last
     * assigned in bindView. On failure the error is only logged.
     */
    private WebServiceResponseListener responseListener = new WebServiceResponseListener() {
        @Override
        public void ResponseSuccess(Object result, String tag) {
            CarFareResponse response = (CarFareResponse) result;
            // This text has a space after the pound sign, while the text set in bindView has none.
            holder.tvPrice.setText("Approx £ "+response.getFare());

        }

        @Override
        public void ResponseFailure(Object error, String tag) {
            Log.d("error",error.toString());


        }
    };

}
