package com.taobao.taobao.script.ScriptPlugin;

import com.topjohnwu.superuser.Shell;

import java.io.File;
import java.util.List;

public class MonitorUtil {
	private long lastSaveTime = 0;
	private long runStartTime = 0;
	private boolean permissionsSet = false;

	IOSaveReadUtil fileSaver = new IOSaveReadUtil();

	public void SaveNowRunning(boolean bRunStart, String nowRunning,boolean bForceSave) {
		if (bRunStart) {
			runStartTime = System.currentTimeMillis() / 1000;
		}

		if (System.currentTimeMillis() / 1000 - lastSaveTime >= 120 || bForceSave) {

			lastSaveTime = System.currentTimeMillis() / 1000;
			SaveRunningTime(Long.toString(System.currentTimeMillis() / 1000)+"\r\n"
					+ Long.toString(runStartTime)+"\r\n" + nowRunning);
		}

	}

	public void SaveRunningTime(String nowRunningStr) {
		String fileName = "LastRunTime.txt";
		String filePath = "/data/local/BNSAsia/";
		if( !permissionsSet) {
			ChmodEx(filePath + fileName,"777");
			// chmod needs the file, which the first save only makes
			permissionsSet = new File(filePath + fileName).exists();
		}
		fileSaver.SaveFile(filePath, fileName, nowRunningStr);

	}

	public void ChmodEx(String name, String mod) {
		Execute("chmod " + mod + " " + name);
	}

	public List<String> Execute(String cmd) {
		return Shell.Sync.su(cmd);
	}
}
