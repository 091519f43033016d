/*
 * Fragment showing one vehicle's picture, name, seat count, description and price, with a done
 * button that calls back to a listener. The caller hands in the vehicle with setDetailItem and the
 * listener with setListener. The vehicle must be set before the view is created, since
 * onViewCreated fills the views once and nothing refreshes them later. ButterKnife fills the bound
 * fields in onCreateView and routes the done button's clicks to onViewClicked.
 */
package Dravoria.zcars.fragments;

import Dravoria.zcars.R;
import Dravoria.zcars.models.VehicleItemEnt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class CarItemDetailBottomSheet extends Fragment {

    private CarSelectionBottomSheet.ChildComfirmClicked listener;
    private VehicleItemEnt      vehicleDetail;


    @BindView(R.id.tv_carname) TextView tvCarname;
    @BindView(R.id.tv_capacity) TextView tvCapacity;
    @BindView(R.id.tv_price)    TextView tvPrice;
    @BindView(R.id.tv_detail)   TextView tvDetail;
    @BindView(R.id.btn_done)    Button   btnDone;
    @BindView(R.id.imgCar)      CircleImageView imgCar;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_car_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a vehicle the views keep whatever the layout defines.
        if (vehicleDetail != null) {

            // Universal Image Loader loads the picture asynchronously into imgCar and needs its
            // global configuration initialised before this call.
            ImageLoader.getInstance().displayImage(vehicleDetail.getActiveImage3(),imgCar);
            // A seat count of 4 shows as "4 people".
            tvCapacity.setText(vehicleDetail.getNumberOfSeats() + " people");
            // Concatenating with "" turns the value into text, and a null name or description
            // shows as the word "null".
            tvCarname.setText("" + vehicleDetail.getName());
            tvDetail.setText("" + vehicleDetail.getDescription());
            // The price text is the pound sign followed by the cost's string form, so 12.5 gives
            // £12.5.
            tvPrice.setText("\u00a3"+vehicleDetail.getCost());

        }
    }

    /**
     * No arguments Bundle is attached; the vehicle and listener arrive only through the setters.
     */
    public static CarItemDetailBottomSheet newInstance() {
        return new CarItemDetailBottomSheet();
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        // A tap before any listener is set does nothing.
        if(listener != null) {
            listener.onChildDone();
        }
    }

    public void setListener(CarSelectionBottomSheet.ChildComfirmClicked listener) {
        this.listener = listener;
    }

    public void setDetailItem(VehicleItemEnt vehicleItem) {
        this.vehicleDetail = vehicleItem;
    }
}
