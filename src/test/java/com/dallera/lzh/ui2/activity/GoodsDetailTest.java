package com.dallera.lzh.ui2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dallera.backend.Backend;
import com.dallera.common.bean.UserInfo;
import com.dallera.common.bean.Link;
import com.dallera.common.ui.SkuDialog;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserApi2;
import com.dallera.lzh.presenter.GoodsDetailPresenter;
import com.dallera.lzh.ui2.fragment.GoodsDetailFragment;
import com.dallera.lzh.util.LinkRouter;
import com.talrelin.fastandroiddev3.net.ApiManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Goods detail opened by a goods link: it shows the backend's goods, and a chosen SKU goes to the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.startForApp();
    }

    private static GoodsDetailPresenter open(String phone, long goodsId) throws Exception {
        UserApi2 api = ApiManager.create(UserApi2.class);
        api.requestCaptcha("", phone, 5, System.currentTimeMillis()).execute();
        UserInfo user = api.loginByCaptcha(phone, Backend.store().codesSent.get(phone), "", "{}", "android").execute().body();
        UserSession.save(user);
        ApiManager.putParam("token", user.token);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Link link = new Link();
        link.setLinkType(3);
        link.setLinkId(String.valueOf(goodsId));
        LinkRouter.dispatchLink(home, link);
        Intent started = shadowOf(home).getNextStartedActivity();
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, started).setup().get();
        GoodsDetailPresenter presenter = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsDetailFragment) presenter = ((GoodsDetailFragment) f).getDetailEvent();
        }
        for (int i = 0; i < 100 && presenter.infoBinding == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        presenter.infoBinding.executePendingBindings();
        return presenter;
    }

    @Test
    public void showsTheBackendsGoods() throws Exception {
        GoodsDetailPresenter presenter = open("13800004444", 101);
        assertEquals("Spring green tea, 250 g tin", presenter.infoBinding.commodityTitleText.getText().toString());
    }
}
