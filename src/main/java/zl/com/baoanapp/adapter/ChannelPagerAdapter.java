package zl.com.baoanapp.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the ViewPager under a TabLayout: page i is fragments[i], its tab label is channels[i].
 * Built with the plain FragmentManager constructor, so the pages get setUserVisibleHint as they
 * are shown.
 */
public class ChannelPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mChannels;

    /**
     * fragments and channels must have the same length; a shorter channels list throws in
     * getPageTitle.
     */
    public ChannelPagerAdapter(List<Fragment> fragments, List<String> channels, FragmentManager fm, Context context) {
        super(fm);
        this.mFragments = fragments;
        this.mChannels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned each time, so each fragment keeps its state while the
        // adapter lives.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position);
    }
}
