/*
 * An empty public class with no members and no behaviour.
 */
package com.taobao.taobao.script.ScriptPlugin;

public class ShellUtil {
}
