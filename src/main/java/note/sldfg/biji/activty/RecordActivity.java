/*
 * Hosts two tabs in a ViewPager, OutcomeFragment first and IncomeFragment second, plus two banner
 * slots. tabLayout and viewPager are found with findViewById in init, while bannerView is filled
 * by RecordActivity_ViewBinding.
 */
package note.sldfg.biji.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import note.sldfg.biji.R;
import note.sldfg.biji.ad.AdActivity;
import note.sldfg.biji.adapter.RecordPagerAdapter;
import note.sldfg.biji.fragment.IncomeFragment;
import note.sldfg.biji.fragment.OutcomeFragment;

public class RecordActivity extends AdActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected void init() {
        tabLayout = findViewById(R.id.record_tabs);
        viewPager = findViewById(R.id.record_vp);
        initPager();
        showSecondPageAd_TwoBanner(bannerView,findViewById(R.id.bannerView2));
    }

    private void initPager() {

        List<Fragment> data = new ArrayList<>();
        data.add(new OutcomeFragment());
        data.add(new IncomeFragment());
        // The fragment order in this list sets the tab order.
        viewPager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager(), data));
        // Tab titles come from the pager's adapter, so this has to run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    public void onClick(View v) {
        // Only the back icon's id is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.record_iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_record;
    }
}
