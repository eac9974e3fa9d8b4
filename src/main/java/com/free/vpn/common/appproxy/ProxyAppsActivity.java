package com.free.vpn.common.appproxy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.HomeActivity;
import com.free.vpn.HomeNavigationHelper;
import com.free.vpn.base.util.AppHandler;
import com.free.vpn.base.util.IntentUtil;
import com.free.vpn.base.util.ToastUtils;
import com.free.vpn.common.bean.AppInfo;
import com.free.vpn.common.ui.ToolbarCommonActivity;
import com.vpn.bucks.best.vpn.master.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Per-app proxy: the installed apps in two lists, the ones that bypass the VPN (ProxyConfig's saved
 * list) and the rest. Tapping an app moves it, with every listed app of the same uid, to the other
 * list and saves the bypass list at once. Export copies ProxyConfig's text to the clipboard and
 * import reads it back from there. Leaving after any change launches home with source 3002, where
 * a connected VPN restarts with the new setting.
 */
public class ProxyAppsActivity extends ToolbarCommonActivity {

    // HomeActivity.handleLaunchIntent: the proxy setting changed
    public static final int LAUNCH_SRC_PROXY_CHANGED = 3002;

    private final List<AppInfo> bypassApps = new ArrayList<>();
    private final List<AppInfo> proxyApps = new ArrayList<>();
    private AppAdapter bypassAdapter;
    private AppAdapter proxyAdapter;
    private TextView bypassTitle;
    private TextView proxyTitle;
    private boolean changed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_apps);
        setTitle(R.string.proxy_apps_title);

        bypassTitle = findViewById(R.id.tv_proxy_bypass_title);
        proxyTitle = findViewById(R.id.tv_proxy_allowed_title);

        bypassAdapter = new AppAdapter(bypassApps, R.string.proxy_apps_use_vpn, R.drawable.bg_proxy_action_use_vpn);
        proxyAdapter = new AppAdapter(proxyApps, R.string.proxy_apps_bypass, R.drawable.bg_proxy_action_bypass);

        RecyclerView bypassList = findViewById(R.id.rv_proxy_bypass_apps);
        bypassList.setLayoutManager(new LinearLayoutManager(this));
        bypassList.setAdapter(bypassAdapter);

        RecyclerView proxyList = findViewById(R.id.rv_proxy_allowed_apps);
        proxyList.setLayoutManager(new LinearLayoutManager(this));
        proxyList.setAdapter(proxyAdapter);

        findViewById(R.id.btn_proxy_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportConfig();
            }
        });
        findViewById(R.id.btn_proxy_import).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importConfig();
            }
        });

        loadApps();
    }

    /**
     * The lists arrive on a worker thread and are shown on the main thread; both are null when the
     * package manager gave no apps.
     */
    private void loadApps() {
        ProxyConfig.asyncLoadAppLists(getApplicationContext(), new ProxyConfig.AppSplitCallback() {
            @Override
            public void onLoaded(final List<AppInfo> loadedBypassApps, final List<AppInfo> loadedProxyApps) {
                AppHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        bypassApps.clear();
                        proxyApps.clear();
                        if (loadedBypassApps != null) {
                            bypassApps.addAll(loadedBypassApps);
                        }
                        if (loadedProxyApps != null) {
                            proxyApps.addAll(loadedProxyApps);
                        }
                        refreshLists();
                    }
                });
            }
        });
    }

    private void refreshLists() {
        bypassTitle.setText(getString(R.string.proxy_apps_bypass_title, bypassApps.size()));
        proxyTitle.setText(getString(R.string.proxy_apps_allowed_title, proxyApps.size()));
        bypassAdapter.notifyDataSetChanged();
        proxyAdapter.notifyDataSetChanged();
    }

    /**
     * Moves app and the other apps of its uid (they share one network identity, so the VPN can only
     * route them together) to the other list, then saves the bypass list.
     */
    private void moveApp(AppInfo app) {
        boolean toBypass = proxyApps.contains(app);
        List<AppInfo> from = toBypass ? proxyApps : bypassApps;
        List<AppInfo> to = toBypass ? bypassApps : proxyApps;

        Iterator<AppInfo> iterator = from.iterator();
        while (iterator.hasNext()) {
            AppInfo info = iterator.next();
            if (info.uid == app.uid) {
                iterator.remove();
                info.selected = !toBypass;
                to.add(info);
            }
        }
        AppListManager.sortApps(to);

        List<String> bypassPackages = new ArrayList<>();
        for (AppInfo info : bypassApps) {
            bypassPackages.add(info.packageName);
        }
        ProxyConfig.saveProxyApps(bypassPackages);

        changed = true;
        refreshLists();
    }

    private void exportConfig() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("proxy_apps", ProxyConfig.exportProxyConfig(this)));
        ToastUtils.show(this, R.string.proxy_apps_export_done);
    }

    /**
     * Imports the clipboard text; an empty clipboard or a text that is not an export is reported
     * as invalid. A good import reloads both lists.
     */
    private void importConfig() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        CharSequence text = clip == null ? null : clip.getItemAt(0).coerceToText(this);

        ProxyConfig.importProxyConfig(getApplicationContext(), text == null ? null : text.toString(),
                new ProxyConfig.ProxyImportCallback() {
                    @Override
                    public void onInvalid() {
                        AppHandler.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(ProxyAppsActivity.this, R.string.proxy_apps_import_invalid);
                            }
                        });
                    }

                    @Override
                    public void onDone() {
                        AppHandler.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                changed = true;
                                ToastUtils.show(ProxyAppsActivity.this, R.string.proxy_apps_import_done);
                                loadApps();
                            }
                        });
                    }
                });
    }

    /**
     * Every way out (back, the up arrow) ends here; after a change home is told with source 3002.
     */
    @Override
    public void finish() {
        if (changed) {
            changed = false;
            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.putExtra(HomeNavigationHelper.EXTRA_LAUNCH_SOURCE, LAUNCH_SRC_PROXY_CHANGED);
            // Brings the running home screen back (onNewIntent) instead of stacking a new one.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            IntentUtil.startActivity(this, homeIntent);
        }
        super.finish();
    }

    // Back goes through finish() above (the host's default back does not call an overridden finish).
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the cached app list (and its icons) once the app has left the foreground.
        AppListManager.clearCacheDelayed();
    }

    /**
     * Rows of one list; each row's action word says where a tap moves the app.
     */
    private class AppAdapter extends RecyclerView.Adapter<AppHolder> {

        private final List<AppInfo> apps;
        private final int actionText;
        private final int actionBackground;

        AppAdapter(List<AppInfo> apps, int actionText, int actionBackground) {
            this.apps = apps;
            this.actionText = actionText;
            this.actionBackground = actionBackground;
        }

        @NonNull
        @Override
        public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AppHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_proxy_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AppHolder holder, int position) {
            final AppInfo app = apps.get(position);
            holder.icon.setImageDrawable(app.icon);
            holder.label.setText(app.label);
            holder.packageName.setText(app.packageName);
            holder.action.setText(actionText);
            holder.action.setBackgroundResource(actionBackground);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moveApp(app);
                }
            });
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }

    private static class AppHolder extends RecyclerView.ViewHolder {

        final ImageView icon;
        final TextView label;
        final TextView packageName;
        final TextView action;

        AppHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_proxy_app_icon);
            label = itemView.findViewById(R.id.tv_proxy_app_label);
            packageName = itemView.findViewById(R.id.tv_proxy_app_package);
            action = itemView.findViewById(R.id.tv_proxy_app_action);
        }
    }
}
