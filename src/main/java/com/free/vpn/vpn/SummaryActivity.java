/*
 * Shows a summary after a disconnect: connection time and uploaded and downloaded bytes read from
 * the launching intent, plus the current server group and a native ad. start copies the three
 * values into a fresh intent. onCreate finds views, fills the figures, binds the region and then
 * loads ads, in that order.
 */
package com.free.vpn.vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.vpn.module.ads.display.AdAnalyticsHelper;
import com.free.vpn.module.ads.display.NativeAdHelper;
import com.free.vpn.base.util.IntentUtil;
import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.common.tool.RegionViewUpdater;
import com.free.vpn.common.tool.TimeFormatter;
import com.free.vpn.common.ui.ToolbarCommonActivity;
import com.free.vpn.regions.RegionHelper;
import com.vpn.bucks.best.vpn.master.R;
import com.yoadx.yoadx.listener.AdLoadListener;

import ads.sdk.core.model.bean.AdInfo;

import org.jetbrains.annotations.Nullable;

public class SummaryActivity extends ToolbarCommonActivity implements View.OnClickListener {

    /**
     * 广告容器
     */
    private ViewGroup nativeAdContainer;

    /**
     * 服务器(位置)名称
     */
    private TextView regionNameView;

    /**
     * 服务器(位置)名称图标
     */
    private ImageView regionIconView;

    /**
     * VIP图标
     */
    private ImageView vipIconView;

    /**
     * 连接时间
     */
    private TextView connectedTimeView;

    /**
     * 上传总流量
     */
    private TextView totalUploadView;

    /**
     * 下载总流量
     */
    private TextView totalDownloadView;

    /**
     * Treated as milliseconds and divided by 1000 before formatting.
     */
    private long connectDuration;
    /**
     * Bytes sent and received, shown through Formatter.formatFileSize.
     */
    private long txTotal;
    private long rxTotal;

    /**
     * 断开连接
     * @param activity 上下文
     * @param summaryInfo 下个页面 所需要的数据
     */

    public static void start(Activity activity, Intent summaryInfo) {
        // A missing activity or source intent opens nothing.
        if (activity == null || summaryInfo == null) {
            return;
        }
        Intent intent = new Intent(activity, SummaryActivity.class);

        // Only these three extras are copied; absent ones become 0, so the screen shows zero time
        // and traffic.
        long connectDuration = summaryInfo.getLongExtra("extra_key_summary_connect_duration", 0);
        long txTotal = summaryInfo.getLongExtra("extra_key_summary_tx_total", 0);
        long rxTotal = summaryInfo.getLongExtra("extra_key_summary_rx_total", 0);

        intent.putExtra("extra_key_summary_connect_duration", connectDuration);
        intent.putExtra("extra_key_summary_tx_total", txTotal);
        intent.putExtra("extra_key_summary_rx_total", rxTotal);

        IntentUtil.startIntent(activity, intent);
    }
    /**
     * find views
     */
    private void findViews() {
        nativeAdContainer = findViewById(R.id.fl_native_ad_container);

        regionNameView = findViewById(R.id.tv_summary_regions_name);
        regionIconView = findViewById(R.id.iv_summary_regions_icon);
        vipIconView = findViewById(R.id.iv_summary_regions_vip_icon);

        connectedTimeView = findViewById(R.id.tv_summary_connected_time);

        totalUploadView = findViewById(R.id.tv_summary_total_upload);
        totalDownloadView = findViewById(R.id.tv_summary_total_download);
    }

    private void bindRegion() {
        // The lookup may throw; an exception or a null group leaves the region views as laid out.
        ServerGroup group = null;
        try {
            group = RegionHelper.getOrDefaultServerGroup();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (group == null) {
            return;
        }
        RegionViewUpdater.update(regionNameView, regionIconView, vipIconView, getApplicationContext(), group);
    }

    private void bindSummaryData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String connectTimeText = "";
        connectDuration = intent.getLongExtra("extra_key_summary_connect_duration", 0);
        // The cast applies before the division, so the int value of the milliseconds is divided:
        // 95,000 ms gives 95 s.
        connectTimeText = TimeFormatter.formatDuration((int) connectDuration/1000);
        // An empty formatted text leaves the layout's default time in place.
        if (!TextUtils.isEmpty(connectTimeText)) {
            connectedTimeView.setText(connectTimeText);
        }

        txTotal = intent.getLongExtra("extra_key_summary_tx_total", 0);
        // Turns the byte count into a readable size, so 1,500,000 bytes shows as roughly 1.5 MB.
        totalUploadView.setText(Formatter.formatFileSize(getApplicationContext(), txTotal));

        rxTotal = intent.getLongExtra("extra_key_summary_rx_total", 0);
        totalDownloadView.setText(Formatter.formatFileSize(getApplicationContext(), rxTotal));
    }

    private void setupAds() {


    }

    /**
     * get intent data -> connect time, flow info
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_summary);

        setTitle(R.string.summary_tittle);

        // Must run before bindSummaryData and bindRegion, because both write to the views found
        // here.
        findViews();

        bindSummaryData();

        setupAds();

        bindRegion();

        // The native ad goes into the container and reports to adListener; a disconnect ad request
        // follows.
        NativeAdHelper.loadNativeAd(getApplicationContext(), nativeAdContainer, "ad_scenes_result_native", adListener, null);

        AdAnalyticsHelper.requestAd(getApplicationContext(), "ad_scenes_disconnect", null);

    }

    @Override
    public void onClick(View view) {

    }

    private AdLoadListener adListener = new AdLoadListener() {
        @Override
        public void onAdLoaded(Context context, AdInfo info, String place, int adNum) {
            // Callbacks that arrive once the activity is finishing or destroyed are ignored, so no
            // view is touched.
            if (SummaryActivity.this.isDestroyed() || SummaryActivity.this.isFinishing()) {
                return;
            }

            NativeAdHelper.loadNativeAd(context, nativeAdContainer, "ad_scenes_result_native", adListener, null);
        }

        @Override
        public void onAdLoadFailed(Context context,String mediationType, String type, int errorCode, String place, String errorMessage) {

        }
    };


}
