/*
 * Groups plain data holders for items, map coordinates, a current and maximum point pair, team
 * members and UI list entries. They are inner, non-static classes, so each instance can only be
 * created through an enclosing DThreadClass object.
 */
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
	}

	public class MapCoor {
		public String Map;
		public double x;
		public double y;
		public double z;

		/**
		 * Only MapCoor has a constructor; the other holders are filled field by field.
		 */
		public MapCoor(String Map, double x, double y, double z) {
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
	}

	public class TeamClass {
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
	}
}
