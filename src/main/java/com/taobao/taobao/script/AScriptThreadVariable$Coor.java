package com.taobao.taobao.script;

public class AScriptThreadVariable$Coor
{
  final AScriptThreadVariable owner;
  public int x = 0;
  public int y = 0;

  AScriptThreadVariable$Coor(AScriptThreadVariable variable, int x, int y, byte unused) {
    this(variable, x, y);
  }

  private AScriptThreadVariable$Coor(AScriptThreadVariable variable, int x, int y) {
    this.owner = variable;
    this.x = x;
    this.y = y;
  }
}
