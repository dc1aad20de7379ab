/*
 * Per-run state that a script thread subclass inherits: two skill-skip values, four tool objects
 * created with each instance (game plugin, touch, memory, monitor), and the Coor point type.
 */
package com.taobao.taobao.script;

import com.taobao.taobao.script.ScriptGamePlugin.PluginLib;
import com.taobao.taobao.script.ScriptPlugin.MemoryLua;
import com.taobao.taobao.script.ScriptPlugin.MonitorUtil;
import com.taobao.taobao.script.ScriptPlugin.TouchUtilLib;

/**
 * The script's run-time variables
 */
public class AScriptThreadVariable extends BScriptThreadSetting {
	public double SkipSkillLeftTime = 0;
	public int SkipSkillIndex = 0;

	public PluginLib UIPluginLib = new PluginLib();
	public TouchUtilLib TouchUtil = new TouchUtilLib();
	public MemoryLua Memory = new MemoryLua();
	public MonitorUtil Monitor = new MonitorUtil();

	/**
	 * Coor is an inner, non-static class, so each point needs an enclosing instance, and its
	 * constructor is package-private.
	 */
	public class Coor {
		public int x = 0;
		public int y = 0;

		Coor(int x, int y) {
			this.x = x;
			this.y = y;
		}
	}
}
