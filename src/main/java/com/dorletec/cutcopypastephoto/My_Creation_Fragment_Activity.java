package com.dorletec.cutcopypastephoto;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import g.h_2;

import app.gallery.MyCreationPagerAdapter;

/**
 * Gallery of saved creations, shown as tabs over a ViewPager.
 */
public class My_Creation_Fragment_Activity extends h_2 {

    @Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_mycreation);

        // The viewPager field must be assigned before the adapter and the tabs are attached below.
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        ((ImageView) findViewById(R.id.backbt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Fragment manager of this activity, read through its host fields
        MyCreationPagerAdapter adapter = new MyCreationPagerAdapter(x.a.j);

        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    public ViewPager viewPager;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
