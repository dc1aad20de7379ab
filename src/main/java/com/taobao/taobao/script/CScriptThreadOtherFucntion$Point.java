package com.taobao.taobao.script;

public class CScriptThreadOtherFucntion$Point
{
  public int x;
  public int y;
  final CScriptThreadOtherFucntion owner;

  public CScriptThreadOtherFucntion$Point(CScriptThreadOtherFucntion function)
  {
    this.owner = function;
    this.x = -1;
    this.y = -1;
  }
}
