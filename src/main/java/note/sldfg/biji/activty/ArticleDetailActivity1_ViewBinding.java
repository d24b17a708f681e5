/*
 * Binds ArticleDetailActivity1's top bar, web view and banner container to views found by id,
 * using the window's decor view when only the activity is passed. All three lookups are required,
 * so a layout lacking any of these ids throws at bind time; unbind sets the fields to null.
 */
package note.sldfg.biji.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import note.sldfg.biji.R;
import note.sldfg.biji.view.ProgressWebView;

public class ArticleDetailActivity1_ViewBinding implements Unbinder {
  private ArticleDetailActivity1 target;

  public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // target is read and then cleared before the views are released, so only the first unbind
    // succeeds and any later call throws.
    ArticleDetailActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.webView = null;
    target.bannerView = null;
  }
}
