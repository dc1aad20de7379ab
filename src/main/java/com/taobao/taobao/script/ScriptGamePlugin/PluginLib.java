package com.taobao.taobao.script.ScriptGamePlugin;

import com.google.gson.Gson;
import com.taobao.taobao.script.DThreadClass;
import com.taobao.taobao.script.ScriptPlugin.SocketUtil;
import com.taobao.taobao.script.ScriptPlugin.jsonUtil;
import com.taobao.taobao.script.ZScriptThread$ScriptMain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginLib extends DThreadClass
{
	private int[] teamCodeKey = new int [] { 0 , 0, 0, 0, 0 };
    private int teamPort = 0;
    private String teamHost = "127.0.0.1";
	String separator = "_NTGSep_";
	String newlineMarker = "_NTG/n_";
	String timeMarker = "_$#NTGTimS$#_";
	public String GameName = "com.netmarble.bnsmkr";
	
    //socket加解密密钥
    private int[] encryptKey =new int [] { 0 , 0, 0, 0, 0 };
    private int[] specialEncryptKey =new int [] { 0 , 0, 0, 0, 0 };
    
    private String defaultHost = "127.0.0.1";
    
	int port = 0;
	public int PluginErrCount = 0;
	public int ExceptionScreenTime = 0;
	public String ExceptionScreenName = "";
	public int TeamServerRecordTime = 0;
	public int TeamServerLocalRecordTime = 0;
	
	SocketUtil socket = new SocketUtil();
	public ZScriptThread$ScriptMain ParentThread =null;
	public jsonUtil Cjson = new jsonUtil();
	
	public void SetPort(int _port)
	{
		TracePrint("SetPort:" + Integer.toString(_port));
		this.port = _port;
	}

	public int GetPort()
	{
		return this.port;
	}
	
	public int CLNG(String strVal)
	{
		int nVal = 0;
		try
		{
			nVal = Integer.parseInt(strVal);
		}
		catch(NumberFormatException e)
		{
			nVal = 0;
		}
		return nVal;
	}
	
	public void SetEncryptKey(String newEncryptKey)
	{
		String[] keys = newEncryptKey.split(",");
		if(keys.length>=5)
		{
			encryptKey[0] =CLNG(keys[0]);
			encryptKey[1] =CLNG(keys[1]);
			encryptKey[2] =CLNG(keys[2]);
			encryptKey[3] =CLNG(keys[3]);
			encryptKey[4] =CLNG(keys[4]);
		}
	}
	
	public static void largeLog(String tag, String content) 
	{
        while (content.length() > 500) 
		{
            String show = content.substring(0, 500);
            show ="[+]" + show;
            content = content.substring(500);
        }
    }
	
	//获取当前时间戳
	public long Time()
	{
		return System.currentTimeMillis()/1000;
	}
	
	//日志
	public void LibLogEx(String funcName ,String strLog)
	{
		ParentThread.LogEx(funcName,strLog);
	}
	
	//尝试解析JSON
	public JSONObject TryDecodeJson(String json)
	{
		return Cjson.TryDecode(json);
	}
	
	//获取JSON对象
	public JSONObject GetJsonObject(JSONObject json,String key)
	{
		return Cjson.GetJsonObject(json, key);
	}
	
	//获取JSON字符串
	public String GetJsonStr(JSONObject json,String key)
	{
		return Cjson.GetJsonStr(json, key);
	}
	
	//获取JSON整型
	public int GetJsonInt(JSONObject json,String key)
	{
		return Cjson.GetJsonInt(json, key);
	}
	
	//是否为JSON整型
	public Boolean IsJsonInt(JSONObject json,String key)
	{
		return Cjson.IsJsonInt(json, key);
	}
	
	
	//获取JSON浮点
	public double GetJsonDouble(JSONObject json,String key)
	{
		return Cjson.GetJsonDouble(json, key);
	}
	
	//获取JSON数组
	public JSONArray GetJsonArray(JSONObject json,String key)
	{
		return Cjson.GetJsonArray(json, key);
	}
	
	//获取JSON数组元素
	public JSONObject GetJsonArrayItem(JSONArray jsonarr,int Index)
	{
		return Cjson.GetJsonArrayItem(jsonarr, Index);
	}
	
	//获取JSON长整型
	public long GetJsonLong(JSONObject json,String key)
	{
		return Cjson.GetJsonLong(json, key);
	}
	
	
	//发送收集数据
	public String SendAndRecv(int port,String strMsg)
	{
		long nAdjustTime = Time() - 3 - 2;
		String strSend = strMsg + "~" + Long.toString(nAdjustTime);
		
		String strCode = socket.MakeCode(strSend, encryptKey);
		String strRet = socket.SendAndRecv(port,strCode);
		if(strRet!=null)
		{
			if(strRet.length()<=1)
			{
				TracePrint("SendAndRecv1:" + strMsg + "  ,No Recv~~!!");
			}
			
			if(strRet.indexOf("--end--")>=0)
			{
				strRet = strRet.substring(0,strRet.length()-"--end--".length());
			}

		}
		else
		{
			TracePrint("SendAndRecv:" + strMsg + "  ,No Recv~~!!");
		}
		return strRet;
	}
	
	//发送收集数据
	public String SendAndRecvSpecial(int port,String strMsg)
	{
		long nAdjustTime = Time() - 3 - 2;
		strMsg = strMsg + "~" + Long.toString(nAdjustTime);
		
		String strCode = socket.MakeCode(strMsg, specialEncryptKey);
		
		  String strRet = socket.SendAndRecv(port,strCode);
		  if(strRet!=null)
		  {
		   if(strRet.indexOf("--end--")>=0)
		   strRet = strRet.substring(0,strRet.length()-"--end--".length());
		  }

		return strRet;
	}
	
	//发送收集数据
	public String SendAndRecv(String strMsg)
	{
		return SendAndRecv(port,strMsg);
	}
	
	//添加UI检查列表
	public JSONObject AddUICheckList(String UIName)
	{
		JSONObject ret = null;
		
		String strRet = SendAndRecv(port,"AddSearchUIHead::::" + UIName);
		if(strRet!=null)
		{
			ret = this.TryDecodeJson(strRet);
			PluginErrCount = 0;
		}
		else
		{
			PluginErrCount +=1;
		}
		
		return ret;
	}
	
	//查找UI
	public JSONObject FoundUI(String UIName)
	{
		JSONObject ret = null;
		
		String strRet = SendAndRecv(port,"GetUIElement::::" + UIName);
		if(strRet!=null)
		{
			ret = this.TryDecodeJson(strRet);
			PluginErrCount = 0;
		}
		else
		{
			PluginErrCount +=1;
		}
		
		return ret;
	}
	
	//查找UI
	public Boolean CheckUIRun(String UIName)
	{
		Boolean ret = false;
		
		JSONObject uijosn = FoundUI(UIName);
		if(uijosn!=null)
		{
			int nRet = GetJsonInt(uijosn,"Result");//0：找不到  1：找到了
			int nIsRunning = GetJsonInt(uijosn,"IsRunn");//还在运行？  1:是
			if(nRet==1 && nIsRunning==1)
			{
				ret = true;
			}
		}
		
		return ret;
	}
	
	//查找UI
	public Boolean CheckUIEnable(String UIName)
	{
		Boolean ret = false;
		
		JSONObject uijosn = FoundUI(UIName);
		if(uijosn!=null)
		{
			int nRet = GetJsonInt(uijosn,"Result");//0：找不到  1：找到了
			int nIsEnable = GetJsonInt(uijosn,"IsEn");//可用？  1:是
			if(nRet==1 && nIsEnable==1)
			{
				ret = true;
			}
		}
		
		return ret;
	}
	
	//查找UI
	public Boolean GetUICheck(String UIName)
	{
		Boolean ret = false;
		
		JSONObject uijosn = FoundUICheck(UIName);
		if(uijosn!=null)
		{
			int find = GetJsonInt(uijosn,"Result");//0：找不到  1：找到了
			if(find==1)
			{
				int nChecked = GetJsonInt(uijosn,"Checked");//0：未勾选  其他：已勾选
				if(nChecked==0)
					ret = false;
				else
					ret = true;
			}
		}
		
		return ret;
	}

	//查找UI
	public String GetUIText(String UIName)
	{
		String ret = "";
		
		JSONObject uijosn = FoundUIText(UIName);
		if(uijosn!=null)
		{
			int find = GetJsonInt(uijosn,"Result");//0：找不到  1：找到了
			if(find==1)
			{
				String txt = GetJsonStr(uijosn,"Txt");//文字
				ret = txt.replace("@$Quao$@", "\"");
			}
		}
		
		return ret;
	}
	
	//查找UI
	public String GetUITextEx(String UIName)
	{
		String ret = "";
		
		JSONObject uijosn = FoundUITextEx(UIName);
		if(uijosn!=null)
		{
			int find = GetJsonInt(uijosn,"Result");//0：找不到  1：找到了
			if(find==1)
			{
				String txt = GetJsonStr(uijosn,"Txt");//文字
				ret = txt.replace("@$Quao$@", "\"");
			}
		}
		
		return ret;
	}
	
	//查找UI
	public String GetUITxtColor(String UIName)
	{
		String ret = "";
		
		JSONObject uijosn = FoundUIText(UIName);
		if(uijosn!=null)
		{
			int find = GetJsonInt(uijosn,"Result");//0：找不到  1：找到了
			if(find==1)
			{
				String txt = GetJsonStr(uijosn,"TxtColor");//文字颜色
				ret = txt;
			}
		}
		
		return ret;
	}
	
	//查找UI
	public JSONObject FoundUIText(String UIName)
	{
		JSONObject ret = null;
		
		String strRet = SendAndRecv("GetUIText::::" + UIName);
		if(strRet!=null)
		{
			ret = this.TryDecodeJson(strRet);
		}
		else
		{
			LibLogEx("FoundUIText","Error! Null List Return");
		}
		
		return ret;
	}
	
	//查找UI
	public JSONObject FoundUITextEx(String UIName)
	{
		JSONObject ret = null;
		
		String strRet = SendAndRecv("GetUITextEx::::" + UIName);
		if(strRet!=null)
		{
			ret = this.TryDecodeJson(strRet);
		}
		else
		{
			LibLogEx("FoundUITextEx","Error! Null List Return");
		}
		
		return ret;
	}
	
	//转小写
	public String LCase(String strVal)
	{
		String ret = "";
		if(strVal!=null)
		{
			ret = strVal.toLowerCase();
		}
		return ret;
	}
	
	
	//查找UI
	public JSONObject FoundUICheck(String UIName)
	{
		JSONObject ret = null;
		
		String strRet = SendAndRecv("GetUIChecked::::" + UIName);
		if(strRet!=null)
		{
			TracePrint(strRet);
			ret = this.TryDecodeJson(strRet);
		}
		else
		{
			LibLogEx("FoundUICheck","Error! Null List Return");
		}
		
		return ret;
	}
	
	//查找UI
	public String GetUIHex(String UIName)
	{
		String ret = "";
		
		JSONObject uijosn = FoundUIText(UIName);
		if(uijosn!=null)
		{
			int find = GetJsonInt(uijosn,"Result");//0：找不到  1：找到了
			if(find==1)
			{
				String txt = GetJsonStr(uijosn,"Hex");//十六进制文字
				ret = txt;
			}
		}
		
		return ret;
	}
	
	//点击UI
	public JSONObject CClickUI(String UIName)
	{
		JSONObject ret = null;
		
		String strRet = SendAndRecv("ClickUI::::" + UIName);
		if(strRet!=null)
		{
			ret = this.TryDecodeJson(strRet);
		}
		else
		{
			LibLogEx("ClickUI","Error! Null List Return");
		}
		
		return ret;
	}
	
	//点击UI
	public JSONObject DirectClickUI(String UIName)
	{
		JSONObject ret = null;
		
		String strRet = SendAndRecv("DirectUIClick::::" + UIName);
		if(strRet!=null)
		{
			ret = this.TryDecodeJson(strRet);
		}
		else
		{
			LibLogEx("DirectUIClick","Error! Null List Return");
		}
		
		return ret;
	}
	
	
	//读取地图坐标
	public MapCoor ReadPos()
	{
		JSONObject js = new JSONObject();
		MapCoor ret = new MapCoor("",0.0,0.0,0.0);
		
		
		String strRet = SendAndRecv(port,"GetMyPos");
		if(strRet!=null)
		{
			js = this.Cjson.TryDecode(strRet);
			if(js!=null)
			{
				ret.Map = LCase(GetJsonStr(js,"MapID"));
				ret.x = round(Cjson.GetJsonDouble(js,"x"),2);
				ret.y = round(Cjson.GetJsonDouble(js,"y"),2);
				ret.z = round(Cjson.GetJsonDouble(js,"z"),2);
			}
		}

		return ret;
	}
	
	//精神力
	public MentalPointClass GetMentalPoint()
	{
		MentalPointClass ret = new MentalPointClass();
		
	    ret.NowMentalPoint = 0;
	    ret.MaxMentalPoint = 0;
	    ret.MentalPointRatio = 0;
		
		String strRet = SendAndRecv(this.port,"GetMentalPoint");
		if(strRet!=null)
		{
			JSONObject evt = Cjson.TryDecode(strRet);
			if(evt!=null)
			{
				int nNowMentalPoint = GetJsonInt(evt,"NowMentalPoint");
				int nMaxMentalPoint = GetJsonInt(evt,"MaxMentalPoint");
				double mentalPointRatio = 0;
				if (nMaxMentalPoint != 0)
				{
	        		mentalPointRatio = (double)nNowMentalPoint / (double)nMaxMentalPoint * 100;
	        	}
				ret.NowMentalPoint = nNowMentalPoint / 100.0;
				ret.MaxMentalPoint = nMaxMentalPoint / 100.0;
				ret.MentalPointRatio = mentalPointRatio;
				
			}
		}
		
		return ret;
	}
	
	
	//读取存档点坐标
	public MapCoor ReadGameSavePoint(int index)
	{
		JSONObject js = new JSONObject();
		MapCoor ret = new MapCoor("",0.0,0.0,0.0);
		
		String strRet = SendAndRecv(port,"GetGameSavePoint;" + Integer.toString(index));
		if(strRet!=null)
		{
			js = this.Cjson.TryDecode(strRet);
			if(js!=null)
			{
				ret.Map = LCase(GetJsonStr(js,"MapID"));
				ret.x = round(Cjson.GetJsonDouble(js,"x"),2);
				ret.y = round(Cjson.GetJsonDouble(js,"y"),2);
				ret.z = round(Cjson.GetJsonDouble(js,"z"),2);
			}
		}

		return ret;
	}
	
	//检查能否跳过技能攻击
	public int CheckEnableSkipAttack()
	{
		JSONObject js = new JSONObject();
		
		String strRet = SendAndRecv(this.port,"GetEnableSkipAttack");
		if(strRet!=null)
		{
			js = this.Cjson.TryDecode(strRet);
			if(js!=null)
			{
				int Result =GetJsonInt(js,"Result");
				int SkipType = GetJsonInt(js,"SkipType");
				double LeftTime = GetJsonDouble(js,"LeftTime");
				int Index = GetJsonInt(js,"Index");
				
				ParentThread.SkipSkillLeftTime = LeftTime;
				ParentThread.SkipSkillIndex = Index;
				return SkipType;
			}
		}
		return 0; 
	}
	
	
	//地图坐标
	public MapCoor ReadPosFromUI()
	{
		JSONObject js = new JSONObject();
		MapCoor ret = new MapCoor("",0.0,0.0,0.0);
		
		
		String strRet = SendAndRecvSpecial(port,"GetMyPosFromUI");
		if(strRet!=null)
		{
			js = this.Cjson.TryDecode(strRet);
			if(js!=null)
			{
				ret.Map = LCase(GetJsonStr(js,"MapID"));
				ret.x = round(Cjson.GetJsonDouble(js,"x"),2);
				ret.y = round(Cjson.GetJsonDouble(js,"y"),2);
				ret.z = round(Cjson.GetJsonDouble(js,"z"),2);
			}
		}

		return ret;
	}
	
	public JSONArray GetGameDataListFromUI(String cmd,String key,String gamename)
	{
		JSONArray ret = null;

		String jsonStr = SendAndRecvSpecial(port,cmd);

		TracePrint("JsonStr = " + Integer.toString(jsonStr == null ? 0 : jsonStr.length()));

		if(jsonStr!=null)
		{
			JSONObject json = TryDecodeJson(jsonStr);
			if(json!=null)
			{
				ret = GetJsonArray(json,key);
			}
		}
		
		return ret;
	}
	
	//背包
	public List<ItemClass> ReadBagFromUI()
	{
		JSONArray jsonarr = GetGameDataListFromUI("GetItemData","ItemData","获取道具列表");
		
		List<ItemClass> ret = new ArrayList<ItemClass>();
		ret.clear();
		return GetItemClassListFromJsonArray(jsonarr); 
	}
	
	public List<ItemClass> GetItemClassListFromJsonArray(JSONArray jsonarr)
	{
		List<ItemClass> ret = new ArrayList<ItemClass>();
		ret.clear();
		
		if(jsonarr!=null)
		{
			TracePrintLarge(new Gson().toJson(jsonarr));
			if(jsonarr.length()>0)
			{
				for (int i = 0; i < jsonarr.length(); i++)
	        	{
	        		JSONObject evt = GetJsonArrayItem(jsonarr,i);
	        		if(evt!=null)
	        		{
	        			ItemClass ic = new ItemClass();
		        		//此处解析
		        		ic.id = GetJsonInt(evt,"id");
		        		ic.Pos = GetJsonInt(evt,"Pos");
		        		ic.Bag = GetJsonInt(evt,"Bag");
		        		ic.ItemID = GetJsonLong(evt,"ItemID");
		        		ic.Type = GetJsonInt(evt,"Type");
		        		ic.EType = GetJsonInt(evt,"EType");
		        		
		        		ic.Count = GetJsonInt(evt,"Count");
		        		ic.Grade = GetJsonInt(evt,"Grade");
		        		ic.NameID = GetJsonStr(evt,"NameID");
		        		ic.isEquiped= GetJsonInt(evt,"isEquiped");
		        		ic.isLock= GetJsonInt(evt,"isLock");
		        		ic.BLv= GetJsonInt(evt,"BLv");
		        		ic.NameHex= GetJsonStr(evt,"NameHex");
		        		ic.Weight=GetJsonDouble(evt,"Wei");
		        		
		        		ic.CTrade = GetJsonInt(evt,"CTrade");
		        		ret.add(ic);
	        		}
	        	}
			}
		}
		
		return ret;
	}

	
	public List<UIHeadListClass> GetUICheckListClassListFromJsonArray(JSONArray jsonarr)
	{
		List<UIHeadListClass> ret = new ArrayList<UIHeadListClass>();
		ret.clear();
		
		if(jsonarr!=null)
		{
			if(jsonarr.length()>0)
			{
				for (int i = 0; i < jsonarr.length(); i++)
	        	{
	        		JSONObject evt = GetJsonArrayItem(jsonarr,i);
	        		if(evt!=null)
	        		{
	        			UIHeadListClass uc = new UIHeadListClass();
		        		//此处解析
		        		uc.UIid = GetJsonInt(evt,"UIid");
		        		uc.UIName = GetJsonStr(evt,"UIName");
		        		uc.IsShow = GetJsonInt(evt,"IsShow");
	        			ret.add(uc);
	        		}
	        	}
			}
		}
		
		return ret;
	}
	
	public List<TeamClass> GetTeamClassListFromJsonArray(JSONArray jsonarr)
	{
		List<TeamClass> ret = new ArrayList<TeamClass>();
		ret.clear();
		
		if(jsonarr!=null)
		{
			if(jsonarr.length()>0)
			{
				for (int i = 0; i < jsonarr.length(); i++)
	        	{
	        		JSONObject evt = GetJsonArrayItem(jsonarr,i);
	        		if(evt!=null)
	        		{
	        			TeamClass tc = new TeamClass();
		        		//此处解析
	        			tc.id = GetJsonInt(evt,"id");
	        			tc.PlayerID= GetJsonLong(evt,"PlayerID");
	        			tc.Name= GetJsonStr(evt,"Name");
	        			tc.IsLeader= GetJsonInt(evt,"IsLeader");
	        			tc.IsMe= GetJsonInt(evt,"IsMe");
	        			tc.NowHP= GetJsonLong(evt,"NowHP");
	        			tc.MaxHP= GetJsonLong(evt,"MaxHP");
	        			tc.Map= GetJsonStr(evt,"Map");
	        			ret.add(tc);
	        		}
	        	}
			}
		}
		
		return ret;
	}
	
	//是否自动战斗
	public boolean GetIsAutoFight()
	{
		String strRet = SendAndRecv(port,"GetIsAutoBattle");
		if(strRet!=null)
		{
			if(strRet.equals("IsAutoBattle:1"))
				return true;
			else
				return false;
		}
		else
		{
			LibLogEx("IsAutoFight","Error! Null List Return");
		}
		return false;
	}
	
	
	//IsMapLoading
	public boolean IsMapLoading()
	{
		String strRet = SendAndRecv(port,"CheckIsCurMapLoading");
		TracePrint(strRet);
		if(strRet!=null)
		{
			if(strRet.equals("IsCurMapLoading:1"))
				return true;
			else
				return false;
		}
		else
		{
			LibLogEx("IsMapLoading","Error! Null List Return");
			return true;
		}
	}
	
	//IsBagSpaceExists
	public boolean IsBagSpaceExists(int count)
	{
		String strRet = SendAndRecv(port,"GetIsBagSpaceExists;" + Integer.toString(count));
		TracePrint(strRet);
		if(strRet!=null)
		{
			if(strRet.equals("GetIsBagSpaceExists:1"))
				return true;
			else
				return false;
		}
		else
		{
			LibLogEx("GetIsBagSpaceExists","Error! Null List Return");
			return true;
		}
	}
	
	//CheckIsMapOpen
	public boolean CheckIsMapOpen(String mapid)
	{
		String strRet = SendAndRecv(port,"CheckIsMapOpen;" + mapid);

		if(strRet!=null)
		{
			if(strRet.equals("IsMapOpen:1"))
				return true;
			else
				return false;
		}
		else
		{
			LibLogEx("CheckIsMapOpen","Error! Null List Return");
			return false;
		}
	}
	
	
	//GetIsAutoCollect
	public boolean GetIsAutoCollect()
	{
		String strRet = SendAndRecv(port,"GetIsAutoCollect");
		if(strRet!=null)
		{
			if(strRet.equals("GetIsAutoCollect:1"))
				return true;
			else
				return false;
		}
		else
		{
			LibLogEx("IsAutoCollect","Error! Null List Return");
		}
		return false;
	}
	
	//GetIsTimeOverFish
	public boolean GetIsTimeOverFish()
	{
		String strRet = SendAndRecv(port,"GetIsTimeOverFishing");
		if(strRet!=null)
		{
			if(strRet.equals("isTimeOverFishing:1"))
				return true;
			else
				return false;
		}
		else
		{
			LibLogEx("GetIsTimeOverFish","Error! Null List Return");
		}
		return false;
	}
	
	//GetIsFishing
	public boolean GetIsFishing()
	{
		String strRet = SendAndRecv(port,"GetIsFishing");
		if(strRet!=null)
		{
			if(strRet.equals("isFishing:1"))
				return true;
			else
				return false;
		}
		else
		{
			LibLogEx("isFishing","Error! Null List Return");
		}
		return false;
	}
	
	//GetIsVillage
	public boolean GetIsVillage()
	{
		boolean ret = false;
		
		String strRet = SendAndRecv(port,"GetisInsideVillage");

		if(strRet!=null)
		{
			strRet =	strRet.replace("isInsideVillage:", "");
			if(strRet.equals("1"))
				ret = true;
		}
		else
		{
			LibLogEx("GetIsVillage","Error! Null List Return");
		}
		return ret;
	}
	
	 //取文本左边String
	 public String Left(String str,int Leng)
	 {
		 String ret = "";
		 
		 if(Leng<str.length())
		 {
			 ret = str.substring(0,Leng);
		 }
		 else
		 {
			 ret = str;
		 }
		 return ret;
	 }
	 
	 //GetCurrentPlayerName
	public String GetCurrentPlayerName()
	{
		String ret = "";
		
		String strRet = SendAndRecv(port,"GetCurrentPlayerName");
		if(strRet!=null)
		{
			String sFlag = Left(strRet,"PlayerName:".length());
			if(sFlag.equals("PlayerName:"))
			{
				ret = strRet.replace("PlayerName:", "");
			}
		}
		else
		{
			LibLogEx("GetCurrentPlayerName","Error! Null List Return");
		}
		return ret;
	}
	
	//GetCurrentServerName
	public String GetCurrentServerName()
	{
		String ret = "";
		
		String strRet = SendAndRecv(port,"GetCurrentServerName");
		if(strRet!=null)
		{
			String sFlag = Left(strRet,"ServerName:".length());
			if(sFlag.equals("ServerName:"))
			{
				ret = strRet.replace("ServerName:", "");
			}
		}
		else
		{
			LibLogEx("ServerName","Error! Null List Return");
		}
		return ret;
	}
	
	//GetisInsideMission
	public boolean CheckIsInsideSpecialMap()
	{
		boolean ret = false;
		
		String strRet = SendAndRecv(port,"GetisInsideMission");

		if(strRet!=null)
		{
			String tmp = strRet.replace("isInsideMission:","");
			if(tmp.equals("1") || tmp.equals("2") || tmp.equals("3"))
			{
				ret = true;
			}
		}
		else
		{
			LibLogEx("CheckIsInsideSpecialMap","Error! Null List Return");
		}
		return ret;
	}
	
	//GetisInsideMission
	public boolean CheckIsInsideMission()
	{
		boolean ret = false;
		
		String strRet = SendAndRecv(port,"GetisInsideMission");

		if(strRet!=null)
		{
			strRet =	strRet.replace("isInsideMission:", "");
			if(strRet.equals("1"))
				ret = true;
		}
		else
		{
			LibLogEx("CheckIsInsideMission","Error! Null List Return");
		}
		return ret;
	}
	
	//CheckIsInsidePartyMission
	public boolean CheckIsInsidePartyMission()
	{
		boolean ret = false;
		
		String strRet = SendAndRecv(port,"GetisInsideMission");

		if(strRet!=null)
		{
			strRet =	strRet.replace("isInsideMission:", "");
			if(strRet.equals("2"))
				ret = true;
		}
		else
		{
			LibLogEx("CheckIsInsidePartyMission","Error! Null List Return");
		}
		return ret;
	}
	
	//CheckIsInsideWorldBoss
	public boolean CheckIsInsideWorldBoss()
	{
		boolean ret = false;
		
		String strRet = SendAndRecv(port,"GetisInsideMission");

		if(strRet!=null)
		{
			strRet =	strRet.replace("isInsideMission:", "");
			if(strRet.equals("3"))
				ret = true;
		}
		else
		{
			LibLogEx("CheckIsInsideWorldBoss","Error! Null List Return");
		}
		return ret;
	}
	
	//getHousingSupportFundLeftTime
	public int getHousingSupportFundLeftTime()
	{
		int ret = 0;
		
		String strRet = SendAndRecv(port,"getHousingSupportFundLeftTime");
		if(strRet!=null)
		{
			strRet =	strRet.replace("HousingSupportFundLeftTime:", "");
			ret = CLNG(strRet);
		}
		else
		{
			LibLogEx("getHousingFundLeftTime","Error! Null List Return");
		}
		return ret;
	}
	
	//小数保留
	public static double round(double value,int scale) 
	{
	    BigDecimal bd = BigDecimal.valueOf(value);
	    bd = bd.setScale(scale,BigDecimal.ROUND_HALF_UP);
	    return bd.doubleValue();
	}
	
	public String TeamServerCreateDataStr(int nOp, int modId, String accountId,
			String host, String gameName, String gameAcc, String onlyKey,
			long time1,long RenewTime,
			String scriptName)
	{
		if(nOp == 1)
			 scriptName = "UpdateAccData" + separator + ParentThread.CStr(modId) + separator + accountId + separator + host + separator + gameName + separator + gameAcc + separator + onlyKey + separator + Long.toString(time1) + separator + Long.toString(RenewTime)+ separator + scriptName + separator + separator + newlineMarker + timeMarker + Long.toString(getAdjustedTime());
		else
			 scriptName = "GetAccData" + separator +  ParentThread.CStr(modId) + separator + accountId + separator + host + separator + gameName + separator + gameAcc + separator + onlyKey + separator  + Long.toString(time1)  + separator + Long.toString(RenewTime)+ separator + scriptName + separator + separator + newlineMarker + timeMarker + Long.toString(getAdjustedTime());
		return scriptName;
	}
	
	public JSONObject TeamServerUpdateData(String strMsg)
	{

    	JSONObject ret = null;
    	
    	byte [] sendData = socket.FullMakeCode(strMsg,teamCodeKey);
    	String strRet = socket.TeamSendAndRecv2(teamHost,teamPort,sendData);

    	if(strRet==null || strRet.equals("") )
    	{
    		return null;
    	}
    	else
    	{
    		if(ParentThread.InStr(1,strRet,"--end--")>0)
    			strRet =	ParentThread.Left(strRet,ParentThread.Len(strRet) - ParentThread.Len("--end--"));
    		ret = Cjson.TryDecode(strRet);
    	}
    	
		return ret;
	}
	
	private long getAdjustedTime() 
	{
		return Time() - TeamServerLocalRecordTime + TeamServerRecordTime;
	}
	
    //【同步】发现团队服务器
    public boolean FindTeamServer(String Host)
    {
		String strMsg = "PingSocket" + separator + newlineMarker + timeMarker + Long.toString(getAdjustedTime());

    	byte [] sendData = socket.FullMakeCode(strMsg,teamCodeKey);

    	String strRet =socket.TeamSendAndRecv2(Host,30831,sendData);
    	ParentThread.TracePrint(strRet);
    	if(strRet==null || strRet.equals("") )
    	{
    		ParentThread.TracePrint("FindTeamServer failed");
    		return false;
    	}
    	else
    	{
    		if(strRet.equals("TeamServerHere" + "--end--"))
    		{
    			teamPort = 30831;
    			teamHost = Host;
    			ParentThread.TracePrint("FindTeamServer Success");
    			ParentThread.TracePrint("TeamServerHere");
    			return true;
    		}
    		else
    		{
    			ParentThread.TracePrint("FindTeamServer failed");
    			return false;
    		}
    	}

    }
    
    public void TracePrint(String str)
	{
		
	}

    public void TracePrintLarge(String str)
	{
		
	}
	
}
