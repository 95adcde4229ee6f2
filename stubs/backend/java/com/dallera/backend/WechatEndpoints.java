/*
 * Stand-in for WeChat's sign-in service (/sns/...), which WechatLogin reaches at the setting
 * lzh.wechatHost (startForApp points it here): an authorisation code gives a token for the openid
 * made from it, and the token gives that user's profile. Answers are WeChat's plain JSON, not the app's envelope.
 */
package com.dallera.backend;

import static com.dallera.backend.Backend.obj;
import static com.dallera.backend.Backend.on;

import com.dallera.backend.Backend.Fail;
import com.dallera.backend.Backend.Raw;

import java.nio.charset.StandardCharsets;

final class WechatEndpoints {

    static void register() {
        on("/sns/oauth2/access_token", r -> {
            String code = r.need("code");
            return json(obj("access_token", "token-" + code, "refresh_token", "refresh-" + code, "openid", "wx-" + code));
        });
        on("/sns/userinfo", r -> {
            String openid = r.need("openid");
            if (!("token-" + openid.substring(openid.indexOf('-') + 1)).equals(r.str("access_token"))) throw new Fail(40001, "invalid credential");
            return json(obj("openid", openid, "nickname", "微信用户" + openid.substring(openid.indexOf('-') + 1), "sex", 1,
                    "province", "", "city", "", "headimgurl", "", "unionid", "union-" + openid));
        });
    }

    private static Raw json(Object body) {
        return new Raw("application/json;charset=UTF-8", Backend.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
