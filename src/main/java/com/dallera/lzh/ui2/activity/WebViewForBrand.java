/*
 * Shows a brand's web page in a WebView and adds native controls around it: a bottom bar with
 * comment, collect and share actions, and a location hint. init reads brandId from the page URL,
 * wires the listeners, starts the brand detail request and sets up the comment input. The fetched
 * Brand is kept in a field that the count display, the collect toggle, the comment list button and
 * the share dialog all read, and each of them does nothing while it is still null. interceptUrl
 * turns certain in-page links into native screens or map navigation. After each page load, known
 * coordinates are pushed into the page through a JavaScript call; otherwise the location hint
 * leads the user through the permission request and the system location settings.
 */
package com.dallera.lzh.ui2.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.PermissionUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Brand;
import com.dallera.common.bean.Link;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.common.model.BrandDetail;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.R;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.bean.LocationBean;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.binding.ActivityWebviewBrandBinding;
import com.dallera.lzh.track.WebBrandTracker;
import com.dallera.lzh.ui.activity.BrandMoreGoods;
import com.dallera.lzh.ui.widget.HintAddCommentView;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewForBrand extends BaseWebViewActivity<ActivityWebviewBrandBinding> implements View.OnClickListener {

    /**
     * Taken from the brandId query parameter of the page URL in init; when it is null, init stops
     * after the base setup and nothing else on the screen is wired.
     */
    public String brandId;

    /**
     * Set from the brand detail response and reset to null when a response carries no brand; its
     * collect count is also adjusted locally after each toggle.
     */
    private Brand brand;

    /**
     * Request codes that let onActivityResult and onRequestPermissionsResult tell the location
     * settings screen apart from the permission prompt.
     */
    private final int locationSettingsRequestCode = 1000, permissionRequestCode = 2000;

    /**
     * Created in init only when brandId is present, and shared with the comment input and the
     * share and location click handlers.
     */
    private WebBrandTracker brandThread;

    @Override
    public CommonTitleBar getTitleBar() {
        // The layout supplies its own back and share buttons, so no common title bar is returned.
        return null;
    }

    @Override
    public WebView getWebView() {
        // Null before the layout is bound, so callers such as onPageLoaded check the result before
        // use.
        if (binding == null) return null;
        return binding.webView;
    }

    @Override
    public void init() {
        super.init();
        // For a URL ending in ?brandId=12 this gives "12"; without the parameter the method
        // returns here, leaving the listeners, the tracker and the comment input untouched.
        brandId = StringUtils.parseQuery(url).get("brandId");
        if (brandId == null) return;
        bindListeners();

        // The request is asynchronous, so the bottom bar counts appear only once its response sets
        // brand.
        loadBrandDetail();
        brandThread = new WebBrandTracker(this);

        HintAddCommentView commentView = binding.bottomBar.commentInput;
        commentView.setWebViewForBrandThread(brandThread);
        // Comment type 2 matches the type 2 used for this brand's collect state and its comment
        // list, and the target is the numeric form of brandId.
        commentView.hideActions().setTargetId(StringUtils.toLong(brandId)).setCommentType(2);
    }

    @Override
    public void onReloadStart() {
        // A reload fetches the brand again so the comment and collect counts come from the server
        // once more.
        loadBrandDetail();
    }

    @Override
    public boolean interceptUrl(WebView view, String targetUrl) {
        // Returning true tells the caller this URL was handled here; a URL with no parsable path
        // is taken that way and goes no further.
        String path = StringUtils.getPath(targetUrl);
        if (path == null) {
            return true;
        } else if (path.startsWith("/commodity/commodity_detail.html?")) {
            String commodityId = StringUtils.parseQuery(targetUrl).get("commodityId");
            Link link = new Link();
            link.setLinkId(commodityId);
            link.setLinkType(3);
            LinkRouter.dispatchLink(activity, link);
            return true;
        } else if (targetUrl.startsWith("http://m.amap.com/navi/?start=")) {
            boolean open = openNavigation(targetUrl);
            if (open) {
                return true;
            }
            // no map app handled it, open the navigation link in-app
            Link link = new Link();
            link.setLinkId(targetUrl);
            link.setLinkType(8);
            LinkRouter.dispatchLink(activity, link);
            return true;
        } else if (path.startsWith("/brand/story/brand-more.html")) {
            Bundle bundle = new Bundle();
            bundle.putString("brandId", brandId);
            LinkRouter.startPage(activity, BrandMoreGoods.class, bundle);
            return true;
        }
        // Any other path is reported as not handled here.
        return false;
    }

    @Override
    public void onPageLoaded() {
        // Reads the stored user_location JSON in the background, then on the main thread chooses
        // between sending coordinates to the page and showing the location hint.
        new BaseAsyncTask<Integer, Integer, LocationBean>() {

            @Override
            protected LocationBean doInBackground(Integer... integers) {
                String json = CacheStore.get("user_location");
                if (!StringUtils.isEmpty(json)) {
                    LocationBean location = GsonUtils.fromJson(json, LocationBean.class);
                    return location;
                }
                return null;
            }

            @Override
            protected void onPostExecute(LocationBean location) {
                final WebView webView = getWebView();
                // The screen may have been torn down while the task ran, so both the WebView and
                // the hint view are checked first.
                if (webView == null) return;
                if (isViewGone()) return;
                // Coordinates are sent only when both AppApplication values are nonzero; for
                // longitude 120.1 and latitude 30.2 the page receives
                // javascript:getCoordinates(120.1,30.2) and the hint is hidden. Otherwise the hint
                // is shown so the user can turn location on.
                if (AppApplication.longitude != 0 && AppApplication.latitude != 0){
                    String longitude = AppApplication.longitude+"";
                    String latitude = AppApplication.latitude+"";
                    webView.loadUrl("javascript:getCoordinates("+longitude+","+latitude+")");
                    binding.llLocation.setVisibility(View.GONE);
                }else{
                    binding.llLocation.setVisibility(View.VISIBLE);
                }
            }
        }.execute();
    }

    /**
     * Failures are ignored and leave brand as it was; a successful response without a body or a
     * brand sets brand to null and leaves the counts untouched.
     */
    private void loadBrandDetail() {
        ApiManager.enqueue(
                new Callback<BrandDetail>() {
                    @Override
                    public void onResponse(Call<BrandDetail> call, Response<BrandDetail> response) {
                        BrandDetail detail = response == null ? null : response.body();
                        brand = detail == null ? null : detail.brand;
                        if (brand == null) return;
                        updateCounts();
                    }

                    @Override
                    public void onFailure(Call<BrandDetail> call, Throwable t) {
                    }
                },
                ApiManager.create(ShopService.class).getBrandDetail(brandId)
        );
    }

    /**
     * Treated as a sign that the screen's views are no longer available.
     */
    private boolean isViewGone() {
        return binding == null || binding.llLocation == null;
    }

    private void bindListeners() {
        binding.llLocation.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivLocationShare.setOnClickListener(this);
        // The heart icon starts from the locally known collect state for type 2 and this brandId,
        // before any network result.
        binding.bottomBar.imageRight.setImageResource(LinkRouter.isCollected(2, brandId) ? R.mipmap.like_red : R.mipmap.like_black);
        binding.bottomBar.imageRight.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                toggleCollect();
            }
        });
        binding.bottomBar.imageLeft.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Tapping comments does nothing until the detail request succeeds, because the
                // numeric brand id comes from the fetched Brand.
                if (brand == null) return;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putLong("id", brand.getBrandId());
                LinkRouter.startPage(activity, CommentListActivity.class, bundle);
                // Records the move to the comment list, with this brandId as the tracked id.
                AccessTracker.trackFlow(new TrackParams().appendFrom("b5358.a2048.0").setType("b5358").setView("g1166").setId(brandId));
            }
        });
    }

    /**
     * Labels are shown only for counts above zero and are never hidden here; toggleCollect hides
     * the collect label itself when its count drops to zero or below.
     */
    private void updateCounts() {
        if (brand == null || activity == null ||
                binding == null || binding.bottomBar == null) return;
        if (brand.getComment() > 0) {
            binding.bottomBar.textTop.setText(LinkRouter.formatCount(brand.getComment()));
            binding.bottomBar.textTop.setVisibility(View.VISIBLE);
        }
        if (brand.getCollect() > 0) {
            binding.bottomBar.textMiddle.setText(LinkRouter.formatCount(brand.getCollect()));
            binding.bottomBar.textMiddle.setVisibility(View.VISIBLE);
        }
    }

    private void toggleCollect() {
        // The new state is read back from LinkRouter.isCollected instead of the callback argument,
        // and the local count moves by one in that direction: a count of 5 becomes 6 when the
        // brand is now collected and 4 when it is not.
        LinkRouter.toggleCollect(context, 2, brandId, new LinkRouter.CollectCallback() {
            @Override
            public void onCollectChanged(boolean isCollected) {
                if (brand == null || binding == null || binding.bottomBar == null) return;
                //是否收藏，false表示未收藏，true表示收藏
                boolean flag = LinkRouter.isCollected(2, brandId);
                brand.setCollect(flag ? brand.getCollect() + 1 : brand.getCollect() - 1);

                updateCounts();
                // updateCounts only ever shows the label, so a count of zero or below is hidden
                // here.
                if (brand.getCollect() <= 0) binding.bottomBar.textMiddle.setVisibility(View.GONE);

                // Stores the adjusted count through ProviderDataAccess under the brand's numeric
                // id.
                ProviderDataAccess.updateBrandCollect(brand.getCollect(), brand.getBrandId());
                binding.bottomBar.imageRight.setImageResource(flag ? R.mipmap.like_red : R.mipmap.like_black);
            }

            @Override
            public void onCollectFailed() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the three views bound in bindListeners use this listener.
        final int id = v.getId();
        if (id == com.hehui.fiveplus.R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.iv_location_share) {
            shareBrand();
            brandThread.trackShareClick();
        } else if (id == R.id.ll_location) {
            openLocation();
            brandThread.trackCollectClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the location settings screen hides the hint whatever the user chose
        // there; the page coordinates are not sent again here.
        if (requestCode == locationSettingsRequestCode) {
            hideLocationHint();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, which is coarse location, the first entry that
        // openLocation requests.
        if (requestCode == permissionRequestCode && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Once permission is granted, the hint is hidden if either GPS or network location is
            // on; otherwise the user is sent to the system location settings.
            if (gps || network) {
                hideLocationHint();
            } else {
                openLocationSettings();
            }
        }
    }

    /**
     * Does nothing without an activity or with an empty array; any exception from the request is
     * printed and swallowed, and the answer arrives in onRequestPermissionsResult under
     * permissionRequestCode.
     */
    public void requestLocationPermissions(String[] permissions) {
        if (activity == null || permissions == null || permissions.length < 1) return;
        try {
            ActivityCompat.requestPermissions(activity, permissions, permissionRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openLocation() {
        // From Android 6.0 on, the runtime permission is needed first; without it the request is
        // made and this tap ends, and the rest follows in onRequestPermissionsResult. On older
        // versions the settings screen opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils permissionUtils = new PermissionUtils(activity);
            if (!permissionUtils.hasLocationPermission()) {
                requestLocationPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION});
                return;
            }
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gps || network) {
                hideLocationHint();
            } else {
                openLocationSettings();
            }
            return;
        }
        openLocationSettings();
    }

    private void openLocationSettings() {
        // The hint is hidden as soon as the settings screen is requested.
        if (binding != null && binding.llLocation != null) binding.llLocation.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT > 10) {
            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            final String KEY_PACKAGE_NAME_EXTRA = "com.android.settings.ApplicationPkgName";
            i.putExtra(KEY_PACKAGE_NAME_EXTRA, context.getPackageName());
            // Started for a result under locationSettingsRequestCode so that onActivityResult
            // reacts on return; the extra carries this app's package name to the settings screen.
            startActivityForResult(i,locationSettingsRequestCode);
        }
    }

    private void hideLocationHint() {
        if (binding == null || binding.llLocation == null) return;
        binding.llLocation.setVisibility(View.GONE);
    }

    private boolean openNavigation(String targetUrl) {
        // The dest parameter holds latitude then longitude separated by a comma, so
        // dest=30.2,120.1 navigates to longitude 120.1 and latitude 30.2. A missing dest, or one
        // with fewer than two parts, returns false, and so does a false result from
        // MapNavigation.navigate; either makes interceptUrl dispatch the link instead.
        HashMap<String, String> map = StringUtils.parseQuery(targetUrl);
        String dest = map.get("dest");
        String[] temp = dest == null ? null : dest.split(",");
        if (temp == null || temp.length < 2) return false;
        double longitude = StringUtils.toDouble(temp[1]);
        double latitude = StringUtils.toDouble(temp[0]);
        String destName = map.get("destName");
        // A fixed default name is used when the link carries no destName.
        destName = destName == null ? "店铺地址" : destName;
        return MapNavigation.navigate(longitude, latitude, destName, activity);
    }

    private void shareBrand() {
        // Sharing needs both a URL that passes UserUtils.isUrl and the fetched brand; otherwise
        // the tap does nothing.
        if (!UserUtils.isUrl(url) || brand == null) return;
        ShareParams params = new ShareParams(activity);
        params.setImageUrl(LinkRouter.toAbsoluteUrl(brand.getBrandLogoImg()));
        params.setTitle(brand.getBrandTitle());
        params.setContent(brand.getBrandDesc());
        // The isApp=1 marker is removed from the shared link, so ...?brandId=12&isApp=1 becomes
        // ...?brandId=12&.
        params.setShareUrl(url.replace("isApp=1", ""));

        // An empty callback, so share results get no reaction here.
        params.setShareListener(new ShareDialogView.ShareCallback() {});
        ShareDialogs.showShareDialog(activity, params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_brand_layout_new;
    }

    @Override
    public boolean handleCustomUrl(WebView view, String targetUrl) {
        // This screen handles no custom URLs.
        return false;
    }
}
