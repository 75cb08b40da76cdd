/*
 * Shows a web page inside the app. initView sets the header title from the intent's type extra,
 * configures the WebView and loads a fixed page. The nested WebViewClient keeps every followed
 * link in the same WebView.
 */
package com.android.fitness.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.fitness.R;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;

public class UserServiceActivity extends BaseActivity {
    @BindView(R.id.user_webview)
    WebView userWebview;
    private int type;

    @Override
    protected int initContentView() {
        return R.layout.user_service_activity;
    }

    @Override
    protected String titleName() {
        // No title is returned here; initView sets it on mHeadView instead, once the type is
        // known.
        return null;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        // Type 0, which is also the default when the extra is absent, gives the first title; any
        // other value gives the second. The page loaded is the same either way.
        if (type == 0) {
            mHeadView.setTitle("用户协议");
        } else {
            mHeadView.setTitle("隐私政策");
        }
        WebSettings webSetting = userWebview.getSettings();
        webSetting.setJavaScriptEnabled(true);//支持JS
        webSetting.setAllowFileAccess(false);//设置不可访问本地文件
        webSetting.setSupportZoom(true);//设置支持缩放
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);//设置默认缩放
        webSetting.setBuiltInZoomControls(false);//设置内置的缩放控件
        webSetting.setDomStorageEnabled(true);//设置DomStorage
        webSetting.setDefaultFontSize(16);//设置默认字体大小

        //设置不使用系统浏览器跳转
        userWebview.setWebViewClient(new WebViewController());
        userWebview.loadUrl("http://app.example/privacy.html");
    }

    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in this view and returning true keeps navigation inside the app.
            view.loadUrl(url);
            return true;
        }
    }
}
