package com.taobao.taobao.script;

public class DThreadClass {
	public class ItemClass {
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

		public ItemClass() {
			owner = DThreadClass.this;
		}
	}

	public class MapCoor {
		public String Map;
		public double x;
		public double y;
		public double z;
		final DThreadClass owner;

		public MapCoor(String Map, double x, double y, double z) {
			owner = DThreadClass.this;
			this.Map = Map;
			this.x = x;
			this.y = y;
			this.z = z;
		}
	}

	public class MentalPointClass {
		public double NowMentalPoint;
		public double MaxMentalPoint;
		public double MentalPointRatio;
		final DThreadClass owner;

		public MentalPointClass() {
			owner = DThreadClass.this;
		}
	}

	public class TeamClass {
		final DThreadClass owner;

		public TeamClass() {
			owner = DThreadClass.this;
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

	public class UIHeadListClass {
		public int UIid;
		public String UIName;
		public int IsShow;
		final DThreadClass owner;

		public UIHeadListClass() {
			owner = DThreadClass.this;
		}
	}
}
