/*
 * Shows one image full screen, loaded from the "url" extra after LinkRouter makes it absolute. A
 * tap on the image or the back key closes the screen with no transition animation.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseActivity;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.PinchImageBinding;
import com.dallera.lzh.util.LinkRouter;

public class ActivityBigPic extends BaseActivity<PinchImageBinding> {

    private String imageUrl;

    @Override
    public void initView() {
        ImageLoader.load(binding.image, LinkRouter.toAbsoluteUrl(imageUrl));
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0 for both enter and exit animations makes the image vanish at once
                // instead of animating out.
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public boolean parseArguments() {

        Bundle bundle = getIntent().getExtras();
        // Without a "url" extra imageUrl stays null, and that null is what initView passes to
        // LinkRouter.toAbsoluteUrl.
        if (bundle.containsKey("url")) {

            imageUrl = bundle.getString("url");
        }

        return super.parseArguments();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_big_pic;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here so it closes the screen with the same no-animation transition as a
        // tap; returning true consumes the key so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
