/*
 * Shows one article fetched from a web page. showDetail puts a JizhangModel and an integer type
 * into the Intent; init reads them back, sets the title and starts a background download. The
 * thread fetches the page with Jsoup, picks the content block by a class name that depends on the
 * type, rewrites images, strips links and some blocks, and trims the text. It then posts the HTML
 * to the UI thread, where it is loaded into the web view. The loading indicator shown before the
 * thread starts is hidden on both the success path and the IOException path.
 */
package note.sldfg.biji.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import note.sldfg.biji.R;
import note.sldfg.biji.ad.AdActivity;
import note.sldfg.biji.entity.JizhangModel;
import note.sldfg.biji.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    private int mType;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    public static void showDetail(Context context, JizhangModel data,int type){
        Intent intent = new Intent(context,ArticleDetailActivity.class);
        intent.putExtra("model",data);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        JizhangModel mJizhangModel= (JizhangModel) getIntent().getSerializableExtra("model");
        // Type defaults to 1 when the extra is missing. Type 1 shows the model's own title; any
        // other value shows a generic title and selects the other content class.
        mType = getIntent().getIntExtra("type",1);
        if(mType ==1){
            topBar.setTitle(mJizhangModel.title);
        }else {
            topBar.setTitle("详情");
        }
        getArticle(mJizhangModel.url);
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.pageContainer));

    }

    private void getArticle(String url) {
        showLoading("加载中...");
        new Thread(){
            private Elements mElements;
            @Override
            public void run() {
                super.run();
                 try {
                     Document doc = Jsoup.connect(url).get();
                     // mElements is selected before the edits below. It holds live nodes of doc,
                     // so every later image, link and removal change shows up in mElements.html().
                     if(mType ==1){
                         mElements = doc.getElementsByClass("_2rhmJa");
                     }else {
                         mElements = doc.getElementsByClass("_2OVtLCRVVVa5RwDyfhipoy");
                     }
                     Elements imgs = doc.getElementsByTag("img");
                     for(Element element:imgs) {
                         element.removeAttr("style");
                         String src = element.attr("src");
                         if(!src.startsWith("http")){
                             src = "https:"+element.attr("data-original-src");
                         }
                         element.attr("src", src).attr("width","100%").attr("height", "auto");
                     }
                     Elements elements1 = doc.getElementsByClass("_3HXq-U8Jc-Z3lJevUFjWSz");
                     if(elements1!= null){
                         elements1.remove();
                     }
                     // Removing href leaves the link text in place but gives it no target.
                     Elements elements = doc.getElementsByTag("a");
                     for(Element element:elements) {
                         element.removeAttr("href");
                     }
                     Elements elements2 = doc.getElementsByClass("reply-read");
                     if(elements2!=null){
                         elements2.remove();
                     }
                     // html() joins the matched elements. The text is then cut at the first
                     // occurrence of each of three marker phrases, keeping only what comes before,
                     // so "A你对此B" becomes "A". A fixed caption phrase is then removed wherever it
                     // appears.
                     String result = mElements.html();
                     if(result.contains("你对此")){
                         result = result.substring(0,result.indexOf("你对此"));
                     }
                     if(result.contains("我是安迪")){
                         result = result.substring(0,result.indexOf("我是安迪"));
                     }
                     if(result.contains("了解你的财富")){
                         result = result.substring(0,result.indexOf("了解你的财富"));
                     }
                     if(result.contains("图片发自简书App")){
                         result = result.replace("图片发自简书App","");
                     }
                     // result is reassigned above, so an effectively final copy is needed for the
                     // anonymous Runnable to capture.
                     final String finalResult = result;
                     // post runs the Runnable on the UI thread, where hideLoading and the WebView
                     // must be called. The base URL is null, so only absolute image URLs, like
                     // those made above, can load.
                     topBar.post(new Runnable() {
                         @Override
                         public void run() {
                             hideLoading();
                             webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                         }
                     });
                } catch (IOException e) {
                     // Only IOException from the fetch is caught here; in that case the loading
                     // indicator is hidden and an error tip is shown under the top bar.
                     topBar.post(new Runnable() {
                         @Override
                         public void run() {
                             hideLoading();
                             showErrorTip(topBar,"加载失败，请重试！");
                         }
                     });
                }
            }
        }.start();
    }
}
