package com.taobao.taobao.script;

public class DThreadClass$UIHeadListClass {
		public int UIid;
		public String UIName;
		public int IsShow;
		final DThreadClass owner;

		public DThreadClass$UIHeadListClass(DThreadClass DThreadClass) {
			owner = DThreadClass;
		}
	}
