package com.taobao.taobao.script.ScriptPlugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class jsonUtil {
	
	public JSONObject TryDecode(String jsonString) 
	{
		JSONObject newTable = null;
		if (jsonString != null)
		{
			try {
				newTable = new JSONObject(jsonString);
			}catch(JSONException e)
			{
			}
		}
		return newTable;
	}
	
	public JSONObject GetJsonObject(JSONObject Data,String Key) 
	{
		JSONObject Result = null;
		if (Data != null)
		{
			try {
				Result = Data.getJSONObject(Key);
			} catch (JSONException e) {
				Result = null;
			}
		}
		return Result;
	}

	public JSONArray GetJsonArray(JSONObject Data,String Key)
	{
		JSONArray Result = null;
		if (Data != null)
		{
			try {
				Result = Data.getJSONArray(Key);
			} catch (JSONException e) {
				Result = null;
			}
		}
		return Result;
	}
	
	public String Encode(JSONObject jsonData)
	{
		String DataResult = "";
		if (jsonData != null)
		{
			DataResult = jsonData.toString();
		}
		
		return DataResult;
	}
	
	public String Encode(JSONArray jsonData)
	{
		String DataResult = "";
		if (jsonData != null)
		{
			DataResult = jsonData.toString();
		}
		
		return DataResult;
	}
	
	public JSONObject GetJsonArrayItem(JSONArray Data,int Idx) 
	{
		JSONObject Result = null;
		
		try {
			if (Data != null)
			{
				Result = Data.getJSONObject(Idx);
			}else
			{
				Result = new JSONObject();
			}
		} catch (JSONException e) {
			Result = new JSONObject();
		}
		return Result;
	}
	
	public int GetJsonArrayInt(JSONArray Data,int Idx) 
	{
		int Result = 0;
		
		if (Data != null)
		{
			try {
				Result = Data.getInt(Idx);
			}catch(JSONException e)
			{
				Result = 0;
			}
		}
		return Result;
	}
	
	public String GetJsonStr(JSONObject Data,String KeyName)
	{
		String Result = "";
		
		if (Data != null)
		{
			if (Data != null)
			{
				try {
					Result = Data.getString(KeyName);
				}catch(JSONException e)
				{
					Result = "";
				}
			}
		}else
		{
			Result = "";
		}
		return Result;
	}
	
	public int GetJsonInt(JSONObject Data,String Key) 
	{
		int Result = 0;
		if (Data != null)
		{
			try {
				Result = Data.getInt(Key);
			}catch(JSONException e)
			{
				Result = 0;
			}
		}
		return Result;
	}
	
	public void SetJsonInt(JSONObject Data,String Key,int Value) 
	{
		try {
			Data.put(Key, Value);
		} catch (JSONException e) {
		}
	}
	
	public long GetJsonLong(JSONObject Data,String Key) 
	{
		long Result = 0;
		if (Data != null)
		{
			try {
				Result = Data.getLong(Key);
			}catch(JSONException e)
			{
				Result = 0;
			}
		}
		return Result;
	}
	
	public double GetJsonDouble(JSONObject Data,String Key) 
	{
		double Result = 0;
		if (Data != null)
		{
			try {
				Result = Data.getDouble(Key);
			}catch(JSONException e)
			{
				Result = 0;
			}
		}
		return Result;
	}
	
	public Boolean IsJsonInt(JSONObject Data,String KeyName)
	{
		boolean Result = false;
		try {
			if (Data !=  null)
			{
				Data.getInt(KeyName);
				Result = true;
			}else
			{
				Result = false;
			}
		}catch(JSONException e)
		{
			Result = false;
		}
		return Result;
	}
	
	public Boolean JsonAdd(JSONObject Data,String KeyName,Object Value)
	{
		boolean Result = false;
		try {
			Data.put(KeyName, Value);
			Result = true;
		} catch (JSONException e) {
			Result = false;
		}
		return Result;
	}
}
