package com.taobao.taobao.script;

public class DThreadClass$ItemClass {
		public int id;
		public long ItemID;
		public int isLock;
		public int isEquiped;
		public int Pos;
		public int BLv;
		public int CTrade;
		public int EType;
		public int Type;
		public int Grade;
		public int Count;
		public int Bag;
		public String NameHex;
		public double Weight;
		public String NameID;

		final DThreadClass owner;

		public DThreadClass$ItemClass(DThreadClass DThreadClass) {
			owner = DThreadClass;
		}
	}
