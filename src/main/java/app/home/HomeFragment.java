/*
 * Builds the home screen, which fades in the wave header, opens settings over itself and runs a
 * paged guide with a row of dots. The row has one dot per guide item. The pager's scroll callbacks
 * pass through a PageScroller, whose onOffsetChanged and onPageChanged set the alpha of each dot.
 * Home is hidden rather than removed while settings are open, and onSettingsClosed shows it again.
 */
package app.home;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.downloader.core.common.BaseFragment;
import app.downloader.core.common.GuideItem;
import app.downloads.GuideAdapter;
import app.pager.PageScroller;
import app.settings.SettingsFragment;
import app.wave.WaveAnimationListener;

import com.scwang.wave.MultiWaveHeader;
import com.youFree.videoDownloaderFree.R;

import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Kept as a field so the settings click and onSettingsClosed can toggle its visibility; tests
     * read it too.
     */
    public View homeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeView = inflater.inflate(R.layout.home, container, false);

        MultiWaveHeader header = homeView.findViewById(R.id.waveHeader);
        // The header's own animator field holds a fade from transparent to opaque, and the
        // listener is handed the header itself.
        header.animator = ObjectAnimator.ofFloat(header, "alpha", 0f, 1f);
        header.animator.addListener(new WaveAnimationListener(header));
        header.animator.start();

        homeView.findViewById(R.id.btn_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeView.setVisibility(View.GONE);
                // Settings are added on top in the same container instead of replacing this
                // fragment, so home keeps its views while hidden.
                getParentFragmentManager().beginTransaction().add(R.id.fragment_container, new SettingsFragment()).commit();
            }
        });

        final List<GuideItem> guides = Arrays.asList(
            new GuideItem("1", "Search for a video in the box above", R.drawable.guide_blank),
            new GuideItem("2", "Downloads are kept in the " + getString(R.string.app_name) + " folder", R.drawable.guide_blank),
            new GuideItem("3", "Open Settings, then History, to play, share or delete them", R.drawable.guide_blank),
            new GuideItem("4", "", R.drawable.guide_blank));
        final LinearLayout dots = homeView.findViewById(R.id.dots);
        for (int i = 0; i < guides.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.dot);
            // Only the first dot starts at full opacity, matching the pager's first page; the rest
            // start dimmed at 0.3.
            dot.setAlpha(i == 0 ? 1f : 0.3f);
            // Size and margins are raw pixels, since LayoutParams takes pixel values.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(8, 0, 8, 0);
            dots.addView(dot, params);
        }
        final PageScroller scroller = new PageScroller() {
            @Override
            public void onPageChanged(int position) {
                dots.getChildAt(position).setAlpha(0.3f);
            }

            @Override
            public void onOffsetChanged(int start, int end, float offset) {
                // Cross-fades the pair of dots. At offset 0.5 both get 1 - 0.35 = 0.65 and 0.3 +
                // 0.35 = 0.65, while at offset 0 the start dot is full and the end dot is dimmed.
                dots.getChildAt(start).setAlpha(1f - 0.7f * offset);
                dots.getChildAt(end).setAlpha(0.3f + 0.7f * offset);
            }

            @Override
            public int getCount() {
                return guides.size();
            }
        };
        ViewPager2 guidePager = homeView.findViewById(R.id.guidePager);
        guidePager.setAdapter(new GuideAdapter(getContext(), guides));
        guidePager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scroller.onPageScrolled(position, positionOffset);
            }
        });
        return homeView;
    }

    public void onSettingsClosed() {
        homeView.setVisibility(View.VISIBLE);
    }
}
