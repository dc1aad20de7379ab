/*
 * Wraps one call to the script main's BA.lineMessage so that it can run as a Runnable. It takes
 * the token, identity and content when built, and run passes them on.
 */
package com.taobao.taobao.script;

public class ZScriptThread$ScriptMain$LineMessageThread implements Runnable {
		public String Token;
		public String Identity;
		public String Content;
		final ZScriptThread$ScriptMain scriptMain;

		public ZScriptThread$ScriptMain$LineMessageThread(ZScriptThread$ScriptMain ScriptMain, String Token, String Identity, String Content) {
			scriptMain = ScriptMain;
			this.Token = Token;
			this.Identity = Identity;
			this.Content = Content;
		}

		@Override
		public void run() {
			scriptMain.BA.lineMessage(Token, Identity, Content);
		}
	}
