package com.ixrotia.waterfall.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Pages of a ViewPager2, one per fragment added, in the order added (as ViewPagerAdapter1).
 */
public class ViewPagerAdapter5 extends ViewPagerAdapter1 {

    public ViewPagerAdapter5(@NonNull Fragment fragment) {
        super(fragment);
    }
}
