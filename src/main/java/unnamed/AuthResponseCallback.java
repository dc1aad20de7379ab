/*
 * Handles the HTTP reply to an AuthService authentication request. It pulls the JSON object from
 * the body, AES-CBC decrypts its data field with the service's key and IV, parses an AuthResult
 * and stores it on the service. Depending on the result code it updates the token, poll time and
 * card end time, then reports to the caller's callback. Format failures pass a message string,
 * while code-level failures pass the AuthResult itself.
 */
package unnamed;

import com.solrolix.library.core.AuthService;
import com.solrolix.library.core.AuthService$AuthCallBack;
import com.solrolix.library.entity.AuthResult;
import com.solrolix.library.utils.AesCBC;
import com.solrolix.library.utils.StringUtils;
import com.solrolix.library.utils.Utils;
import com.google.gson.Gson;

import java.io.EOFException;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class AuthResponseCallback implements Callback {
    
    public AuthResponseCallback(AuthService service, AuthService$AuthCallBack callback) {
        this.service = service;
        this.callback = callback;
    }
    
    final AuthService service;
    final AuthService$AuthCallBack callback;
    
    @Override public final void onFailure(Call call, IOException e) {
        // Example: an interval of 300 gives 300/3 - 30 = 70. AuthPollTask re-sends at 100, so
        // after this failure it retries about 30 one-second ticks later instead of after a full
        // cycle.
        AuthService.setHeartbeatCount(service, AuthService.getHeartbeatInterval(service)/3 - 30);
        callback.onFailure("驗證連接超時！");
    }
    
    @Override public final void onResponse(Call call, Response response) throws IOException
    {
        String body = response.body().string();
        // A body that is empty, doesn't start with '{' or has no '}' fails without any parsing.
        if (StringUtils.isNotEmpty(body) && body.startsWith("{") && body.indexOf("}") > 0)
        {
            Map<String, Object> dataMap = null;
            try
            {
                // Only the text up to the first '}' is parsed, so anything after it is dropped:
                // '{"data":"abc"}xyz' gives the map {data=abc}.
                String dataStr = body.substring(0, body.indexOf("}") + 1);
                dataMap = new Gson().fromJson(dataStr, Map.class);
                body.indexOf("}");
                body.length();
            } catch(Exception e) {
                e.printStackTrace();
            }
            // A parse error leaves dataMap null and ends here with the same failure as a missing
            // data field.
            if (dataMap != null && dataMap.get("data") != null)
            {
                AuthResult result;
                try {
                    String origData = AesCBC.getInstance().decrypt(dataMap.get("data").toString(), "utf-8", AuthService.getAesKey(service), AuthService.getAesIv(service));
                    result = new Gson().fromJson(origData, AuthResult.class);
                } catch(Exception e) {
                    e.printStackTrace();
                    result = null;
                }
                if (result == null)
                {
                    callback.onFailure("驗證數據格式化失敗2！");
                }
                else
                {
                    AuthService.updateAuthResult(service, result);
                    switch (result.getCode()) {
                        case 200:
                            
                            // The local receive time is recorded here; AuthPollTask measures
                            // elapsed time from it.
                            AuthService.setPollCount(service, Utils.getTime());
                            AuthService.setToken(service, result.getToken());
                            
                            if (AuthService.readAuthResult(service).getEndtime() != null) {
                                if (AuthService.readAuthResult(service).getServertime() != null) {
                                    // The offset shifts server time onto the local clock. Example:
                                    // local 1000 and server 990 give 10, so an endtime of 5000
                                    // becomes 5010, which is also cached in preferences.
                                    int statTimeOffset = AuthService.getPollCount(service) - AuthService.readAuthResult(service).getServertime();
                                    AuthService.setCardEndTime(service, AuthService.readAuthResult(service).getEndtime() + statTimeOffset);
                                    AuthService.getPreference(service).putInt("localCardEndTime", AuthService.getCardEndTime(service));
                                }
                            } else if (AuthService.getCardEndTime(service) == 0) {
                                // With no endtime in the reply and no end time known yet, the
                                // cached value is used, or -1 if none was saved.
                                AuthService.setCardEndTime(service, AuthService.getPreference(service).getInt("localCardEndTime", -1));
                            }
                            
                            callback.onResponse(result);
                            break;
                        case 403:
                            AuthService.setToken(service, "");
                            // A 403 also clears the card end time, and it returns rather than
                            // breaking; both leave the method.
                            AuthService.setCardEndTime(service, 0);
                            callback.onFailure(result);
                            return;
                        default:
                            AuthService.setToken(service, "");
                            callback.onFailure(result);
                            break;
                    }
                }
            } else {
                callback.onFailure("驗證數據格式化失敗！");
            }
        } else {
            callback.onFailure("驗證返回數據無效！");
        }
    }
}
