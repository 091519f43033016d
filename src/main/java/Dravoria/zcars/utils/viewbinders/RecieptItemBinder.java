/*
 * Shows one label and value pair per row of a receipt list, copying both strings straight from the
 * entity. Rows react to no clicks. Both constructors use the same row layout, and the plain one
 * leaves the job number and driver id at 0.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;
import Dravoria.zcars.models.RecieptEnt;
import Dravoria.zcars.utils.viewbinders.abstracts.RecyclerViewBinder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RecieptItemBinder extends RecyclerViewBinder<RecieptEnt> {

    int jobNumber;
    int driverId;

    public RecieptItemBinder() {
        super(R.layout.row_item_reciept);
    }

    public RecieptItemBinder(int job_number,int driver_id) {
        super(R.layout.row_item_reciept);
        this.jobNumber = job_number;
        this.driverId = driver_id;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(final RecieptEnt entity, int position, Object viewHolder,final  Context context) {


        final ViewHolder holder = (ViewHolder) viewHolder;

        // Each bind overwrites both texts, so a recycled row keeps nothing from its previous
        // entity.
        holder.labelTextView.setText(entity.getLabel());
        holder.valueTextView.setText(entity.getValue());
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_label)
        TextView labelTextView;

        @BindView(R.id.txt_value)
        TextView valueTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
