package com.fendetec.ypsk.app.shikeweilai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import com.fendetec.ypsk.app.shikeweilai.Constant;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.base.AppBaseContext;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Shared state of the session (user, token, payment ids, network type) and small helpers for
 * preferences, sizes, dates, numbers, input checks, the keyboard, app updates and the scrambling of
 * downloaded videos.
 */
public class Tools {

    /**
     * True while the user browses without logging in.
     */
    public static boolean isTourist;
    /**
     * The logged-in user; screens fill it field by field, so it is never null.
     */
    public static UserBean.DataBean userBean = new UserBean.DataBean();
    /**
     * Token of the last login; getToken falls back to the saved one.
     */
    public static String TOKEN = "";
    /**
     * WeChat open-platform app id, issued by WeChat for the app's package and signature.
     */
    public static final String APPID = "YOUR_WECHAT_APP_ID";
    /**
     * "tel:" Uri of the service phone, set once the main screen has it.
     */
    public static String PHONE = "";
    /**
     * Order being paid, kept across the trip to the payment app.
     */
    public static String order_id = "";
    public static String out_trade_no = "";
    /**
     * Network type from NetBroadcastReceiver: -1 none, 0 mobile data, 1 wifi. -1 until the first
     * broadcast arrives.
     */
    public static int netMobile = -1;

    /**
     * Downloaded videos have their first bytes XOR-ed with this key, so that the file does not play
     * outside the app; the same call restores them.
     */
    private static final int VIDEO_HEAD_LENGTH = 1024;
    private static final byte VIDEO_KEY = (byte) 0x5A;
    /**
     * Value saved under a video's path while its file is scrambled.
     */
    private static final String VIDEO_ENCRYPTED = "1";

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private static Context getContext() {
        return AppBaseContext.getInstance().getAppContext();
    }

    private static SharedPreferences getSp() {
        return getContext().getSharedPreferences(Constant.CACHE, Context.MODE_PRIVATE);
    }

    public static int dip2px(float dpValue) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static void SPUtilsSave(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    /**
     * "" when nothing is saved under the key.
     */
    public static String SPUtilsGet(String key) {
        return getSp().getString(key, "");
    }

    public static void SPUtilsSaveBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean SPUtilsGetBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    /**
     * Longs are kept in a file of their own: the exam screens save a paper's flag (a boolean) and
     * its time left (a long) under one key.
     */
    public static void SPUtilsSaveLong(String key, long value) {
        getLongSp().edit().putLong(key, value).apply();
    }

    /**
     * 0 when nothing is saved under the key.
     */
    public static long SPUtilsGetLong(String key) {
        return getLongSp().getLong(key, 0);
    }

    private static SharedPreferences getLongSp() {
        return getContext().getSharedPreferences(Constant.CACHE + "_long", Context.MODE_PRIVATE);
    }

    public static void saveToken(String token) {
        SPUtilsSave(Constant.TOKEN, token);
    }

    public static String getToken() {
        if (TextUtils.isEmpty(TOKEN)) {
            TOKEN = SPUtilsGet(Constant.TOKEN);
        }
        return TOKEN;
    }

    /**
     * 32 lower-case hex digits of the UTF-8 bytes' MD5.
     */
    public static String MD5Util(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * True when newVersion is higher than localVersion, compared number by number: "1.10.0" is
     * higher than "1.9.2"; a missing part counts as 0, so "1.2" equals "1.2.0".
     */
    public static boolean compareVersions(String newVersion, String localVersion) {
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(localVersion)) {
            return false;
        }
        String[] newParts = newVersion.split("\\.");
        String[] localParts = localVersion.split("\\.");
        for (int i = 0; i < Math.max(newParts.length, localParts.length); i++) {
            int n = i < newParts.length ? parseVersionPart(newParts[i]) : 0;
            int l = i < localParts.length ? parseVersionPart(localParts[i]) : 0;
            if (n != l) {
                return n > l;
            }
        }
        return false;
    }

    /**
     * The leading digits of a version part, so "3-beta" counts as 3.
     */
    private static int parseVersionPart(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 for text in another form.
     */
    public static long DateToTimesTamp(String date) {
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String DateFormat(long time) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date(time));
    }

    /**
     * Whether nowTime lies between startTime and endTime, both included.
     */
    public static boolean isEffectiveDate(String nowTime, String startTime, String endTime) {
        long now = DateToTimesTamp(nowTime);
        return now >= DateToTimesTamp(startTime) && now <= DateToTimesTamp(endTime);
    }

    /**
     * Milliseconds as "HH:mm:ss", e.g. 90500 gives "00:01:30".
     */
    public static String getCountTimeByLong(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Time left on an order: "2天5小时" from a day on, "5小时12分" below it. Callers colour the
     * numbers up to "天" and "小".
     */
    public static String getOrderCountTimeByLong(long millis) {
        long minutes = millis / 1000 / 60;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        return hours + "小时" + minutes % 60 + "分";
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from an hour on; "0" for no time at all.
     */
    public static String secToTime(int time) {
        if (time <= 0) {
            return "0";
        }
        int hours = time / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, time / 60 % 60, time % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", time / 60, time % 60);
    }

    /**
     * v1 / v2 rounded half up to two decimals, e.g. 5400 / 3600 gives 1.5.
     */
    public static double div(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The share v1 / v2 rounded half up to four decimals, e.g. 6 of 10 gives 0.6; 0 when v2 is 0.
     */
    public static double percentDiv(double v1, double v2) {
        if (v2 == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 4, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    /**
     * At least two of the three kinds: digits, letters, other characters.
     */
    public static boolean checkPassword(String password) {
        if (password == null) {
            return false;
        }
        boolean digit = false, letter = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else {
                other = true;
            }
        }
        return (digit ? 1 : 0) + (letter ? 1 : 0) + (other ? 1 : 0) >= 2;
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * Focuses the view and opens the keyboard for it once the screen is laid out.
     */
    public static void showKeyboard(final View view) {
        view.requestFocus();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hands the downloaded APK to the system installer; from Android 7 the file goes through the
     * app's FileProvider.
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Wraps an HTML fragment in a page that fits the screen width, images included.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Scrambles a downloaded video in place, or restores it if it is scrambled: the first bytes are
     * XOR-ed with a fixed key, and the state is saved under the path ("1" scrambled, "" plain). A
     * missing file is left as it is.
     */
    public static void encryptVideo(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        boolean encrypting = isNotEncryptVideo(path);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] head = new byte[(int) Math.min(raf.length(), VIDEO_HEAD_LENGTH)];
            raf.readFully(head);
            for (int i = 0; i < head.length; i++) {
                head[i] ^= VIDEO_KEY;
            }
            raf.seek(0);
            raf.write(head);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        SPUtilsSave(path, encrypting ? VIDEO_ENCRYPTED : "");
    }

    /**
     * True while the file at path is plain, i.e. nothing says it was scrambled.
     */
    public static boolean isNotEncryptVideo(String path) {
        return !VIDEO_ENCRYPTED.equals(SPUtilsGet(path));
    }
}
