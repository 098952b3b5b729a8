/*
 * Builds a ViewPager2 in code, without a layout file, and fills it with a TestPerDayAdapt over
 * five words. WordLab draws those words again each time the view is created.
 */
package pub.kaoyan.a502;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import pub.kaoyan.a502.Adapt.TestPerDayAdapt;
import pub.kaoyan.a502.model.WordLab;

/**
 * The daily test: five random words, one page each.
 */
public class TestFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewPager2 pager = new ViewPager2(inflater.getContext());
        // getRandomWords takes subList(0, n), so it throws if the lab holds fewer than five words.
        pager.setAdapter(new TestPerDayAdapt(WordLab.getInstance().getRandomWords(5)));
        return pager;
    }
}
