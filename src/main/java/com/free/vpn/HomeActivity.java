/*
 * Runs the main VPN screen: the connect button and its animation, the current-region label, the
 * traffic rates, the connected-time clock and the side drawer. Service state arrives through the
 * observers set up in observeViewModel and all of it passes through updateState, which picks the
 * UI for each state. For Connected, updateState may hold back onConnected until an ad is ready.
 * Taps and launch intents reach startConnection through connectSelectedServer, and startConnection
 * sets connectRequested; onConnected uses that flag once for the connect follow-ups. The fields
 * state and connectRequested are shared by these paths, and static flags on HomeNavigationHelper
 * carry the VIP video result back into onResume.
 */
package com.free.vpn;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.base.util.AppHandler;
import com.free.vpn.base.util.ActivityHelper;
import com.free.vpn.base.util.LogUtils;
import com.free.vpn.base.util.NetworkUtils;
import com.free.vpn.base.util.ToastUtils;
import com.free.vpn.common.appproxy.ProxyAppsActivity;
import com.free.vpn.common.cloud.CloudServerClient;
import com.free.vpn.common.regions.server.bean.ServerGroup;
import com.free.vpn.common.regions.server.bean.ServerResponse;
import com.free.vpn.common.tool.RegionViewUpdater;
import com.free.vpn.common.tool.statusbar.ImmersiveHelper;
import com.free.vpn.common.ui.CommonActivity;
import com.free.vpn.dialog.PreConnectVipServerDialogFragment;
import com.free.vpn.drawer.DrawerListener;
import com.free.vpn.drawer.DrawerMenu;
import com.free.vpn.drawer.DrawerAdapter;
import com.free.vpn.gottime.widget.VpnVideoAdRewardHomeView;
import com.free.vpn.module.ads.display.AdAnalyticsHelper;
import com.free.vpn.module.ads.display.NativeAdHelper;
import com.free.vpn.core.stats.reward.TimeRewardNotifier;
import com.free.vpn.core.version.VersionUtils;

import com.free.vpn.module.stats.events.NotifyHelper;
import com.free.vpn.module.stats.events.StopReasonStore;
import com.free.vpn.module.stats.events.TimeRewardHelper;
import com.free.vpn.regions.RegionHelper;
import com.free.vpn.regions.RegionsActivity;
import com.free.vpn.regions.serverlist.GroupHeaderBinder;
import com.free.vpn.regions.serverlist.SmartConnectBinder;
import com.free.vpn.vipcountdown.CountdownController;
import com.free.vpn.vipcountdown.VpnTimeManager;
import com.free.vpn.vpn.ConnectTimeStore;
import com.free.vpn.vpn.SummaryActivity;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.bg.service.manager.KeepAliveManager;
import com.github.shadowsocks.net.HttpsTester;
import com.github.shadowsocks.preference.c_2;
import com.kochava.base.Tracker;
import com.vpn.bucks.best.vpn.master.R;

import java.util.List;
import java.util.Random;

/**
 * Acts as its own click listener; onClick dispatches on the view id to connect, fix network, open
 * regions or open the drawer.
 */
public class HomeActivity extends CommonActivity implements View.OnClickListener {

    private static String TAG = HomeActivity.class.getSimpleName();

    private ImageView currentRegionsVipIcon;
    private ImageView currentRegionsIcon;
    private TextView currentRegionsNameText;
    private TextView downloadText;
    private TextView uploadText;
    private TextView uidText;
    private Chronometer connectedTimeView;

    private TextView connectButton;
    private TextView normalTimeButton;
    private VpnVideoAdRewardHomeView videoAdRewardView;
    private View connectActionLayout;

    /**
     * Bound to the connect button in initViews; enabled in onResume and showIdleUi, disabled in
     * onStop.
     */
    private CountdownController connectController;
    /**
     * Built at the start of onCreate, before initViews binds it to the reward views and
     * handleLaunchIntent may request a reward.
     */
    private HomeRewardController timeRewardController;

    private LottieAnimationView connectLottieView;
    /**
     * Last state passed to updateState, starting at Idle; startConnection, openRegions, onResume
     * and the proxy-changed intent all branch on it.
     */
    private BaseService.State state = BaseService.State.Idle;

    /**
     * Passed to shadowsocksConnection; every pending message on it is dropped in onDestroy.
     */
    private Handler handler = new Handler();

    private ShadowsocksConnection shadowsocksConnection = new ShadowsocksConnection(handler, true);

    private ViewGroup nativeAdContainer;

    private View fixNetworkButton;

    private DrawerLayout drawerLayout;
    private DrawerAdapter drawerAdapter;

    /**
     * Set by startConnection and cleared at the end of onConnected; it decides whether a Connected
     * state waits for an ad and whether the one-off connect follow-ups run.
     */
    private boolean connectRequested = false;
    /**
     * Last VIP pre-connect dialog shown; onResume dismisses it when the VIP video was rewarded.
     */
    private PreConnectVipServerDialogFragment preConnectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the base onCreate, as does building the reward controller.
        KeepAliveManager.INSTANCE.startKeepAliveService(this);
        timeRewardController = new HomeRewardController();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);

        HomeNavigationHelper.showHomeGuideIfAllowed(this, findViewById(R.id.fl_guide_container));

        // Must run before the click binding, intent handling, drawer, observers and server
        // selection below, since all of them use the views and controllers it looks up.
        initViews();

        bindClickListeners();

        setupExtras();

        // At this point state is still Idle, so a proxy-changed launch during creation only shows
        // the toast.
        handleLaunchIntent();

        ImmersiveHelper.setTransparentStatusBar(getWindow(), true);

        initToolbar();

        initDrawer();

        observeViewModel();

        clearStaleVpnSession();

        selectDefaultServer();

        // onDestroy calls e(this) on the same object, and the m() observer calls e then d again.
        shadowsocksConnection.d(this, null);

        HomeNavigationHelper.saveVersionCode(10712);

        HomeNavigationHelper.showNewVersion(getApplicationContext(), getSupportFragmentManager());

        ActivityHelper.init(this);

        Tracker.sendEvent(new Tracker.Event(11).setName("home").setAction("show"));
        if (VersionUtils.isNewUser()) {
            Tracker.sendEvent(new Tracker.Event(8).setName("welcome").setAction("show"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // sHomePaused is set on pause and cleared on resume and destroy.
        HomeNavigationHelper.sHomePaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        shadowsocksConnection.e(this);
        new BackupManager(this).dataChanged();

        // Only this activity's own handler is cleared; the delayed runnables in updateState and
        // runFakeProgress check isDestroyed() themselves.
        handler.removeCallbacksAndMessages(null);

        HomeNavigationHelper.sHomePaused = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Must come before handleLaunchIntent, which reads getIntent(); otherwise the previous
        // intent would be handled again.
        setIntent(intent);
        super.onNewIntent(intent);

        handleLaunchIntent();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        HomeNavigationHelper.checkWhiteListUser(this);

        shadowsocksConnection.h(1000L);
    }

    @Override
    protected void onStop() {
        // The same call is made with 1000L in onStart; here it gets 0L before the base onStop.
        shadowsocksConnection.h(0L);

        super.onStop();

        connectController.disableCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();

        HttpsTester.d.e(this.getApplicationContext(), null);

        HomeNavigationHelper.sHomePaused = false;

        // Only an already connected session gets the resume feedback and a native ad under the
        // resume_home scene.
        if(state == BaseService.State.Connected) {
            HomeNavigationHelper.openInAppFeedback(this, "ad_scenes_resume_connect");
            NativeAdHelper.loadNativeAd(this.getApplicationContext(), nativeAdContainer, "resume_home", null);
        }

        CloudServerClient.refreshServers(this.getApplicationContext(), false, null);

        connectController.enableCountdown();
        timeRewardController.refreshRewardLabel();

        // sVipVideoStarted is cleared first, so the pending connect or toast happens only once per set.
        if(HomeNavigationHelper.sVipVideoStarted) {
            HomeNavigationHelper.sVipVideoStarted = false;

            // connectSelectedServer clears sVipVideoRewarded before it opens the dialog, so only a
            // reward earned after that point leads to a connect, here with checkStatus true.
            if(HomeNavigationHelper.sVipVideoRewarded) {
                if(preConnectDialog != null) {
                    preConnectDialog.dismiss();
                }

                startConnection(RegionHelper.getOrDefaultServerGroup(), true);
            } else {
                ToastUtils.showToast(R.string.toast_video_ads_watch_whole);
            }
        }
    }

    public void onLayoutReady() {
    }

    private void setupExtras() {
    }

    private void startConnectedTimer() {
        // Chronometer measures from an elapsedRealtime base, so the stored connect time must be an
        // elapsedRealtime value, which is what onConnected saves.
        connectedTimeView.setBase(ConnectTimeStore.getConnectTime());
        connectedTimeView.start();
    }

    private void stopConnectedTimer() {
        connectedTimeView.stop();
    }

    /**
     * Stores the state before anything else, so any later call in the same pass sees it.
     * Connecting and Stopped both clear the traffic text, stop the clock and reset the stored
     * connect time, while Idle only resets the UI.
     */
    private void updateState(BaseService.State state, String message) {
        this.state = state;

        switch (state) {
            case Idle:
                showIdleUi();

                break;
            case Connecting:
                showConnectingUi();
                resetTrafficText();
                stopConnectedTimer();
                ConnectTimeStore.resetConnectTime();

                break;
            case Connected:
                HomeNavigationHelper.openInAppFeedback(this, "ad_scenes_connect");

                // A connect that was asked for waits for an ad: if one is ready, onConnected runs
                // after 1000 ms; otherwise the progress loop runs until an ad is ready or the
                // count passes 100. Without a request, onConnected runs at once.
                if(connectRequested) {
                    if (AdAnalyticsHelper.isAdReady(this.getApplicationContext())) {
                        AppHandler.getHandler().postDelayed(() -> {
                            // The delayed callback can fire after the activity is gone, so
                            // onConnected is skipped then.
                            if (!isDestroyed()) {
                                HomeActivity.this.onConnected();
                            }
                        }, 1000L);
                    } else {
                        restartProgress();
                    }
                } else {
                    onConnected();
                }

                break;
            case Stopping:
                showDisconnectingUi();

                break;
            case Stopped:
                // Only a non-empty message is saved, so the empty messages from initViews and the
                // n() and o() observers never overwrite a stored stop reason.
                if (!TextUtils.isEmpty(message)) {
                    StopReasonStore.saveReason(this.getApplicationContext(), message);
                }

                showIdleUi();
                resetTrafficText();
                stopConnectedTimer();
                ConnectTimeStore.resetConnectTime();

                break;
        }
    }

    /**
     * Tick counter for runFakeProgress; restartProgress sets it back to 0 before each wait, and
     * onConnected does not touch it.
     */
    private int progressCount = 0;

    // Shows a simulated progress until an ad is ready or the count passes 100.
    private void runFakeProgress() {
        // One of 0, 100, ..., 1900 ms, drawn anew for each tick.
        long delay = new Random().nextInt(20) * 100;

        AppHandler.getHandler().postDelayed(() -> {
            // A screen that is gone runs no more ticks.
            if (isDestroyed()) {
                return;
            }
            // The value shown is the count times ten plus 0 to 9; at count 3 it shows 30 to 39.
            int random = new Random().nextInt(10);
            showProgressText(progressCount * 10 + random);
            progressCount++;

            // The count test comes before the ad check. Counts 0 to 10 show values up to 100–109;
            // count 10 then becomes 11, and 110 > 100 forces 100 and connects. So at most 11 ticks
            // run.
            if (progressCount * 10 > 100) {
                showProgressText(100);
                onConnected();
            } else if (AdAnalyticsHelper.isAdReady(HomeActivity.this.getApplicationContext())) {
                onConnected();
            } else {
                runFakeProgress();
            }
        }, delay);
    }

    private void resetTrafficText() {
        // The "/s" suffix matches the rate format used by the q() observer.
        this.uploadText.setText(Formatter.formatFileSize(this.getApplicationContext(), 0) + "/s");
        this.downloadText.setText(Formatter.formatFileSize(this.getApplicationContext(), 0) + "/s");
    }

    /**
     * Reached from updateState or from the progress loop. The configure call, the connected UI and
     * the clock run every time; the ad, stop-reason reset, notification cancel, guide and tracking
     * run only when connectRequested is set.
     */
    private void onConnected() {
        VpnConnector.configure(c_2.b.c(), c_2.b.e(), c_2.b.d());

        showConnectedUi();

        long elapsedTime = ConnectTimeStore.getConnectTime();
        // An existing start time is kept, so the clock shows the whole session; a value of 0 or
        // less is replaced by the current elapsedRealtime.
        ConnectTimeStore.saveConnectTime(elapsedTime > 0 ? elapsedTime : SystemClock.elapsedRealtime());
        startConnectedTimer();

        if(connectRequested) {
            // A full ad is shown when allowed; otherwise a native ad is loaded into the container
            // under the connect_ad scene.
            if (AdAnalyticsHelper.canShowAd(this)) {
                AdAnalyticsHelper.showAd(HomeActivity.this.getApplicationContext(), "ad_scenes_connect", null);
            } else {
                NativeAdHelper.loadNativeAd(this.getApplicationContext(), nativeAdContainer, "connect_ad", null);
            }

            StopReasonStore.resetStopReason(this.getApplicationContext());
            NotifyHelper.cancelNotification(this.getApplicationContext());

            HomeNavigationHelper.showTimeGuide(this, findViewById(R.id.fl_guide_container));

            TimeRewardHelper.trackConnect(this.getApplicationContext());
            // The request is used up, so a later Connected the user did not ask for goes
            // straight to onConnected.
            connectRequested = false;
        }
    }

    /**
     * With checkStatus, a type-0 selection is first rebuilt from the cached server list. Each
     * cached group whose region matches becomes a smart-connect group that keeps the VIP flag of
     * the selection's first profile, and that group is saved and shown. This needs at least one
     * profile in the selected group.
     */
    private void connectSelectedServer(boolean checkStatus, boolean isConfirmed) {
        ServerGroup serverGroup = RegionHelper.getOrDefaultServerGroup();

        if(checkStatus && serverGroup.type == 0) {
            ServerResponse response = CloudServerClient.getCachedServers();
            for(ServerGroup group : response.serverGroups) {
                if(TextUtils.equals(group.region, serverGroup.region)) {
                    serverGroup = GroupHeaderBinder.createSmartConnectGroup(group, serverGroup.profiles.get(0).isVip());
                    RegionHelper.saveLastSelectServerGroup(serverGroup);

                    applyCurrentRegion(serverGroup);
                }
            }
        }

        // Shows the dialog only when not yet confirmed and not connected. The connect then
        // continues from onResume through sVipVideoStarted and sVipVideoRewarded.
        if(!isConfirmed && state != BaseService.State.Connected && serverGroup.isVip()) {
            // Cleared before the dialog opens so a reward left over from an earlier video cannot
            // start the connect in onResume.
            HomeNavigationHelper.sVipVideoRewarded = false;
            preConnectDialog = PreConnectVipServerDialogFragment.showDialog(this.getSupportFragmentManager());
        } else {
            startConnection(serverGroup, checkStatus);
        }
    }

    private void handleLaunchIntent() {
        Intent intent = this.getIntent();

        if(intent == null) {
            return;
        }

        // A missing extra gives -1, which matches no case, so nothing happens.
        int launchSrc = intent.getIntExtra(HomeNavigationHelper.EXTRA_LAUNCH_SOURCE, -1);

        switch(launchSrc) {
            case 3001:
                SummaryActivity.start(this, intent);
                break;
            // When connected, startConnection runs with checkStatus true to reconnect; otherwise
            // only a toast is shown.
            case ProxyAppsActivity.LAUNCH_SRC_PROXY_CHANGED:
                if(state == BaseService.State.Connected) {
                    ToastUtils.showToast(this,R.string.app_proxy_setting_changed_and_restart_vpn_txt);
                    startConnection(RegionHelper.getOrDefaultServerGroup(), true);
                } else {
                    ToastUtils.showToast(this.getApplicationContext(),R.string.app_proxy_setting_changed_txt);
                }
                break;

            case HomeNavigationHelper.LAUNCH_SRC_NOTIFICATION:
                // Passed as confirmed, so the VIP dialog is skipped and the cached list is checked
                // before connecting.
                connectSelectedServer(true, true);

                break;

            case HomeNavigationHelper.LAUNCH_SRC_VIDEO:
                videoAdRewardView.setClickListenerFromSource(true);
                break;
            case HomeNavigationHelper.LAUNCH_SRC_NORMAL:
                timeRewardController.requestReward(this.getApplicationContext(), true);
                break;

            case TimeRewardNotifier.LAUNCH_SRC_DAILY_REWARD:
                // Stores the text index from the intent, or -1 when it is absent, for NotifyHelper
                // to use.
                NotifyHelper.pendingIndex = intent.getIntExtra(TimeRewardNotifier.EXTRA_NOTIFY_CONTENT_TXT_INDEX, -1);
                NotifyHelper.showNotification(this.getApplicationContext());
                break;

            case HomeNavigationHelper.LAUNCH_SRC_TIME_OUT:
                // Goes through openRegions, so the regions screen is refused while connecting.
                this.openRegions(this);
                break;
        }
    }

    private void clearStaleVpnSession() {
        // Any saved service state other than Connected clears the stored connect time, so a
        // leftover value from an earlier process is not used as the session start, while a
        // tunnel that still runs keeps its start.
        BaseService.State savedState = Core.k.n();
        if (savedState != BaseService.State.Connected) {
            ConnectTimeStore.resetConnectTime();
        }
    }

    /**
     * The adapter is built once per activity instance. Choosing a menu item forwards its id to
     * HomeNavigationHelper and closes the drawer for every id but 3.
     */
    private void initDrawer() {
        drawerLayout = findViewById(R.id.dl_drawer_main);

        findViewById(R.id.tv_drawer_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if(drawerAdapter == null) {
            drawerAdapter = new DrawerAdapter();
            List<Integer> items = DrawerMenu.getItems();
            drawerAdapter.setItems(items);
            drawerAdapter.setListener(new DrawerListener() {
                @Override
                public void onItemSelected(int id) {
                    HomeNavigationHelper.openMenuItem(id, HomeActivity.this);

                    if(id != 3) {
                        drawerLayout.closeDrawer(Gravity.START);
                    }
                }
            });

            // A failure in the list setup is only logged, so the user id below is still shown.
            try {
                RecyclerView drawerList = findViewById(R.id.rl_drawer_list);
                drawerList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
                drawerList.setAdapter(drawerAdapter);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        HomeNavigationHelper.showUserId(uidText);
    }

    /**
     * Uses views looked up in initViews; the animation and the connect text share one case in
     * onClick.
     */
    private void bindClickListeners() {
        findViewById(R.id.tv_main_select_source).setOnClickListener(this);
        connectLottieView.setOnClickListener(this);
        connectButton.setOnClickListener(this);
        fixNetworkButton.setOnClickListener(this);
    }

    /**
     * Checks whether the saved selection still fits the cached list. Type 0 needs a group
     * containing its first profile, type 1 needs a group with the same region, and type 2 is
     * accepted once the list has any group. If nothing fits, including an empty list, a
     * smart-connect group is built from the cached groups, saved and shown.
     */
    private void selectDefaultServer() {
        ServerGroup serverGroup = RegionHelper.getOrDefaultServerGroup();

        ServerResponse response = CloudServerClient.getCachedServers();
        boolean found = false;

        for(ServerGroup group : response.serverGroups) {
            if(serverGroup.type == 0 &&
                    group.profiles.contains(serverGroup.profiles.get(0))) {
                applyCurrentRegion(serverGroup);
                found = true;
                break;
            }

            if(serverGroup.type == 1 &&
                        TextUtils.equals(serverGroup.region, group.region)) {
                applyCurrentRegion(serverGroup);
                found = true;
                break;
            }

            if(serverGroup.type == 2) {
                applyCurrentRegion(serverGroup);
                found = true;
                break;
            }
        }

        if(!found) {
            ServerGroup smartConnectGroup = SmartConnectBinder.buildAutoGroup(response.serverGroups);
            RegionHelper.saveLastSelectServerGroup(smartConnectGroup);

            applyCurrentRegion(smartConnectGroup);
        }
    }

    private void applyCurrentRegion(ServerGroup current) {
        RegionViewUpdater.update(currentRegionsNameText, currentRegionsIcon, currentRegionsVipIcon, this.getApplicationContext(), current);
    }

    private void initToolbar() {
        findViewById(R.id.iv_toolbar_drawer).setOnClickListener(this);
    }

    /**
     * Looks up the views, binds the reward controller and the countdown, then forces the Idle UI.
     */
    private void initViews() {
        uidText = findViewById(R.id.tv_drawer_uid);

        uploadText = findViewById(R.id.tv_main_upload);
        downloadText = findViewById(R.id.tv_main_download);
        connectedTimeView = findViewById(R.id.main_connected_time);

        currentRegionsNameText = findViewById(R.id.tv_main_current_regions_name);
        currentRegionsIcon = findViewById(R.id.regions_current_regions_icon);
        currentRegionsVipIcon = findViewById(R.id.iv_main_current_regions_vip);

        fixNetworkButton = findViewById(R.id.home_content_fix_network_btn);

        connectButton = findViewById(R.id.tv_main_connect);

        normalTimeButton = findViewById(R.id.tv_home_time_normal_btn);
        videoAdRewardView = findViewById(R.id.tv_home_time_video_btn);

        connectActionLayout = findViewById(R.id.ll_connect_action);

        connectLottieView = findViewById(R.id.main_connect_lottie_view);
        connectLottieView.setImageAssetsFolder("cot_lottie/images");

        nativeAdContainer = findViewById(R.id.fl_native_ad_container);

        timeRewardController.bind(this,
                findViewById(R.id.ll_home_time_normal), normalTimeButton, videoAdRewardView)
                .observeViewModels();

        resetTrafficText();

        connectController = new CountdownController();
        connectController.observeCountdown(this, connectButton);

        // Must come last, since showIdleUi uses connectController and the layouts found above.
        updateState(BaseService.State.Idle, "");
    }

    /**
     * Each observer is registered with this activity as owner. r() passes its first and third
     * parts to updateState, q() updates the rates, n() maps an ordinal to a state, o() forces
     * Idle, and m() repeats the e/d calls.
     */
    private void observeViewModel() {
        com.github.shadowsocks.h.b connectionViewModel =
                new ViewModelProvider(this).get(com.github.shadowsocks.h.b.class);

        connectionViewModel.r().observe(this, c -> {
            updateState(c.getFirst(), c.getThird());
        });

        connectionViewModel.q().observe(this, t -> {
            TrafficStats traffic = t.getSecond();

            try {
                // Upload text uses l() and download text uses i() of the traffic object.
                uploadText.setText(Formatter.formatFileSize(this.getApplicationContext(), traffic.l()) + "/s");
                downloadText.setText(Formatter.formatFileSize(this.getApplicationContext(), traffic.i()) + "/s");
            } catch (Throwable e){
                e.printStackTrace();
            }
        });

        connectionViewModel.p().observe(this, m -> {
        });

        connectionViewModel.n().observe(this, status -> {
            BaseService.State vpnState = BaseService.State.Idle;
            try {
                // An ordinal outside State.values() throws and is caught, leaving the state at
                // Idle.
                vpnState = BaseService.State.values()[status.getState()];
            } catch (Throwable e) {
                e.printStackTrace();
            }
            updateState(vpnState, "");
        });

        connectionViewModel.o().observe(this, s -> {
            updateState(BaseService.State.Idle, "");
        });

        connectionViewModel.m().observe(this, s -> {
            shadowsocksConnection.e(this);
            shadowsocksConnection.d(this, null);
        });
    }

    /**
     * Starts each wait from a count of 0 so the shown values begin near 0 again.
     */
    private void restartProgress() {
        progressCount = 0;
        runFakeProgress();
    }

    private void showProgressText(int progress) {
        connectButton.setText(getResources().getString(R.string.vpn_state_msg_force_check_special_ad_available, progress));
    }

    /**
     * VpnTimeManager runs only for a requested connect; onConnected calls this before it clears
     * the flag. The reward label and reward timer start only when the action layout was hidden, so
     * repeated Connected updates don't restart them.
     */
    private void showConnectedUi() {
        connectLottieView.setMinAndMaxFrame(677, 691);
        connectButton.setText(R.string.vpn_state_msg_connected);
        VpnTimeManager.getInstance().setRunning(connectRequested);
        LogUtils.log(TAG,"vpn do connected");
        fixNetworkButton.setVisibility(View.VISIBLE);
        if(connectActionLayout.getVisibility() != View.VISIBLE) {
            connectActionLayout.setVisibility(View.VISIBLE);
            timeRewardController.refreshRewardLabel();
            TimeRewardHelper.startRewardTimer(this);
        }
    }

    private void showConnectingUi() {
        connectLottieView.setMinAndMaxFrame(4,676);
        LogUtils.log(TAG,"vpn do connecting");
        connectButton.setText(R.string.vpn_state_msg_connecting);
    }

    private void showDisconnectingUi() {
        connectLottieView.setMinAndMaxFrame(692, 1387);
        connectActionLayout.setVisibility(View.INVISIBLE);
        LogUtils.log(TAG,"vpn do disconnecting");
        connectButton.setText(R.string.vpn_state_msg_disconnecting);
    }

    /**
     * Loops the first frames without end and re-enables the countdown, which onStop may have
     * disabled.
     */
    private void showIdleUi() {
        connectButton.setText(R.string.vpn_state_msg_idle);
        connectLottieView.setMinAndMaxFrame(0, 3);
        connectLottieView.setRepeatCount(ValueAnimator.INFINITE);
        LogUtils.log(TAG,"vpn do idle");
        fixNetworkButton.setVisibility(View.INVISIBLE);
        connectActionLayout.setVisibility(View.INVISIBLE);
        connectController.enableCountdown();
    }

    /**
     * A null activity is ignored, and a connect in progress blocks opening the regions screen.
     */
    public void openRegions(Activity activity) {
        if(activity == null) {
            return;
        }

        if(state == BaseService.State.Connecting) {
            ToastUtils.showToast(activity.getApplicationContext(), R.string.vpn_is_connecting_warning_str);
            return;
        }

        RegionsActivity.start(activity);
    }

    public void startConnection(ServerGroup serverGroup, boolean checkStatus) {
        // The network check applies only from Idle or Stopped, so a switch from an active state
        // goes ahead even offline.
        if((state == BaseService.State.Idle ||
                state == BaseService.State.Stopped) &&
                !NetworkUtils.isNetworkAvailable(this.getApplicationContext())) {
            ToastUtils.showToast(this.getApplicationContext(), R.string.network_unavailable_warning_str);
            return;
        }

        if(state == BaseService.State.Connecting) {
            ToastUtils.showToast(this.getApplicationContext(), R.string.vpn_is_connecting_warning_str);
            return;
        }

        // Set before the branch so the Connected that follows counts as asked for in updateState
        // and onConnected.
        connectRequested = true;

        if(state.getCanStop()) {
            VpnTimeManager.getInstance().stop();
            if(checkStatus) {
                VpnConnector.connect(this, serverGroup, true);
            } else {
                // Without checkStatus, the call runs at once if an ad is ready; otherwise the
                // disconnecting UI is shown and the call runs after 5000 ms.
                if(AdAnalyticsHelper.isAdReady(this.getApplicationContext())) {
                    Core.k.A(true);
                } else {
                    showDisconnectingUi();
                    AppHandler.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Core.k.A(true);
                        }
                    }, 5000);
                }
            }
        } else {
            VpnConnector.connect(this, serverGroup, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the server-selected result with a bundle continues; the chosen group is shown, then
        // connected with checkStatus true.
        if(resultCode != RegionsActivity.RESULT_CODE_SERVER_SELECTED) {
            return;
        }

        if(data == null) {
            return;
        }

        Bundle bundle = data.getBundleExtra(RegionsActivity.EXTRA_CURRENT_SERVER);
        if(bundle == null) {
            return;
        }

        ServerGroup serverGroup = bundle.getParcelable(RegionsActivity.KEY_CURRENT_SERVER_BUNDLE);

        applyCurrentRegion(serverGroup);

        startConnection(serverGroup, true);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish on back is replaced by goToHomeScreen.
        HomeNavigationHelper.goToHomeScreen(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_content_fix_network_btn:
                // checkStatus true refreshes the selection from the cached list and, when the
                // state can stop, reconnects through VpnConnector.connect.
                connectSelectedServer(true, false);
                TimeRewardHelper.trackFixNetwork(getApplicationContext());
                break;

            case R.id.main_connect_lottie_view:
            case R.id.tv_main_connect:

                connectSelectedServer(false, false);

                Tracker.sendEvent(new Tracker.Event(11).setName("home").setAction("click_cot"));

                // The tapped view is disabled for 1000 ms so a second tap cannot start another
                // connect; a fresh Handler is used, not the field cleared in onDestroy.
                v.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 1000);
                break;
             case R.id.tv_main_select_source:
                    this.openRegions(this);
                break;

            case R.id.iv_toolbar_drawer:
                drawerLayout.openDrawer(Gravity.START);
                break;
        }
    }
}
