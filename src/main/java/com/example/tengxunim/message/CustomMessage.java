/*
 * Wraps a custom IMSDK message whose payload is a JSON object of link fields such as title, price
 * and url. Incoming messages are decoded from the first element by parseJson. Outgoing ones are
 * built by serializing the arguments into that JSON and attaching it, together with desc, as a
 * single custom element. The summary is a fixed sentence whatever the content.
 */
package com.example.tengxunim.message;

import android.util.Log;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息，内容以json形式保存在{@link TIMCustomElem}中，摘要见{@link #getSummary}。
 */
public class CustomMessage extends ChatMessage {
    /**商品消息*/
    public static int TYPE_GOODS = 1;
    /**订单消息*/
    public static int TYPE_ORDER = 2;
    /**通知消息*/
    public static int TYPE_NOTICE = 3;

    /**
     * The public fields mirror the JSON keys, but desc lives only in the element's description, so
     * parseJson never sets it.
     */
    public int linkType;
    public String state;
    public String imgUrl;
    public String price;
    public String title;
    public String description;
    public String linkId;
    public String url;
    public int msgType;
    public String desc;

    /**
     * 得到消息的摘要
     * @return 默认文字
     */
    @Override
    public CharSequence getSummary() {
        return getDefaultText();
    }

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // Assumes element 0 is a custom element and the cast fails otherwise; MessageFactory sends
        // only Custom types to this constructor.
        TIMCustomElem custom = (TIMCustomElem) message.getElement(0);
        parseJson(custom.getData());
    }

    /**
     * 生成不带状态值的自定义消息
     *
     * @param imgUrl 图片url地址
     * @param title 标题，如商品名
     * @param description 描述，如商品描述
     * @param price 价格
     * @param linkId 关联的id
     * @param url 点击该消息跳转的url
     * @param linkType 消息类型,{@link #TYPE_GOODS} 或者{@link #TYPE_ORDER}
     * @param desc 消息摘要
     * @param msgType 消息的业务类型
     */
    public CustomMessage(String imgUrl, String title, String description,String price, String linkId, String url, final int linkType,String desc,final int msgType) {
        message = new TIMMessage();

        String data = "";
        JSONObject customObj = new JSONObject();

        try {
            // Concatenating with an empty string turns a null argument into the text null instead
            // of leaving the key out.
            customObj.put("imgUrl", imgUrl + "");
            customObj.put("title", title + "");
            customObj.put("description", description + "");
            customObj.put("price", price + "");
            customObj.put("linkId", linkId + "");
            customObj.put("url", url + "");
            customObj.put("linkType", linkType);
            customObj.put("msgType", msgType);
            // If any put throws, data stays empty and the fields stay unset, yet an element with
            // empty data is still attached below.
            data = customObj.toString();

            this.imgUrl = imgUrl;
            this.price = price;
            this.title = title;
            this.description = description;
            this.linkId = linkId;
            this.url = url;
            this.linkType = linkType;
            this.msgType = msgType;
            this.desc = desc;
        } catch (JSONException e) {
            Log.e(tag, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        // getBytes uses the platform default charset, which is UTF-8 on Android and matches the
        // decoding in parseJson.
        elem.setData(data.getBytes());
        elem.setDesc(desc);
        message.addElement(elem);
    }

    /**
     * 生成带状态值的自定义消息
     *
     * @param imgUrl 图片url地址
     * @param title 标题，如商品名
     * @param description 描述，如商品描述
     * @param price 价格
     * @param linkId 关联的id
     * @param url 点击该消息跳转的url
     * @param linkType 消息类型,{@link #TYPE_GOODS} 或者{@link #TYPE_ORDER}
     * @param desc 消息摘要
     * @param state 状态值
     * @param msgType 消息的业务类型
     *
     */
    public CustomMessage(String imgUrl, String title, String description,String price, String linkId, String url, final int linkType,String desc,String state,final int msgType) {
        message = new TIMMessage();

        String data = "";
        JSONObject customObj = new JSONObject();

        try {
            customObj.put("imgUrl", imgUrl + "");
            customObj.put("title", title + "");
            customObj.put("description", description + "");
            customObj.put("price", price + "");
            customObj.put("linkId", linkId + "");
            customObj.put("url", url + "");
            customObj.put("linkType", linkType);
            customObj.put("msgType", msgType);
            // Only this constructor writes state, and parseJson reads it back only when msgType is
            // 2 or 3.
            customObj.put("state",state + "");
            data = customObj.toString();

            this.imgUrl = imgUrl;
            this.price = price;
            this.title = title;
            this.description = description;
            this.linkId = linkId;
            this.url = url;
            this.msgType = msgType;
            this.state = state;
            this.linkType = linkType;
            this.desc = desc;
        } catch (JSONException e) {
            Log.e(tag, "generate json error");
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.getBytes());
        elem.setDesc(desc);
        message.addElement(elem);
    }

    /**
     * 解析json字符串,根据约定的参数解析，
     * @param data 待解析的json字符串
     */
    public void parseJson(byte[] data) {
        try {
            String strData = new String(data, "UTF-8");
            JSONObject dataJson;
            dataJson = new JSONObject(strData);

            // Fields are assigned in order, so a missing or mistyped key throws and leaves the
            // remaining fields with their previous values.
            linkType = dataJson.getInt("linkType");
            msgType = dataJson.getInt("msgType");
            imgUrl = dataJson.getString("imgUrl");
            price = dataJson.getString("price");
            title = dataJson.getString("title");
            description = dataJson.getString("description");
            linkId = dataJson.getString("linkId");

            // The branch tests msgType, not linkType; for example, msgType 2 reads state, while
            // msgType 1 leaves state untouched.
            switch (msgType) {
                case 2:
                    state = dataJson.getString("state");
                    break;
                case 3:
                    state = dataJson.getString("state");
                    break;
                default:
                    break;
            }

            url = dataJson.getString("url");
        } catch (IOException | JSONException e) {
            Log.e(tag, "parse json error");
        }
    }

    /**
     * 获取消息对应的默认文字
     * @return 默认文字
     */
    public String getDefaultText(){
        // Every custom message gets this same text, whatever its type.
        return "你发送了一条信息";
    }
}
