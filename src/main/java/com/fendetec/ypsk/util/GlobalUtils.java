/*
 * Reads manifest metadata values and formats price strings; both static helpers swallow all
 * exceptions.
 */
package com.fendetec.ypsk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.text.NumberFormat;

public class GlobalUtils {

    public static final String CHANNEL_ID = "UMENG_CHANNEL";

    public static String getMetaValue(Context context, String metaKey) {
        String metaValue = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing metaData bundle or any lookup error is caught below, leaving null.
            Object value = appInfo.metaData.get(metaKey);
            if (value != null) {
                metaValue = value.toString();
            }
        } catch (Exception e) {
        }
        return metaValue;
    }

    /**
     * 获取价格格式化样式，格式化失败时原样返回
     */
    public static String getStringPrice(String price) {
        try {
            // Uses default-locale grouping, so in an English locale "1234.5" becomes "1,234.5";
            // unparsable input throws and is returned as given.
            price = NumberFormat.getInstance().format(Float.valueOf(price));
        } catch (Exception e) {

        }
        return price;
    }
}
