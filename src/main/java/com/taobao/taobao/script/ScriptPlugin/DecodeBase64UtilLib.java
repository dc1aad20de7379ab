package com.taobao.taobao.script.ScriptPlugin;

import android.util.Base64;

public class DecodeBase64UtilLib {
	public String Decode(String CodeStr,String Key)
	{
		String Result = "";
		byte[] LuaCode = CodeStr.getBytes();
		Result = new String(Base64.decode(LuaCode, Base64.DEFAULT));
		String Temp = "";
		int KeyIndex = 0;
		// Every two hex digits form one byte that is XORed with the repeating key
		for (int i=0;i < Result.length();i+=2)
		{
			String sub = Result.substring(i, i + 2);
			int TempNum = HexToInt(sub);
			char Num = Key.charAt(KeyIndex % Key.length());
			TempNum = TempNum ^ Num;
			Temp += Character.toString((char) TempNum);
			KeyIndex++;
		}
		return Temp;
	}
	
	public int HexToInt(String Str)
	{
		int Result = 0;
		try
		{
		Result = Integer.parseInt(Str,16);
		}catch(NumberFormatException e)
		{
		
		}
		return  Result;
	}
}
