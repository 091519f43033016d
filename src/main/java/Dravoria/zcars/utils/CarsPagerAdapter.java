/*
 * Feeds a ViewPager one page per list entry and picks each page's layout from that entry's
 * integer. Pages are inflated on demand, added to the container, and returned as their own key.
 * isViewFromObject matches pages by identity, and destroyItem removes them.
 */
package Dravoria.zcars.utils;

import Dravoria.zcars.R;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CarsPagerAdapter extends PagerAdapter {
    List<Integer> dataList;

    public CarsPagerAdapter(List<Integer> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View linearLayout;
        // A value of exactly 0 selects the economy layout, and any other value selects the
        // car-selection layout. For example, [0, 3] gives page 0 the economy layout and page 1 the
        // car-selection layout.
        if (dataList.get(position) == 0)
            linearLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.uber_economy, container, false);
        else
            linearLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_car_selection, container, false);

        // The inflate call passes false for attachToRoot, so the view must be added here. The
        // returned view is the key that isViewFromObject compares against.
        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public boolean isViewFromObject( View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
