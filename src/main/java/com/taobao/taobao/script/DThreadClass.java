package com.taobao.taobao.script;

public class DThreadClass {
}
