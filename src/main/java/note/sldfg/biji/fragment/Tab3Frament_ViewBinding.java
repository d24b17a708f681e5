/*
 * Fills Tab3Frament's five view fields from the inflated layout, each lookup failing if its id is
 * absent or has the wrong type, and nulls them again in unbind. Click handling is set up by the
 * fragment itself.
 */
package note.sldfg.biji.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.youth.banner.Banner;

import note.sldfg.biji.R;

public class Tab3Frament_ViewBinding implements Unbinder {
  private Tab3Frament target;

  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    this.target = target;

    target.listHot = Utils.findRequiredViewAsType(source, R.id.listHot, "field 'listHot'", RecyclerView.class);
    target.listTj = Utils.findRequiredViewAsType(source, R.id.listTj, "field 'listTj'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    Tab3Frament target = this.target;
    // target doubles as a once-only flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listHot = null;
    target.listTj = null;
    target.topbar = null;
    target.more = null;
    target.mBanner = null;
  }
}
