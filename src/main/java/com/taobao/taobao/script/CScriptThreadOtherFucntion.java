package com.taobao.taobao.script;

import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.taobao.script.ScriptPlugin.ShellUtil;
import com.taobao.taobao.script.ScriptPlugin.jsonUtil;
import com.taobao.taobao.service.FloatingViewService;
import com.topjohnwu.superuser.Shell;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class CScriptThreadOtherFucntion extends DThreadClass
{
  public jsonUtil Cjson=new jsonUtil();
  public ShellUtil ShellUtil=new ShellUtil();
  public FloatingViewService OFloatingUI = null;
  public void ChmodEx(String filepath, String powercode)
  {
    String cmd="chmod " + powercode + " " + filepath;
    Execute(cmd);
  }

  public List<String> Execute(String szCmd)
  {
    return Shell.Sync.su(szCmd);
  }

  public Boolean IsModuleExist(int procid, String moduleName)
  {
    // single quotes are escaped so the name stays inside the quoted grep pattern
    String cmd="cat /proc/"+Integer.toString(procid)+"/maps | grep '"+String.valueOf(moduleName).replace("'", "'\\''")+"'";
    List<String> result= Execute(cmd);
    if (result.size() > 0)
    {
      for(String rst : result)
      {
        if (rst != null && moduleName != null && rst.indexOf(moduleName) >= 0)
        {
          TracePrint("result.successMsg:"+ rst);
          return true;
        }
      }
    }
    return false;
  }

  public int TryParseInt(String str)
  {
    int t=-1;
    try
    {
      t = Integer.parseInt(str);
    }
    catch (NumberFormatException e)
    {
    }
    return t;
  }

  public String GetUIXml()
  {
    TracePrint("開始 GetUIXml");
    String cmd="uiautomator dump /data/local/window_dump.xml";
    Execute(cmd);
    ChmodEx("/data/local/window_dump.xml", "777");
    TracePrint("完成 GetUIXml");
    return ReadDumpXml("/data/local/window_dump.xml");
  }

  public String ReadDumpXml(String filename)
  {
    StringBuffer sb = new StringBuffer("");
    try
    {
      FileInputStream fInputStream = new FileInputStream(filename);
      InputStreamReader inputStreamReader = new InputStreamReader(fInputStream);
      BufferedReader reader = new BufferedReader(inputStreamReader);
      String line = reader.readLine();
      while (line != null)
      {
        sb.append(line);
        line = reader.readLine();
      }
      inputStreamReader.close();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return sb.toString();
  }

  // flattens every <node> into (node index, attribute name, quoted attribute value) rows
  public List<OutPutIntString> XmlToTable(String src)
  {
    List<OutPutIntString> result = new ArrayList<>();
    result.clear();
    Matcher nodeMatcher=Pattern.compile("<node([^>]+?)/?>").matcher(src);
    int index=1;
    while (nodeMatcher.find())
    {
      String str=nodeMatcher.group(1);
      Matcher attrMatcher=Pattern.compile("([^ ]+)=(\"[^\"]*\")").matcher(str);
      while (attrMatcher.find())
      {
        OutPutIntString p=new OutPutIntString();
        p.Index=index;
        String[] arr = attrMatcher.group().split("=", 2);
        if (arr.length > 1)
        {
          p.Str1=arr[0];
          p.Str2=arr[1];
        }
        result.add(p);
      }
      index++;
    }
    return result;
  }

  public String FindXmlKey(String src, String key, String value, String findkey)
  {
    String result="";
    List<OutPutIntString> data = XmlToTable(src);
    if (data.size() > 0)
    {
      for(OutPutIntString pistr : data)
      {
        if ((pistr.Str1.equals(key))&&(pistr.Str2.equals("\""+value+"\"")))
        {
          for(OutPutIntString subpistr : data)
          {
            if ((subpistr.Index==pistr.Index)&&(subpistr.Str1.equals(findkey)))
            {
              result = subpistr.Str2.replace("\"", "");
              break;
            }
          }
        }
      }
    }
    return result;
  }

  public List<String> FindXmlKeyA(String src, String key, String value, String findkey)
  {
    List<String> result=new ArrayList<String>();
    List<OutPutIntString> data = XmlToTable(src);
    if (data.size() > 0)
    {
      for(OutPutIntString pistr : data)
      {
        if ((pistr.Str1.equals(key))&&(pistr.Str2.equals("\""+value+"\"")))
        {
          for(OutPutIntString subpistr : data)
          {
            if ((subpistr.Index==pistr.Index)&&(subpistr.Str1.equals(findkey)))
            {
              result.add(subpistr.Str2.replace("\"", ""));
            }
          }
        }
      }
    }
    return result;
  }

  // parses bounds like "[left,top][right,bottom]" and returns the centre
  public Point GetPointFromUI(String rst)
  {
    Point result = new Point();
    int top = -1;
    int left = -1;
    int right = -1;
    int bottom = -1;
    if (rst != "")
    {
      String[] arr = rst.split("]\\[");
      if (arr.length > 0)
      {
        String[] arr1 = arr[0].split(",");
        if (arr1.length > 0)
        {
          left = TryParseInt(arr1[0].replace("[", ""));
          top = TryParseInt(arr1[1]);
        }
        arr1 = arr[1].split(",");
        if (arr1.length > 0)
        {
          right = TryParseInt(arr1[0]);
          bottom = TryParseInt(arr1[1].replace("]", ""));
        }
      }
    }
    result.x = ((left + right) / 2);
    result.y = ((top + bottom) / 2);
    return result;
  }

  public Point GetButtonPos(String btnid)
  {
    Point result = new Point();
    String rel = "";
    result.x = -1;
    result.y = -1;
    String rst = GetUIXml();
    rel = FindXmlKey(rst, "resource-id", btnid, "bounds");
    if (rel != "")
    {
      return GetPointFromUI(rel);
    }
    return result;
  }

  public static String getDeviceName()
  {
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    if (model.startsWith(manufacturer))
    {
      return capitalizeWords(model);
    }
    return capitalizeWords(manufacturer) + " " + model;
  }

  private static String capitalizeWords(String source)
  {
    if (TextUtils.isEmpty(source)) {
      return source;
    }
    char[] arr = source.toCharArray();
    boolean capitalizeNext = true;
    StringBuilder phrase = new StringBuilder();
    char[] chars = arr; int length = arr.length;
    for (int i = 0; i < length; i++)
    {
      char c = chars[i];
      if ((capitalizeNext) && (Character.isLetter(c)))
      {
        phrase.append(Character.toUpperCase(c));
        capitalizeNext = false;
      }
      else {
        if (Character.isWhitespace(c)) {
          capitalizeNext = true;
        }
        phrase.append(c);
      }
    }
    return phrase.toString();
  }

  public String Printf(String format, String arg)
  {
    return String.format(format, arg);
  }

  public String Printf(String format, String arg1, String arg2)
  {
    return String.format(format, arg1, arg2);
  }

  public String IntToStr(int value) {
    return Integer.toString(value);
  }

  public String CStr(int value)
  {
    return Integer.toString(value);
  }

  public String CStr(double value)
  {
    return Double.toString(value);
  }

  public int CLNG(String string)
  {
    int result = 0;
    try
    {
      result = Integer.parseInt(string);
    }
    catch (NumberFormatException e)
    {
      result = 0;
    }
    return result;
  }

  public double Round(double val, int scale)
  {
    double result = 0.0D;
    try
    {
      result = round(val, scale);
    }
    catch (NumberFormatException e)
    {
      result = 0.0D;
    }
    return result;
  }

  public double CDbl(String string)
  {
    double result = 0.0D;
    try
    {
      result = Double.parseDouble(string);
    }
    catch (NumberFormatException e)
    {
      result = 0.0D;
    }
    return result;
  }

  public int CLng(String string)
  {
    int result = 0;
    try
    {
      result = Integer.parseInt(string);
    }
    catch (NumberFormatException e)
    {
      result = 0;
    }
    return result;
  }

  public double Abs(double value)
  {
    return Math.abs(value);
  }

  public double Sqr(double value)
  {
    return Math.sqrt(value);
  }

  public int Val(String str)
  {
    int result = 0;
    try
    {
      result = Integer.parseInt(str);
    }
    catch (NumberFormatException e)
    {
      result = 0;
    }
    return result;
  }

  public int CInt(double value)
  {
    int result = (int) Math.round(value);
    return result;
  }

  public boolean IsArray(boolean[] array)
  {
    return (array != null) && ((array instanceof boolean[]));
  }

  public boolean IsArray(Object[] array)
  {
    return array != null;
  }

  public void TracePrint(String str)
  {

  }

  // 1-based position of b in a, searching from pos; 0 when not found
  public int InStr(int pos,String a,String b)
  {
    int result=0;
    if ((a==null) || (pos>a.length()) || a.length()==0)
    {
      return 0;
    }
    if (pos>0)
    {
      int p=a.indexOf(b,pos-1);
      result=p+1;
    }
    return result;
  }

  public String LCase(String a)
  {
    return a.toLowerCase();
  }

  public String Replace(String src,String findstr,String replacestr)
  {
    return src.replace(findstr,replacestr);
  }

  public String Mid(String a,int startpos,int length)
  {
    String result="";
    if ((startpos>0) && ((startpos-1)<a.length()))
    {
      int p=startpos-1;
      if ((p+length)<a.length())
      {
        return a.substring(p,p+length);
      }
      else
      {
        return a.substring(p);
      }
    }
    return result;
  }

  public String Left(String a,int count)
  {
    if (count<a.length())
    {
      return a.substring(0,count);
    }
    else
    {
      return a;
    }
  }

  public int Len(String a)
  {
    return a.length();
  }

  public String Right(String a,int count)
  {
    if (count<a.length())
    {
      return a.substring(a.length()-count);
    }
    else
    {
      return a;
    }
  }
   public static String EncodeMD5(String strSrc) {
    try {
     String rst="";
     MessageDigest md = MessageDigest.getInstance("MD5");
     md.update(strSrc.getBytes(java.nio.charset.StandardCharsets.UTF_8));
     BigInteger bi = new BigInteger(1, md.digest());
     rst=bi.toString(16);
     while (rst.length() < 32) rst = "0" + rst;
     return rst;
    } catch (NoSuchAlgorithmException e) {
     e.printStackTrace();
    }
    return null;
   }

  private static HttpClient createHttpClient()
  {
    BasicHttpParams params = new BasicHttpParams();
    HttpConnectionParams.setConnectionTimeout(params, 15000);
    HttpConnectionParams.setSoTimeout(params, 15000);
    HttpConnectionParams.setTcpNoDelay(params, true);
    HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
    HttpProtocolParams.setContentCharset(params, "UTF-8");
    HttpProtocolParams.setUseExpectContinue(params, true);
    return new DefaultHttpClient(params);
  }

  public String HttpGet(String url_path)
  {
    String result = null;
    HttpGet httpRequest = new HttpGet(url_path);
    httpRequest.addHeader("Connection", "Keep-Alive");
    try
    {
      HttpClient httpClient = createHttpClient();
      HttpResponse httpResp = httpClient.execute(httpRequest);
      HttpEntity httpEntity = httpResp.getEntity();
      int state = httpResp.getStatusLine().getStatusCode();
      if (httpEntity != null)
      {
        InputStream inputstream = httpEntity.getContent();
        result = convertStreamToString(inputstream);
        StringBuilder logText = new StringBuilder("请求状态码:").append(state).append("\n请求结果:\n").append(result);
        inputstream.close();
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return result;
  }

  public void useHttpClientPost(String url, List<NameValuePair> params)
  {
    HttpPost httpRequest = new HttpPost(url);
    httpRequest.addHeader("Connection", "Keep-Alive");
    try
    {
      HttpClient httpClient = createHttpClient();
      httpRequest.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
      httpRequest.addHeader("Content-type", "application/x-www-form-urlencoded; charset=utf-8");
      httpRequest.setHeader("Accept", "application/json");
      HttpResponse httpResp = httpClient.execute(httpRequest);
      HttpEntity httpEntity = httpResp.getEntity();
      int state = httpResp.getStatusLine().getStatusCode();
      if (httpEntity != null)
      {
        InputStream content = httpEntity.getContent();
        String body = convertStreamToString(content);
        StringBuilder logText = new StringBuilder("请求状态码:").append(state).append("\n请求结果:\n").append(body);
        content.close();
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  public String GetURLByProxy(String url_path, String ip, int port, String username, String password)
  {
    String result = null;
    HttpGet httpRequest = new HttpGet(url_path);
    httpRequest.addHeader("Connection", "Keep-Alive");
    try
    {
      BasicHttpParams params = new BasicHttpParams();
      HttpConnectionParams.setConnectionTimeout(params, 15000);
      HttpConnectionParams.setSoTimeout(params, 15000);
      HttpConnectionParams.setTcpNoDelay(params, true);
      HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
      HttpProtocolParams.setContentCharset(params, "UTF-8");
      HttpProtocolParams.setUseExpectContinue(params, true);
      DefaultHttpClient httpClient = new DefaultHttpClient(params);
      HttpHost proxy = new HttpHost(ip, port, "http");
      httpClient.getParams().setParameter("http.route.default-proxy", proxy);
      httpClient.getCredentialsProvider().setCredentials(
              new AuthScope(ip, port),
              new UsernamePasswordCredentials(username, password));
      HttpResponse httpResp = httpClient.execute(httpRequest);
      HttpEntity httpEntity = httpResp.getEntity();
      int state = httpResp.getStatusLine().getStatusCode();
      if (httpEntity != null)
      {
        InputStream inputstream = httpEntity.getContent();
        result = convertStreamToString(inputstream);
        StringBuilder logText = new StringBuilder("请求状态码:").append(state).append("\n请求结果:\n").append(result);
        inputstream.close();
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return result;
  }

  public String convertStreamToString(InputStream inputStream) throws IOException
  {
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    StringBuffer buffer = new StringBuffer();
    while (true)
    {
      String str = reader.readLine();
      if (str == null)
        break;
      buffer.append(str + "\n");
    }
    return buffer.toString();
  }

  public JSONObject TryDecodeJson(String src)
  {
    return this.Cjson.TryDecode(src);
  }

  public JSONObject GetJsonObject(JSONObject src, String key)
  {
    return this.Cjson.GetJsonObject(src, key);
  }

  public JSONArray GetJsonArray(JSONObject src, String key)
  {
    return this.Cjson.GetJsonArray(src, key);
  }

  public JSONObject GetJsonArrayItem(JSONArray src, int index)
  {
    return this.Cjson.GetJsonArrayItem(src, index);
  }

  public int GetJsonArrayInt(JSONArray src, int index)
  {
    return this.Cjson.GetJsonArrayInt(src, index);
  }

  public String GetJsonStr(JSONObject src, String key)
  {
    return this.Cjson.GetJsonStr(src, key);
  }

  public  double GetJsonDouble(JSONObject src, String key)
  {
    return this.Cjson.GetJsonDouble(src, key);
  }

  public void SetJsonInt(JSONObject src, String key, int a)
  {
    this.Cjson.SetJsonInt(src, key, a);
  }

  public int GetJsonInt(JSONObject src, String key)
  {
    return this.Cjson.GetJsonInt(src, key);
  }

  public  long GetJsonLong(JSONObject src, String key)
  {
    return this.Cjson.GetJsonLong(src, key);
  }

  public  Boolean IsJsonInt(JSONObject src, String key)
  {
    return this.Cjson.IsJsonInt(src, key);
  }

  public static double round(double value, int scale)
  {
    return new BigDecimal(value).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
  }

  public String CSTR(Object obj)
  {
    if (obj instanceof Long) {
      return Long.toString(((Long)obj).longValue());
    }
    if (obj instanceof Integer) {
      return CStr(((Integer)obj).intValue());
    }
    if (obj instanceof Double) {
      return Double.toString(((Double)obj).doubleValue());
    }
    if (obj instanceof Boolean) {
      return Boolean.toString(((Boolean)obj).booleanValue());
    }
    if (obj instanceof String) {
      return (String)obj;
    }
    return "";
  }

  public void SetClipText(String text) {
    if (OFloatingUI != null)
    {
      Message message = new Message();
      message.what = 5;
      message.obj = text;

      OFloatingUI.handler.sendMessage(message);
    }
  }
  // Monday = 1 ... Sunday = 7, in GMT+8
  public static int GetTodayWeekDay()
  {
    Calendar cal = Calendar.getInstance();
    TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
    cal.setTimeZone(timeZone);

    String week_index = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
    int week = 0;
    if("1".equals(week_index)){
      week = 7;
    }else if("2".equals(week_index)){
      week = 1;
    }else if("3".equals(week_index)){
      week = 2;
    }else if("4".equals(week_index)){
      week = 3;
    }else if("5".equals(week_index)){
      week = 4;
    }else if("6".equals(week_index)){
      week = 5;
    }else if("7".equals(week_index)){
      week = 6;
    }
    return week;
  }

  public class Point
  {
    public int x;
    public int y;

    public Point()
    {
      this.x = -1;
      this.y = -1;
    }
  }

  public class OutPutIntString
  {
    public int Index;
    public String Str1;
    public String Str2;
  }
}
