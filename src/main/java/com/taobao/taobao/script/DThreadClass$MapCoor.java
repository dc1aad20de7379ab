package com.taobao.taobao.script;

public class DThreadClass$MapCoor {
		public String Map;
		public double x;
		public double y;
		public double z;
		final DThreadClass owner;

		public DThreadClass$MapCoor(DThreadClass DThreadClass, String Map, double x, double y, double z) {
			owner = DThreadClass;
			this.Map = Map;
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}
