package com.taobao.taobao.script;

public class CScriptThreadOtherFucntion$OutPutIntString
{
  public int Index;
  public String Str1;
  public String Str2;
  final CScriptThreadOtherFucntion owner;

  public CScriptThreadOtherFucntion$OutPutIntString(CScriptThreadOtherFucntion function)
  {
    this.owner = function;
  }
}
