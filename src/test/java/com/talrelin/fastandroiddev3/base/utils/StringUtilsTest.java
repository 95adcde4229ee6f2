package com.talrelin.fastandroiddev3.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;

/** The link rules the web pages route by: path, path with query, and decoded parameters. */
public class StringUtilsTest {

    @Test
    public void splitsLinksIntoPathAndDecodedParameters() {
        String url = "https://m.shop.example/module/topic.html?topicId=12&cityName=%E6%9D%AD%E5%B7%9E#top";

        HashMap<String, String> params = StringUtils.parseQuery(url);

        assertEquals("12", params.get("topicId"));
        assertEquals("杭州", params.get("cityName"));
        assertEquals(2, params.size());
        assertEquals("/module/topic.html", StringUtils.getPath(url));
        assertEquals("/module/topic.html?topicId=12&cityName=%E6%9D%AD%E5%B7%9E#top", StringUtils.getPathAndQuery(url));
        assertEquals("m.shop.example", StringUtils.getDomain(url));
        assertEquals(12L, StringUtils.toLong(params.get("topicId")));
    }
}
