package com.ixrotia.waterfall.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Pages of a ViewPager2, one per fragment added, in the order added (as ViewPagerAdapter1).
 */
public class ViewPagerAdapter2 extends ViewPagerAdapter1 {

    public ViewPagerAdapter2(@NonNull Fragment fragment) {
        super(fragment);
    }
}
