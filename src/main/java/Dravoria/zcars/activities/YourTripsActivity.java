/*
 * Shows the user's trips as two swipeable tabs, Past and Upcoming. Each tab is a fragment held by
 * a TitleViewpagerAdapter and linked to the tab strip through the ViewPager.
 */
package Dravoria.zcars.activities;

import Dravoria.zcars.R;
import Dravoria.zcars.fragments.PastTripFragment;
import Dravoria.zcars.fragments.UpcommingTripFragment;
import Dravoria.zcars.utils.adapters.TitleViewpagerAdapter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

public class YourTripsActivity extends AppCompatActivity {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private TitleViewpagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it is in effect when the layout and
        // action bar are created.
        setTheme(R.style.MyTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_trips);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Your Trips");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        adapter = new TitleViewpagerAdapter(getSupportFragmentManager());
        adapter.addFragment(PastTripFragment.newInstance(),"Past");
        // Insertion order fixes the page indexes: Past is 0 and Upcoming is 1, so
        // setCurrentItem(0) opens Past.
        adapter.addFragment(UpcommingTripFragment.newInstance(),"Upcoming");

        viewPager.setAdapter(adapter);
        // Tabs are created from the pager's adapter, so the adapter must be set first.
        tablayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow behaves like back; other items fall through to the default
            // handling.
            case android.R.id.home:
                onBackPressed();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
