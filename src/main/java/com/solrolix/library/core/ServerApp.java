/*
 * Singleton client for the server's auxiliary endpoints: announcements, online data and per-user
 * configuration storage. init must run first. It builds the static endpoint URLs from the server
 * base, opens the preference store and creates an HTTP client; each request helper returns null
 * until then. All calls are synchronous, so callers block for up to the 30-second timeouts. The
 * config methods set the shared alias, value, userCode and token fields just before postEncrypted
 * serializes them. getOnlineData takes its token from AuthService, so it depends on an earlier
 * card authorization.
 */
package com.solrolix.library.core;

import android.content.Context;

import com.solrolix.library.utils.AesCBC;
import com.solrolix.library.utils.MD5Helper;
import com.solrolix.library.utils.Preference;
import com.solrolix.library.utils.StringUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ServerProxyAuthenticator;

/**
 * 服务器请求
 */
public class ServerApp {
    private Preference preference;
    private String aesKey;
    private String aesIv;
    private Context context;
    /**
     * Built by init and rebuilt by setProxyRadio; all request helpers go through it.
     */
    private OkHttpClient httpClient = null;
    private boolean initialized = false;
    private String token = "";
    private String alias = "";
    /**
     * Together with alias, userCode and token, it makes up the request state for the config
     * endpoints; each public config method overwrites part of it before sending.
     */
    private String value = "";
    private String userCode = "";
    private String proxyHost;
    private String proxyUser;
    private String proxyPassword;
    private boolean proxyEnabled;
    private int proxyPort;


    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile ServerApp instance;
    public static String SET_USER_CONFIG_URL;
    public static String GET_USER_CONFIG_URL;
    public static String GET_USER_CONFIG_LIST_URL;
    public static String GET_DEFUALT_CONFIG_URL;
    private static String onlineDataUrl;
    private static String announcementUrl;
    public static String CHECK_VERSION_URL;
    private static String baseUrl;
    private static final MediaType formMediaType
            = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private ServerApp() {
    }

    public static ServerApp getInstance() {
        if (instance == null) {
            synchronized (ServerApp.class) {
                if (instance == null) {
                    instance = new ServerApp();
                }
            }
        }

        return instance;
    }

    /**
     * Blocks on execute, so it must not run on Android's main thread. It returns the raw body, or
     * null before init or on an I/O error. A non-success HTTP status still returns its body, since
     * execute does not throw for it.
     */
    private String postForm(String url, String postBody) {
        if (!this.initialized || this.httpClient == null) {
            return null;
        } else {
            Request request = (new Request.Builder())
                    .url(url)
                    .post(RequestBody.create(formMediaType, postBody))
                    .build();
            Call call = this.httpClient.newCall(request);

            try {
                Response response = call.execute();
                return response.body().string();
            } catch (IOException ioException) {
                ioException.printStackTrace();
                return null;
            }
        }
    }

    /**
     * GET counterpart of postForm, with the same null results before init and on I/O errors.
     */
    private String fetchText(String url) {
        if (initialized && this.httpClient != null) {
            Request request =
                    (new Request.Builder())
                            .url(url)
                            .build();
            Call call = this.httpClient.newCall(request);

            try {
                Response response = call.execute();
                return response.body().string();
            } catch (IOException ex) {
                ex.printStackTrace();
                return null;
            }
        }

        return null;
    }

    /**
     * Expects a reply of the form {"data": ciphertext}. It decrypts the data field and returns the
     * plaintext; malformed replies, a missing field or a failed decryption all give null.
     */
    private String postEncrypted(String url) {
        if (!this.initialized || this.httpClient == null) {
            return null;
        }

        String postBody = this.buildConfigBody();
        Request request =
                (new Request.Builder())
                        .url(url)
                        .post(RequestBody.create(formMediaType, postBody))
                        .build();
        Call call = this.httpClient.newCall(request);

        String responseText;
        try {
            Gson gson = new Gson();
            Response response = call.execute();
            responseText = response.body().string();
            // Rejects empty replies and any that do not begin with a JSON object.
            if (StringUtils.isEmpty(responseText)
                    || !responseText.startsWith("{")
                    || responseText.indexOf("}") <= 0) {
                return null;
            }

            Map<String, String> map = null;

            String jsonEncoded;
            try {
                // Only the text up to the first closing brace is parsed, so trailing output is
                // ignored and the object must hold no nested braces.
                jsonEncoded = responseText.substring(0, responseText.indexOf("}") + 1);
                map = gson.fromJson(jsonEncoded, Map.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (map == null || map.get("data") == null) {
                return null;
            }

            // Decrypts with the same key arguments buildConfigBody passes when encrypting.
            try {
                jsonEncoded =
                        AesCBC.getInstance().decrypt(
                                map.get("data").toString(),
                                "utf-8",
                                this.aesIv,
                                this.aesKey
                        );
            } catch (Exception ex) {
                ex.printStackTrace();
                jsonEncoded = null;
            }

            if (jsonEncoded == null) {
                return null;
            }

            responseText = jsonEncoded;
        } catch (IOException ioException) {
            ioException.printStackTrace();
            return null;
        }

        return responseText;
    }

    /**
     * Packs the four shared fields into JSON, encrypts it and escapes it for form transport as
     * AuthService does; if encryption throws, the body is empty.
     */
    private String buildConfigBody() {
        JSONObject json = new JSONObject();

        try {
            json.put("user_code", userCode);
            json.put("alias", this.alias);
            json.put("value", this.value);
            json.put("token", this.token);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        try {
            String data = AesCBC.getInstance().encrypt(
                            json.toString(),
                            "utf-8",
                            this.aesIv,
                            this.aesKey).replace("\n", "")
                            .replace("+", "%2B");
            return "data=" + data;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Two steps: the endpoint returns JSON with announcement_link, and the text at that link is
     * then fetched. An exception in the first step yields an empty string; a failed second fetch
     * yields null.
     */
    public String getAnnouncement() {
        String jsonText = this.fetchText(announcementUrl);
        String data = "";

        try {
            JSONObject json = new JSONObject(jsonText);
            if (json.has("announcement_link")) {
                String link = json.getString("announcement_link");
                data = this.fetchText(link);
            }
        } catch (Exception e) {
        }

        return data;
    }

    /**
     * Returns null without a token from AuthService. The token is posted as plain form text, and
     * only the linked content is decrypted. A missing link or any failure leaves an empty string.
     */
    public String getOnlineData() {
        this.token = AuthService.getInstance().getToken();
        if (this.token.isEmpty()) {
            return null;
        } else {
            String data = "";
            String postBody = "token=" + this.token;
            String jsonText = this.postForm(onlineDataUrl, postBody);

            try {
                JSONObject json = new JSONObject(jsonText);
                if (json.has("onlinedata_link")) {
                    String link = json.getString("onlinedata_link");
                    jsonText = this.fetchText(link);

                    try {
                        data = AesCBC.getInstance().decrypt(
                                jsonText,
                                "utf-8",
                                this.aesIv,
                                this.aesKey);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }

            return data;
        }
    }

    /**
     * Needs init first, since the preference store is created there. On the first call it stores a
     * random hashed code under config_user_code, so later config calls from this install send the
     * same code.
     */
    public String getUserCode() {
        String userCode = preference.getString("config_user_code", "");
        if (StringUtils.isEmpty(userCode)) {
            userCode = MD5Helper.encrypt16(UUID.randomUUID().toString());
            preference.putString("config_user_code", userCode);
        }

        return userCode;
    }

    /**
     * Uses this install's own code. token is whatever getOnlineData last copied from AuthService,
     * and it stays empty until that runs.
     */
    public String setUserConfig(String alias, String value) {
        this.userCode = getUserCode();
        this.value = value;
        this.alias = alias;
        return postEncrypted(SET_USER_CONFIG_URL);
    }

    /**
     * Returns null without a request if either argument is empty. value still holds whatever the
     * last setUserConfig stored, and it is sent too.
     */
    public String getUserConfig(String userCode, String alias) {
        String config;
        if (!userCode.isEmpty() && !alias.isEmpty()) {
            this.userCode = userCode;
            this.alias = alias;
            config = this.postEncrypted(GET_USER_CONFIG_URL);
        } else {
            config = null;
        }

        return config;
    }

    /**
     * Sends whichever userCode, alias, value and token remain from earlier calls.
     */
    public String getDefualtConfig() {
        return this.postEncrypted(GET_DEFUALT_CONFIG_URL);
    }

    /**
     * An empty userCode means this install's own code. A null reply, a status other than 1 or an
     * early parse failure gives an empty list; a failure partway through keeps the items read so
     * far.
     */
    public List<String> getUserConfigList(String userCode) {
        this.userCode = userCode.isEmpty() ? this.getUserCode() : userCode;
        String jsonText = this.postEncrypted(GET_USER_CONFIG_LIST_URL);
        ArrayList<String> list = new ArrayList<>();

        try {
            JSONObject json = new JSONObject(jsonText);
            if (json.getInt("status") != 1) {
                return list;
            }

            JSONArray array = json.getJSONArray("list");
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); ++i) {
                    list.add(array.getString(i));
                }
            }
        } catch (Exception e) {
        }

        return list;
    }

    /**
     * Uses its own preference store and 30-second timeouts, separate from AuthService, and sets
     * this class's own copy of CHECK_VERSION_URL.
     */
    public void init(Context context, String server, String iv, String key) {
        this.preference = new Preference(context);
        this.preference.setPreferenceName("FAPP");
        this.aesIv = iv;
        this.aesKey = key;
        baseUrl = server + "/index/auth";
        onlineDataUrl = baseUrl + "/onlinedata";
        announcementUrl = baseUrl + "/announcement";
        CHECK_VERSION_URL = baseUrl + "/get_version_link";
        SET_USER_CONFIG_URL = baseUrl + "/set_user_config";
        GET_USER_CONFIG_URL = baseUrl + "/get_user_config";
        GET_USER_CONFIG_LIST_URL = baseUrl + "/get_user_config_list";
        GET_DEFUALT_CONFIG_URL = baseUrl + "/get_defualt_config";
        this.context = context;
        this.httpClient = (new OkHttpClient.Builder())
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        this.initialized = true;
    }

    /**
     * Only stores the settings; they apply when setProxyRadio(true) rebuilds the client.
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
     * Rebuilds the client with or without an HTTP proxy; the authenticator reads the credentials
     * through the static accessors below.
     */
    public void setProxyRadio(boolean status) {
        OkHttpClient.Builder builder;
        if (status) {
            // Without a proxy host the setting is refused and the client stays as it was.
            if (StringUtils.isEmpty(this.proxyHost)) {
                return;
            }

            Proxy proxy = new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(this.proxyHost, this.proxyPort));
            ServerProxyAuthenticator proxyAuthenticator
                    = new ServerProxyAuthenticator(this);
            builder = (new OkHttpClient.Builder())
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .proxy(proxy)
                    .proxyAuthenticator(proxyAuthenticator);
        } else {
            builder = (new OkHttpClient.Builder())
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS);
        }

        this.httpClient = builder.build();
        // Reached only after a rebuild, so an empty host leaves both the client and this flag
        // unchanged.
        this.proxyEnabled = status;
    }

    // Accessors used by the proxy authenticator in the unnamed package

    public static String getProxyUser(ServerApp app) {
        return app.proxyUser;
    }

    public static String getProxyPassword(ServerApp app) {
        return app.proxyPassword;
    }
}
