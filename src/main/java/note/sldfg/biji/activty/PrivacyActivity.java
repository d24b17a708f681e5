/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that showRule puts in. The agreement is a bundled asset. The policy URL is requested from the
 * server, and the bundled policy page is used when the request fails or returns another code.
 * Whenever a page finishes loading, the WebViewClient calls JavaScript functions on it to insert
 * the company name, the app name and, for one channel, an extra notice.
 */
package note.sldfg.biji.activty;

import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.ResourceObserver;

import note.sldfg.biji.App;
import note.sldfg.biji.R;
import note.sldfg.biji.base.BaseActivity;
import note.sldfg.biji.entity.ChannelIdConfig;
import note.sldfg.biji.entity.PolicyInfoModel;
import note.sldfg.biji.entity.PolicyModel;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {

    /**
     * Values for the "type" extra; init treats any value other than ShowPolicy as the agreement.
     */
    public  final static int  ShowUserAgreement =1;
    public  final static int  ShowPolicy=0;

    public static void showRule(Context context, int type)
    {
        Intent intent =new Intent(context,PrivacyActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @Override
    protected void init() {
        // A missing extra falls back to ShowPolicy, so the policy is shown by default.
        int type = getIntent().getIntExtra("type",ShowPolicy);

        // JavaScript has to be enabled for the evaluateJavascript calls in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);//JS执行
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The resource string is placed inside a single-quoted JavaScript literal, and the
                // callback ignores the returned value.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('"+getString(R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                // The notice is injected only when the channel resource equals this fixed name.
                if("vivo".equals(getString(R.string.channel)))
                {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        });


        if(type ==ShowPolicy)
        {
            topBar.setTitle("隐私政策");
            getPolicyInfo();
        }else
        {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftBackImageButton().setOnClickListener((v)-> {
            finish();
        });
    }

    private void getPolicyInfo(){
        showLoading("加载中...");
        // Posts a form with the package id and channel id; RxLife.toMain delivers the results on
        // the main thread, tied to this activity's lifecycle.
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid","note.sldfg.biji")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(@NonNull PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        // On the success code the page comes from the server base URL plus "m/"
                        // plus the returned page path.
                        if(model.getCode() == PolicyModel.SUCCESSCODE){
                            webView.loadUrl(App.getServerUrl()+"m/"+model.getObj().getPageUrl());
                        }else{
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        // The loading dialog is hidden in onError and in onComplete, because a
                        // stream ends with one of the two.
                        hideLoading();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });
    }
}
