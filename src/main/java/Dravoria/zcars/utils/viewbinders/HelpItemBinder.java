/*
 * Shows one help reason per row. When a row is tapped, it opens HelpActivity with the reason, the
 * job number and the driver id as extras. The two ids come from the constructor and are the same
 * for every row. The no-argument constructor leaves both at 0.
 */
package Dravoria.zcars.utils.viewbinders;

import Dravoria.zcars.R;
import Dravoria.zcars.activities.HelpActivity;
import Dravoria.zcars.models.HelpEnt;
import Dravoria.zcars.utils.viewbinders.abstracts.RecyclerViewBinder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HelpItemBinder extends RecyclerViewBinder<HelpEnt> {

    int jobNumber;
    int driverId;
    public HelpItemBinder() {
        super(R.layout.row_item_help);
    }

    public HelpItemBinder(int job_number,int driver_id) {
        super(R.layout.row_item_help);
        this.jobNumber = job_number;
        this.driverId = driver_id;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(final HelpEnt entity, int position, Object viewHolder, final Context context) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.txtReason.setText(entity.getReason());
        holder.container_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving activity finds the values under the keys "reason", "job_number"
                // and "job_driver_id".
                Intent intent = new Intent(context, HelpActivity.class);
                intent.putExtra("reason",entity.getReason());
                intent.putExtra("job_number",jobNumber);
                intent.putExtra("job_driver_id",driverId);
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.txt_reason)
        TextView txtReason;
        @BindView(R.id.container_help)
        LinearLayout container_help;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
