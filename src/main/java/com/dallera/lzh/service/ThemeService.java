/*
 * Keeps the app's tab-bar theme in step with the server. It first applies any cached theme, then
 * asks the icon-source endpoint for theme metadata and decides whether a new zip is needed. If so,
 * it downloads the zip, unzips it into an "icon" directory and records its path and time window in
 * CacheStore. Applying a theme means pointing MainActivity's static tabTitles, tabIcons and
 * sessionKey at files in that directory and posting an EmptyHolder on EventBus. The four
 * CacheStore keys app_theme_path, app_theme_update_time, app_theme_begin_time and
 * app_theme_end_time link the download path to the apply path.
 */
package com.dallera.lzh.service;

import com.talrelin.fastandroiddev.base.BaseService;
import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.base.utils.FileUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.base.utils.ZipUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.net.FileDownloader;
import com.dallera.common.callback.EmptyHolder;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.order.bean.AppThemeBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

import de.greenrobot.event.EventBus;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.POST;

/**
 * 主题下载
 */
public class ThemeService extends BaseService {

    /**
     * Retrofit service whose implementation onCreate obtains from ApiManager.create.
     */
    public interface ThemeApi {

        /**
         * Returns the metadata that needsDownload evaluates: time window, update time, result code
         * and zip link.
         */
        @POST("/activity/banner/iconSource.do")
        Call<AppThemeBean> getIconSource();
    }

    public ThemeService() {
        super("ThemeService");
    }

    /**
     * Bean of the theme being downloaded, assigned in onCreate's result handler; saveTheme reads
     * its updateTime, starttime and endtime after unzipping.
     */
    private AppThemeBean themeBean;

    @Override
    public void onCreate() {
        super.onCreate();
        // Applies whatever theme is already cached before the network call, so cached icons do not
        // wait on the server.
        applyCachedThemeAsync();

        // Each branch below that decides not to download applies the cached theme and stops the
        // service; the download branch leaves those two steps to downloadTheme's callbacks.
        ApiManager.enqueue(new Callback<AppThemeBean>() {

            @Override
            public void onResponse(Call<AppThemeBean> call, Response<AppThemeBean> response) {

                // doInBackground and runTask both delegate to compute, and onPostExecute delegates
                // to onResult, so the check behaves the same whichever entry point BaseAsyncTask
                // calls.
                new BaseAsyncTask() {

                    @Override
                    protected Object runTask(Integer[] integers) {
                        return compute(integers);
                    }

                    @Override
                    protected Object doInBackground(Object[] params) {
                        return compute((Integer[]) params);
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        onResult((Boolean) result);
                    }

                    protected Boolean compute(Integer... integers) {
                        // A null response is passed on as a null bean, which needsDownload answers
                        // with false, so the cached theme is applied and the service stops.
                        return needsDownload(response == null ? null : response.body());
                    }

                    protected void onResult(Boolean result) {

                        if (result == null) {
                            return;
                        }
                        if (!result) {
                            applyCachedThemeAsync();
                            ThemeService.this.stopSelf();
                            return;
                        }

                        AppThemeBean themeBean = response == null ? null : response.body();
                        if (themeBean == null) {
                            return;
                        }
                        String url = themeBean.iConSourceLink;
                        // A relative link gets the CDN host prepended, e.g. "/theme/v2.zip"
                        // becomes NetConfig.cdnHost() + "/theme/v2.zip"; an absolute URL passes
                        // through unchanged.
                        if (!UserUtils.isUrl(url)) {
                            url = NetConfig.cdnHost() + url;
                        }
                        downloadTheme(url);
                        // Kept for saveTheme, which stores this bean's timestamps once the
                        // downloaded zip has been unzipped.
                        ThemeService.this.themeBean = themeBean;
                    }

                }.execute(new Integer[0]);
            }

            @Override
            public void onFailure(Call<AppThemeBean> call, Throwable t) {
                // A failed metadata request still applies any cached theme before the service
                // stops.
                applyCachedThemeAsync();
                ThemeService.this.stopSelf();
            }
        }, ApiManager.create(ThemeApi.class).getIconSource());
    }

    /**
     * Returns true only when a zip link is present and the cached copy is older or missing.
     * Example: updateTime 200, cached update time 150 and an end time still ahead gives true;
     * starttime 0 and endtime 0, or result 101, clears the cache and gives false.
     */
    private boolean needsDownload(AppThemeBean themeBean) {

        if (themeBean == null) {
            return false;
        }
        //没有设置播出时间，不点亮
        if (themeBean.starttime < 1 && themeBean.endtime < 1 || themeBean.result == 101) {
            // The condition reads as (starttime < 1 && endtime < 1) || result == 101, because &&
            // binds tighter. Removing these keys makes loadCachedTheme find no path, so no theme
            // is applied from then on.
            CacheStore.remove("app_theme_path");
            CacheStore.remove("app_theme_update_time");
            CacheStore.remove("app_theme_begin_time");
            CacheStore.remove("app_theme_end_time");
            return false;
        }

        long localUpdateTime = StringUtils.toLong(CacheStore.get("app_theme_update_time"));
        String path = CacheStore.get("app_theme_path");
        // Having no stored path counts the same as a deleted directory in both checks below.
        File local = path == null ? null : new File(path);
        // An equal or older server timestamp with the cached files present means the cached theme
        // is current; nothing is downloaded.
        if (themeBean.updateTime <= localUpdateTime && local != null && local.exists()) {
            return false;
        }

        // A theme whose end time has passed is skipped even if it is newer, and the cached entries
        // stay in place. Once past the cache check, either the server is newer or no local files
        // exist, so the final return depends only on whether the link is non-empty.
        long currentTimeMillis = DateUtils.getCurrentTimeMillis();
        //已结束播出不处理
        if (themeBean.endtime < currentTimeMillis) {
            return false;
        }

        //接口返回了url，并且接口更新时间大于本地时间或者本地没有文件
        return (!StringUtils.isEmpty(themeBean.iConSourceLink)) && (localUpdateTime < themeBean.updateTime || (local == null || !local.exists()));
    }

    /**
     * Applies the cached theme only when a path is stored, now lies inside its begin/end window
     * and the directory holds more than ten entries, and returns true only then. While tabsReady
     * is already set, it only posts EmptyHolder, so paths already in MainActivity are not
     * overwritten.
     */
    private static boolean loadCachedTheme() {
        if (MainActivity.tabsReady) {
            //已加载的主题，无需设置
            EventBus.getDefault().post(new EmptyHolder());
            return false;
        }
        String imagePath = CacheStore.get("app_theme_path");
        if (imagePath == null) {
            return false;
        }
        String beginTime = CacheStore.get("app_theme_begin_time");
        String endTime = CacheStore.get("app_theme_end_time");
        long begin = StringUtils.toLong(beginTime);
        long end = StringUtils.toLong(endTime);
        long currentTimeMillis = DateUtils.getCurrentTimeMillis();
        File local = new File(imagePath);

        // Outside the stored window nothing is applied; e.g. begin 1000, end 5000 and now 6000
        // fails the end check.
        if(begin > currentTimeMillis || end < currentTimeMillis){
            return false;
        }

        //不多于10个文件，不认为是规范的主题
        if (local.listFiles() == null || local.listFiles().length <= 10) {
            // listFiles() returns null for a path that is not a readable directory, so a missing
            // directory also lands here; exactly 10 entries is rejected, while 11 passes.
            return false;
        }

        // tabsReady is set before the fields are filled. Indexes 0 to 4 take the album, explore,
        // crowdfunding, brand and user images, with normal images in tabTitles and selected images
        // in tabIcons.
        MainActivity.tabsReady = true;
        MainActivity.tabTitles[0] = imagePath + "/tabBar_album_normal@3x.png";
        MainActivity.tabTitles[1] = imagePath + "/tabBar_explore_normal@3x.png";
        MainActivity.tabTitles[2] = imagePath + "/tabBar_crowdfunding_normal@3x.png";
        MainActivity.tabTitles[3] = imagePath + "/tabBar_brand_normal@3x.png";
        MainActivity.tabTitles[4] = imagePath + "/tabBar_user_normal@3x.png";

        MainActivity.tabIcons[0] = imagePath + "/tabBar_album_selected@3x.png";
        MainActivity.tabIcons[1] = imagePath + "/tabBar_explore_selected@3x.png";
        MainActivity.tabIcons[2] = imagePath + "/tabBar_crowdfunding_selected@3x.png";
        MainActivity.tabIcons[3] = imagePath + "/tabBar_brand_selected@3x.png";
        MainActivity.tabIcons[4] = imagePath + "/tabBar_user_selected@3x.png";

        MainActivity.sessionKey = imagePath + "/discover_all@3x.png";

        return true;
    }

    /**
     * Runs loadCachedTheme through a BaseAsyncTask and posts EmptyHolder when it applied a theme.
     * It is called on service start and on each path that ends the download flow.
     */
    public static void applyCachedThemeAsync() {

        new BaseAsyncTask() {

            @Override
            protected Object runTask(Integer[] integers) {
                return compute(integers);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                return compute((Integer[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                onResult((Boolean) result);
            }

            protected Boolean compute(Integer... integers) {
                return loadCachedTheme();
            }

            protected void onResult(Boolean result) {

                if (result == null) {
                    return;
                }
                if (result) {
                    //刚应用了主题，设置
                    EventBus.getDefault().post(new EmptyHolder());
                }
            }
        }.execute(new Integer[0]);
    }

    /**
     * Unzips the archive into path, then records the path and themeBean's update time and window.
     * Any exception, including one from the unzip, skips the CacheStore writes; it is printed and
     * reported through CrashReport.postCatchedException.
     */
    private void saveTheme(String path, File file) {
        //将下载的文件转移到指定目录下，并记录主题信息
        try {
            ZipUtils.unzip(file.getAbsolutePath(), path);
            CacheStore.put("app_theme_path", path);
            CacheStore.put("app_theme_update_time", Long.valueOf(themeBean.updateTime));
            CacheStore.put("app_theme_begin_time", Long.valueOf(themeBean.starttime));
            CacheStore.put("app_theme_end_time", Long.valueOf(themeBean.endtime));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Moves the finished download into the theme directory on a BaseAsyncTask. It then applies the
     * cached theme and stops the service whether or not a file was extracted.
     */
    private void extractIcon(final FileDownloader downloader) {

        if (downloader == null) {
            return;
        }

        new BaseAsyncTask() {

            @Override
            protected Object runTask(Integer[] integers) {
                return compute(integers);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                return compute((Integer[]) params);
            }

            @Override
            protected void onPostExecute(Object result) {
                onResult((Integer) result);
            }

            protected Integer compute(Integer... integers) {
                File file = downloader.getFile();
                if (file.exists()) {
                    String newPant = FileUtils.getDirPath("icon");

                    // Makes the target end in an "icon" segment, e.g. a dir path ".../files"
                    // becomes ".../files/icon".
                    if (!newPant.endsWith("icon")) {
                        newPant += File.separator + "icon";
                    }

                    // The previous theme directory goes to FileUtils.deleteFile and is recreated
                    // with mkdirs if it no longer exists, so the unzip has a directory to write
                    // into.
                    FileUtils.deleteFile(newPant);
                    File newFile = new File(newPant);
                    if (!newFile.exists()) {
                        newFile.mkdirs();
                    }

                    saveTheme(newPant, file);
                }
                // The value returned here is not used, since onResult ignores its argument.
                return (Integer) super.runTask(integers);
            }

            protected void onResult(Integer result) {

                // A failed extraction still falls back to whatever theme CacheStore describes.
                applyCachedThemeAsync();
                ThemeService.this.stopSelf();

            }
        }.execute(new Integer[0]);
    }

    /**
     * Downloads the zip at url with FileDownloader. Any response, whatever its HTTP status, hands
     * off to extractIcon, which unzips only if the downloaded file exists.
     */
    private void downloadTheme(final String url) {

        final FileDownloader downloader = FileDownloader.create(url, null);
        downloader.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ThemeService.this.extractIcon(downloader);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //下载失败
                applyCachedThemeAsync();
                ThemeService.this.stopSelf();
            }
        });
    }
}
