package com.taobao.taobao.script.ScriptPlugin;

import com.taobao.taobao.script.ZScriptThread$ScriptMain;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemoryLua {
	public ZScriptThread$ScriptMain ParentThread = null;
	
	public String GetAndroidVersion()
	{
		String Version = null;
		List<String> Result = null;
		Result = ParentThread.Execute("getprop ro.build.version.release");
		if (Result.size() > 0)
		{
			Version = Result.get(0);
		}else
		{
			Version = "";
		}
		return Version;
	}
	
	public int GetTotalRam()
	{
		List<String> Result = null;
		Result = ParentThread.Execute("cat /proc/meminfo | grep 'MemTotal'");
		if (Result.size() > 0)
		{
			Pattern p = Pattern.compile("MemTotal:\\s*([0-9]*)\\skB");
			Matcher m = p.matcher(Result.get(0));
			if (m.find())
			{
				return CLNG(m.group(1));
			}else
			{
				return 0;
			}
		}
		return 0;
	}
	
	public boolean CheckPackageExist(String PackageName)
	{
		List<String> Result = null;
		Result = ParentThread.Execute("pm list packages " + PackageName);
		if (Result.size() > 0)
		{
			for (String Item : Result)
			{
				if (Item.trim().equals("package:" + PackageName))
				{
					return true;
				}
			}
		}
		return false;
	}
	
	public int Len(String Data)
	{
		return Data.length();
	}
	
	 // Returns 0 for x86, 1 for arm, -1 otherwise
	 public int GetCoreType()
     {
         int CoreType = -1;
         List<String> AppList;
         AppList  = ParentThread.Execute("getprop ro.product.cpu.abi");


         if (AppList.size() > 0)
         {
             if (AppList.get(0).indexOf("x86") >= 0)
             {
                 CoreType = 0;
             } else  if (AppList.get(0).indexOf("arm") >= 0)
             {
                 CoreType = 1;
             }
         }
         return CoreType;
     }
	
	public String GetTopActivity()
	{
		String TopActivityName = "";
		List<String> AppList;
	        AppList  = ParentThread.Execute("dumpsys activity top ");


	        if (AppList.size() > 0)
	        {
	            for (String item : AppList)
	            {
	            	Pattern p = Pattern.compile("ACTIVITY ([^ ]+)");
	    			Matcher m = p.matcher(item);
	    			if (m.find())
	    			{
	    				TopActivityName = m.group(1);
	    				break;
	    			}
	            }
	        }
		return TopActivityName;
	}
	
	public int CLNG(String str)
	{
		int toInt = 0;
		try
		{
			toInt = Integer.parseInt(str);
		}catch(NumberFormatException e)
		{
			
		}
		return toInt;
	}
}
