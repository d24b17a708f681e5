/*
 * Builds the app's main screen: a four-tab bar tied to a non-swipeable pager that holds one
 * fragment per tab, plus banner ads. init runs its steps in a fixed order: fade transition,
 * database setup through DBManager, tab creation, page creation, then the ad step. Tabs and pages
 * are matched only by position, so the order of tabs in initTabs must match the order of fragments
 * in initPages. dialogMap is filled by the pager's page listener and records which page indices
 * have been selected.
 */
package note.sldfg.biji;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import note.sldfg.biji.ad.AdActivity;
import note.sldfg.biji.ad.AdConfig;
import note.sldfg.biji.ad.AdManager;
import note.sldfg.biji.base.BaseFragment;
import note.sldfg.biji.entity.AccountBean;
import note.sldfg.biji.entity.DBManager;
import note.sldfg.biji.fragment.SettingFragment;
import note.sldfg.biji.fragment.Tab1Fragment;
import note.sldfg.biji.fragment.Tab3Frament;
import note.sldfg.biji.fragment.TianqiFragment;

public class MainActivity extends AdActivity {

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    int  year,month,day;
    List<AccountBean> mDatas;

    private ArrayList<BaseFragment> mPages;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * The database is set up before the pages are created and attached, and the ad step runs last,
     * once the pager exists.
     */
    @Override
    protected void init() {
        //进入的渐变动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        DBManager.initDB(getApplicationContext());
        initTabs();
        initPages();
        showDialogAd();
    }

    /**
     * Keys are page indices as strings, "0" to "3". An index is added with true the first time its
     * page is selected and is never removed or changed, so containsKey tells whether that page has
     * been visited.
     */
    private Map<String, Boolean> dialogMap = new HashMap<>();
    /**
     * Returns at once when AdConfig.adDisable is set. When AdConfig.vacation equals 2 it first has
     * AdManager, bound to this activity, load the full video ad. In every case that is not
     * disabled it then sets up the two-banner ad in bannerView over the pageContainer view.
     */
    private void showDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }
        if (AdConfig.vacation == 2) {
            AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        }
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.pageContainer));
    }

    private void initTabs() {
        // One builder is reused for all four tabs. The shared style set here (bold typeface, 13sp
        // text for both states, icon scale 1.0, no dynamic icon colour) carries into every
        // build(), and each tab then sets only its own drawables and text.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        //加粗选中效果
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f).
                setTextSize(QMUIDisplayHelper.sp2px(this,13), QMUIDisplayHelper.sp2px(this,13)).
                setDynamicChangeIconColor(false);
        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("笔记")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("天气")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("发现")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab4 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        // Tab order (notes, weather, discover, mine) must match the fragment order in initPages,
        // because the segment and the pager pair tabs with pages by index.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Makes the segment pick up the four tabs just added before it is bound to the pager
        // below.
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new Tab1Fragment());
        mPages.add(new TianqiFragment());
        mPages.add(new Tab3Frament());
        mPages.add(new SettingFragment());
        // The adapter keeps the mPages list itself, so each fragment is created once here and
        // handed out by its index.
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        //禁止滑动
        viewPager.setSwipeable(false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the page at this position as visited the first time it is selected; later
                // selections leave the entry as it is.
                if(!dialogMap.containsKey(String.valueOf(position))){
                    dialogMap.put(String.valueOf(position), true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //tabSegment与ViewPager绑定
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Serves fragments straight from the given list: getItem(i) returns element i, and getCount
     * returns the list size, which is 4 for the pages built in initPages.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
