/*
 * Shows an article bundled with the app. showDetail passes a JizhangModel whose url is used as an
 * asset path; init sets the title from the model, adds a back button, starts the banner ad and
 * then the load. A background thread reads the asset text through FileUtils, parses it with Jsoup,
 * makes images full width, strips link targets and "reply-read" blocks, and posts the document's
 * HTML to the web view on the UI thread.
 */
package note.sldfg.biji.activty;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import note.sldfg.biji.R;
import note.sldfg.biji.ad.AdActivity;
import note.sldfg.biji.entity.JizhangModel;
import note.sldfg.biji.util.FileUtils;
import note.sldfg.biji.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity1 extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    public static void showDetail(Context context, JizhangModel data){
        Intent intent = new Intent(context,ArticleDetailActivity1.class);
        intent.putExtra("model",data);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        JizhangModel mJizhangModel= (JizhangModel) getIntent().getSerializableExtra("model");
        topbar.setTitle(mJizhangModel.title);
        topbar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(v -> finish());
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.pageContainer));

        getArticle(mJizhangModel.url);
    }

    private void getArticle(String url) {
        showLoading("加载中...");
        new Thread(){
            @Override
            public void run() {
                super.run();
                 try {
                     //读取assets文件和数据处理耗时工作在线程中完成：
                     String str = FileUtils.getStringFromAssets(url);
                     // Jsoup.parse wraps the text in html, head and body elements when they are
                     // missing, so doc.toString() below yields a complete document.
                     Document doc = Jsoup.parse(str);
                     Elements imgs = doc.getElementsByTag("img");
                     for(Element element:imgs) {
                         element.removeAttr("style");
                         // Unlike the web variant, src is left unchanged; only inline style is
                         // dropped and the size is set to fit the view width.
                         element.attr("width", "100%").attr("height", "auto");
                     }
                     Elements elements = doc.getElementsByTag("a");
                     for(Element element:elements) {
                         element.removeAttr("href");
                     }
                     Elements elements2 = doc.getElementsByClass("reply-read");
                     if(elements2!=null){
                         elements2.remove();
                     }
                     // The whole document is shown as it is: no content block is selected and no
                     // text is trimmed.
                     final String result = doc.toString();
                     topbar.post(new Runnable() {
                         @Override
                         public void run() {
                             hideLoading();
                             webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                         }
                     });
                } catch (Exception e) {
                     // Any Exception, whether from reading the asset or from parsing, ends here;
                     // the stack trace is printed, then the loading indicator is hidden and an
                     // error tip is shown on the UI thread.
                     e.printStackTrace();
                     topbar.post(new Runnable() {
                         @Override
                         public void run() {
                             hideLoading();
                             showErrorTip(topbar,"加载失败，请重试！");
                         }
                     });
                }
            }
        }.start();

    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }
}
