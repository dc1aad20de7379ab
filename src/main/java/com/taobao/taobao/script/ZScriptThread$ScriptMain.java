/*
 * Runs one script session. Start sets the auth service's proxy from saved preferences, sends 驗證碼,
 * and blocks up to 60 seconds for an answer; only a clear grant hands over to RunGranted.
 * RunGranted starts a heartbeat whose expiry interrupts BA, wires the plugin, touch, memory and
 * monitor tools to this object, and then idles until BA is interrupted. The small wrappers at the
 * end forward logging, key, delay and touch calls to BA.
 */
package com.taobao.taobao.script;

import com.mirelin.sdk.preference.SettingPreference;
import com.netmarble.bnsmas.R;
import com.solrolix.library.core.AuthService;
import com.solrolix.library.core.AuthService$AuthCallBack;
import com.solrolix.library.core.AuthService$AuthHeartbeatCallBack;
import com.solrolix.library.entity.AuthResult;
import com.taobao.taobao.ProcessUtilsNew;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ZScriptThread$ScriptMain extends AScriptThreadVariable {
	final ZScriptThread owner;
	public ZScriptThread BA;

	public ZScriptThread$ScriptMain(ZScriptThread owner, ZScriptThread BA) {
		this.owner = owner;
		this.BA = BA;
		// OFloatingUI is read from BA once, here, so a later change to BA.FloatingUI is not seen
		// by this object.
		this.OFloatingUI = BA.FloatingUI;
	}

	public void Start() throws InterruptedException {
		AuthService auth = AuthService.getInstance();
		if (使用代理伺服器) {
			// The port preference is read as text with default "0" and converted by CLNG. The
			// proxy details are set only when 使用代理伺服器 is on, but setProxyRadio below is called
			// either way with the flag's current value.
			auth.setProxy(SettingPreference.getString("代理伺服器位址", ""), CLNG(SettingPreference.getString("代理伺服器端口", "0")),
					SettingPreference.getString("代理伺服器帳號", ""), SettingPreference.getString("代理伺服器密碼", ""));
		}
		auth.setProxyRadio(使用代理伺服器);
		// A one-element array lets the anonymous callback hand back the refusal text; it stays
		// null on success. Both callbacks count the latch down, so await returns on either answer.
		final String[] refusal = {null};
		final CountDownLatch answered = new CountDownLatch(1);
		auth.sendAuth(驗證碼, new AuthService$AuthCallBack() {
			@Override
			public void onFailure(Object error) {
				if (error instanceof AuthResult) {
					AuthResult result = (AuthResult) error;
					// The service's message for the result code is preferred, and the result's own
					// message is used when that lookup gives null.
					String text = auth.getErrorMsg(result.getCode());
					refusal[0] = text != null ? text : result.getMsg();
				} else {
					refusal[0] = String.valueOf(error);
				}
				answered.countDown();
			}

			@Override
			public void onResponse(AuthResult authResult) {
				answered.countDown();
			}
		});
		// With no callback within 60 seconds, the refusal becomes a timeout text. A callback
		// arriving later can still write refusal[0], but it is no longer waited on.
		if (!answered.await(60, TimeUnit.SECONDS)) {
			refusal[0] = "驗證連接超時！";
		}
		// Both checks are needed: onResponse records nothing, so a response without a granted
		// state is caught only by isAuth.
		if (refusal[0] != null || !auth.isAuth()) {
			LogEx(BA.context.getString(R.string.AuthError), refusal[0]);
			return;
		}
		RunGranted();
	}

	/**
	 * What runs once the card key is granted: the heartbeat (its expiry stops the script), the game
	 * plugin, touch, device and monitor tools, the LINE start notice; then the script runs until the
	 * thread is stopped
	 */
	void RunGranted() throws InterruptedException {
		AuthService auth = AuthService.getInstance();
		// On expiry the heartbeat logs and interrupts BA, which ends the idle loop below.
		auth.startHeartbeat(new AuthService$AuthHeartbeatCallBack() {
			@Override
			public void onExpire(String token, AuthResult info, int code) {
				LogEx(BA.context.getString(R.string.AuthError), BA.context.getString(R.string.auth_expired));
				BA.interrupt();
			}

			@Override
			public void onPoll(long cardEndTime) {
			}
		});
		UIPluginLib.ParentThread = this;
		UIPluginLib.GameName = BA.gamePackageName;
		// The port comes from the process ID looked up for the package name stored just above.
		UIPluginLib.SetPort(ProcessUtilsNew.NewgetProcessID(UIPluginLib.GameName));
		TouchUtil.ParentThread = this;
		TouchUtil.SetCloudPhone(ZScriptThread.IsPhoneVertical);
		Memory.ParentThread = this;
		Monitor.SaveNowRunning(true, "Start", true);
		// The start notice is sent on its own thread, and only when both 通知服務 and 通知掛機 are on.
		if (通知服務 && 通知掛機) {
			new Thread(new ZScriptThread$ScriptMain$LineMessageThread(this, 通知碼, 通知代號, BA.getAppName() + " " + BA.context.getString(R.string.script_started))).start();
		}
		LogEx("系統", BA.context.getString(R.string.script_started));
		try {
			// Whether the loop sees the interrupt or Delay throws, the finally block stops the
			// heartbeat.
			while (!BA.isInterrupted()) {
				Delay(1000);
			}
			// Reaching this line means BA was interrupted, and throwing reports the end of the
			// session to the caller as an interruption.
			throw new InterruptedException();
		} finally {
			auth.stopHearbeat();
		}
	}

	public void LogEx(String Title, String text) {
		BA.LogEx(Title, text);
	}

	public void KeyPress(int code) {
		BA.keyPress(code);
	}

	public void Delay(int ms) throws InterruptedException {
		BA.delay(ms);
	}

	public void tapEx(int x, int y) {
		BA.tap(x, y);
	}

	public void TouchDown(int x, int y) {
		BA.touchDown(x, y);
	}

	public void TouchMove(int x, int y) {
		BA.touchMove(x, y);
	}

	public void TouchUp() {
		BA.touchUp();
	}
}
