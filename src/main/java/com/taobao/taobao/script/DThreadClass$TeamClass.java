package com.taobao.taobao.script;

public class DThreadClass$TeamClass {
		final DThreadClass owner;

		public DThreadClass$TeamClass(DThreadClass DThreadClass) {
			owner = DThreadClass;
		}

		public int id;
		public String Name;
		public String Map;
		public long MaxHP;
		public long NowHP;
		public long PlayerID;
		public int IsLeader;
		public int IsMe;
	}
