/*
 * Singleton that authorizes a card value against a server and tracks whether this device is still
 * authorized. init must run first: it derives the device identifiers, builds the static card and
 * version URLs from the server base, and creates the HTTP client. sendAuth then posts an
 * AES-encrypted, MD5-signed JSON body asynchronously and hands the reply to AuthResponseCallback.
 * startHeartbeat runs AuthPollTask on a new thread. Those helpers receive this instance and read
 * and write its private state through the static accessors at the bottom. isAuth combines the init
 * flag, card expiry, token and heartbeat timing into one check.
 */
package com.solrolix.library.core;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.solrolix.library.R;
import com.solrolix.library.entity.AuthResult;
import com.solrolix.library.utils.AesCBC;
import com.solrolix.library.utils.DateUtil;
import com.solrolix.library.utils.FileUtils;
import com.solrolix.library.utils.MD5Helper;
import com.solrolix.library.utils.Preference;
import com.solrolix.library.utils.StringUtils;
import com.solrolix.library.utils.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthPollTask;
import unnamed.AuthProxyAuthenticator;
import unnamed.AuthResponseCallback;

/**
 * 授权服务
 */
public class AuthService {
    /**
     * Either the caller's value or an MD5Helper.encrypt16 hash of the device fingerprint; it is
     * signed into every card request and becomes devId when no device id is given.
     */
    private String win;
    private String devId;
    /**
     * Session token sent with each card request; cleared when the card value changes or the
     * heartbeat stops, and replaced through setToken.
     */
    private String token;
    private String aesKey;
    private String aesIv;
    private String version;
    private String cardNumber;
    private String proxyHost;
    private String proxyUser;
    private String proxyPassword;
    private int proxyPort;
    /**
     * Card expiry in Unix seconds: isAuth compares it with the current time, and the date helpers
     * multiply it by 1000 for Date.
     */
    private int cardEndTime;
    private int pollCount;
    /**
     * Starts at 900 and is replaced only by a positive heartbeat argument to init; isAuth requires
     * elapsedTime to stay below it.
     */
    private int heartbeatInterval;
    private int elapsedTime;
    private boolean initialized;
    private AuthResult authResult;
    private Context context;
    private Preference preference;
    /**
     * Reset to 100 each time the heartbeat starts and advanced through nextHeartbeatCount.
     */
    private int heartbeatCount;

    private AuthService$AuthHeartbeatCallBack heartbeatCallback;
    private boolean heartbeatRunning;
    private boolean proxyEnabled;
    private Runnable heartbeatRunnable;
    private OkHttpClient httpClient;
    /**
     * The URLs are static, so every caller shares them; init or setBaseUrl rebuilds them.
     */
    private static String baseUrl;
    public static String CHECK_VERSION_URL;
    private static String cardUrl;
    private static final MediaType formMediaType
            = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static AuthService instance;

    private AuthService() {
        this.token = "";
        this.cardNumber = "";
        this.pollCount = 0;
        this.heartbeatInterval = 900;
        this.elapsedTime = 0;
        this.heartbeatRunning = false;
        this.initialized = false;
        this.httpClient = null;
        this.heartbeatCount = 0;
    }

    /**
     * Lazily creates the one shared instance. The second null check inside the lock stops two
     * threads that both saw null from each creating an object.
     */
    public static AuthService getInstance() {
        if (instance == null) {
            synchronized (AuthService.class) {
                if (instance == null) {
                    instance = new AuthService();
                }

            }
        }
        return instance;
    }

    /**
     * Must run before sendAuth, which returns silently while initialized is false. An empty
     * winValue falls back to a hash of the device fingerprint, and an empty deviceId falls back to
     * win. A null, zero or negative heartbeat keeps 900, and an empty version becomes 1.0. For a
     * server base S the card URL becomes S/index/auth/card.
     */
    public void init(
            Context context,
            String winValue,
            String deviceId,
            String server,
            Integer heartbeat,
            String appVersion,
            String key,
            String iv) {
        // The preference store is created first because getDeviceId may call getUuid, which reads
        // and writes it.
        this.preference = new Preference(context);
        this.preference.setPreferenceName("FAUTH");
        this.win =
                StringUtils.isEmpty(winValue) ?
                        MD5Helper.encrypt16(this.getDeviceId(context)) : winValue;
        if (StringUtils.isEmpty(deviceId)) {
            this.devId = this.win;
        } else {
            this.devId = deviceId;
        }

        if (heartbeat != null && heartbeat > 0) {
            this.heartbeatInterval = heartbeat;
        }

        if (StringUtils.isNotEmpty(appVersion)) {
            this.version = appVersion;
        } else {
            this.version = "1.0";
        }

        this.aesKey = key;
        this.aesIv = iv;
        baseUrl = server + "/index/auth";
        cardUrl = baseUrl + "/card";
        CHECK_VERSION_URL = baseUrl + "/get_version_link";
        this.context = context;
        // A plain client with 20-second timeouts; setProxyRadio may replace it later.
        this.httpClient = (new OkHttpClient.Builder())
                .connectTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build();
        this.initialized = true;
    }

    /**
     * 启动心跳请求
     *
     * @param callback 执行回调
     */
    public synchronized void startHeartbeat(AuthService$AuthHeartbeatCallBack callback) {
        // A second call while the poll thread runs returns here, so it neither starts another
        // thread nor replaces the callback.
        if (this.heartbeatRunning) {
            return;
        }

        this.heartbeatCallback = callback;
        this.heartbeatRunning = true;
        // The counter restarts at 100 on each start; the poll task advances it via
        // nextHeartbeatCount.
        this.heartbeatCount = 100;

        // The runnable is built once and reused. A later restart launches a fresh thread over the
        // same AuthPollTask.
        if (this.heartbeatRunnable == null) {
            AuthPollTask authPollTask = new AuthPollTask(this);
            this.heartbeatRunnable = authPollTask;
        }

        Thread thread = new Thread(this.heartbeatRunnable);
        thread.start();
    }

    /**
     * Does not interrupt the thread. It clears the running flag, which the poll task can read
     * through isHeartbeatRunning, and it clears the token, so isAuth turns false at once.
     */
    public synchronized void stopHearbeat() {
        this.token = "";
        this.heartbeatRunning = false;
    }

    /**
     * All four must hold: init has run, Utils.getTime is before cardEndTime, a token exists, and
     * elapsedTime is below heartbeatInterval. With an interval of 900 and elapsed time of 900, for
     * example, it returns false.
     */
    public boolean isAuth() {
        return this.initialized
                && Utils.getTime() < this.cardEndTime
                && StringUtils.isNotEmpty(this.token)
                && this.heartbeatInterval > this.elapsedTime;
    }

    /**
     * Only stores the settings; they take effect when setProxyRadio(true) rebuilds the client.
     */
    public void setProxy(String proxyHost,
                         int proxyPort,
                         String proxyUser,
                         String proxyPassword) {
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPassword;
    }

    /**
     * Rebuilds the HTTP client with or without an HTTP proxy. The authenticator receives this
     * instance, and the credentials are reachable through getProxyUser and getProxyPassword. Call
     * setProxy before enabling, since the host is read here.
     */
    public void setProxyRadio(boolean staue) {
        OkHttpClient.Builder builder;
        if (staue) {
            if (this.proxyHost.isEmpty()) {
                System.exit(-1);
            }

            Proxy proxy = new Proxy(
                    Proxy.Type.HTTP,
                    new InetSocketAddress(this.proxyHost, this.proxyPort)
            );
            AuthProxyAuthenticator authenticator = new AuthProxyAuthenticator(this);
            builder = (new OkHttpClient.Builder())
                    .connectTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .proxy(proxy)
                    .proxyAuthenticator(authenticator);
        } else {
            builder = (new OkHttpClient.Builder())
                    .connectTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS);
        }

        this.httpClient = builder.build();
        this.proxyEnabled = staue;
    }

    /**
     * 发送授权
     *
     * @param cardValue 卡密值
     * @param callBack  执行回调
     */
    public void sendAuth(String cardValue, AuthService$AuthCallBack callBack) {
        if (!this.initialized || this.httpClient == null) {
            return;
        }

        // A different card value drops the old token, so the request goes out with an empty token.
        // Resending the same value keeps the current one.
        if (!cardValue.equals(this.cardNumber)) {
            this.token = "";
        }

        this.cardNumber = cardValue;
        String postBody = this.encodeRequestData(this.cardNumber);
        Request request =
                (new Request.Builder())
                        .url(cardUrl)
                        .post(RequestBody.create(formMediaType, postBody))
                        .build();
        // Asynchronous: enqueue returns at once, and the reply goes to AuthResponseCallback
        // together with the caller's callback on an OkHttp thread.
        this.httpClient
                .newCall(request)
                .enqueue(new AuthResponseCallback(this, callBack));
    }

    /**
     * Builds a fingerprint that starts with "a". It appends the serial number if one is present,
     * then a digit string from Build field lengths. Then it appends the first available of Wi-Fi
     * MAC, SIM serial, IMEI or stored UUID, each behind its own label. Any exception ends the
     * search and appends the stored UUID instead.
     */
    private String getDeviceId(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getDeclaredMethod("get", String.class);
            String serialno = (String) method.invoke(null, "ro.serialno");
            if (!StringUtils.isEmpty(serialno)) {
                sb.append("serialno").append(serialno);
            }

            // The string is "35" followed by each Build field's length mod 10, so it is never
            // empty and the check below always passes. A BRAND of length 6, for example,
            // contributes the digit 6.
            String ids = "35" + Build.BOARD.length() % 10 +
                    Build.BRAND.length() % 10 +
                    Build.CPU_ABI.length() % 10 +
                    Build.DEVICE.length() % 10 +
                    Build.DISPLAY.length() % 10 +
                    Build.HOST.length() % 10 +
                    Build.ID.length() % 10 +
                    Build.MANUFACTURER.length() % 10 +
                    Build.MODEL.length() % 10 +
                    Build.PRODUCT.length() % 10 +
                    Build.TAGS.length() % 10 +
                    Build.TYPE.length() % 10 +
                    Build.USER.length() % 10;
            if (!StringUtils.isEmpty(ids)) {
                sb.append("m_szDevIDShort").append(ids);
            }

            // A null or empty MAC falls through to the telephony identifiers, then to the UUID.
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String mac =
                    wm.getConnectionInfo().getMacAddress();

            if (!StringUtils.isEmpty(mac)) {
                sb.append("wifi").append(mac);
                Log.e("getDeviceId : ", sb.toString());
                return sb.toString();
            } else {
                TelephonyManager tm =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String iMSI = tm.getSimSerialNumber();
                if (!StringUtils.isEmpty(iMSI)) {
                    sb.append("sn").append(iMSI);
                    Log.e("getDeviceId : ", sb.toString());
                    return sb.toString();
                }

                String imei = tm.getDeviceId();
                if (!StringUtils.isEmpty(imei)) {
                    sb.append("imei").append(imei);
                    Log.e("getDeviceId : ", sb.toString());
                    return sb.toString();
                } else {
                    String id = this.getUuid();
                    if (!StringUtils.isEmpty(id)) {
                        sb.append("id").append(id);
                        return sb.toString();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            sb.append("id").append(this.getUuid());
        }

        return sb.toString();
    }

    /**
     * Stores a random UUID under the key uuid on first use, so the fallback fingerprint stays the
     * same across runs while the preference data survives.
     */
    private String getUuid() {
        String uuid = this.preference.getString("uuid", "");
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            this.preference.putString("uuid", uuid);
        }

        Log.e("AuthService", "getUUID : " + uuid);
        return uuid;
    }

    private String encodeRequestData(String cardNumber) {
        String win = this.win;
        String dev = this.devId;
        String time = String.valueOf(System.currentTimeMillis() / 1000L);
        // The signature hashes dev, the time in Unix seconds, win and card, joined in that order,
        // so the server can recompute it from the same JSON fields.
        String signature = MD5Helper.encrypt16(dev + time + win + cardNumber);
        JSONObject json = new JSONObject();

        try {
            json.put("dev", dev);
            json.put("win", win);
            json.put("card", cardNumber);
            json.put("time", time);
            json.put("signature", signature);
            json.put("version", this.version);
            json.put("skipDev", 1);
            json.put("token", this.token);
            json.put("password", "");
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // Newlines are stripped and + becomes %2B so that form-URL decoding, which reads a raw +
        // as a space, returns the ciphertext unchanged.
        try {
            String data
                    = AesCBC.getInstance().encrypt(
                            json.toString(),
                            "utf-8", this.aesKey, this.aesIv)
                    .replace("\n", "")
                    .replace("+", "%2B");
            return "data=" + data;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Encryption failure yields an empty body, and sendAuth still posts it.
            return "";
        }
    }

    public AuthResult getAuthResult() {
        return this.authResult;
    }

    public void setAuthResult(AuthResult authResult) {
        this.authResult = authResult;
    }

    public String getDevId() {
        return this.devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getToken() {
        return this.token;
    }

    public String getCard() {
        return this.cardNumber;
    }

    /**
     * An empty argument is ignored; otherwise all three static URLs are rebuilt the same way init
     * builds them.
     */
    public void setBaseUrl(String baseUrl) {
        if (baseUrl.length() > 0) {
            AuthService.baseUrl = baseUrl + "/index/auth";
            cardUrl = AuthService.baseUrl + "/card";
            CHECK_VERSION_URL = AuthService.baseUrl + "/get_version_link";
        }

    }

    /**
     * The 1000L factor makes the multiplication long, so seconds convert to milliseconds without
     * int overflow.
     */
    public String getCardEndTimeStr() {
        Date cardEnd = new Date(this.cardEndTime * 1000L);
        return DateUtil.dateToString(cardEnd, "yyyy-MM-dd HH:mm");
    }

    /**
     * Minutes between the card end and now, as computed by DateUtil.minutesOfTwo.
     */
    public long getCardMinutesOfTwo() {
        Date taskTime = new Date(this.cardEndTime * 1000L);
        Date nowDate = DateUtil.getNowDate();
        return DateUtil.minutesOfTwo(taskTime, nowDate);
    }

    /**
     * The value is in minutes. Under 60 it shows minutes; from 1440, one day, it shows days and
     * leftover hours; otherwise hours and leftover minutes. For example, 1500 gives 1天1小時 and 135
     * gives 2小時15分鐘.
     */
    public String getCardMinutesOfTwoStr() {
        long endSeconds = this.getCardMinutesOfTwo();
        if (endSeconds < 60L) {
            return String.valueOf(endSeconds) + "分鐘";
        } else {
            return endSeconds >= 1440L ?
                    String.valueOf(endSeconds / 60L / 24L) + "天" +
                            String.valueOf(endSeconds / 60L % 24L) + "小時" :
                    String.valueOf(endSeconds / 60L) + "小時" +
                            String.valueOf(endSeconds % 60L) + "分鐘";
        }
    }

    /**
     * Parses the raw resource auth_error_msg on every call and looks up the status as a string
     * key; an unknown status returns null.
     */
    public String getErrorMsg(int status) {
        String jsonText = FileUtils.readTextFromRaw(this.context, R.raw.auth_error_msg);
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<>();
        map = gson.fromJson(jsonText, map.getClass());
        // Gson reads JSON object keys as strings
        return map.get(String.valueOf(status));
    }

    // Accessors used by the helper classes in the unnamed package

    public static int setHeartbeatCount(AuthService service, int heartbeatCount) {
        // Each setter here returns the value it stored.
        service.heartbeatCount = heartbeatCount;
        return heartbeatCount;
    }

    public static AuthResult updateAuthResult(AuthService service, AuthResult authResult) {
        service.authResult = authResult;
        return authResult;
    }

    public static String getProxyUser(AuthService service) {
        return service.proxyUser;
    }

    public static String setToken(AuthService service, String token) {
        service.token = token;
        return token;
    }

    public static int setPollCount(AuthService service, int pollCount) {
        service.pollCount = pollCount;
        return pollCount;
    }

    public static String getProxyPassword(AuthService service) {
        return service.proxyPassword;
    }

    public static int getHeartbeatInterval(AuthService service) {
        return service.heartbeatInterval;
    }

    public static int setCardEndTime(AuthService service, int cardEndTime) {
        service.cardEndTime = cardEndTime;
        return cardEndTime;
    }

    public static int setElapsedTime(AuthService service, int elapsedTime) {
        service.elapsedTime = elapsedTime;
        return elapsedTime;
    }

    public static String getAesKey(AuthService service) {
        return service.aesKey;
    }

    public static String getAesIv(AuthService service) {
        return service.aesIv;
    }

    public static AuthResult readAuthResult(AuthService service) {
        return service.authResult;
    }

    public static int getPollCount(AuthService service) {
        return service.pollCount;
    }

    public static int getCardEndTime(AuthService service) {
        return service.cardEndTime;
    }

    public static Preference getPreference(AuthService service) {
        return service.preference;
    }

    public static boolean isHeartbeatRunning(AuthService service) {
        return service.heartbeatRunning;
    }

    /**
     * Pre-increment: it stores and returns the new count, so from 100 the first call yields 101.
     */
    public static int nextHeartbeatCount(AuthService service) {
        return ++service.heartbeatCount;
    }

    public static String getCardValue(AuthService service) {
        return service.cardNumber;
    }

    public static AuthService$AuthHeartbeatCallBack getHeartbeatCallback(AuthService service) {
        return service.heartbeatCallback;
    }

    /**
     * Returns false, the flag's new value.
     */
    public static boolean clearHeartbeatFlag(AuthService service) {
        service.heartbeatRunning = false;
        return false;
    }

    public static int getElapsedTime(AuthService service) {
        return service.elapsedTime;
    }
}
