/*
 * Hosts the my-creations screen: a ViewPager whose pages come from PreviewPagerAdapter, tabs bound
 * to that pager, and a back button that runs the normal back handling.
 */
package com.dorletec.cutcopypastephoto;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.gallery.PreviewPagerAdapter;

public class My_Creation_Fragment_Activity extends AppCompatActivity {

    @Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_mycreation);

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        ((ImageView) findViewById(R.id.backbt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Fragment manager of this activity; the page titles come from its strings
        PreviewPagerAdapter adapter = new PreviewPagerAdapter(getSupportFragmentManager(), this);

        // The adapter is set first; setupWithViewPager then builds one tab per adapter page,
        // titled from the adapter's page titles, and keeps tab and page selection in sync.
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    public ViewPager viewPager;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
