package com.taobao.taobao.script.ScriptPlugin;

import android.view.KeyEvent;

import com.taobao.taobao.script.ZScriptThread$ScriptMain;

import java.util.Random;

public class TouchUtilLib
{
	public ZScriptThread$ScriptMain ParentThread = null;
	public int IsVerticalPhone = 0;
	public boolean IsTapLastPage = false;
	public boolean IsQuit = false;

	int lastPageTapCount = 0;
	public boolean IsLastTapLastPage = false;
	public boolean IsLastQuit = false;
	public int LastClickPosX = 0;
	public int LastClickPosY = 0;
	public int LastClickPosCount = 0;

	public void SetCloudPhone(int IsVerticalPhone)
	{
		if (IsVerticalPhone == 1)
		{
			this.IsVerticalPhone = 1;
		}else
		{
			this.IsVerticalPhone = 0;
		}
	}

	public void TapEx(int PointX,int PointY) throws InterruptedException
	{
		int NewPointX = 0;
		int NewPointY = 0;
		if (IsVerticalPhone == 1)
		{
			NewPointX = 720 - PointY;
			NewPointY = PointX;
		}else
		{
			NewPointX = PointX;
			NewPointY = PointY;
		}


		if (LastClickPosX == PointX && LastClickPosY == PointY)
		{
			LastClickPosCount++;
		}else
		{
			LastClickPosCount = 0;
		}

		LastClickPosX = PointX;
		LastClickPosY = PointY;

		if (LastClickPosCount > 50) {
			ParentThread.LogEx("", "Repeat Click Same Pos");
			ParentThread.LogEx("Tap Last Page", "Tap Last Page");
			ParentThread.KeyPress(KeyEvent.KEYCODE_BACK);
			ParentThread.Delay(1500);
			ParentThread.KeyPress(KeyEvent.KEYCODE_HOME);
			ParentThread.Delay(1500);
			lastPageTapCount = 0;
			LastClickPosCount = 0;
		}
		
		Random rand = new Random();
		int NewX = 0 + (rand.nextInt(3));
		int NewY = 0 + (rand.nextInt(3));
	
		String TT = Integer.toString((NewPointX + (NewX)));
		LogD("TapEx","[+]" + TT
				+ "," + Integer.toString((NewPointY + (NewY))));

		
		ParentThread.tapEx((NewPointX + (NewX)),(NewPointY + (NewY)));

		if (PointX < 100 && PointY < 60)
		{
			IsTapLastPage = true;
		}else  if (PointX < 1200 && PointY < 60)
		{
			IsTapLastPage = false;
			IsQuit = true;
		}else
		{
			IsTapLastPage = false;
			IsQuit = false;
		}

		if (IsTapLastPage)
		{
			if (IsLastTapLastPage)
			{
				lastPageTapCount++;
			}
			if (lastPageTapCount > 10) 
			{
				ParentThread.KeyPress(KeyEvent.KEYCODE_HOME);
				lastPageTapCount = 0;
				ParentThread.LogEx("Tap Last Page", "Tap Last Page");
			}
			IsLastTapLastPage = true;
		} else  if (IsQuit) {
			if (IsLastQuit)
			{
				lastPageTapCount++;
			}
			if (lastPageTapCount > 10) {
				ParentThread.KeyPress(KeyEvent.KEYCODE_HOME);
				lastPageTapCount = 0;
				ParentThread.LogEx("Tap Last Page", "Tap Last Page");
			}
			IsLastQuit = true;
		} else
			{
			IsLastTapLastPage = false;
			IsLastQuit = false;
			lastPageTapCount = 0;
		}
	}

	public void SlowSwipeEx(int PointX,int PointY,int PointX2,int PointY2,int SleepTime2) throws InterruptedException 
	{
		int NewPointX = 0;
		int NewPointY = 0;
		int NewPoint2X = 0;
		int NewPoint2Y = 0;
		if (IsVerticalPhone == 1)
		{
			NewPointX = 720 - PointY;
			NewPointY = PointX;
			NewPoint2X = 720 - PointY2;
			NewPoint2Y = PointX2;
		}else
		{
			NewPointX = PointX;
			NewPointY = PointY;
			NewPoint2X = PointX2;
			NewPoint2Y = PointY2;
		}

		ParentThread.TouchDown(NewPointX,NewPointY);
		ParentThread.Delay(200);
		ParentThread.TouchMove(NewPoint2X,NewPoint2Y);
		
		ParentThread.Delay(SleepTime2);
		ParentThread.TouchUp();
	}

	public void SwipeEx(int PointX,int PointY,int PointX2,int PointY2,int SleepTime2) throws InterruptedException 
	{
		int NewPointX = 0;
		int NewPointY = 0;
		int NewPoint2X = 0;
		int NewPoint2Y = 0;
		if (IsVerticalPhone == 1)
		{
			NewPointX = 720 - PointY;
			NewPointY = PointX;
			NewPoint2X = 720 - PointY2;
			NewPoint2Y = PointX2;
		}else
		{
			NewPointX = PointX;
			NewPointY = PointY;
			NewPoint2X = PointX2;
			NewPoint2Y = PointY2;
		}

		ParentThread.TouchDown(NewPointX,NewPointY);
		ParentThread.TouchMove(NewPoint2X,NewPoint2Y);
		ParentThread.Delay(SleepTime2);
		ParentThread.TouchUp();
	}

	public void TouchDownEx(int PointX,int PointY,int Pointer) 
	{
		int NewPointX = 0;
		int NewPointY = 0;
		if (IsVerticalPhone == 1)
		{
			NewPointX = 720 - PointY;
			NewPointY = PointX;
		}else
		{
			NewPointX = PointX;
			NewPointY = PointY;
		}
		ParentThread.TouchDown(NewPointX,NewPointY);
	}

	public void TouchMoveEx(int PointX,int PointY,int Pointer) 
	{
		int NewPointX = 0;
		int NewPointY = 0;
		if (IsVerticalPhone == 1)
		{
			NewPointX = 720 - PointY;
			NewPointY = PointX;
		}else
		{
			NewPointX = PointX;
			NewPointY = PointY;
		}
		ParentThread.TouchMove(NewPointX,NewPointY);
	}

	public void TouchMoveEx2(int PointX,int PointY,int Pointer,int Delay) throws InterruptedException 
	{
		int NewPointX = 0;
		int NewPointY = 0;
		if (IsVerticalPhone == 1)
		{
			NewPointX = 720 - PointY;
			NewPointY = PointX;
		}else
		{
			NewPointX = PointX;
			NewPointY = PointY;
		}
		ParentThread.TouchMove(NewPointX,NewPointY);
		ParentThread.Delay(Delay);
	}
	
	public void LogD(String Tag,String Mes) {
	}
}
