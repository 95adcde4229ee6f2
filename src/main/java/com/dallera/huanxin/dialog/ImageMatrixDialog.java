/*
 * Shows a set of images in a ViewPager inside a dialog and remembers which page is shown.
 * setImageUrls inflates one page per URL, loads its image, makes a tap dismiss the dialog, and
 * hands the pages to a FacePagerAdapter. A page listener records swipes in currentPage, which show
 * uses to reopen that page. The adapter is only created in setImageUrls, so that call has to come
 * before show.
 */
package com.dallera.huanxin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.dallera.huanxin.R;
import com.dallera.huanxin.faceLib.adapter.FacePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageMatrixDialog extends Dialog {

FacePagerAdapter adapter = null;

List<View> pages = new ArrayList<>();
private int currentPage = 0;

LayoutInflater inflater;
ViewPager viewPager;

    public ImageMatrixDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_matriximage);
        inflater =  LayoutInflater.from(getContext());
        viewPager = ((ViewPager)findViewById(R.id.view_pager));
    }

    public ImageMatrixDialog setImageUrls(String urls[]) {

        // Cleared first so a repeated call replaces the pages instead of adding to them.
        pages.clear();

        for (int i = 0; i < urls.length; i++) {

            pages.add(inflater.inflate(R.layout.matriximage_item, null));
            // Index i is the page just added, since pages was cleared and grows once per URL.
            ImageView imageView = ((ImageView) pages.get(i).findViewById(R.id.imageView));
            ImageLoader.load(imageView, urls[i]);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Any exception thrown by dismiss is caught and ignored.
                    try {

                        dismiss();

                    } catch (Exception ignore) { }

                }
            });

        }

        adapter = new FacePagerAdapter(pages);
        // Removes the previous page views before the new adapter is set.
        viewPager.removeAllViews();
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with swipes, so a later show reopens the last viewed
                // page.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        return this;

    }

    @Override
    public void show() {

        // A page outside the adapter's range is ignored; with 3 pages, currentPage 5 leaves the
        // pager on whatever page it already shows.
        if (viewPager != null && currentPage >= 0 && currentPage < adapter.getCount()) {
            viewPager.setCurrentItem(currentPage);
        }

        super.show();
    }

    public ImageMatrixDialog setCurrentPage(int pageNum) {
        // No range check here; show applies it.
        currentPage = pageNum;

        return this;

    }
}
