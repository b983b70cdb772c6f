package app.gallery;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorletec.cutcopypastephoto.R;

/**
 * Pager adapter of My creations: the cut-out saves, then the blend saves, each tab titled with the
 * name of its save folder.
 */
public final class PreviewPagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    public PreviewPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new PortraitImageFragment() : new SquareImageFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.autocut : R.string.blend);
    }
}
