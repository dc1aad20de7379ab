/*
 * Runs a heartbeat loop for an AuthService on its own thread, checking once per second. When the
 * value from nextHeartbeatCount reaches a third of the heartbeat interval, it resets the count,
 * re-sends authentication, waits for the reply and reports the poll to the heartbeat callback. If
 * the service is no longer authorized, it clears the token and flag and reports expiry. All shared
 * service state is read and written through AuthService's static accessors.
 */
package unnamed;

import com.solrolix.library.core.AuthService;
import com.solrolix.library.utils.Utils;

public final class AuthPollTask implements Runnable {
    final AuthService service;
    public AuthPollTask(AuthService service) {
        this.service = service;
    }
    
    @Override public final void run()
    {
        while (AuthService.isHeartbeatRunning(service))
        {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Example: an interval of 300 gives a threshold of 100 ticks, so a re-send happens
            // roughly every 100 s plus the 5 s wait.
            if (AuthService.nextHeartbeatCount(service) >= AuthService.getHeartbeatInterval(service) / 3)
            {
                AuthService.setHeartbeatCount(service, 0);
                // 重新發送驗證請求
                AuthService.getInstance().sendAuth(AuthService.getCardValue(service), new NoOpAuthCallback(this));
                // 等待驗證返回
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The poll count is set to the local time by AuthResponseCallback on a 200 reply,
                // so this is the time since the last successful authentication.
                AuthService.setElapsedTime(service, Utils.getTime() - AuthService.getPollCount(service));
                // 通知回調函數心跳
                AuthService.getHeartbeatCallback(service).onPoll(service.getCardMinutesOfTwo());
                // 檢查是否過期
                if (!service.isAuth()) { // 如果過期
                    AuthService.setToken(service, "");
                    AuthService.clearHeartbeatFlag(service);
                    AuthService.getHeartbeatCallback(service).onExpire(AuthService.getCardValue(service), AuthService.readAuthResult(service), AuthService.getElapsedTime(service));
                }
            }
        }
    }
}
