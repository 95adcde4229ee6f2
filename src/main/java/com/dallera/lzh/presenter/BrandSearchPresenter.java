/*
 * Turns search-screen actions into navigation: closing the activity, opening BrandSearchResult
 * with either the typed keyword or a numeric type, and routing a link by id. Every method works on
 * the Activity given at construction, and only submitSearch needs it to be a BrandSearchActivity.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.dallera.common.bean.Link;
import com.dallera.lzh.binding.SearchListBinding;
import com.dallera.lzh.ui2.activity.BrandSearchActivity;
import com.dallera.lzh.ui2.activity.BrandSearchResult;
import com.dallera.lzh.util.LinkRouter;

public class BrandSearchPresenter {

    private Activity activity;

    public BrandSearchPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * MapNavigation.hideKeyboard is called with the activity before it finishes.
     */
    public void close(){
        if(activity != null){
            MapNavigation.hideKeyboard(activity);
            activity.finish();
        }
    }

    public void submitSearch(){
        // Any other host activity has no search box binding to read, so the submit is silently
        // ignored.
        if (!(activity instanceof BrandSearchActivity)) {
            return;
        }
        BrandSearchActivity brandSearchActivity = (BrandSearchActivity) activity;
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", ((SearchListBinding)brandSearchActivity.binding).searchBox.getText().toString());
        LinkRouter.startPage(activity, BrandSearchResult.class, bundle);
    }

    public void openSearchResult(int type){

        Bundle bundle = new Bundle();
        // This bundle carries only the "since" int, while submitSearch carries only the "keyWord"
        // string.
        bundle.putInt("since", type);
        LinkRouter.startPage(activity, BrandSearchResult.class, bundle);
    }

    public void openLinkById(long id){
        Link link = new Link();
        // The numeric id becomes a string, so 42 becomes "42", and link type 2 is handed to
        // LinkRouter to pick the target.
        link.setLinkId(id + "");
        link.setLinkType(2);
        LinkRouter.dispatchLink(activity, link);
    }

}
