package com.taobao.taobao.script.ScriptPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class IOSaveReadUtil
{
	public void SaveFile(String DirtoryPath,String FileName,String DataStr)
	{
		 File path = new File(DirtoryPath);
		 if (!path.exists())
		 {
			 path.mkdirs();
		 }
		 try
		 {
			 File LuaFile = new File(path,FileName);
			 FileWriter fw = new FileWriter(LuaFile);
			 fw.write(DataStr);
			 fw.flush();
			 fw.close();
		 }catch(Exception e)
		 {
			 e.printStackTrace();
		 }
	}
	
	public void AppendFile(String DirtoryPath,String FileName,String DataStr)
	{
		 File path = new File(DirtoryPath);
		 if (!path.exists())
		 {
			 path.mkdirs();
		 }
		 try
		 {
			 File LuaFile = new File(path,FileName);
			 FileWriter fw = new FileWriter(LuaFile, true);
			 fw.append(DataStr);
			 fw.flush();
			 fw.close();
		 }catch(Exception e)
		 {
			 e.printStackTrace();
		 }
	}
	
	public String ReadFile(String FilePath)
	{
		StringBuilder sb = new StringBuilder();
		File path = new File(FilePath);
		String line;
		if (!path.exists())
		{
			return null;
		}
		try
		{
			BufferedReader TempFileReader = new BufferedReader(new FileReader(path));
			while(true)
			{
				line = TempFileReader.readLine();
				if (line == null)
					break;
				sb.append(line).append('\n');
			}
			TempFileReader.close();
			return sb.toString();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
