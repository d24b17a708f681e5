package note.sldfg.biji.activty;

import android.view.View;
import android.view.ViewGroup;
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
        showSecondPageAd_TwoBanner(bannerView,(ViewGroup) findViewById(R.id.bannerView2));
    }

    private void initPager() {

        List<Fragment> data = new ArrayList<>();
        OutcomeFragment outcomeFragment = new OutcomeFragment();
        IncomeFragment incomeFragment = new IncomeFragment();
        data.add(outcomeFragment);
        data.add(incomeFragment);
        RecordPagerAdapter adapter = new RecordPagerAdapter(getSupportFragmentManager(), data);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    public void onClick(View v) {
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
