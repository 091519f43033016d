/*
 * Turns an array of string resource ids into list rows, reusing recycled rows and resolving each
 * id to its text as the row is shown.
 */
package Dravoria.zcars.adapter;

import Dravoria.zcars.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The side menu's rows, one per string resource.
 */
public class SideMenuAdapter extends BaseAdapter {

    private Context context;
    /**
     * String resource ids, one per row, in display order.
     */
    private Integer[] menuItems;

    public SideMenuAdapter(Context context, Integer[] menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.length;
    }

    @Override
    public Object getItem(int position) {
        return menuItems[position];
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the list offers no recycled row; the row is not attached to
            // parent until the list adds it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_side_menu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tvMenuItem)).setText(context.getString(menuItems[position]));
        return convertView;
    }
}
