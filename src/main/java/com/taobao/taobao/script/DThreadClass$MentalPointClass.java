package com.taobao.taobao.script;

public class DThreadClass$MentalPointClass {
		public double NowMentalPoint;
		public double MaxMentalPoint;
		public double MentalPointRatio;
		final DThreadClass owner;

		public DThreadClass$MentalPointClass(DThreadClass DThreadClass) {
			owner = DThreadClass;
		}
	}
