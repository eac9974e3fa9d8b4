/*
 * Reads the region list from the raw regions XML resource and keeps it in one shared in-memory
 * list, so later requests skip parsing. loadRegionsAsync answers from that list when it is filled
 * and otherwise parses on a background executor. parseRegions does the parsing, and both methods
 * read or replace the shared list only while holding its monitor. The single instance comes from a
 * holder class that is initialized on first use.
 */
package com.free.vpn.regions.newlocation.regiondata;

import android.content.Context;
import android.content.res.Resources;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

import com.free.vpn.base.util.ExecutorUtil;
import com.free.vpn.core.locale.LocaleResources;
import com.free.vpn.data.result.Result;
import com.free.vpn.data.result.ResultCallback;
import com.free.vpn.data.result.ResultDispatcher;
import com.vpn.bucks.best.vpn.master.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * @describe 解析 raw 文件夹下 regions.xml 文件，
 */
public class RegionRepository {

    /**
     * Cached regions and also the lock for every read and replacement, so the field must keep
     * pointing at this same list object.
     */
    private List<LocationRegion> regions = new ArrayList<>();

    private static class SingletonHolder {

        private static final RegionRepository INSTANCE = new RegionRepository();
    }

    public static RegionRepository getInstance() {
        return RegionRepository.SingletonHolder.INSTANCE;
    }

    @NonNull
    @WorkerThread
    private List<LocationRegion> fetchRegions(Context context) {
        // Always passes forceLoad false, so a filled cache is returned without parsing.
        return parseRegions(context,false);
    }

    @AnyThread
    public void loadRegionsAsync(final Context context, @NonNull final ResultCallback<List<LocationRegion>> callback) {
        final Result<List<LocationRegion>> dataResult = new Result<>();
        dataResult.setSuccess(true);

        synchronized (regions) {
            // A filled cache is dispatched at once from the calling thread and no background task
            // starts; success was set above, so an empty parse later still reports success.
            if (!regions.isEmpty()) {
                dataResult.setData(regions);
                ResultDispatcher.dispatch(dataResult, callback);
                return;
            }
        }

        ExecutorUtil.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                dataResult.setData(fetchRegions(context));
                ResultDispatcher.dispatch(dataResult, callback);
            }
        });
    }

    @NonNull
    @WorkerThread
    public List<LocationRegion> parseRegions(final Context context,final boolean forceLoad) {
        synchronized (regions) {
            // forceLoad true skips the cache; the lock is released before parsing, so other
            // threads keep reading the old list meanwhile.
            if (!regions.isEmpty() && !forceLoad) {
                return regions;
            }
        }

        Resources resources = LocaleResources.getResources(context);

        InputStream input = resources.openRawResource(R.raw.regions);
        String packageName = context.getPackageName();

        XmlPullParser parser = Xml.newPullParser();
        List<LocationRegion> regions = new ArrayList<>();
        try {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(input, null);
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                if (!name.equals("region")) {
                    continue;
                }

                // Attributes are read by position: the first must be the region code, which is
                // also a string resource name in the app package, and the second the default ping.
                // A tag with "us" then "120" gives code "us", the text of string "us" and ping
                // 120.
                String code = parser.getAttributeValue(0);
                int resId = resources.getIdentifier(code, "string", packageName);
                String countryName = resources.getText(resId).toString();

                Integer defaultPing = Integer.valueOf(parser.getAttributeValue(1));
                regions.add(new LocationRegion(code, countryName,defaultPing));
            }
        } catch (Throwable e) {
            // Any error, such as a missing string resource or a non-numeric ping, ends the loop;
            // regions parsed before it are kept and stored below.
            e.printStackTrace();
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }

        synchronized (this.regions) {
            // The cache is replaced in place, even by an empty list, and the local list is
            // returned rather than the cached one.
            this.regions.clear();
            this.regions.addAll(regions);

            return regions;
        }

    }
}
