/*
 * Application object that keeps a static reference to itself for getInstance and builds ExoPlayer
 * data sources for playback. buildDataSourceFactory stacks a read-only cache over a default source
 * whose HTTP part sends the user agent made in onCreate, so it belongs after onCreate has run. The
 * cache is created lazily, once, in a downloads folder under external app storage, or under
 * internal storage when that is missing. Connectivity and low-RAM checks read system services.
 */
package com.sollano.r64films.rest;

import android.app.ActivityManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class AppController extends MultiDexApplication {
    SQLiteDatabase writeableDb;
    private static AppController mInstance;
    File ROOT_DIR, CACHE_DIR;
    int notificationId = 0;
    Handler handler;
    private Cache downloadCache;
    private File downloadDirectory;
    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    protected String userAgent;
    public static final String TAG = AppController.class
            .getSimpleName();


    /**
     * A network that is still connecting counts as available; false comes back when there is no
     * active network or the lookup throws.
     */
    public boolean isNatworkAvaliable() {
        try {
            ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                return activeNetwork.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isLowMemoryDevice() {
        // isLowRamDevice exists only from KitKat, so older devices report false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).isLowRamDevice();
    }

    public DataSource.Factory buildDataSourceFactory() {
        // Reads are served from the download cache first; misses go to the default source, which
        // handles local and HTTP URIs.
        return buildReadOnlyCacheDataSource(new DefaultDataSourceFactory(this, buildHttpDataSourceFactory()), getDownloadCache());
    }

    private File getDownloadDirectory() {
        // Resolved once and reused; getExternalFilesDir returns null when shared storage is
        // unavailable, so internal files storage is the fallback.
        if (downloadDirectory == null) {
            downloadDirectory = getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = getFilesDir();
            }
        }
        return downloadDirectory;
    }

    private synchronized Cache getDownloadCache() {
        // Synchronized so two first callers cannot each build a SimpleCache over the same folder;
        // NoOpCacheEvictor removes no entries on its own.
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY);
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor());
        }
        return downloadCache;
    }

    /**
     * FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read bypass the cache for the rest of that
     * request instead of failing playback.
     */
    private static CacheDataSourceFactory buildReadOnlyCacheDataSource(DefaultDataSourceFactory upstreamFactory, Cache cache) {
        // A null cache write sink makes the cache read-only.
        return new CacheDataSourceFactory(cache, upstreamFactory, new FileDataSourceFactory(),
                null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    public boolean useExtensionRenderers() {
        return false;
    }


    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs, and an HTTP factory built before this line
        // receives userAgent while it is still null.
        mInstance = this;
        userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
        MultiDex.install(this);
    }


    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public File getCACHE_DIR() {
        return CACHE_DIR;
    }


}
