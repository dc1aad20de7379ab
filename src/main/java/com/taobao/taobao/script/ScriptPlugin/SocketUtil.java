package com.taobao.taobao.script.ScriptPlugin;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketUtil {
	private int port;

	public void SetPort(int Port)
	{
		port = Port;
	}
	
	public int GetPort()
	{
		return port;
	}

	public static final int BUFFER_SIZE = 8192;
	
	public String SendAndRecv(int Port,String sendStr) {
		 char[] reply = new char[BUFFER_SIZE];
		 Socket socket = null;
         BufferedWriter bw  = null;
         BufferedReader br = null;
         InetAddress addr = null;
         String Revc = null;
         try {
        	 addr = InetAddress.getByName("127.0.0.1");
             socket = new Socket();
             socket.setSoTimeout(10000);
             InetSocketAddress socketAddr = new InetSocketAddress(addr,Port);
             socket.connect(socketAddr, 10000);

             bw = new BufferedWriter(
                 new OutputStreamWriter(socket.getOutputStream()));
             bw.write(sendStr);
             bw.flush();

             br  = new BufferedReader(
                 new InputStreamReader(socket.getInputStream()));
             long LastTime = Time();
             int count = 0;
             while (socket.isConnected())
             {
            	 if (br.ready())
            	 {
            		 while((count = br.read(reply)) != -1)
	                 {
            			 if (Revc == null)
            			 {
                            Revc = (new String(reply)).substring(0, count);
            			 }else
            			 {
            				Revc += (new String(reply)).substring(0, count);
            			 }
	                 }
            		 LastTime = Time();
            		 
            		 if (Revc != null)
            		 {
            			 break;
            		 }else
            		 {
            			 continue;
            		 }
            	 }else
            	 {
            		 Thread.sleep(1);
            		 if (Time() - LastTime > 1)
            		 {
            			 break;
            		 }
            	 }
             }

             bw.close();
             br.close();
             socket.close();
         } catch (Exception e) {
         	e.printStackTrace();
 			Log.e("text", "Socket連線=" + e.toString());
         }

         try {
             if (socket != null) {
                 socket.close();
                 socket = null;
             }
         } catch (Exception e) {
             e.printStackTrace();
 			Log.e("text", "[+]Socket斷開連線="+e.toString());
         }


		return Revc;
	}
	
	public String TeamSendAndRecv(String IP,int Port,String sendStr) {
		 char[] reply = new char[BUFFER_SIZE];
		 Socket socket = null;
        BufferedWriter bw  = null;
        BufferedReader br = null;
        InetAddress addr = null;
        String Revc = null;
        try {
       	 addr = InetAddress.getByName(IP);
            socket = new Socket();
            socket.setSoTimeout(5000);
            InetSocketAddress socketAddr = new InetSocketAddress(addr,Port);
            socket.connect(socketAddr, 10000);

            bw = new BufferedWriter(
                new OutputStreamWriter(socket.getOutputStream()));
            bw.write(sendStr);
            bw.flush();

            br  = new BufferedReader(
                new InputStreamReader(socket.getInputStream()));
            long LastTime = Time();
            int count = 0;
            while (socket.isConnected())
            {
           	 if (br.ready())
           	 {
           		 while((count = br.read(reply)) != -1)
	                 {
           			 if (Revc == null)
           			 {
                           Revc = (new String(reply)).substring(0, count);
           			 }else
           			 {
           				Revc += (new String(reply)).substring(0, count);
           			 }
	                 }
           		 LastTime = Time();
           		 
           		 if (Revc != null)
           		 {
           			 break;
           		 }else
           		 {
           			 continue;
           		 }
           	 }else
           	 {
           		 Thread.sleep(1);
           		 if (Time() - LastTime > 5)
           		 {
           			 break;
           		 }
           	 }
            }

            bw.close();
            br.close();
            socket.close();
        } catch (Exception e) {
        	e.printStackTrace();
			Log.e("text", "Socket連線=" + e.toString());
        }

        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
			Log.e("text", "[+]Socket斷開連線="+e.toString());
        }


		return Revc;
	}
	
	public String TeamSendAndRecv2(String IP,int Port, byte[] sendStr) {
		 char[] reply = new char[BUFFER_SIZE];
		 Socket socket = null;
        BufferedReader br = null;
        InetAddress addr = null;
        String Revc = null;
        try {
       	 addr = InetAddress.getByName(IP);
            socket = new Socket();
            socket.setSoTimeout(5000);
            InetSocketAddress socketAddr = new InetSocketAddress(addr,Port);
            socket.connect(socketAddr, 10000);

            socket.getOutputStream().write(sendStr);
            socket.getOutputStream().flush();

            br  = new BufferedReader(
                new InputStreamReader(socket.getInputStream()));
            long LastTime = Time();
            int count = 0;
            while (socket.isConnected())
            {
           	 if (br.ready())
           	 {
           		 while((count = br.read(reply)) != -1)
	                 {
           			 if (Revc == null)
           			 {
                           Revc = (new String(reply)).substring(0, count);
           			 }else
           			 {
           				Revc += (new String(reply)).substring(0, count);
           			 }
	                 }
           		 LastTime = Time();
           		 
           		 if (Revc != null)
           		 {
           			 break;
           		 }else
           		 {
           			 continue;
           		 }
           	 }else
           	 {
           		 Thread.sleep(1);
           		 if (Time() - LastTime > 5)
           		 {
           			 break;
           		 }
           	 }
            }

            br.close();
            socket.close();
        } catch (Exception e) {
        	e.printStackTrace();
			Log.e("text", "Socket連線=" + e.toString());
        }

        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
			Log.e("text", "[+]Socket斷開連線="+e.toString());
        }


		return Revc;
	}
	
	public String MakeCode_old(String RawStr,int[] key)
	{
		String TempRawStr = RawStr;
		String Revc = "";
		for (int x=0;x < TempRawStr.length();x++)
		{
			Revc += Character.toString((char)(TempRawStr.charAt(x) ^ key[x % 5]));
		}
		return Revc;
	}
	
	public String MakeCode(String RawStr,int[] key)
	{
		byte[] Data = RawStr.getBytes();
		for (int x=0;x < Data.length;x++)
		{
			Data[x] = (byte) (Data[x] ^ key[x % 5]);
		}
		try {
			return new String(Data,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			return new String(Data);
		 }
	}
	
	public String ByteArrToStr(byte[] RawData)
	{
		try {
			return new String(RawData,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			return new String(RawData);
		 }
	}
	
	public byte[] FullMakeCode(String RawStr,int[] key)
	{
		byte[] Encoded = null;
		byte[] Data = RawStr.getBytes();
		for (int x=0;x < Data.length;x++)
		{
			Data[x] = (byte) (Data[x] ^ key[x % 5]);
		}
		Encoded = AddStrToByteArray(Data,"--end--");
		return Encoded;
	}
	
	 public byte[] AddStrToByteArray(byte[] HeadData,String AppendStr) {
         byte[] New = AppendStr.getBytes();
         byte[] Combined = new byte[HeadData.length + New.length];
         System.arraycopy(HeadData, 0, Combined, 0, HeadData.length);
         System.arraycopy(New, 0, Combined, HeadData.length, New.length);
         return Combined;
     }
	
	public long Time()
	{
		return (System.currentTimeMillis() / 1000);
	}
}
