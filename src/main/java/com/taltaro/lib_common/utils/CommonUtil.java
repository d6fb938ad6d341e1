package com.taltaro.lib_common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import com.selnotro.yifei.route.Routerfit;
import com.taltaro.lib_common.api.RouterApi;
import com.taltaro.lib_common.constant.CommonConstant;
import com.taltaro.lib_core.base.App;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Text, url and account helpers shared by the screens.
 */
public class CommonUtil {

    /**
     * True only when every string is non-null and non-empty.
     */
    public static boolean isNotEmptyStr(String... strings) {
        if (strings == null) {
            return false;
        }
        for (String s : strings) {
            if (s == null || s.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmptyStr(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * The full url of a path on the web host; a full url stays as it is.
     */
    public static String getUrlByPath(String path) {
        if (isEmptyStr(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return CommonConstant.HOST_API + (path.startsWith("/") ? "" : "/") + path;
    }

    public static String getImageUrl(String path) {
        return getUrlByPath(path);
    }

    /**
     * The image url asking the server for the thumbnail of this size code (e.g. 8060).
     */
    public static String getImageUrl(String path, int size) {
        String url = getImageUrl(path);
        return url.isEmpty() ? url : addParamsForUrl(url, "size", String.valueOf(size));
    }

    /**
     * A price in fen as yuan text: 1990 gives "19.9", 2000 gives "20", 0 gives "0".
     */
    public static String getPriceText(int fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    /**
     * Counts from 10 000 on in 万 with one decimal: 12345 gives "1.2万".
     */
    public static String getOverTenThousandText(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN)
                .stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * Counts from 10 000 on in whole 万 and a plus: 12345 gives "1万+".
     */
    public static String getOverTenThousandText2(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return count / 10000 + "万+";
    }

    /**
     * False when WeChat or the phone is not bound yet; the binding screen is opened then.
     */
    public static boolean checkBingWeiXinAndPhone() {
        if (SettingUtils.getBindWeixinState() && SettingUtils.getBindPhoneState()) {
            return true;
        }
        Routerfit.register(RouterApi.class).skipBindWeixinActivity(false);
        return false;
    }

    /**
     * The phone number with its middle four digits masked: 13812345678 gives "138****5678".
     */
    public static String hideMobilePhone4(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The text on the clipboard, or "".
     */
    public static String getClipContent() {
        ClipboardManager manager = (ClipboardManager) App.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static String addParamsForUrl(String url, String key, String value) {
        return url + (url.contains("?") ? "&" : "?") + key + "=" + Uri.encode(value);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The url's path and query on another domain; a domain without a scheme keeps the url's.
     */
    public static String replaceDomain(String url, String domain) {
        if (isEmptyStr(url) || isEmptyStr(domain)) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        int pathStart = url.indexOf('/', schemeEnd < 0 ? 0 : schemeEnd + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        String host = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
        if (!host.contains("://")) {
            host = (schemeEnd < 0 ? "http" : url.substring(0, schemeEnd)) + "://" + host;
        }
        return host + path;
    }

    /**
     * The page id of a route path, its leading number: "0203/shop/detail/activity" gives "0203".
     */
    public static String getPageId(String path) {
        if (isEmptyStr(path)) {
            return "";
        }
        int slash = path.indexOf('/');
        return slash < 0 ? path : path.substring(0, slash);
    }
}
