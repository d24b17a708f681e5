/*
 * Base for activities that show banner ads and ask for runtime permissions.
 * showSecondPageAd_TwoBanner loads one banner into each of two containers unless AdConfig disables
 * ads. getPermission calls the permissionSuc hook only when every requested permission is granted.
 */
package note.sldfg.biji.ad;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.hjq.permissions.XXPermissions;

import note.sldfg.biji.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    public void showSecondPageAd_TwoBanner(ViewGroup first, ViewGroup second) {
        if (AdConfig.adDisable) return;
        loadBanner(first);
        loadBanner(second);
    }

    /**
     * A load error leaves the container as it was. A loaded banner replaces whatever the container
     * held.
     */
    private void loadBanner(ViewGroup container) {
        TTAdManagerHolder.get().createAdNative(this).loadBannerAd(new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onBannerAdLoad(View ad) {
                container.removeAllViews();
                container.addView(ad);
            }
        });
    }

    public void getPermission(String permission) {
        XXPermissions.with(this).permission(permission).request((permissions, all) -> {
            if (all) permissionSuc();
        });
    }

    /**
     * Does nothing by default; subclasses override it to go on after a grant.
     */
    protected void permissionSuc() {
    }
}
