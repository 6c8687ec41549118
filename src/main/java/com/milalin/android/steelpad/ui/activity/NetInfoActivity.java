/*
 * Runs a network diagnosis screen. The test button writes device, app and network details into
 * tvInfo, then pings each entry of hostList in turn on background threads and appends the
 * statistics. Separately, a thread started in initViews fetches a page, pulls an embedded lookup
 * address out of it and renders that second page's HTML into tvIp. hostIndex is shared between the
 * click handler and the ping threads: it tracks the host being pinged and returns to 0 when the
 * chain ends or fails. All output reaches tvInfo through appendInfo, which posts to the UI thread.
 */
package com.milalin.android.steelpad.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milalin.android.steelpad.R;
import com.milalin.android.steelpad.ui.fragment.dialog.ShareDialogFragment;
import com.milalin.android.steelpad.ui.view.progress.CircularProgressBar;
import com.milalin.android.steelpad.utils.AppInitializer;
import com.milalin.android.steelpad.utils.BitmapUtils;
import com.milalin.android.steelpad.utils.PhoneUtils;
import com.milalin.android.steelpad.utils.StringUtils;
import com.milalin.android.steelpad.utils.log.LogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@NBSInstrumented
public class NetInfoActivity extends BaseActivity implements AppInitializer.ClipboardListener, TraceFieldInterface {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_f)
    RelativeLayout rlF;
    @BindView(R.id.rl_s)
    RelativeLayout rlS;
    @BindView(R.id.btn_test)
    AppCompatButton btnTest;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_copy)
    AppCompatButton btnCopy;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.loading_progress)
    CircularProgressBar loadingProgress;
    @BindView(R.id.iv_f)
    ImageView ivF;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    /**
     * Shared AppInitializer instance; this activity is added as a listener in initViews and
     * removed in onDestroy, and copyToClipboard on it backs the copy button.
     */
    private AppInitializer clipboardHelper;
    /**
     * Hosts pinged strictly in order by pingHost; initViews adds four entries, so index 3 is the
     * last one and finishing it ends the run.
     */
    private List<String> hostList = new ArrayList<>();

    /**
     * Index into hostList of the host being pinged, written from ping callback threads and read in
     * onViewClicked; btn_test and btn_copy are ignored while it is above 0, and the screenshot is
     * refused while it is non-zero.
     */
    private int hostIndex = 0;
    TelephonyManager telephonyManager;
    private WifiManager wifiManager;
    private DhcpInfo dhcpInfo;
    /**
     * Runs diagnosisTask, the DNS lookup chain, once per initViews; onDestroy interrupts it.
     */
    private Thread diagnosisThread = null;
    private Runnable diagnosisTask = null;
    /** 查询本机DNS的页面地址，页面里的iframe(src)给出查询结果页 */
    public static String DNS_TOOL_URL = "http://nstool.netease.com/";

    /**
     * Unregisters from the shared clipboard helper and interrupts the lookup thread before the
     * base class tears the activity down.
     */
    @Override
    protected void onDestroy() {
        if (clipboardHelper != null) {
            clipboardHelper.removeListener(this);
        }
        if (diagnosisThread != null) {
            diagnosisThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return super.isTranslucentStatusBar();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_info;
    }

    /**
     * Sets the starting UI (spinner and rl_s hidden, share entry shown), starts the lookup thread,
     * caches the system services, registers for clipboard callbacks and fills hostList. The lookup
     * runs on its own thread because its HTTP calls block and Android rejects network access on
     * the main thread.
     */
    @Override
    protected void initViews() {
        super.initViews();
        tvTitle.setText("网络诊断");
        loadingProgress.setVisibility(View.GONE);
        rlS.setVisibility(View.GONE);
        rlF.setVisibility(View.VISIBLE);

        ivF.setImageBitmap(BitmapUtils.getInstance().readBitmap(context, R.drawable.icon_share));
        diagnosisTask = new Runnable() {
            @Override
            public void run() {
                fetchDnsSourceUrl();
            }
        };
        diagnosisThread = new Thread(diagnosisTask);
        diagnosisThread.start();
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Only an initial read; btn_test reads DhcpInfo again so the printed values match the
        // connection at test time.
        dhcpInfo = wifiManager.getDhcpInfo();

        clipboardHelper = AppInitializer.getInstance();
        clipboardHelper.addListener(this);
        hostList.add("api.partner.example");
        hostList.add("mobile.vendor.example");
        hostList.add("mobile.partner.example");
        hostList.add("baidu.com");
    }

    /**
     * One handler for all five clickable views, which the view binding wires to this method.
     */
    @OnClick({R.id.rl_back, R.id.rl_f, R.id.rl_s, R.id.btn_test, R.id.btn_copy})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                NetInfoActivity.this.finish();
                break;
            case R.id.rl_f:
                // A non-zero hostIndex means pings for a later host are still running, so a
                // capture would only show partial results.
                if (hostIndex != 0) {
                    showNoticeDialog("诊断完成后再截图哟");
                } else {
                    if (StringUtils.isEmpty(tvInfo.getText().toString())) {
                        showNoticeDialog("您还没有开始诊断");
                    } else {
                        // Captures the ScrollView's content as one bitmap and hands it to the
                        // share dialog.
                        Bitmap bitmap = BitmapUtils.getInstance().captureView(scroll);
                        ShareDialogFragment.newInstance(bitmap).show(getSupportFragmentManager(), "");
                    }
                }
                break;
            case R.id.btn_test:
                // Ignores repeat presses while the chain has moved past its first host.
                if (hostIndex > 0) {
                    return;
                }
                // appendInfo only ever appends, so the previous run's text must be cleared first
                // or the results would stack.
                tvInfo.setText("");
                appendInfo("\n设备厂商：" + Build.MANUFACTURER);
                appendInfo("设备型号：" + Build.MODEL);
                appendInfo("系统类型：" + "Android");
                appendInfo("SDK版本：" + Build.VERSION.RELEASE);
                appendInfo("\n");
                appendInfo("应用名称：" + "示例应用HD");
                appendInfo("版本：" + PhoneUtils.getInstance().getVersionName(context));
                appendInfo("内部版本号：" + PhoneUtils.getInstance().getVersionCode(context));
                appendInfo("渠道来源：" + PhoneUtils.getInstance().getChannelCode(context));
                appendInfo("用户ID：" + getCurrentUserId());
                appendInfo("设备ID：" + getMachineCode());
                appendInfo("\n");
                // Refreshes DhcpInfo so mask, gateway and DNS lines describe the current
                // connection rather than the one seen in initViews.
                wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                dhcpInfo = wifiManager.getDhcpInfo();
                appendInfo("是否联网：" + isNetworkAvailable(context));
                appendInfo("网络类型：" + getNetWork());
                appendInfo("运营商：" + getOperator());
                // DhcpInfo stores addresses as ints; formatIp turns them into dotted form.
                appendInfo("网络掩码：" + formatIp(dhcpInfo.netmask));
                appendInfo("网关：" + formatIp(dhcpInfo.gateway));
                appendInfo("本地DNS 1：" + formatIp(dhcpInfo.dns1));
                appendInfo("本地DNS 2：" + formatIp(dhcpInfo.dns2));
                appendInfo("\n");
                // Pings start only when a network is active; otherwise just the offline notice is
                // appended and the button and spinner stay unchanged.
                if (isNetworkAvailable(context)) {
                    loadingProgress.setVisibility(View.VISIBLE);
                    btnTest.setText("正在诊断..");
                    appendInfo(new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "  开始诊断..");
                    appendInfo("\n");
                    // pingHost blocks on its first ping, so the chain starts on a new thread at
                    // index 0; the ping listener then advances it host by host.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                pingHost(hostList.get(0));
                            } catch (Exception e) {
                                showToast("诊断程序异常");
                                e.printStackTrace();
                                hostIndex = 0;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (loadingProgress != null) {
                                            loadingProgress.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }
                    }).start();
                } else {
                    appendInfo("您的设备网络未连接，请先检查网络状态");
                }
                break;
            case R.id.btn_copy:
                if (hostIndex > 0) {
                    return;
                }
                // Copying needs finished, non-empty results; the address text in tvIp, when
                // present, is put in front of the diagnosis text.
                if (clipboardHelper == null || tvInfo == null || StringUtils.isEmpty(tvInfo.getText().toString())) {
                    showToast("您还没有开始诊断。。");
                    return;
                }
                if (tvIp != null && !StringUtils.isEmpty(tvIp.getText().toString())) {
                    clipboardHelper.copyToClipboard("netinfo", tvIp.getText().toString() + tvInfo.getText().toString());
                } else {
                    clipboardHelper.copyToClipboard("netinfo", tvInfo.getText().toString());
                }
                showNoticeDialog("诊断信息已复制!\n赶紧发送给我们的客服人员看看吧～\n对您遇到的问题我们深感抱歉，我们会尽快定位并修复问题，感谢您的反馈！");
                break;
            default:
                break;

        }

    }

    /**
     * Pings one host once, synchronously with a 1 s timeout, to print its resolved name and
     * address, then starts 150 asynchronous pings. The onFinished callback prints the statistics
     * and either ends the run or advances hostIndex and calls pingHost for the next host, so the
     * chain continues from inside that callback, one host at a time.
     */
    private void pingHost(String hostName) throws Exception {
        // An empty name prints a notice and stops the chain here, since no listener is started to
        // advance it.
        if (TextUtils.isEmpty(hostName)) {
            appendInfo("Invalid Ip Address");
        } else {
            // doPing declares checked exceptions, for example when the name cannot be resolved;
            // they propagate to the caller's catch, which resets the run.
            PingResult ping = Ping.onAddress(hostName).setTimeOutMillis(1000).doPing();
            appendInfo("HostName: " + ping.getAddress().getHostName());
            appendInfo("HostAddress: " + ping.getAddress().getHostAddress() + "(" + ping.getTimeTaken() + "ms)");
            appendInfo("正在诊断..");
            Ping.onAddress(hostName).setTimeOutMillis(1000).setTimes(150).doPing(new Ping.PingListener() {
                // Single results are not used; only the aggregate PingStats reach the output.
                @Override
                public void onResult(PingResult pingResult) {
                }

                @Override
                public void onFinished(PingStats pingStats) {
                    appendInfo(String.format("Pings: %d, Packets lost: %d", pingStats.getNoPings(), pingStats.getPacketsLost()));
                    appendInfo(String.format("Min/Avg/Max Time: %.2f/%.2f/%.2f ms", pingStats.getMinTimeTaken(), pingStats.getAverageTimeTaken() / 100.0f, pingStats.getMaxTimeTaken()));
                    appendInfo("\n");
                    // With four hosts, finishing index 3 ends the run: the button and spinner are
                    // reset on the UI thread, the end time is appended, and hostIndex goes back to
                    // 0 to unlock the buttons.
                    if (hostIndex == hostList.size() - 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnTest.setText("开始诊断");
                                loadingProgress.setVisibility(View.GONE);
                                showNoticeDialog("网络诊断结束");
                            }
                        });
                        appendInfo(new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + "  网络诊断结束");
                        hostIndex = 0;
                    } else {
                        // move on to the next host in the list
                        try {
                            // The bound check keeps get() in range; the recursive call then starts
                            // the next host's pings from this callback.
                            if (hostIndex + 1 < hostList.size()) {
                                hostIndex += 1;
                                pingHost(hostList.get(hostIndex));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            hostIndex = 0;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnTest.setText("开始诊断");
                                    loadingProgress.setVisibility(View.GONE);
                                }
                            });
                        }
                    }

                }
            });
        }
    }

    /**
     * Every line goes through here so background threads never touch tvInfo directly.
     * runOnUiThread posts the append, or runs it at once when already on the UI thread, and the
     * added newline keeps each call on its own line.
     */
    private void appendInfo(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvInfo.append(text + "\n");
            }
        });
    }

    @Override
    public void onClipboardChanged(ClipboardManager clipboardManager) {

    }

    /**
     * Returns false for a null context or when there is no active network, otherwise the active
     * NetworkInfo's availability flag.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    // converts the little-endian int used by DhcpInfo into dotted notation
    private String formatIp(int ip) {
        // Byte 0 is the first octet: 0x0101A8C0 gives 0xC0=192, 0xA8=168, 0x01=1, 0x01=1, so
        // 192.168.1.1. The final mask also strips the sign bits that >> copies in when the top
        // byte is 128 or more.
        return (ip & 0xff) + "." +
                ((ip >> 8) & 0xff) + "." +
                ((ip >> 16) & 0xff) + "." +
                (ip >> 24 & 0xff);
    }

    /**
     * Downloads a page, decodes it as GBK, and shows the first bracketed substring in tvIp as the
     * public address. It reads the body only on HTTP 200, and I/O errors are printed with tvIp
     * left unchanged.
     */
    private void fetchPublicIp() {
        String line = "";
        URL infoUrl = null;
        try {
            infoUrl = new URL("http://1212.ip138.com/ic.asp");
            URLConnection connection = NBSInstrumentation.openConnection(infoUrl.openConnection());
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "gbk"));
                StringBuilder strber = new StringBuilder();
                while ((line = reader.readLine()) != null)
                    strber.append(line + "\n");
                inputStream.close();

                // the address is the text between the first pair of square brackets
                int start = strber.indexOf("[");
                int end = strber.indexOf("]", start + 1);
                final String ip = strber.substring(start + 1, end);
                // tvIp is checked again inside the posted Runnable because the view binding's
                // unbind can set it to null between posting and running.
                if (tvIp != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvIp != null)
                                tvIp.setText("您的IP地址是：" + ip);
                        }
                    });
                }
            }

        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    /**
     * First of the two requests run on diagnosisThread: it loads DNS_TOOL_URL as GBK text, takes
     * the value of the first src=' attribute and passes it to fetchRealDns. A non-200 response, a
     * missing marker and I/O errors all end quietly with tvIp untouched.
     */
    private void fetchDnsSourceUrl() {
        LogUtils.debug("getIpDns");
        URL url = null;
        try {
            url = new URL(DNS_TOOL_URL);
            URLConnection urlConnection = NBSInstrumentation.openConnection(url.openConnection());
            HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "gbk"));
                StringBuilder strber = new StringBuilder();
                String line1 = "";
                while ((line1 = reader.readLine()) != null)
                    strber.append(line1 + "\n");
                inputStream.close();
                // the lookup page address is taken from the src attribute of the page
                int startSrc = strber.indexOf("src='");
                // The value runs from just after the five characters of src=' up to the slash
                // before the closing quote. For src='ABC/' it is ABC, without the trailing slash.
                int endSrc = strber.indexOf("/' ", startSrc + 2);
                // Returns without a second request when either marker is missing.
                if (startSrc < 0 || endSrc < 0) {
                    return;
                }
                String line = strber.substring(startSrc + 5, endSrc);
                LogUtils.debug("line = " + line);
                fetchRealDns(line);
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Second request: loads the extracted address as GBK HTML, removes one fixed word from it, and
     * renders the rest into tvIp as styled text on the UI thread. Failures only print a stack
     * trace.
     */
    private void fetchRealDns(String srcInfo) {
        LogUtils.debug("getRealDns");
        URL url = null;
        String line = "";
        try {
            url = new URL(srcInfo);
            URLConnection urlConnection = NBSInstrumentation.openConnection(url.openConnection());
            HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
            int responseCode = httpConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "gbk"));
                StringBuilder strb = new StringBuilder();
                while ((line = reader.readLine()) != null)
                    strb.append(line + "\n");
                inputStream.close();
                final String html = strb.toString().replace("网易", "");
                if (tvIp != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tvIp != null) {
                                // The flags overload of fromHtml exists from API 24 (N); older
                                // versions use the single-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    tvIp.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    tvIp.setText(Html.fromHtml(html));
                                }
                            }
                        }
                    });
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This and the lifecycle overrides below report each stage to the tracing agent, keyed by
        // class name, around the base class call.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        // Reports the start before the base class runs; onStop mirrors this with activityStopped.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }


    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
