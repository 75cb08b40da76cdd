/*
 * Runs the launch screen: on each visit it first asks a remote endpoint whether to send the user
 * to a web page, and otherwise moves on to the privacy dialog. The handler links the steps.
 * Message 1, posted a second after the reply or failure, shows the privacy dialog. Message 2,
 * posted a second after permissions are granted, marks the first run done and opens the home
 * screen. The asked flag stops onResume from repeating the request, and only the trip to the
 * settings screen clears it, so the whole flow restarts on return.
 */
package com.android.fitness.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.leancloud.json.JSON;

import com.android.fitness.R;
import com.android.fitness.base.BaseActivity;
import com.android.fitness.base.BaseEventBean;
import com.android.fitness.base.HttpJsonBean;
import com.android.fitness.base.LynActivityManager;
import com.android.fitness.bean.LeanYgBean;
import com.android.fitness.utils.PermissionsUtils;
import com.android.fitness.utils.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WeComeActivity extends BaseActivity {
    //handler机制
    final Handler handler = new Handler() {
        //重写handleMessage接收
        @Override
        public void handleMessage(Message msg) {
            // a delayed message or a late reply may come after the screen is gone
            if (isDestroyed()) {
                return;
            }
            //编写接收之后的处理方式
            switch (msg.what) {
                // Reached from getData whenever no web page is opened.
                case 1:
                    showPrivacyPolicyDialog();
                    break;
                // Reached only after the permission grant; setting first to true makes later
                // launches skip the privacy dialog.
                case 2:
                    SharedPreferencesUtil.getInstance().setFirst(true);
                    openActivity(HomeActivity.class);
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    // asked once a visit: coming back from the browser or a link page leaves what is shown
    private boolean asked = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (!asked) {
            asked = true;
            getData();
        }
    }

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_flash_screen;
    }

    @Override
    protected void initView() {
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }

    /**
     * Asks for the activity recognition permission; success continues to the home screen by
     * message 2, and a refusal shows the settings dialog.
     */
    public void getPermission() {
        PermissionsUtils.getPermissions(this, new PermissionsUtils.OnPermission() {
            @Override
            public void onSuccess() {
                // 发送消息，进入handleMessage接收
                Message message = handler.obtainMessage(2);
                handler.sendMessageDelayed(message, 1 * 1000);
            }

            @Override
            public void onFail() {
                dialog();
            }
        }, Manifest.permission.ACTIVITY_RECOGNITION);
    }

    /**
     * The two buttons either send the user to this app's system settings page or close every
     * tracked activity and end the process.
     */
    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("权限申请");
        builder.setMessage("需要开启权限后才能正常使用APP");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // back from the settings screen, the flow starts again for the permission set there
                asked = false;
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.parse("package:" + getPackageName()));
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(localIntent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Refusing to open settings leaves no way forward, so all tracked screens are
                // closed before the process is killed.
                LynActivityManager.getScreenManager().removeAllActivity();
                Process.killProcess(Process.myPid());
            }
        });
        builder.create().show();
    }

    /**
     * Sends the check asynchronously; OkHttp runs the callbacks off the main thread, so each one
     * switches to the UI thread before it touches the handler or starts activities.
     */
    public void getData() {
        OkHttpClient okHttpClient = new OkHttpClient();//创建OkHttpClient对象。
        Request request = new Request.Builder().url("https://appmock.example:8090/appactivities/getAppActivityByAppIdAndName?appId=YOUR_APP_ID&name=%E5%B0%8F%E7%B1%B3").build();

        okHttpClient.newCall(request).enqueue(new Callback() {//回调
            @Override
            public void onFailure(Call call, final IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1 * 1000);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the background thread, and the parsed bean is then used
                // on the UI thread.
                final HttpJsonBean jsonBean = new HttpJsonBean(JSON.toJSONString(response.body().string()), LeanYgBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A page is opened only when the reply parsed to a bean, its open flag is
                        // true and its url is an http or https address with a host; any other
                        // outcome, like a network failure, falls through to the privacy dialog
                        // after one second.
                        if (jsonBean.getBean() != null && ((LeanYgBean) jsonBean.getBean()).getOpenFlag()
                                && isWebUrl(((LeanYgBean) jsonBean.getBean()).getUrl())) {
                            openBrowser(((LeanYgBean) jsonBean.getBean()).getUrl());
                        } else {
                            Message message = handler.obtainMessage(1);
                            handler.sendMessageDelayed(message, 1 * 1000);
                        }
                    }
                });
            }
        });
    }

    public void openBrowser(String url) {
        // Non-web addresses are ignored, so nothing is started for them.
        if (!isWebUrl(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    public void showPrivacyPolicyDialog() {
        // first is set only on message 2's path, so the policy dialog shows on every launch until
        // permissions have been granted once.
        boolean isFirst = SharedPreferencesUtil.getInstance().isFirst();
        if (!isFirst) {
            View view = View.inflate(this, R.layout.agreement_pop, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialog);
            // Not cancelable, so neither back nor an outside tap dismisses it; one of the two
            // buttons must be chosen.
            builder.setCancelable(false);
            builder.setTitle("用户隐私政策");
            builder.setView(view);
            TextView agreementTv = view.findViewById(R.id.agreement_tv);
            TextView privacyTv = view.findViewById(R.id.privacy_tv);
            agreementTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    openActivity(UserServiceActivity.class);
                }
            });
            privacyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The privacy link passes type 1 in the bundle to UserServiceActivity.
                    bundle.putInt("type", 1);
                    openActivity(UserServiceActivity.class, bundle);
                }
            });
            builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishBase();
                }
            });
            // Agreeing continues to the permission request; the first flag is saved later, after
            // the grant, and not here.
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getPermission();
                }
            });
            builder.show();
        } else {
            // A returning user skips the dialog and goes straight to the home screen.
            openActivity(HomeActivity.class);
            finish();
        }
    }
}
