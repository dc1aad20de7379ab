package com.taobao.taobao.script.ScriptPlugin;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtilLib {
	public long GetTodayTime()
	{
		DateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		Date GetDate = new Date();
		String NewDate = format.format(GetDate) + " 00:00:00";
		
		DateFormat f = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		try {
			Date d = f.parse(NewDate);
			return (d.getTime() / 1000);
		} catch (ParseException e) {
			return (GetDate.getTime() / 1000);
		}
	}
	
	// Current time shifted by eight hours
	public long GetCurrentTime()
	{
		return Time() + 28800;
	}
	
	public long GetTodayTime2()
	{
		long Now = GetCurrentTime();
		long Remainder = Now % 86400;
		return Now - Remainder;
	}
	
	public long Time()
	{
		return (System.currentTimeMillis() / 1000);
	}
	
	public boolean IsBetweenTime(long StartSec,long LenSec)
	{
		long StartTimeS = StartSec;
		long EndTimeS = LenSec;
		long TodayTimeS = GetTodayTime();
		long NowTimeS = Time();
		long TimeS1 = TodayTimeS + StartTimeS;
		long TimeS2 = TimeS1 + EndTimeS;
		if (NowTimeS >= TimeS1 && NowTimeS < TimeS2)
		{
			return true;
		}
		
		TimeS1 = AddDay(TimeS1,-1);
		TimeS2 = AddDay(TimeS2,-1);
		if (NowTimeS >= TimeS1 && NowTimeS < TimeS2)
		{
			return true;
		}
		
		return false;
	}
	
	
	public long AddDay(long TimeS,long Add)
	{
		return TimeS + ((60 * 60 * 24) * Add);
	}
	
	public long AddHour(long TimeS,long Add)
	{
		return TimeS + ((60 * 60) * Add);
	}
	
	public long AddMinute(long TimeS,long Add)
	{
		return TimeS + ((60) * Add);
	}
	
	public long AddSecond(long TimeS,long Add)
	{
		return TimeS + Add;
	}
}
