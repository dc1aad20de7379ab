package com.taobao.taobao.script;

import com.mirelin.sdk.preference.SettingPreference;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads every user option once, when the object is built. Java runs field initializers top to
 * bottom, so the fields holding ReconfigSet1, ReconfigSet2 and AddAIPoint results must stay below
 * every field those methods read. Any field with an initializer placed below one of those calls
 * would overwrite what the call had just set.
 */
public class BScriptThreadSetting extends CScriptThreadOtherFucntion {
	//========================================
	//   用戶設定選項
	//========================================
	boolean 		checkBox1 = SettingPreference.getBoolean("checkBox1", false);
	String 			editText1 = SettingPreference.getString("editText1", "");
	int 			spinner1 = SettingPreference.getInt("spinner1", 0);
	boolean 		日服 = getBooleanSetting("\u65e5\u670d", false);
	boolean 		保留開關1 = false;
	boolean 		保留開關2 = false;
	/**
	 * The stored value is a zero-based list index; adding 1 makes the first entry 1.
	 */
	int 			中文化字體 = getIntSetting("\u4e2d\u6587\u5316\u5b57\u9ad4", 0) + 1;
	boolean 		保留開關3 = false;
	/**
	 * Trimmed and upper-cased so stray spaces or letter case in the entry do not change
	 * comparisons.
	 */
	String 			驗證碼 = getStringSetting("\u9a8c\u8bc1\u7801", "").trim().toUpperCase();
	int 			代理地區 = getIntSetting("\u4ee3\u7406\u5730\u5340", 0);
	boolean 		使用代理伺服器 = getBooleanSetting("\u4f7f\u7528\u4ee3\u7406\u4f3a\u670d\u5668", false);
	boolean 		保留開關4 = false;
	boolean 		自動完成事件後切換角色 = getBooleanSetting("\u81ea\u52d5\u5b8c\u6210\u4e8b\u4ef6\u5f8c\u5207\u63db\u89d2\u8272", false);
	boolean 		每日任務完成條件切換 = getBooleanSetting("\u6bcf\u65e5\u4efb\u52d9\u5b8c\u6210\u689d\u4ef6\u5207\u63db", false);
	boolean 		每日副本完成條件切換 = getBooleanSetting("\u6bcf\u65e5\u526f\u672c\u5b8c\u6210\u689d\u4ef6\u5207\u63db", false);
	boolean 		修煉之地完成條件切換 = getBooleanSetting("\u4fee\u7df4\u4e4b\u5730\u5b8c\u6210\u689d\u4ef6\u5207\u63db", false);
	boolean 		村莊副本完成條件切換 = getBooleanSetting("\u6751\u838a\u526f\u672c\u5b8c\u6210\u689d\u4ef6\u5207\u63db", false);
	boolean 		寵物飽食度0條件切換 = getBooleanSetting("\u5bf5\u7269\u98fd\u98df\u5ea60\u689d\u4ef6\u5207\u63db", false);
	boolean 		登入前自動保持VPN開啟 = getBooleanSetting("\u767b\u5165\u524d\u81ea\u52d5\u4fdd\u6301VPN\u958b\u555f", false);
	int 			VPN列表 = getIntSetting("VPN\u5217\u8868", 0);
	boolean 		自動登录 = getBooleanSetting("\u81ea\u52a8\u767b\u5f55", false);
	String 			登录账号 = getStringSetting("\u767b\u5f55\u8d26\u53f7", "");
	String 			登录密码 = getStringSetting("\u767b\u5f55\u5bc6\u7801", "");
	boolean 		登录伺服器開關 = getBooleanSetting("\u767b\u5f55\u4f3a\u670d\u5668\u958b\u95dc", false);
	int 			VPN登录列表 = getIntSetting("\u767b\u5f55\u4f3a\u670d\u5668", 0);
	/**
	 * The stored index is made one-based and kept as text, so index 0 becomes "1". ReconfigSet1
	 * clears the value "6" (index 5) to an empty string.
	 */
	String 			區域 = CSTR(getIntSetting("\u767b\u5f55\u5206\u5340", 0) + 1);
	int 			服務器 = getIntSetting("\u767b\u5f55\u7e3d\u4f3a\u670d\u5668", 0);
	String 			登录分服字母 = getStringSetting("\u767b\u5f55\u5206\u670d\u6578\u5b57", "0");
	String 			登录分服字母2 = "";
	int 			分服 = getIntSetting("\u767b\u5f55\u89d2\u8272", 0);
	int 			登录角色 = getIntSetting("\u767b\u5165\u65b9\u5f0f", 0);
	/**
	 * Unlike most neighbouring options, this one defaults to 1, not 0.
	 */
	int 			登入方式 = getIntSetting("\u5fa9\u6d3b\u65b9\u6cd5", 1);
	boolean 		自動合擊 = getBooleanSetting("\u81ea\u52d5\u5408\u64ca", false);
	boolean 		自動躲避怪物技能 = getBooleanSetting("\u81ea\u52d5\u8eb2\u907f\u602a\u7269\u6280\u80fd", false);
	boolean 		自動躲避等待中時檔格怪物 = getBooleanSetting("\u81ea\u52d5\u8eb2\u907f\u7b49\u5f85\u4e2d\u6642\u6a94\u683c\u602a\u7269", false);
	boolean 		自動守護靈技能 = getBooleanSetting("\u81ea\u52d5\u5b88\u8b77\u9748\u6280\u80fd", false);
	boolean 		自動點擊必殺技能 = getBooleanSetting("\u81ea\u52d5\u9ede\u64ca\u5fc5\u6bba\u6280\u80fd", false);
	boolean 		每日獎勞 = getBooleanSetting("\u6bcf\u65e5\u734e\u52f5", false);
	boolean 		洪門獎勞 = getBooleanSetting("\u6d2a\u9580\u734e\u52f5", false);
	boolean 		等級獎勞 = getBooleanSetting("\u7b49\u7d1a\u734e\u52f5", false);
	boolean 		休息獎勞 = getBooleanSetting("\u4f11\u606f\u734e\u52f5", false);
	int 			休息獎勞類型 = getIntSetting("\u4f11\u606f\u734e\u52f5\u985e\u578b", 0) + 1;
	boolean 		活動獎勞 = getBooleanSetting("\u6d3b\u52d5\u734e\u52f5", false);
	boolean 		挑戰獎勞 = getBooleanSetting("\u6311\u6230\u734e\u52f5", false);
	boolean 		門派獎勞 = getBooleanSetting("\u9580\u6d3e\u734e\u52f5", false);
	boolean 		圖鑑獎勞 = getBooleanSetting("\u5716\u9452\u734e\u52f5", false);
	boolean 		靈石加工 = getBooleanSetting("\u9748\u77f3\u52a0\u5de5", false);
	boolean 		領取信件 = getBooleanSetting("\u9818\u53d6\u4fe1\u4ef6", false);
	boolean 		自動每日任務 = getBooleanSetting("\u81ea\u52d5\u6bcf\u65e5\u4efb\u52d9", false);
	int 			領獎檢查頻率 = getIntSetting("\u9818\u734e\u6aa2\u67e5\u983b\u7387", 0);
	/**
	 * Interval in seconds: the index picks a 10-minute step on top of a 3-minute base. Index 0
	 * gives 180 s; index 2 gives 2*600+180 = 1380 s.
	 */
	int 			領獎檢查間隔 = getIntSetting("\u9818\u734e\u6aa2\u67e5\u9593\u9694", 0) * 10*60 + 3*60;
	boolean 		自動餵寵 = getBooleanSetting("\u81ea\u52d5\u9935\u5bf5", false);
	int 			自動餵寵頻率 = getIntSetting("\u81ea\u52d5\u9935\u5bf5\u9891\u7387", 0);
	/**
	 * Same scale as the reward check interval: index*600 + 180 seconds.
	 */
	int 			自動餵寵間隔 = getIntSetting("\u81ea\u52d5\u9935\u5bf5\u9593\u9694", 0) *10*60 + 3*60;
	/**
	 * The hour setting is converted to seconds, so 2 gives 7200.
	 */
	int 			自動餵寵開始小时 = getIntSetting("\u81ea\u52d5\u9935\u5bf5\u958b\u59cb\u5c0f\u65f6", 0)*60*60;
	/**
	 * The minute setting is an index in 5-minute steps, converted to seconds; index 3 gives 900 s
	 * (15 min).
	 */
	int 			自動餵寵開始分钟 = getIntSetting("\u81ea\u52d5\u9935\u5bf5\u958b\u59cb\u5206\u9418", 0)*5*60;
	/**
	 * The entered text is in minutes and is stored in seconds; "1440" gives 86400. Text that is
	 * not a whole number becomes 0 through CLNG.
	 */
	int 			自動餵寵時長 = CLNG(getStringSetting("\u81ea\u52d5\u9935\u5bf5\u6642\u9577", "1440")) * 60;
	int 			自動餵寵開始小时2 = getIntSetting("\u81ea\u52d5\u9935\u5bf5\u958b\u59cb\u5c0f\u65f62", 0)*60*60;
	int 			自動餵寵開始分钟2 = getIntSetting("\u81ea\u52d5\u9935\u5bf5\u958b\u59cb\u5206\u94182", 0)*5*60;
	int 			自動餵寵時長2 = CLNG(getStringSetting("\u81ea\u52d5\u9935\u5bf5\u6642\u95772", "1440")) * 60;
	int 			自動餵寵開始小时3 = getIntSetting("\u81ea\u52d5\u9935\u5bf5\u958b\u59cb\u5c0f\u65f63", 0)*60*60;
	int 			自動餵寵開始分钟3 = getIntSetting("\u81ea\u52d5\u9935\u5bf5\u958b\u59cb\u5206\u94183", 0)*5*60;
	int 			自動餵寵時長3 = CLNG(getStringSetting("\u81ea\u52d5\u9935\u5bf5\u6642\u95773", "1440")) * 60;
	boolean 		自動購買狗租 = getBooleanSetting("\u81ea\u52d5\u8cfc\u8cb7\u72d7\u7ce7", false);
	int 			自動購買狗租數量 = CLNG(getStringSetting("\u81ea\u52d5\u8cfc\u8cb7\u72d7\u7ce7\u6578\u91cf", "10"));
	/**
	 * The entered number is scaled by 10000, so the default 10 gives 100000.
	 */
	int 			停止購買商城銀幣 = getIntSetting("\u505c\u6b62\u8cfc\u8cb7\u5546\u57ce\u9280\u5e63", 10)*10000;
	boolean 		購買商城 = getBooleanSetting("\u8cfc\u8cb7\u5546\u57ce", false);
	int 			商城檢查頻率 = getIntSetting("\u5546\u57ce\u6aa2\u67e5\u983b\u7387", 0);
	int 			商城檢查間隔 = getIntSetting("\u5546\u57ce\u6aa2\u67e5\u9593\u9694", 0)*10*60 + 3*(60);
	boolean 		购买商城普通守护灵宝箱 = getBooleanSetting("\u8cb7\u5546\u57ce\u666e\u901a\u5b88\u8b77\u9748\u5bf6\u7bb1", false);
	boolean 		购买商城上等守护灵宝箱 = getBooleanSetting("\u8cb7\u5546\u57ce\u4e0a\u7b49\u5b88\u8b77\u9748\u5bf6\u7bb1", false);
	boolean 		购买商城神工牌 = getBooleanSetting("\u8cb7\u5546\u57ce\u795e\u529f\u724c", false);
	boolean 		購买商城普通經驗藥水 = getBooleanSetting("\u8cb7\u5546\u57ce\u666e\u901a\u7d93\u9a57\u85e5\u6c34", false);
	int 			購买商城普通經驗藥水数量 = getIntSetting("\u8cb7\u5546\u57ce\u666e\u901a\u7d93\u9a57\u85e5\u6c34\u6578\u91cf", 10);
	boolean 		購买商城上等經驗藥水 = getBooleanSetting("\u8cb7\u5546\u57ce\u4e0a\u7b49\u7d93\u9a57\u85e5\u6c34", false);
	int 			購买商城上等經驗藥水数量 = getIntSetting("\u8cb7\u5546\u57ce\u4e0a\u7b49\u7d93\u9a57\u85e5\u6c34\u6578\u91cf", 6);
	boolean 		購买商城普通武攻精髓 = getBooleanSetting("\u8cb7\u5546\u57ce\u666e\u901a\u6b66\u529f\u7cbe\u9ad3", false);
	int 			購买商城普通武攻精髓数量 = getIntSetting("\u8cb7\u5546\u57ce\u666e\u901a\u6b66\u529f\u7cbe\u9ad3\u6578\u91cf", 10);
	boolean 		購买商城上等武攻精髓 = getBooleanSetting("\u8cb7\u5546\u57ce\u4e0a\u7b49\u6b66\u529f\u7cbe\u9ad3", false);
	int 			購买商城上等武攻精髓数量 = getIntSetting("\u8cb7\u5546\u57ce\u4e0a\u7b49\u6b66\u529f\u7cbe\u9ad3\u6578\u91cf", 3);
	boolean 		購买商城普通内攻精髓 = getBooleanSetting("\u8cb7\u5546\u57ce\u666e\u901a\u5167\u529f\u7cbe\u9ad3", false);
	int 			購买商城普通内攻精髓数量 = getIntSetting("\u8cb7\u5546\u57ce\u666e\u901a\u5167\u529f\u7cbe\u9ad3\u6578\u91cf", 10);
	boolean			購买商城上等内攻精髓 = getBooleanSetting("\u8cb7\u5546\u57ce\u4e0a\u7b49\u5167\u529f\u7cbe\u9ad3", false);
	int 			購买商城上等内攻精髓数量 = getIntSetting("\u8cb7\u5546\u57ce\u4e0a\u7b49\u5167\u529f\u7cbe\u9ad3\u6578\u91cf", 3);
	boolean 		購买商城怪物掉寵 = getBooleanSetting("\u8cb7\u72c0\u614b\u52a0\u901f", false);
	int 			購买商城怪物掉寵数量 = getIntSetting("\u8cb7\u5546\u57ce\u72c0\u614b\u52a0\u901f\u6578\u91cf", 10);
	boolean 		購买商城狀态 = getBooleanSetting("\u8cb7\u96d9\u500d\u72c0\u614b\u52a0\u901f", false);
	int 			購买商城狀态数量 = getIntSetting("\u8cb7\u5546\u57ce\u96d9\u500d\u72c0\u614b\u52a0\u901f\u6578\u91cf", 10);
	boolean 		購买商城普通副本入場券1 = getBooleanSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52381", false);
	/**
	 * Index plus one, so the default 3 gives 4. All ticket counts below follow this rule; this
	 * entry and the fifth hero ticket default to 1 (stored 2).
	 */
	int 			購买商城普通副本入場券1数量 = getIntSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52381\u6578\u91cf", 3)+1;
	boolean 		購买商城普通副本入場券2 = getBooleanSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52382", false);
	int 			購买商城普通副本入場券2数量 = getIntSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52382\u6578\u91cf", 3)+1;
	boolean 		購买商城普通副本入場券3 = getBooleanSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52383", false);
	int 			購买商城普通副本入場券3数量 = getIntSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52383\u6578\u91cf", 3)+1;
	boolean 		購买商城普通副本入場券4 = getBooleanSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52384", false);
	int 			購买商城普通副本入場券4数量 = getIntSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52384\u6578\u91cf", 3)+1;
	boolean 		購买商城普通副本入場券5 = getBooleanSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52385", false);
	int 			購买商城普通副本入場券5数量 = getIntSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52385\u6578\u91cf", 1)+1;
	boolean 		購买商城普通副本入場券6 = getBooleanSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52386", false);
	int 			購买商城普通副本入場券6数量 = getIntSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52386\u6578\u91cf", 3)+1;
	boolean 		購买商城普通副本入場券7 = getBooleanSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52387", false);
	int 			購买商城普通副本入場券7数量 = getIntSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52387\u6578\u91cf", 3)+1;
	boolean 		購买商城普通副本入場券8 = getBooleanSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52388", false);
	int 			購买商城普通副本入場券8数量 = getIntSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52388\u6578\u91cf", 3)+1;
	boolean 		購买商城普通副本入場券9 = getBooleanSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52389", false);
	int 			購买商城普通副本入場券9数量 = getIntSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u52389\u6578\u91cf", 3)+1;
	boolean 		購买商城普通副本入場券10 = getBooleanSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u523810", false);
	int 			購买商城普通副本入場券10数量 = getIntSetting("\u8cb7\u666e\u901a\u526f\u672c\u5165\u5834\u523810\u6578\u91cf", 3)+1;
	boolean 		購买商城英雄副本入場券1 = getBooleanSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52381", false);
	int 			購买商城英雄副本入場券1数量 = getIntSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52381\u6578\u91cf", 2)+1;
	boolean 		購买商城英雄副本入場券2 = getBooleanSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52382", false);
	int 			購买商城英雄副本入場券2数量 = getIntSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52382\u6578\u91cf", 2)+1;
	boolean 		購买商城英雄副本入場券3 = getBooleanSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52383", false);
	int 			購买商城英雄副本入場券3数量 = getIntSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52383\u6578\u91cf", 2)+1;
	boolean 		購买商城英雄副本入場券4 = getBooleanSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52384", false);
	int 			購买商城英雄副本入場券4数量 = getIntSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52384\u6578\u91cf", 2)+1;
	boolean 		購买商城英雄副本入場券5 = getBooleanSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52385", false);
	int 			購买商城英雄副本入場券5数量 = getIntSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52385\u6578\u91cf", 1)+1;
	boolean 		購买商城英雄副本入場券6 = getBooleanSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52386", false);
	int 			購买商城英雄副本入場券6数量 = getIntSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52386\u6578\u91cf", 2)+1;
	boolean 		購买商城英雄副本入場券7 = getBooleanSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52387", false);
	int 			購买商城英雄副本入場券7数量 = getIntSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52387\u6578\u91cf", 2)+1;
	boolean 		購买商城英雄副本入場券8 = getBooleanSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52388", false);
	int 			購买商城英雄副本入場券8数量 = getIntSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52388\u6578\u91cf", 3)+1;
	boolean 		購买商城英雄副本入場券9 = getBooleanSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52389", false);
	int 			購买商城英雄副本入場券9数量 = getIntSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u52389\u6578\u91cf", 3)+1;
	boolean 		購买商城英雄副本入場券10 = getBooleanSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u523810", false);
	int 			購买商城英雄副本入場券10数量 = getIntSetting("\u8cb7\u82f1\u96c4\u526f\u672c\u5165\u5834\u523810\u6578\u91cf", 3)+1;
	String 			組隊密碼 = getStringSetting("\u7ec4\u961f\u5bc6\u7801", "");
	/**
	 * The stored index is offset by 2, so index 0 means 2.
	 */
	int 			組隊車空間 = getIntSetting("\u7ec4\u961f\u7cfb\u7edf\u961f\u53cb\u6570\u76ee", 0) + 2;
	int 			組隊系統身份 = getIntSetting("\u7ec4\u961f\u7cfb\u7edf\u8eab\u4efd", 0);
	String 			組隊隊長名稱 = getStringSetting("\u7d44\u968a\u968a\u9577\u540d\u7a31", "");
	/**
	 * Member names are separated by "|" and empty tokens are kept: "a||b" yields three entries,
	 * the middle one empty.
	 */
	String[] 		組隊隊員名稱 = Split(getStringSetting("\u7d44\u968a\u968a\u54e1\u540d\u7a31", ""), "|");
	int 			一般副本方式 = getIntSetting("\u4e00\u822c\u526f\u672c\u65b9\u5f0f", 0);
	int 			刷本 = getIntSetting("\u5237\u672c\u6642\u9593\u65e5", 0);
	int 			刷本時間小時 = getIntSetting("\u5237\u672c\u6642\u9593\u5c0f\u6642", 0)*60*60;
	/**
	 * The index is shifted down by one before converting to seconds. Index 1 gives 0 s; index 0
	 * gives -3600.
	 */
	int 			修煉之地開始時間 = (getIntSetting("\u4fee\u7df4\u4e4b\u5730\u6642\u9593\u5c0f\u6642", 0) - 1)*60*60;
	int 			修煉之地開始分钟 = getIntSetting("\u4fee\u7df4\u4e4b\u5730\u6642\u9593\u5206\u9418", 0)*5*60;
	boolean 		古代副本組隊開始條件 = getBooleanSetting("\u53e4\u4ee3\u526f\u672c\u7ec4\u961f\u5f00\u59cb\u6761\u4ef6", false);
	int 			古代副本組隊開始條件數量 = CLNG(getStringSetting("\u53e4\u4ee3\u526f\u672c\u7ec4\u961f\u5f00\u59cb\u6761\u4ef6\u6570\u91cf", "5"));
	boolean 		勇猛副本組隊開始條件 = getBooleanSetting("\u52c7\u731b\u526f\u672c\u7ec4\u961f\u5f00\u59cb\u6761\u4ef6", false);
	int 			勇猛副本組隊開始條件數量 = CLNG(getStringSetting("\u52c7\u731b\u526f\u672c\u7ec4\u961f\u5f00\u59cb\u6761\u4ef6\u6570\u91cf", "5"));
	/**
	 * Must stay below 區域 and 組隊密碼, because ReconfigSet1 reads and rewrites them during
	 * construction.
	 */
	Boolean 		reconfigSet1Done = ReconfigSet1();
	boolean 		自動重複地圖任務 = getBooleanSetting("\u81ea\u52a8\u91cd\u590d\u5730\u56fe\u4efb\u52a1", false);
	boolean 		自動點擊所有已完成任務 = getBooleanSetting("\u81ea\u52a8\u70b9\u51fb\u6240\u6709\u5df2\u5b8c\u6210\u4efb\u52a1", false);
	boolean 		重複地圖任務隨機掛机点 = getBooleanSetting("\u91cd\u590d\u5730\u56fe\u4efb\u52a1\u968f\u673a\u6302\u673a\u70b9", false);
	boolean 		自動刷野外Boss = getBooleanSetting("\u81ea\u52d5\u5237\u91ce\u5916Boss", false);
	int 			提前自動刷野外Boss時間 = CLNG(getStringSetting("\u63d0\u524d\u81ea\u52d5\u5237\u91ce\u5916Boss\u6642\u9593", "60"));
	boolean 		沒有區域BossIcon時切換頻道 = getBooleanSetting("\u6c92\u6709\u5340\u57dfBossIcon\u6642\u5207\u63db\u983b\u9053", false);
	boolean 		勢力地圖定時領取Buff = getBooleanSetting("\u52e2\u529b\u5730\u5716\u5b9a\u6642\u9818\u53d6Buff", false);
	int 			勢力地圖門派種類 = getIntSetting("\u52e2\u529b\u5730\u5716\u9580\u6d3e\u7a2e\u985e", 0);
	boolean 		勢力地圖定時領取地圖Buff = getBooleanSetting("\u52e2\u529b\u5730\u5716\u5b9a\u6642\u9818\u53d6\u5730\u5716Buff", false);
	int 			勢力Buff動作選項 = getIntSetting("\u52e2\u529b\u5730\u5716Buff\u52d5\u4f5c\u9078\u9805", 0);
	boolean 		自動世界王 = getBooleanSetting("\u81ea\u52d5\u4e16\u754c\u738b", false);
	int 			自動世界王地點 = getIntSetting("\u81ea\u52d5\u4e16\u754c\u738b\u5730\u9ede", 0);
	boolean 		主线任务 = getBooleanSetting("\u4e3b\u7ebf\u4efb\u52a1", false);
	boolean 		授密任务 = true;
	int 			主线任务死亡次数 = CLNG(getStringSetting("\u4e3b\u7ebf\u4efb\u52a1\u6b7b\u4ea1\u6b21\u6570", "3"));
	int 			主线任务暂停分钟 = CLNG(getStringSetting("\u4e3b\u7ebf\u4efb\u52a1\u6682\u505c\u5206\u9418", "120"))*60;
	boolean 		自动时用更高战力装备 = getBooleanSetting("\u81ea\u52a8\u65f6\u7528\u66f4\u9ad8\u6218\u529b\u88c5\u5907", true);
	boolean 		自动使用更佳装备 = getBooleanSetting("\u81ea\u52d5\u4f7f\u7528\u66f4\u4f73\u88dd\u5099", false);
	boolean 		自动切换药水 = getBooleanSetting("\u81ea\u52d5\u5207\u63db\u85e5\u6c34", false);
	boolean 		輔助戰斗功能仍生效 = getBooleanSetting("\u66ab\u505c\u6642\u8f14\u52a9\u6230\u9b25\u529f\u80fd\u4ecd\u751f\u6548", true);
	boolean 		日常副本 = getBooleanSetting("\u6bcf\u65e5\u526f\u672c", false);
	boolean 		日常副本1 = getBooleanSetting("\u6bcf\u65e5\u526f\u672c1", false);
	int 			日常副本1難度 = getIntSetting("\u6bcf\u65e5\u526f\u672c1\u96e3\u5ea6", 0) + 1;
	boolean 		日常副本2 = getBooleanSetting("\u6bcf\u65e5\u526f\u672c2", false);
	int 			日常副本2難度 = getIntSetting("\u6bcf\u65e5\u526f\u672c2\u96e3\u5ea6", 0) + 1;
	boolean 		一般副本 = getBooleanSetting("\u4e00\u822c\u526f\u672c", false);
	boolean 		一般副本1 = getBooleanSetting("\u4e00\u822c\u526f\u672c1", false);
	int 			一般副本1難度 = getIntSetting("\u4e00\u822c\u526f\u672c1\u96e3\u5ea6", 0) + 1;
	boolean 		一般副本2 = getBooleanSetting("\u4e00\u822c\u526f\u672c2", false);
	int 			一般副本2難度 = getIntSetting("\u4e00\u822c\u526f\u672c2\u96e3\u5ea6", 0) + 1;
	boolean 		一般副本3 = getBooleanSetting("\u4e00\u822c\u526f\u672c3", false);
	int 			一般副本3難度 = getIntSetting("\u4e00\u822c\u526f\u672c3\u96e3\u5ea6", 0) + 1;
	boolean 		一般副本4 = getBooleanSetting("\u4e00\u822c\u526f\u672c4", false);
	int 			一般副本4難度 = getIntSetting("\u4e00\u822c\u526f\u672c4\u96e3\u5ea6", 0) + 1;
	boolean 		一般副本5 = getBooleanSetting("\u4e00\u822c\u526f\u672c5", false);
	int 			一般副本5難度 = getIntSetting("\u4e00\u822c\u526f\u672c5\u96e3\u5ea6", 0) + 1;
	boolean 		一般副本6 = getBooleanSetting("\u4e00\u822c\u526f\u672c6", false);
	int 			一般副本6難度 = getIntSetting("\u4e00\u822c\u526f\u672c6\u96e3\u5ea6", 0) + 1;
	boolean 		一般副本7 = getBooleanSetting("\u4e00\u822c\u526f\u672c7", false);
	int 			一般副本7難度 = getIntSetting("\u4e00\u822c\u526f\u672c7\u96e3\u5ea6", 0) + 1;
	boolean 		一般副本8 = getBooleanSetting("\u4e00\u822c\u526f\u672c8", false);
	int 			一般副本8難度 = getIntSetting("\u4e00\u822c\u526f\u672c8\u96e3\u5ea6", 0) + 1;
	boolean 		一般副本9 = getBooleanSetting("\u4e00\u822c\u526f\u672c9", false);
	int 			一般副本9難度 = getIntSetting("\u4e00\u822c\u526f\u672c9\u96e3\u5ea6", 0) + 1;
	boolean 		一般副本10 = getBooleanSetting("\u4e00\u822c\u526f\u672c10", false);
	int 			一般副本10難度 = getIntSetting("\u4e00\u822c\u526f\u672c10\u96e3\u5ea6", 0) + 1;
	/**
	 * These arrays copy the primitive values at construction. Later changes to 一般副本1..10 or their
	 * difficulty fields do not reach the arrays, and the reverse is also true.
	 */
	boolean[] 		一般副本開始 = { 一般副本1, 一般副本2, 一般副本3, 一般副本4, 一般副本5, 一般副本6, 一般副本7, 一般副本8, 一般副本9, 一般副本10 };
	int[] 			一般副本難度 = { 一般副本1難度, 一般副本2難度, 一般副本3難度, 一般副本4難度, 一般副本5難度, 一般副本6難度, 一般副本7難度, 一般副本8難度, 一般副本9難度, 一般副本10難度 };
	/**
	 * Ten counters, index-aligned with 一般副本開始 and 一般副本難度.
	 */
	int[] 			副本重複進行 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	int[] 			完全完成次數 = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Two-slot copies of the daily dungeon switches and difficulties, in the same order as their
	 * fields.
	 */
	boolean[] 		getTaskCompS = { 日常副本1, 日常副本2 };
	int[] 			getTaskCompL = { 日常副本1難度, 日常副本2難度 };
	boolean 		修煉之地 = getBooleanSetting("\u4fee\u7df4\u4e4b\u5730", false);
	int 			修煉之地等級 = getIntSetting("\u4fee\u7df4\u4e4b\u5730\u7b49\u7d1a", 0);
	String 			修煉之地掛機坐标 = getStringSetting("\u4fee\u7df4\u4e4b\u5730\u639b\u6a5f\u5750\u6807", "");
	/**
	 * Same off-by-one hour rule as 修煉之地開始時間: index 1 gives 0 s.
	 */
	int 			活動地圖開始小時 = (getIntSetting("\u6d3b\u52d5\u5730\u5716\u958b\u59cb\u5c0f\u65f6", 0) - 1) * 60 * 60;
	int 			活動地圖開始分鐘 = getIntSetting("\u6d3b\u52d5\u5730\u5716\u958b\u59cb\u5206\u9418", 0) * 5 * 60;
	/**
	 * Minutes text converted to seconds; the default "0" gives 0.
	 */
	int 			活動地圖時長 = CLNG(getStringSetting("\u6d3b\u52d5\u5730\u5716\u6642\u9577", "0")) * 60;
	boolean 		活動地圖標記 = false;
	boolean 		活動地圖掛機點1 = getBooleanSetting("\u6d3b\u52d5\u5730\u5716\u639b\u6a5f\u9ede1", false);
	String 			活動地圖掛機坐標1 = getStringSetting("\u6d3b\u52d5\u5730\u5716\u639b\u6a5f\u5750\u68071", "");
	boolean 		活動地圖掛機點2 = getBooleanSetting("\u6d3b\u52d5\u5730\u5716\u639b\u6a5f\u9ede2", false);
	String 			活動地圖掛機坐標2 = getStringSetting("\u6d3b\u52d5\u5730\u5716\u639b\u6a5f\u5750\u68072", "");
	boolean 		活動地圖掛機點3 = getBooleanSetting("\u6d3b\u52d5\u5730\u5716\u639b\u6a5f\u9ede3", false);
	String 			活動地圖掛機坐標3 = getStringSetting("\u6d3b\u52d5\u5730\u5716\u639b\u6a5f\u5750\u68073", "");
	boolean 		活動地圖定時領取地圖Buff = getBooleanSetting("\u6d3b\u52d5\u5730\u5716\u5b9a\u6642\u9818\u53d6\u5730\u5716Buff", false);
	boolean 		活動地圖定時切換掛機點 = getBooleanSetting("\u6d3b\u52d5\u5730\u5716\u5b9a\u65f6\u5207\u6362\u6302\u673a\u70b9", false);
	int 			活動地圖切換掛機點分鐘 = CLNG(getStringSetting("\u6d3b\u52d5\u5730\u5716\u5207\u6362\u6302\u673a\u70b9\u5206\u949f", "0")) * 60;
	/**
	 * Both arrays hold three entries, and index i in one matches index i in the other.
	 */
	boolean[] 		活動地圖掛機點開關 = { 活動地圖掛機點1, 活動地圖掛機點2, 活動地圖掛機點3 };
	String[] 		活動地圖掛機坐標 = { 活動地圖掛機坐標1, 活動地圖掛機坐標2, 活動地圖掛機坐標3 };
	boolean 		自動釣魚 = getBooleanSetting("\u81ea\u52d5\u91e3\u9b5a", false);
	boolean 		自動更換魚餌 = getBooleanSetting("\u81ea\u52d5\u66f4\u63db\u9b5a\u990c", false);
	boolean 		自動根據釣魚貢獻度分配掛機點 = getBooleanSetting("\u81ea\u52d5\u6839\u64da\u91e3\u9b5a\u8ca2\u737b\u5ea6\u5206\u914d\u639b\u6a5f\u9ede",
			false);
	boolean 		自動領取釣魚Buff = getBooleanSetting("\u81ea\u52d5\u9818\u53d6\u91e3\u9b5aBuff", false);
	String 			釣魚掛機坐標 = getStringSetting("\u91e3\u9b5a\u639b\u6a5f\u5750\u6807", "");
	int 			自動釣魚開始小時 = getIntSetting("\u81ea\u52d5\u91e3\u9b5a\u958b\u59cb\u5c0f\u65f6", 0) * 60 * 60;
	int 			自動釣魚開始分鐘 = getIntSetting("\u81ea\u52d5\u91e3\u9b5a\u958b\u59cb\u5206\u9418", 0) * 5 * 60;
	int 			自動釣魚時長 = CLNG(getStringSetting("\u81ea\u52d5\u91e3\u9b5a\u6642\u9577", "0")) * 60;
	boolean 		自動合成寶石 = getBooleanSetting("\u5408\u6210\u5bf6\u77f3", false);
	boolean 		自動分解寶石 = getBooleanSetting("\u5206\u89e3\u5bf6\u77f3", false);
	int 			合成寶石等級 = getIntSetting("\u5408\u6210\u5bf6\u77f3\u7b49\u7d1a", 0);
	int 			分解寶石等級 = getIntSetting("\u5206\u89e3\u5bf6\u77f3\u7b49\u7d1a", 0);
	int 			合成寶石檢查頻率 = getIntSetting("\u5408\u6210\u5bf6\u77f3\u6aa2\u67e5\u983b\u7387", 0);
	int 			合成寶石檢查間隔 = getIntSetting("\u5408\u6210\u5bf6\u77f3\u6aa2\u67e5\u9593\u9694", 0) * 10*60 + 3*60;
	boolean 		當負重大于百分比 = getBooleanSetting("\u5f53\u8d1f\u91cd\u5927\u4e8e\u767e\u5206\u6bd4", false);
	double 			當負重大于数量 = CDbl(getStringSetting("\u5f53\u8d1f\u91cd\u5927\u4e8e\u6570\u91cf", "90"));
	boolean 		當背包空格剩餘 = getBooleanSetting("\u7576\u80cc\u5305\u7a7a\u683c\u5269\u9918", false);
	int 			當背包空格剩餘数量 = CLNG(getStringSetting("\u7576\u80cc\u5305\u7a7a\u683c\u5269\u9918\u6570\u91cf", "2"));
	boolean 		當補血藥水少于 = getBooleanSetting("\u5f53\u8865\u8840\u836f\u6c34\u5c11\u4e8e", false);
	int 			當補血藥水少于数量 = CLNG(getStringSetting("\u5f53\u8865\u8840\u836f\u6c34\u5c11\u4e8e\u6570\u91cf", "10"));
	boolean 		當人物疲劳時 = getBooleanSetting("\u5f53\u4eba\u7269\u75b2\u52de\u6642", false);
	/**
	 * Fixed value, not read from settings.
	 */
	int 			當人物疲劳時低于 = 100;
	boolean 		回城領取勢力Buff = getBooleanSetting("\u56de\u57ce\u9818\u53d6\u52e2\u529bBuff", false);
	int 			回城勢力Buff領取方式 = getIntSetting("\u52e2\u529bBUFF\u9818\u53d6\u65b9\u5f0f", 0);
	boolean 		執行回城帳號安全模式 = true;
	String 			安全区坐标 = getStringSetting("\u5b89\u5168\u5340\u5750\u6a19", "1,1,1,1");
	int 			回城地點 = getIntSetting("\u56de\u57ce\u5730\u70b9", 0);
	boolean 		自动使用道具 = getBooleanSetting("\u81ea\u52d5\u4f7f\u7528\u9053\u5177", false);
	boolean 		自動使用箱子 = getBooleanSetting("\u81ea\u52d5\u4f7f\u7528\u7bb1\u5b50", false);
	boolean 		自動使用銀袋 = getBooleanSetting("\u81ea\u52d5\u4f7f\u7528\u94f6\u888b", false);
	boolean 		自動使用精髓 = getBooleanSetting("\u81ea\u52d5\u4f7f\u7528\u7cbe\u9ad3", false);
	boolean 		自動使用成長藥水 = getBooleanSetting("\u81ea\u52d5\u4f7f\u7528\u6210\u9577\u85e5\u6c34", false);
	boolean 		自動使用洪門精華 = getBooleanSetting("\u81ea\u52d5\u4f7f\u7528\u6d2a\u9580\u7cbe\u83ef", false);
	boolean 		自動使用魚換珍珠 = getBooleanSetting("\u81ea\u52d5\u4f7f\u7528\u9b5a\u63db\u73cd\u73e0", false);
	boolean 		购买补血药水 = getBooleanSetting("\u8d2d\u4e70\u8865\u8840\u836f\u6c34", false);
	int 			買藥水種類 = getIntSetting("\u8cb7\u85e5\u6c34\u7a2e\u985e", 0);
	int 			购买补血药水数量 = getIntSetting("\u8d2d\u4e70\u8865\u8840\u836f\u6c34\u6570\u91cf", 0);
	boolean 		無血藥可買自動换城 = getBooleanSetting("\u7121\u8840\u85e5\u53ef\u8cb7\u81ea\u52d5\u63db\u57ce", false);
	boolean 		買副本門票 = getBooleanSetting("\u8cb7\u526f\u672c\u9580\u7968", false);
	boolean 		副本門票地點1 = getBooleanSetting("\u526f\u672c\u9580\u7968\u5730\u9ede1", false);
	boolean 		副本門票地點2 = getBooleanSetting("\u526f\u672c\u9580\u7968\u5730\u9ede2", false);
	boolean 		副本門票地點3 = getBooleanSetting("\u526f\u672c\u9580\u7968\u5730\u9ede3", false);
	boolean 		副本門票地點4 = getBooleanSetting("\u526f\u672c\u9580\u7968\u5730\u9ede4", false);
	boolean[] 		副本門票地點bl = { 副本門票地點1, 副本門票地點2, 副本門票地點3, 副本門票地點4 };
	boolean 		買離貨商其他道具 = getBooleanSetting("\u8cb7\u96e2\u8ca8\u5546\u5176\u4ed6\u9053\u5177", false);
	boolean 		買裝備商其他道具 = getBooleanSetting("\u8cb7\u88dd\u5099\u5546\u5176\u4ed6\u9053\u5177", false);
	boolean 		買強化石碎片 = getBooleanSetting("\u8cb7\u5f37\u5316\u77f3\u788e\u7247", false);
	boolean 		買洗練石 = getBooleanSetting("\u8cb7\u6d17\u7df4\u77f3", false);
	boolean 		買大致命花 = getBooleanSetting("\u8cb7\u5927\u81f4\u547d\u82b1", false);
	boolean 		買大保護花 = getBooleanSetting("\u8cb7\u5927\u4fdd\u8b77\u82b1", false);
	boolean 		買大攻擊花 = getBooleanSetting("\u8cb7\u5927\u653b\u64ca\u82b1", false);
	boolean 		買小型防御草 = getBooleanSetting("\u8cb7\u5c0f\u578b\u9632\u5fa1\u8349", false);
	boolean 		買小型致命草 = getBooleanSetting("\u8cb7\u5c0f\u578b\u81f4\u547d\u8349", false);
	boolean 		買小型攻擊草 = getBooleanSetting("\u8cb7\u5c0f\u578b\u653b\u64ca\u8349", false);
	boolean 		買四人晚餐 = getBooleanSetting("\u8cb7\u56db\u4eba\u665a\u9910", false);
	boolean 		買硬石 = getBooleanSetting("\u8cb7\u7926\u77f3", false);
	boolean 		買高級硬石 = getBooleanSetting("\u8cb7\u9ad8\u7d1a\u7926\u77f3", false);
	boolean 		買金屬 = getBooleanSetting("\u8cb7\u91d1\u5c6c", false);
	boolean 		買高級金屬 = getBooleanSetting("\u8cb7\u9ad8\u7d1a\u91d1\u5c6c", false);
	boolean 		買木材 = getBooleanSetting("\u8cb7\u6728\u6750", false);
	boolean 		買上級木材 = getBooleanSetting("\u8cb7\u4e0a\u7ea7\u6728\u6750", false);
	boolean 		買寶石粉 = getBooleanSetting("\u8cb7\u5b9d\u77f3\u7c89", false);
	boolean 		買漁餌 = getBooleanSetting("\u8cb7\u9b5a\u990c", false);
	boolean[] 		買漁餌各地圖bo = {true,true};
	boolean 		買白色魚餌 = getBooleanSetting("\u8cb7\u767d\u8272\u9b5a\u990c", false);
	boolean 		買綠色魚餌 = getBooleanSetting("\u8cb7\u7da0\u8272\u9b5a\u990c", false);
	boolean 		買藍色魚餌 = getBooleanSetting("\u8cb7\u85cd\u8272\u9b5a\u990c", false);
	boolean 		出售武器 = getBooleanSetting("\u51fa\u552e\u6b66\u5668", false);
	int 			出售武器顏色 = getIntSetting("\u51fa\u552e\u6b66\u5668\u984f\u8272", 0);
	boolean 		出售首飾 = getBooleanSetting("\u51fa\u552e\u9996\u98fe", false);
	int 			出售首飾顏色 = getIntSetting("\u51fa\u552e\u9996\u98fe\u984f\u8272", 0);
	boolean 		出售工具 = getBooleanSetting("\u51fa\u552e\u5de5\u5177", false);
	int 			出售工具顏色 = getIntSetting("\u51fa\u552e\u5de5\u5177\u984f\u8272", 0);
	boolean 		出售八卦 = getBooleanSetting("\u51fa\u552e\u516b\u5366", false);
	int 			出售八卦顏色 = getIntSetting("\u51fa\u552e\u516b\u5366\u984f\u8272", 0);
	boolean 		装备换积分 = getBooleanSetting("\u88dd\u5099\u63db\u7a4d\u5206", false);
	boolean 		换积分武器 = getBooleanSetting("\u63db\u7a4d\u5206\u6b66\u5668", false);
	int 			换积分武器等级 = getIntSetting("\u63db\u7a4d\u5206\u6b66\u5668\u7b49\u7d1a", 0) + 1;
	boolean 		换积分耳環 = getBooleanSetting("\u63db\u7a4d\u5206\u8033\u74b0", false);
	int 			换积分耳環等级 = getIntSetting("\u63db\u7a4d\u5206\u8033\u74b0\u7b49\u7d1a", 0) + 1;
	boolean 		换积分項鍊 = getBooleanSetting("\u63db\u7a4d\u5206\u9805\u93c8", false);
	int 			换积分項鍊等级 = getIntSetting("\u63db\u7a4d\u5206\u9805\u93c8\u7b49\u7d1a", 0) + 1;
	boolean 		换积分戒指 = getBooleanSetting("\u63db\u7a4d\u5206\u6212\u6307", false);
	int 			换积分戒指等级 = getIntSetting("\u63db\u7a4d\u5206\u6212\u6307\u7b49\u7d1a", 0) + 1;
	boolean 		换积分手鐲 = getBooleanSetting("\u63db\u7a4d\u5206\u624b\u9432", false);
	int 			换积分手鐲等级 = getIntSetting("\u63db\u7a4d\u5206\u624b\u9432\u7b49\u7d1a", 0) + 1;
	boolean 		换积分腰帶 = getBooleanSetting("\u63db\u7a4d\u5206\u8170\u5e36", false);
	int 			换积分腰帶等级 = getIntSetting("\u63db\u7a4d\u5206\u8170\u5e36\u7b49\u7d1a", 0) + 1;
	boolean 		换积分圖紙 = getBooleanSetting("\u63db\u7a4d\u5206\u5716\u7d19", false);
	int 			换积分圖紙等级 = getIntSetting("\u63db\u7a4d\u5206\u5716\u7d19\u7b49\u7d1a", 0) + 1;
	boolean 		其他裝備换积分 = getBooleanSetting("\u5176\u4ed6\u88dd\u5099\u63db\u7a4d\u5206", false);
	int 			换积分装备强化等级 = getIntSetting("\u63db\u7a4d\u5206\u88dd\u5099\u5f37\u5316\u7b49\u7d1a", 0);
	/**
	 * Comma-separated list; empty tokens between commas are kept as empty strings.
	 */
	String[] 		兌换积分装备 = Split(getStringSetting("\u514c\u63db\u7a4d\u5206\u88dd\u5099", ""), ",");
	boolean 		自動强化装备 = getBooleanSetting("\u81ea\u52d5\u5f37\u5316\u88dd\u5099", false);
	boolean 		只强化身上装备 = getBooleanSetting("\u53ea\u5f37\u5316\u8eab\u4e0a\u88dd\u5099", false);
	boolean 		只强化高於身上装备品質的装备 = getBooleanSetting("\u53ea\u5f37\u5316\u9ad8\u65bc\u8eab\u4e0a\u88dd\u5099\u54c1\u8cea\u7684\u88dd\u5099",
			false);
	boolean 		武器强化 = getBooleanSetting("\u6b66\u5668\u5f37\u5316", false);
	int 			武器强化等级 = getIntSetting("\u6b66\u5668\u5f37\u5316\u7b49\u7d1a", 0);
	boolean 		耳環强化 = getBooleanSetting("\u8033\u74b0\u5f37\u5316", false);
	int 			耳環强化等级 = getIntSetting("\u8033\u74b0\u5f37\u5316\u7b49\u7d1a", 0);
	boolean 		項鍊强化 = getBooleanSetting("\u9805\u93c8\u5f37\u5316", false);
	int 			項鍊强化等级 = getIntSetting("\u9805\u93c8\u5f37\u5316\u7b49\u7d1a", 0);
	boolean 		戒指强化 = getBooleanSetting("\u6212\u6307\u5f37\u5316", false);
	int 			戒指强化等级 = getIntSetting("\u6212\u6307\u5f37\u5316\u7b49\u7d1a", 0);
	boolean 		手鐲强化 = getBooleanSetting("\u624b\u9432\u5f37\u5316", false);
	int 			手鐲强化等级 = getIntSetting("\u624b\u9432\u5f37\u5316\u7b49\u7d1a", 0);
	boolean 		腰帶强化 = getBooleanSetting("\u8170\u5e36\u5f37\u5316", false);
	int 			腰帶强化等级 = getIntSetting("\u8170\u5e36\u5f37\u5316\u7b49\u7d1a", 0);
	boolean 		其他装备强化 = getBooleanSetting("\u5176\u4ed6\u88dd\u5099\u5f37\u5316", false);
	int 			其他装备强化等级 = getIntSetting("\u5176\u4ed6\u88dd\u5099\u5f37\u5316\u7b49\u7d1a", 0);
	String[] 		其他强化装备名 = Split(getStringSetting("\u5176\u4ed6\u5f37\u5316\u88dd\u5099\u540d", ""), ",");
	boolean 		只强化装备色1 = false;
	boolean 		只强化装备色2 = getBooleanSetting("\u53ea\u5f37\u5316\u88dd\u5099\u82722", false);
	boolean 		只强化装备色3 = getBooleanSetting("\u53ea\u5f37\u5316\u88dd\u5099\u82723", false);
	boolean 		只强化装备色4 = getBooleanSetting("\u53ea\u5f37\u5316\u88dd\u5099\u82724", false);
	boolean 		只强化装备色5 = false;
	/**
	 * Index 0 is a filler so a colour number can index the array directly (1..5). Colours 1 and 5
	 * are always false here, and only 2..4 come from settings.
	 */
	boolean[] 		只强化装备色 = { false, 只强化装备色1, 只强化装备色2, 只强化装备色3, 只强化装备色4, 只强化装备色5 };
	boolean 		使用强化石1 = getBooleanSetting("\u4f7f\u7528\u5f37\u5316\u77f31", false);
	boolean 		使用强化石2 = getBooleanSetting("\u4f7f\u7528\u5f37\u5316\u77f32", false);
	boolean 		使用强化石3 = getBooleanSetting("\u4f7f\u7528\u5f37\u5316\u77f33", false);
	boolean 		使用强化石4 = getBooleanSetting("\u4f7f\u7528\u5f37\u5316\u77f34", false);
	/**
	 * Four flags, in stone order 1..4, at indexes 0..3.
	 */
	boolean[] 		使用强化石bo = { 使用强化石1, 使用强化石2, 使用强化石3, 使用强化石4 };
	boolean 		自動洗練装备 = getBooleanSetting("\u81ea\u52d5\u6d17\u7df4\u88dd\u5099", false);
	boolean 		只洗練身上装备 = getBooleanSetting("\u53ea\u6d17\u7df4\u8eab\u4e0a\u88dd\u5099", false);
	boolean 		只洗練高於身上装备品質的装备 = getBooleanSetting("\u53ea\u6d17\u7df4\u9ad8\u65bc\u8eab\u4e0a\u88dd\u5099\u54c1\u8cea\u7684\u88dd\u5099",
			false);
	/**
	 * The entry is multiplied by 10000, so the default "50" gives 500000.
	 */
	int 			自動洗練身上銀币條件 = CLNG(getStringSetting("\u81ea\u52d5\u6d17\u7df4\u8eab\u4e0a\u9280\u5e63\u689d\u4ef6", "50")) * 10000;
	int 			最大洗練次数 = CLNG(getStringSetting("\u6700\u5927\u6d17\u7df4\u6b21\u6578", "50"));
	boolean 		武器洗練 = getBooleanSetting("\u6b66\u5668\u6d17\u7df4", false);
	int 			武器洗練等级 = getIntSetting("\u6b66\u5668\u6d17\u7df4\u7b49\u7d1a", 0);
	boolean 		耳環洗練 = getBooleanSetting("\u8033\u74b0\u6d17\u7df4", false);
	int 			耳環洗練等级 = getIntSetting("\u8033\u74b0\u6d17\u7df4\u7b49\u7d1a", 0);
	boolean 		項鍊洗練 = getBooleanSetting("\u9805\u93c8\u6d17\u7df4", false);
	int 			項鍊洗練等级 = getIntSetting("\u9805\u93c8\u6d17\u7df4\u7b49\u7d1a", 0);
	boolean 		戒指洗練 = getBooleanSetting("\u6212\u6307\u6d17\u7df4", false);
	int 			戒指洗練等级 = getIntSetting("\u6212\u6307\u6d17\u7df4\u7b49\u7d1a", 0);
	boolean 		手鐲洗練 = getBooleanSetting("\u624b\u9432\u6d17\u7df4", false);
	int 			手鐲洗練等级 = getIntSetting("\u624b\u9432\u6d17\u7df4\u7b49\u7d1a", 0);
	boolean 		腰帶洗練 = getBooleanSetting("\u8170\u5e36\u6d17\u7df4", false);
	int 			腰帶洗練等级 = getIntSetting("\u8170\u5e36\u6d17\u7df4\u7b49\u7d1a", 0);
	boolean 		其他装备洗練 = getBooleanSetting("\u5176\u4ed6\u88dd\u5099\u6d17\u7df4", false);
	int 			其他装备洗練等级 = getIntSetting("\u5176\u4ed6\u88dd\u5099\u6d17\u7df4\u7b49\u7d1a", 0);
	String[] 		其他洗練装备名 = Split(getStringSetting("\u5176\u4ed6\u6d17\u7df4\u88dd\u5099\u540d", ""), ",");
	boolean 		只洗練装备色1 = false;
	boolean 		只洗練装备色2 = getBooleanSetting("\u53ea\u6d17\u7df4\u88dd\u5099\u82722", false);
	boolean 		只洗練装备色3 = getBooleanSetting("\u53ea\u6d17\u7df4\u88dd\u5099\u82723", false);
	boolean 		只洗練装备色4 = getBooleanSetting("\u53ea\u6d17\u7df4\u88dd\u5099\u82724", false);
	boolean 		只洗練装备色5 = false;
	/**
	 * Same layout as 只强化装备色: index 0 is a filler, and only colours 2..4 are configurable.
	 */
	boolean[] 		只洗練装备色 = { false, 只洗練装备色1, 只洗練装备色2, 只洗練装备色3, 只洗練装备色4, 只洗練装备色5 };
	boolean 		購買積分商人道具 = getBooleanSetting("\u8cfc\u8cb7\u7a4d\u5206\u5546\u4eba\u9053\u5177", false);
	int 			積分購買道具1 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u51771", "0"));
	int 			積分購買道具2 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u51772", "0"));
	int 			積分購買道具3 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u51773", "0"));
	int 			積分購買道具4 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u51774", "0"));
	int 			積分購買道具5 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u51775", "0"));
	int 			積分購買道具6 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u51776", "0"));
	int 			積分購買道具7 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u51777", "0"));
	int 			積分購買道具8 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u51778", "0"));
	int 			積分購買道具9 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u51779", "0"));
	int 			積分購買道具10 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u517710", "0"));
	int 			積分購買道具11 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u517711", "0"));
	int 			積分購買道具12 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u517712", "0"));
	int 			積分購買道具13 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u517713", "0"));
	int 			積分購買道具14 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u517714", "0"));
	int 			積分購買道具15 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u517715", "0"));
	int 			積分購買道具16 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u517716", "0"));
	int 			積分購買道具17 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u517717", "0"));
	int 			積分購買道具18 = CLNG(getStringSetting("\u7a4d\u5206\u8cfc\u8cb7\u9053\u517718", "0"));
	/**
	 * Eighteen names, index-aligned with 積分購買道具數量. Reordering or inserting here shifts which
	 * quantity applies to which item.
	 */
	String[] 		積分商人道具名 = {"\uc0c1\uae09 \uc218\ud638\uc11d", "\uc0c1\uae09 \uc7ac\ub8cc \ubcf4\ud328",
			"\uc77c\ubc18 \uc785\uc7a5\uad8c \uc870\uac01", "\uc218\ud638\uc11d",
			"\uc0c1\uae09 \ud478\ub978 \uc815\uae30", "\uc0c1\uae09 \ubd89\uc740 \uc815\uae30",
			"\uc0c1\uae09 \ud64d\ubb38\uc758 \uc815\uae30", "\uc7ac\ub8cc \ubcf4\ud328", "\ud478\ub978 \uc815\uae30",
			"\ubd89\uc740 \uc815\uae30", "\ud64d\ubb38\uc758 \uc815\uae30", "\ucd5c\uc0c1\uae09 \uc218\ud638\uc11d",
			"\ucd5c\uc0c1\uae09 \uc7ac\ub8cc \ubcf4\ud328", "\uc601\uc6c5 \uc785\uc7a5\uad8c \uc870\uac01",
			"\uc0ac\ub0e5\ud615 \uc601\uc6c5 \uc7a5\ube44 \ub3c4\uc548 \uc0c1\uc790",
			"\ucd5c\uc0c1\uae09 \ud478\ub978 \uc815\uae30", "\ucd5c\uc0c1\uae09 \ubd89\uc740 \uc815\uae30",
			"\ucd5c\uc0c1\uae09 \ud64d\ubb38\uc758 \uc815\uae30"};
	/**
	 * Eighteen quantities in the same order as 積分商人道具名. A setting that is not a whole number
	 * becomes 0.
	 */
	int[] 			積分購買道具數量 = { 積分購買道具1, 積分購買道具2, 積分購買道具3, 積分購買道具4, 積分購買道具5, 積分購買道具6,
			積分購買道具7, 積分購買道具8, 積分購買道具9, 積分購買道具10, 積分購買道具11, 積分購買道具12, 積分購買道具13,
			積分購買道具14, 積分購買道具15, 積分購買道具16, 積分購買道具17, 積分購買道具18 };
	boolean 		裝備八卦分解 = getBooleanSetting("\u88dd\u5099\u516b\u5366\u5206\u89e3", false);
	boolean 		分解武器 = getBooleanSetting("\u5206\u89e3\u6b66\u5668", false);
	int 			分解武器等級 = getIntSetting("\u5206\u89e3\u6b66\u5668\u7b49\u7d1a", 0) + 1;
	boolean 		分解耳環 = getBooleanSetting("\u5206\u89e3\u8033\u74b0", false);
	int 			分解耳環等級 = getIntSetting("\u5206\u89e3\u8033\u74b0\u7b49\u7d1a", 0) + 1;
	boolean 		分解項鍊 = getBooleanSetting("\u5206\u89e3\u9805\u93c8", false);
	int 			分解項鍊等級 = getIntSetting("\u5206\u89e3\u9805\u93c8\u7b49\u7d1a", 0) + 1;
	boolean 		分解戒指 = getBooleanSetting("\u5206\u89e3\u6212\u6307", false);
	int 			分解戒指等級 = getIntSetting("\u5206\u89e3\u6212\u6307\u7b49\u7d1a", 0) + 1;
	boolean 		分解手鐲 = getBooleanSetting("\u5206\u89e3\u624b\u9432", false);
	int 			分解手鐲等級 = getIntSetting("\u5206\u89e3\u624b\u9432\u7b49\u7d1a", 0) + 1;
	boolean 		分解腰帶 = getBooleanSetting("\u5206\u89e3\u8170\u5e36", false);
	int 			分解腰帶等級 = getIntSetting("\u5206\u89e3\u8170\u5e36\u7b49\u7d1a", 0) + 1;
	boolean 		分解八卦 = getBooleanSetting("\u5206\u89e3\u516b\u5366", false);
	int 			分解八卦等級 = getIntSetting("\u5206\u89e3\u516b\u5366\u7b49\u7d1a", 0) + 1;
	boolean 		分解魚竿 = getBooleanSetting("\u5206\u89e3\u9b5a\u7aff", false);
	int 			分解魚竿等級 = getIntSetting("\u5206\u89e3\u9b5a\u7aff\u7b49\u7d1a", 0) + 1;
	boolean 		其他裝備分解 = getBooleanSetting("\u5176\u4ed6\u88dd\u5099\u5206\u89e3", false);
	int 			分解裝備強化等級 = getIntSetting("\u5206\u89e3\u88dd\u5099\u5f37\u5316\u7b49\u7d1a", 0);
	String[] 		分解裝備 = Split(getStringSetting("\u5206\u89e3\u88dd\u5099", ""), ",");
	boolean 		可以賣戰利品 = getBooleanSetting("\u5356\u6218\u5229\u54c1", false);
	boolean 		製作炙炎套裝 = getBooleanSetting("\u5408\u6210\u516b\u5366", false);
	int 			炙炎套裝顏色 = getIntSetting("\u5408\u6210\u516b\u5366\u984f\u8272", 0);
	boolean 		自動更换更高品質裝備 = getBooleanSetting("\u81ea\u52d5\u66f4\u63db\u66f4\u9ad8\u54c1\u8cea\u88dd\u5099", false);
	boolean 		自動存倉 = getBooleanSetting("\u81ea\u52d5\u5b58\u5009", false);
	boolean 		自動存最重材料 = getBooleanSetting("\u81ea\u52d5\u5b58\u6700\u91cd\u6750\u6599", false);
	boolean 		自動取出血藥 = getBooleanSetting("\u81ea\u52d5\u53d6\u51fa\u8840\u85e5", false);
	String[] 		其他存倉道具 = Split(getStringSetting("\u5176\u4ed6\u5b58\u5009\u9053\u5177", ""), ",");
	boolean 		切換装備组1 = getBooleanSetting("\u5207\u63db\u88dd\u5099\u7d441", false);
	int 			自動切換装備组1 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d441", 0) + 1;
	boolean 		切換装備组2 = getBooleanSetting("\u5207\u63db\u88dd\u5099\u7d442", false);
	int 			自動切換装備组2 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d442", 0) + 1;
	boolean 		切換装備组3 = getBooleanSetting("\u5207\u63db\u88dd\u5099\u7d443", false);
	int 			自動切換装備组3 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d443", 0) + 1;
	boolean 		切換装備组4 = getBooleanSetting("\u5207\u63db\u88dd\u5099\u7d444", false);
	int 			自動切換装備组4 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d444", 0) + 1;
	boolean 		切換装備组5 = getBooleanSetting("\u5207\u63db\u88dd\u5099\u7d445", false);
	int 			自動切換装備组5 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d445", 0) + 1;
	boolean 		修煉之地自動使用狀態加速 = getBooleanSetting("\u4fee\u7df4\u4e4b\u5730\u81ea\u52d5\u4f7f\u7528\u72c0\u614b\u52a0\u901f", false);
	boolean 		修煉之地使用狀態加速 = getBooleanSetting("\u4fee\u7df4\u4e4b\u5730\u4f7f\u7528\u72c0\u614b\u52a0\u901f", false);
	boolean 		修煉之地使用雙倍狀態加速 = getBooleanSetting("\u4fee\u7df4\u4e4b\u5730\u4f7f\u7528\u96d9\u500d\u72c0\u614b\u52a0\u901f", false);
	boolean 		挂机使用狀態加速 = getBooleanSetting("\u639b\u6a5f\u4f7f\u7528\u72c0\u614b\u52a0\u901f", false);
	boolean 		挂机使用雙倍狀態加速 = getBooleanSetting("\u639b\u6a5f\u4f7f\u7528\u96d9\u500d\u72c0\u614b\u52a0\u901f", false);
	boolean 		掛机自動使用狀態加速 = getBooleanSetting("\u639b\u6a5f\u81ea\u52d5\u4f7f\u7528\u72c0\u614b\u52a0\u901f", false);
	int 			掛机自動使用狀態加速開始小时 = getIntSetting("\u639b\u6a5f\u81ea\u52d5\u4f7f\u7528\u72c0\u614b\u52a0\u901f\u958b\u59cb\u5c0f\u65f6", 0) * 60 * 60;
	int 			掛机自動使用狀態加速開始分钟 = getIntSetting("\u639b\u6a5f\u81ea\u52d5\u4f7f\u7528\u72c0\u614b\u52a0\u901f\u958b\u59cb\u5206\u9418", 0) * 5 * 60;
	int 			掛机自動使用狀態加速時長 = CLNG(getStringSetting("\u639b\u6a5f\u81ea\u52d5\u4f7f\u7528\u72c0\u614b\u52a0\u901f\u6642\u9577", "600")) * 60;
	int 			切換裝備组開始小时3 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d44\u958b\u59cb\u5c0f\u65f63", 0) * 60 * 60;
	int 			切換裝備组開始分钟3 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d44\u958b\u59cb\u5206\u94183", 0) * 5 * 60;
	int 			自動沖稅時長3 = CLNG(getStringSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d44\u6642\u95773", "600")) * 60;
	int 			切換裝備组開始小时4 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d44\u958b\u59cb\u5c0f\u65f64", 0) * 60 * 60;
	int 			切換裝備组開始分钟4 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d44\u958b\u59cb\u5206\u94184", 0) * 5 * 60;
	int 			自動沖稅時長4 = CLNG(getStringSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d44\u6642\u95774", "600")) * 60;
	int 			切換裝備组開始小时5 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d44\u958b\u59cb\u5c0f\u65f65", 0) * 60 * 60;
	int 			切換裝備组開始分钟5 = getIntSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d44\u958b\u59cb\u5206\u94185", 0) * 5 * 60;
	int 			自動沖稅時長5 = CLNG(getStringSetting("\u81ea\u52d5\u5207\u63db\u88dd\u5099\u7d44\u6642\u95775", "600")) * 60;
	boolean 		自動製作道具 = getBooleanSetting("\u81ea\u52d5\u88fd\u4f5c\u9053\u5177", false);
	boolean 		道具製作使用銀币立即完成 = getBooleanSetting("\u88fd\u4f5c\u9053\u5177\u4f7f\u7528\u9280\u5e63\u7acb\u5373\u5b8c\u6210", false);
	boolean 		製作小型血藥 = getBooleanSetting("\u88fd\u4f5c\u5c0f\u578b\u8840\u85e5", false);
	boolean 		製作中型血藥 = getBooleanSetting("\u88fd\u4f5c\u4e2d\u578b\u8840\u85e5", false);
	boolean 		製作大型血藥 = getBooleanSetting("\u88fd\u4f5c\u5927\u578b\u8840\u85e5", false);
	boolean 		製作武器强化石 = getBooleanSetting("\u88fd\u4f5c\u6b66\u5668\u5f37\u5316\u77f3", false);
	boolean 		製作防具强化石 = getBooleanSetting("\u88fd\u4f5c\u9632\u5177\u5f37\u5316\u77f3", false);
	boolean 		其他製作道具開閉 = getBooleanSetting("\u5176\u4ed6\u88fd\u4f5c\u9053\u5177\u958b\u95dc", false);
	String[] 		其他製作道具 = Split(getStringSetting("\u5176\u4ed6\u88fd\u4f5c\u9053\u5177", ""), ",");
	/**
	 * Must stay below both 當補血藥水少于数量 and 购买补血药水数量, because ReconfigSet2 compares and clamps them.
	 */
	Boolean 		reconfigSet2Done = ReconfigSet2();
	boolean 		定时重启游戏 = getBooleanSetting("\u5b9a\u65f6\u91cd\u542f\u6e38\u620f", false);
	int 			定时重启游戏时间 = CLNG(getStringSetting("\u5b9a\u65f6\u91cd\u542f\u6e38\u620f\u65f6\u95f4", "200"));
	boolean 		超时不移动重启自动战斗 = getBooleanSetting("\u8d85\u65f6\u4e0d\u79fb\u52a8\u91cd\u542f\u81ea\u52a8\u6218\u6597", false);
	int 			超时不移动重启自动战斗时间 = CLNG(getStringSetting("\u8d85\u65f6\u4e0d\u79fb\u52a8\u91cd\u542f\u81ea\u52a8\u6218\u6597\u65f6\u95f4", "200"));
	boolean 		经验超时重启 = getBooleanSetting("\u7ecf\u9a8c\u8d85\u65f6\u91cd\u542f", false);
	int 			经验超时重启时间 = CLNG(getStringSetting("\u7ecf\u9a8c\u8d85\u65f6\u91cd\u542f\u65f6\u95f4", "600"));
	boolean 		副本经验超时重启 = getBooleanSetting("\u526f\u672c\u7ecf\u9a8c\u8d85\u65f6\u91cd\u542f", false);
	int 			副本经验超时重启时间 = CLNG(getStringSetting("\u526f\u672c\u7ecf\u9a8c\u8d85\u65f6\u91cd\u542f\u65f6\u95f4", "1000"));
	boolean 		经验超时切换地图 = getBooleanSetting("\u7ecf\u9a8c\u8d85\u65f6\u5207\u6362\u5730\u56fe", false);
	int 			经验超时切换地图时间 = CLNG(getStringSetting("\u7ecf\u9a8c\u8d85\u65f6\u5207\u6362\u5730\u56fe\u65f6\u95f4", "0"));
	boolean 		死亡切换挂机点 = getBooleanSetting("\u6b7b\u4ea1\u5207\u6362\u6302\u673a\u70b9", false);
	boolean 		死亡切換線路 = getBooleanSetting("\u6b7b\u4ea1\u5207\u63db\u7dda\u8def", false);
	boolean 		挂机点自动切换至人少的频道 = getBooleanSetting("\u639b\u6a5f\u9ede\u81ea\u52d5\u5207\u63db\u81f3\u4eba\u5c11\u7684\u983b\u9053", false);
	boolean 		銀幣少於X不執行功能 = getBooleanSetting("\u94f6\u5e01\u5c11\u4e8eX\u4e0d\u6267\u884c\u529f\u80fd", true);
	int 			回城找不到NPC次數重啟 = CLNG(getStringSetting("\u56de\u57ce\u627e\u4e0d\u5230NPC\u6b21\u6578\u91cd\u555f", "10"));
	boolean 		回城找不到NPC重啟 = getBooleanSetting("\u56de\u57ce\u627e\u4e0d\u5230NPC\u91cd\u542f", false);
	boolean 		掛機統計顯示 = getBooleanSetting("\u6302\u673a\u7edf\u8ba1\u663e\u793a", true);
	boolean 		通知服務 = getBooleanSetting("\u901a\u77e5\u670d\u52a1", false);
	String 			通知碼 = getStringSetting("\u901a\u77e5\u7801", "");
	String 			通知代號 = getStringSetting("\u901a\u77e5\u4ee3\u53f7", "");
	boolean 		通知掛機 = getBooleanSetting("\u901a\u77e5\u6302\u673a", false);
	boolean 		通知回城 = getBooleanSetting("\u901a\u77e5\u56de\u57ce", false);
	boolean 		通知人物死亡 = getBooleanSetting("\u901a\u77e5\u4eba\u7269\u6b7b\u4ea1", false);
	boolean 		通知統計 = getBooleanSetting("\u901a\u77e5\u7edf\u8ba1", false);
	/**
	 * Minutes text converted to seconds.
	 */
	int 			通知統計間隔 = CLNG(getStringSetting("\u901a\u77e5\u7edf\u8ba1\u95f4\u9694", "0")) * 60;
	boolean 		掛機範圍回中心 = getBooleanSetting("\u639b\u6a5f\u7bc4\u570d\u56de\u4e2d\u5fc3", false);
	/**
	 * Minutes text converted to seconds; the default "60" gives 3600.
	 */
	int 			掛機範圍大小 = CLNG(getStringSetting("\u639b\u6a5f\u7bc4\u570d\u5927\u5c0f", "60")) * 60;
	boolean 		定時切換掛機點 = getBooleanSetting("\u5b9a\u65f6\u5207\u6362\u6302\u673a\u70b9", false);
	/**
	 * Minutes text converted to seconds.
	 */
	int 			切換掛機點分鐘 = CLNG(getStringSetting("\u5207\u6362\u6302\u673a\u70b9\u5206\u949f", "60")) * 60;
	boolean 		自動戰力掛機 = getBooleanSetting("\u81ea\u52a8\u6218\u529b\u6302\u673a", false);
	boolean 		自動地圖貢獻 = getBooleanSetting("\u81ea\u52d5\u5730\u5716\u8ca2\u737b", false);
	int 			地圖貢獻地點 = getIntSetting("\u5730\u5716\u8ca2\u737b\u5730\u9ede", 0) + 1;
	boolean 		賣道具裝備 = getBooleanSetting("\u5356\u9053\u5177\u88c5\u5907", false);
	boolean 		掛機地點一 = getBooleanSetting("\u6302\u673a\u5730\u70b9\u4e00", false);
	/**
	 * Entries are separated by ";". String.split on an empty setting returns one empty entry, not
	 * an empty array, so each of these lists always has at least one element. AddAIPoint and
	 * AddFightPoint rely on that.
	 */
	String[] 		掛機地點坐標一 = getStringSetting("\u6302\u673a\u5730\u70b9\u5750\u6807\u4e00", "").split(";");
	boolean 		掛機地點二 = getBooleanSetting("\u6302\u673a\u5730\u70b9\u4e8c", false);
	String[] 		掛機地點坐標二 = getStringSetting("\u6302\u673a\u5730\u70b9\u5750\u6807\u4e8c", "").split(";");
	boolean 		掛機地點三 = getBooleanSetting("\u6302\u673a\u5730\u70b9\u4e09", false);
	String[] 		掛機地點坐標三 = getStringSetting("\u6302\u673a\u5730\u70b9\u5750\u6807\u4e09", "").split(";");
	boolean 		掛機地點四 = getBooleanSetting("\u6302\u673a\u5730\u70b9\u56db", false);
	String[] 		掛機地點坐標四 = getStringSetting("\u6302\u673a\u5730\u70b9\u5750\u6807\u56db", "").split(";");
	boolean 		掛機地點五 = getBooleanSetting("\u6302\u673a\u5730\u70b9\u4e94", false);
	String[] 		掛機地點坐標五 = getStringSetting("\u6302\u673a\u5730\u70b9\u5750\u6807\u4e94", "").split(";");
	boolean 		定時掛機地點開關 = getBooleanSetting("\u5b9a\u6642\u639b\u6a5f\u5730\u9ede\u958b\u95dc", false);
	int 			定時掛機點時間小時 = getIntSetting("\u5b9a\u6642\u639b\u6a5f\u9ede\u6642\u9593\u5c0f\u6642", 0) * 60 * 60;
	int 			定時掛機點時間分鐘 = getIntSetting("\u5b9a\u6642\u639b\u6a5f\u9ede\u6642\u9593\u5206\u9418", 0) * 5 * 60;
	int 			定時掛機點時間時長 = CLNG(getStringSetting("\u5b9a\u6642\u639b\u6a5f\u9ede\u6642\u9593\u6642\u9577", "1440")) * 60;
	boolean 		定時掛機地點一 = getBooleanSetting("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u4e00", false);
	/**
	 * Same ";" layout as the hunting lists, and also at least one element.
	 */
	String[] 		定時掛機地點坐標一 = getStringSetting("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u5750\u6807\u4e00", "").split(";");
	boolean 		定時掛機地點二 = getBooleanSetting("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u4e8c", false);
	String[] 		定時掛機地點坐標二 = getStringSetting("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u5750\u6807\u4e8c", "").split(";");
	boolean 		定時掛機地點三 = getBooleanSetting("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u4e09", false);
	String[] 		定時掛機地點坐標三 = getStringSetting("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u5750\u6807\u4e09", "").split(";");
	boolean 		掛機點一等級限制 = getBooleanSetting("\u6302\u673a\u70b9\u4e00\u7b49\u7d1a\u9650\u5236", false);
	boolean 		掛機點二等級限制 = getBooleanSetting("\u6302\u673a\u70b9\u4e8c\u7b49\u7d1a\u9650\u5236", false);
	boolean 		掛機點三等級限制 = getBooleanSetting("\u6302\u673a\u70b9\u4e09\u7b49\u7d1a\u9650\u5236", false);
	boolean 		掛機點四等級限制 = getBooleanSetting("\u6302\u673a\u70b9\u56db\u7b49\u7d1a\u9650\u5236", false);
	boolean 		掛機點五等級限制 = getBooleanSetting("\u6302\u673a\u70b9\u4e94\u7b49\u7d1a\u9650\u5236", false);
	int 			掛機點一最大等級 = CLNG(getStringSetting("\u6302\u673a\u70b9\u4e00\u6700\u5927\u7b49\u7d1a", "999"));
	int 			掛機點二最大等級 = CLNG(getStringSetting("\u6302\u673a\u70b9\u4e8c\u6700\u5927\u7b49\u7d1a", "999"));
	int 			掛機點三最大等級 = CLNG(getStringSetting("\u6302\u673a\u70b9\u4e09\u6700\u5927\u7b49\u7d1a", "999"));
	int 			掛機點四最大等級 = CLNG(getStringSetting("\u6302\u673a\u70b9\u56db\u6700\u5927\u7b49\u7d1a", "999"));
	int 			掛機點五最大等級 = CLNG(getStringSetting("\u6302\u673a\u70b9\u4e94\u6700\u5927\u7b49\u7d1a", "999"));
	//============================================
	//   預設掛機點 (地圖代號,X,Y,Z)
	//============================================
	String[] 		預設掛機點1 = Split("JRR_F001,70225.36,78788.88,2345.11;JRR_F001,69080.52,73256.02,2097.76;JRR_M001,52411.3,56038.58,26598.52;JRR_M001,60555.05,56351.42,26780.75",
			";");
	String[] 		預設掛機點2 = Split("JRR_F008,78333.22,74578.96,2683.5;JRR_F008,73236.66,71398.97,2540.03;JRR_M005,52551.79,55818.24,26614.33;JRR_M005,59912.33,57171.54,26618.62",
			";");
	String[] 		預設掛機點3 = Split("JRR_F002,67149.47,73550.8,42017.99;JRR_F002,74528.16,70632.48,42444.6;JRR_F002,80362.21,70291.59,42630.37",
			";");
	String[] 		預設掛機點4 = Split("JRR_F005,76996.01,71993.45,2684.07;JRR_F005,72866.9,80645.14,2264.12;JRR_F005,79169.07,79478.77,2720.84;JRR_F007,72547.2,74669.07,2237.79",
			";");
	String[] 		預設掛機點5 = Split("DST_F002,90664.5,60598.21,2958.55;DST_F002,87378.72,65689.08,2800.61;DST_F002,82351.75,68246.63,2865.79;DST_F002,81961.02,54978.42,2920.08;dst_m009,18651.06,13766.91,1536.42;dst_m009,17087.61,17858.91,1077.2",
			";");
	String[] 		預設掛機點6 = Split("DST_F003,65525.48,57294.24,2926.18;DST_F003,79392.66,50225.64,2847.11;DST_F003,78830.44,57346.23,2804.29;DST_F003,80411.4,74868.98,2933.93",
			";");
	String[] 		預設掛機點7 = Split("dst_m010,18809.79,17685.53,1117.27;dst_m010,14792.62,13668.71,1546.58;DST_F003,65525.48,57294.24,2926.18;DST_F003,79392.66,50225.64,2847.11;DST_F003,78830.44,57346.23,2804.29;DST_F003,80411.4,74868.98,2933.93",
			";");
	String[] 		預設掛機點8 = Split("DST_F005,79400.63,76338.53,2746.58;DST_F005,81015.88,58174.48,2903.68;DST_F005,77232.65,71686.8,2850.92",
			";");
	String[] 		預設掛機點9 = Split("DST_F005,80980.88,58151.98,2904.19;dst_m011,19153.52,18563.49,1147.21;dst_m011,16926.4,16227.2,1218.88",
			";");
	String[] 		預設掛機點10 = Split("SWP_V001,49802.96,47988.38,24535.34", ";");
	String[] 		預設掛機點11 = Split("SWP_F001,68855.3,61418.69,16073.58;SWP_F002,83099.34,68328.69,14480.73;SWP_F002,81163.78,79872.76,15023.58;SWP_F002,83088.13,68344.38,14481.05",
			";");
	String[] 		預設掛機點12 = Split("SWP_F003,60012.31,69028.13,15453.15;SWP_F003,65412.68,78014.68,13907.27;SWP_F003,77017.55,70375.21,14855.75;SWP_F003,73358.53,79147.59,13976.21",
			";");
	//============================================
	//   地圖貢獻掛機點
	//============================================
	String[] 		地圖貢獻點1_1 = Split("jrr_m001,52411.3,56038.58,26598.52;jrr_m001,60555.05,56351.42,26780.75", ";");
	String[] 		地圖貢獻點1_2 = Split("jrr_f001,70225.36,78788.88,2345.11;jrr_f001,69080.52,73256.02,2097.76", ";");
	String[] 		地圖貢獻點1_3 = Split("jrr_f008,78333.22,74578.96,2683.5;jrr_f008,73236.66,71398.97,2540.03", ";");
	String[] 		地圖貢獻點1_4 = Split("jrr_f002,67149.47,73550.8,42017.99;jrr_f002,74528.16,70632.48,42444.6;jrr_f002,80362.21,70291.59,42630.37",
			";");
	String[] 		地圖貢獻點1_5 = Split("jrr_f005,76996.01,71993.45,2684.07;jrr_f005,72866.9,80645.14,2264.12;jrr_f005,79169.07,79478.77,2720.84",
			";");
	String[] 		地圖貢獻點1_6 = Split("jrr_f010,120876.45,99673.88,43048.12;jrr_f010,94515.88,101770.64,42815.28;jrr_f010,92905.86,99374.17,42735.93;jrr_f010,99681.27,86559.3,42167.39;jrr_f010,106805.65,92533.77,42780.91",
			";");
	String[] 		地圖貢獻點2_1 = Split("dst_f002,90664.5,60598.21,2958.55;dst_f002,87378.72,65689.08,2800.61;dst_f002,82351.75,68246.63,2865.79;dst_f002,81961.02,54978.42,2920.08",
			";");
	String[] 		地圖貢獻點2_2 = Split("dst_m009,18651.06,13766.91,1536.42;dst_m009,17087.61,17858.91,1077.2", ";");
	String[] 		地圖貢獻點2_3 = Split("dst_f003,65525.48,57294.24,2926.18;dst_f003,79392.66,50225.64,2847.11;dst_f003,78830.44,57346.23,2804.29;dst_f003,80411.4,74868.98,2933.93",
			";");
	String[] 		地圖貢獻點2_4 = Split("dst_m010,18809.79,17685.53,1117.27;dst_m010,14792.62,13668.71,1546.58", ";");
	String[] 		地圖貢獻點2_5 = Split("dst_f005,79400.63,76338.53,2746.58;dst_f005,81015.88,58174.48,2903.68;dst_f005,77232.65,71686.8,2850.92;dst_f005,86839.15,64822.55,2823.69;dst_f005,77749.37,65353.28,2868.52",
			";");
	String[] 		地圖貢獻點2_6 = Split("dst_m011,19153.52,18563.49,1147.21;dst_m011,16926.4,16227.2,1218.88", ";");
	String[] 		地圖貢獻點2_7 = Split("dst_f011,205403.66,181307.66,114369.8;dst_f011,210598.06,184179.34,114345.57;dst_f011,213079.63,183981.31,114250.81;dst_f011,214607.53,176003.86,115025.95;dst_f011,200577.67,179118.19,114077.23",
			";");
	String[] 		地圖貢獻點3_1 = Split("swp_f001,68085.59,60651.54,16170.42;swp_f001,69724.88,73611.27,14137.2;swp_f001,85606.41,69931.71,14078.58;swp_f001,68674.81,70091.85,14475.08;swp_f001,75571.19,77646.64,14215.5",
			";");
	String[] 		地圖貢獻點3_2 = Split("swp_f002,75888.82,86890.52,15008.97;swp_f002,83099.34,68328.69,14480.73;swp_f002,81163.78,79872.76,15023.58;swp_f002,83088.13,68344.38,14481.05",
			";");
	String[] 		地圖貢獻點3_3 = Split("swp_f003,60012.31,69028.13,15453.15;swp_f003,65412.68,78014.68,13907.27;swp_f003,77017.55,70375.21,14855.75;swp_f003,73358.53,79147.59,13976.21",
			";");
	String[] 		地圖貢獻點3_4 = Split("swp_f009,75244.13,75343.2,13377.67;swp_f009,76876.01,78136.55,13944.76;swp_f009,81425.7,78364.91,14629.5;swp_f009,82506.14,75688.82,14634.45;swp_f009,83532.42,68964.02,14416.17",
			";");
	String[] 		地圖貢獻點3_5 = Split("swp_f005,50989.8,46216.1,7769.68;swp_f005,52094.34,54487.05,7229.15;swp_f005,56902.47,55857.93,6349.11;swp_f005,52744.02,50134.88,7515.17;swp_f005,48878.75,44919.66,7414.45",
			";");
	String[] 		地圖貢獻點3_6 = Split("swp_f011,66868.15,80161.59,1973.19;swp_f011,66374.41,69778.67,1900.25;swp_f011,67043.37,76060.94,1954.69;swp_f011,78680.56,76568.89,2658.04;swp_f011,75173.63,72292.69,2274.27",
			";");
	String[] 		地圖貢獻點4_1 = Split("bcs_f001,57727.83,48607.06,23793.71;bcs_f001,55314.79,49492.37,23666.02;bcs_f001,55956.73,58872.46,23747.71;bcs_f001,66352.69,46531.98,24085.01;bcs_f001,57604.52,50081.12,23857.2",
			";");
	String[] 		地圖貢獻點4_2 = Split("bcs_m003,51316.71,45793.51,7758.18;bcs_m003,48842.88,43778.47,7405.62", ";");
	String[] 		地圖貢獻點4_3 = Split("bcs_f010,75742.48,85832.76,24582.11;bcs_f010,70968.19,82264.98,24575.71;bcs_f010,83272.25,69883.47,24352.32;bcs_f010,81294.58,78187.09,24594.81;bcs_f010,71317.92,76503.8,24533.12;bcs_f010,73870.23,73260.59,24659.05",
			";");
	String[] 		地圖貢獻點4_4 = Split("bcs_f004,192692.34,118706.41,139961.3;bcs_f004,207274.36,112493.37,140323.08;bcs_f004,196299.27,122863.59,139921.19;bcs_f004,195344.28,120217.23,139864.13",
			";");
	String[] 		地圖貢獻點4_5 = Split("bcs_f007,188828.64,117889.73,140039.59;bcs_f007,206317.94,119346.16,140209.88;bcs_f007,194319.34,119149.91,139900.75;bcs_f007,181576.3,117320.59,139744.19;bcs_f007,189672.36,114690.72,139885.69",
			";");
	String[] 		地圖貢獻點4_6 = Split("bcs_f009,186218.08,112597.59,139861.95;bcs_f009,182164.89,116862.37,139713.78;bcs_f009,191848.02,115997.57,139940.67;bcs_f009,191613.2,112713.41,140031.92",
			";");
	String[] 		地圖貢獻點4_7 = Split("bcs_f006,207230.02,101404.83,141412.02;bcs_f006,193357.06,124065.52,140121.08;bcs_f006,191272.86,118547.32,139969.41;bcs_f006,195583.33,123872.99,140005.08",
			";");
	String[] 		地圖貢獻點4_7b = Split("bcs_f011,70619.2,62304.74,60111.02;bcs_f011,64478.38,79698.9,60266.48;bcs_f011,77974.62,86743.81,60448.75;bcs_f011,73060.33,74131.04,60182.84;bcs_f011,68786.82,74839.81,60140.05",
			";");
	/**
	 * Comma-separated "code:code" pairs.
	 */
	String[] 		地圖貢獻代號 = Split("1_1:1_1,1_2:1_2,1_3:1_3,1_4:1_4,1_5:1_5,1_6:1_6,2_1:2_1,2_2:2_2,2_3:2_3,2_4:2_4,2_5:2_5,2_6:2_6,2_7:2_7,3_1:3_1,3_2:3_2,3_3:3_3,3_4:3_4,3_5:3_5,3_6:3_6,4_1:4_1,4_2:4_2,4_3:4_3,4_4:4_4,4_5:4_5,4_6:4_6,4_7:4_7,4_8:4_8",
			",");
	String 			currentName = "";
	int 			currentIndex = 0;
	boolean 		runFlag1 = false;
	boolean 		runFlag2 = false;
	boolean 		runFlag3 = false;
	String 			coordMapName = "";
	double 			coordX = 0.0;
	double 			coordY = 0.0;
	double 			coordZ = 0.0;
	String[] 		nameList = new String[100];
	int 			nameCount = 0;
	//============================================
	//   自動戰鬥變數
	//============================================
	boolean 		hasEnabledPoint = false;
	/**
	 * These parallel arrays hold at most 101 points. AddOneFightPoint writes at pointCount without
	 * a bound check, so adding a 102nd point throws ArrayIndexOutOfBoundsException.
	 */
	boolean[] 		pointEnabled = new boolean[101];
	String[] 		pointName = new String[101];//戰鬥點名稱陣列
	DThreadClass.MapCoor[] 		pointCoord = new DThreadClass.MapCoor[101];//戰鬥點座標陣列
	int[] 			pointHits = new int[101];
	boolean[] 		pointFromSetup = new boolean[101];
	int[] 			pointLimit = new int[101];
	boolean[] 		pointVisited = new boolean[101];
	String[] 		pointTag = new String[101];//戰鬥點代號
	/**
	 * Declared above the AddAIPoint call so its initializer runs first. If moved below, it would
	 * reset the total that AddAIPoint computes.
	 */
	int 			pointTotal = 0;
	/**
	 * Next free slot in the point arrays. It must be initialized before AddAIPoint runs, for the
	 * same ordering reason as pointTotal.
	 */
	int 			pointCount = 0;
	/**
	 * True only while the timed hunting lists are being added, so those points get pointFromSetup
	 * set.
	 */
	boolean 		loadingSetup = false; //載入設定使用
	/**
	 * Fills the point arrays during construction. Every array and list it reads is declared above
	 * this line.
	 */
	Boolean 		aiPointsReady = AddAIPoint(); //載入設定使用
	DThreadClass.MapCoor[] 		coordList1 = new DThreadClass.MapCoor[201];
	int 			coordCount1 = 0;
	DThreadClass.MapCoor[] 		coordList2 = new DThreadClass.MapCoor[101];
	int 			coordCount2 = 0;
	DThreadClass.MapCoor[] 		coordList3 = new DThreadClass.MapCoor[101];
	int 			coordCount3 = 0;
	DThreadClass.MapCoor[] 		coordList4 = new DThreadClass.MapCoor[101];
	int 			coordCount4 = 0;
	DThreadClass.MapCoor[] 		coordList5 = new DThreadClass.MapCoor[101];
	int 			coordCount5 = 0;

	//============================================
	//   增加指定戰鬥點
	//============================================
	public boolean AddAIPoint() {
		//計算總點數
		pointTotal = pointTotal + UBOUND(掛機地點坐標一) + 1;
		// Each of the five hunting lists counts its full length whether its switch is on or not.
		// An empty setting still counts as one because of String.split. Map contribution points
		// are not counted in pointTotal.
		pointTotal = pointTotal + UBOUND(掛機地點坐標二) + 1;
		pointTotal = pointTotal + UBOUND(掛機地點坐標三) + 1;
		pointTotal = pointTotal + UBOUND(掛機地點坐標四) + 1;
		pointTotal = pointTotal + UBOUND(掛機地點坐標五) + 1;
		// Points added while this flag is true are marked as coming from the timed setup.
		loadingSetup = true;
		// Timed lists count toward pointTotal only when switched on. With randomStart false, only
		// their first entry is added. Passing false for the level limit turns 9999 into 999999.
		if (定時掛機地點一) {
			pointTotal = pointTotal + UBOUND(定時掛機地點坐標一) + 1;
			AddFightPoint(定時掛機地點坐標一, 定時掛機地點一, false, false, 9999, "");
		}
		if (定時掛機地點二) {
			pointTotal = pointTotal + UBOUND(定時掛機地點坐標二) + 1;
			AddFightPoint(定時掛機地點坐標二, 定時掛機地點二, false, false, 9999, "");
		}
		if (定時掛機地點三) {
			pointTotal = pointTotal + UBOUND(定時掛機地點坐標三) + 1;
			AddFightPoint(定時掛機地點坐標三, 定時掛機地點三, false, false, 9999, "");
		}
		int i = 0;
		// Cleared before the contribution and hunting lists, so their points get pointFromSetup
		// false.
		loadingSetup = false;
		SettingPreference.getInt("\u5b9a\u6642\u639b\u6a5f\u9ede\u6642\u9593\u5c0f\u6642", 0);
		SettingPreference.getInt("\u5b9a\u6642\u639b\u6a5f\u9ede\u6642\u9593\u5206\u9418", 0);
		CLNG(SettingPreference.getString("\u5b9a\u6642\u639b\u6a5f\u9ede\u6642\u9577", "1440"));
		getBooleanSetting("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u4e00", false);
		SettingPreference.getString("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u5750\u6807\u4e00", "").split(";");
		getBooleanSetting("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u4e8c", false);
		SettingPreference.getString("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u5750\u6807\u4e8c", "").split(";");
		getBooleanSetting("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u4e09", false);
		SettingPreference.getString("\u5b9a\u6642\u6302\u673a\u5730\u70b9\u5750\u6807\u4e09", "").split(";");
		// Contribution lists are added enabled, with no level limit and a random start point.
		if (自動地圖貢獻) {
			AddFightPoint(地圖貢獻點1_1, true, true, false, 999999, "1_1");
			AddFightPoint(地圖貢獻點1_2, true, true, false, 999999, "1_2");
			AddFightPoint(地圖貢獻點1_3, true, true, false, 999999, "1_3");
			AddFightPoint(地圖貢獻點1_4, true, true, false, 999999, "1_4");
			AddFightPoint(地圖貢獻點1_5, true, true, false, 999999, "1_5");
			AddFightPoint(地圖貢獻點1_6, true, true, false, 999999, "1_6");
			AddFightPoint(地圖貢獻點2_1, true, true, false, 999999, "2_1");
			AddFightPoint(地圖貢獻點2_2, true, true, false, 999999, "2_2");
			AddFightPoint(地圖貢獻點2_3, true, true, false, 999999, "2_3");
			AddFightPoint(地圖貢獻點2_4, true, true, false, 999999, "2_4");
			AddFightPoint(地圖貢獻點2_5, true, true, false, 999999, "2_5");
			AddFightPoint(地圖貢獻點2_6, true, true, false, 999999, "2_6");
			AddFightPoint(地圖貢獻點2_7, true, true, false, 999999, "2_7");
			AddFightPoint(地圖貢獻點3_1, true, true, false, 999999, "3_1");
			AddFightPoint(地圖貢獻點3_2, true, true, false, 999999, "3_2");
			AddFightPoint(地圖貢獻點3_3, true, true, false, 999999, "3_3");
			AddFightPoint(地圖貢獻點3_4, true, true, false, 999999, "3_4");
			AddFightPoint(地圖貢獻點3_5, true, true, false, 999999, "3_5");
			AddFightPoint(地圖貢獻點3_6, true, true, false, 999999, "3_6");
			AddFightPoint(地圖貢獻點4_1, true, true, false, 999999, "4_1");
			AddFightPoint(地圖貢獻點4_2, true, true, false, 999999, "4_2");
			AddFightPoint(地圖貢獻點4_3, true, true, false, 999999, "4_3");
			AddFightPoint(地圖貢獻點4_4, true, true, false, 999999, "4_4");
			AddFightPoint(地圖貢獻點4_5, true, true, false, 999999, "4_5");
			AddFightPoint(地圖貢獻點4_6, true, true, false, 999999, "4_6");
			AddFightPoint(地圖貢獻點4_7, true, true, false, 999999, "4_7");
			AddFightPoint(地圖貢獻點4_7b, true, true, false, 999999, "4_7");
		}
		// Each hunting list is added even when its switch is off; the point is then stored as
		// disabled but still takes a slot.
		AddFightPoint(掛機地點坐標一, 掛機地點一, false, 掛機點一等級限制, 掛機點一最大等級, "");
		AddFightPoint(掛機地點坐標二, 掛機地點二, false, 掛機點二等級限制, 掛機點二最大等級, "");
		AddFightPoint(掛機地點坐標三, 掛機地點三, false, 掛機點三等級限制, 掛機點三最大等級, "");
		AddFightPoint(掛機地點坐標四, 掛機地點四, false, 掛機點四等級限制, 掛機點四最大等級, "");
		AddFightPoint(掛機地點坐標五, 掛機地點五, false, 掛機點五等級限制, 掛機點五最大等級, "");
		// Scans all 101 slots; slots never written stay false, so only added points can set the
		// flag.
		for (; i < pointEnabled.length; i++) {
			if (pointEnabled[i]) {
				hasEnabledPoint = true;
			}
		}
		return true;
	}

	//============================================
	//   加入一組戰鬥點，randomStart 時從隨機位置開始加入
	//============================================
	public void AddFightPoint(String[] points, Boolean enabled, boolean randomStart, Boolean levelLimited, int limit, String tag) {
		// Adds a list of "map,X,Y,Z" entries to the point arrays. Without the level limit, the cap
		// is raised to 999999 whatever limit was passed. levelLimited and enabled are unboxed here
		// and in AddOneFightPoint, so a null argument throws NullPointerException.
		if (!levelLimited) {
			limit = 999999;
		}
		int j = 0;
		// A new Random each call, so the starting entry differs from run to run.
		if (randomStart) {
			Random random = new Random();
			int start;
			// nextInt needs a positive bound, so lists with one entry or none fall back to start
			// 0.
			if (UBOUND(points) > 0) {
				start = random.nextInt(UBOUND(points) + 1);
			} else {
				start = 0;
			}
			if (start > UBOUND(points)) {
				start = 0;
			}
			for (int k = start; k <= UBOUND(points); k++) {
				AddOneFightPoint(points[k], enabled, limit, tag);
			}
			int end = start - 1;
			if (end >= 0) {
				for (; j <= end; j++) {
					AddOneFightPoint(points[j], enabled, limit, tag);
				}
			}
			return;
		}
		// Without a random start, only the first entry is added. This needs at least one element,
		// which String.split always provides.
		AddOneFightPoint(points[0], enabled, limit, tag);
	}

	//============================================
	//   加入單一戰鬥點 (地圖代號,X,Y,Z)
	//============================================
	public void AddOneFightPoint(String point, Boolean enabled, int limit, String tag) {
		// Parses one "map,X,Y,Z" entry and writes it to the next slot. Every call uses exactly one
		// slot, even for a malformed entry.
		String[] parts = point.split(",");
		String name;
		DThreadClass.MapCoor coord;
		Boolean active;
		// At least four comma parts are required; any parts after the fourth are ignored. For
		// "JRR_F001,70225.36,78788.88,2345.11" the name is JRR_F001 and X/Y/Z are the three
		// numbers.
		if (UBOUND(parts) > 2) {
			name = parts[0];
			coord = new DThreadClass.MapCoor(name, CDbl(parts[1]), CDbl(parts[2]), CDbl(parts[3]));
			active = enabled;
		} else {
			name = "";
			coord = new DThreadClass.MapCoor("", 0.0, 0.0, 0.0);
			active = Boolean.FALSE;
		}
		// The hit counter and visited flag start fresh for every added point.
		pointEnabled[pointCount] = active;
		pointName[pointCount] = name;
		pointCoord[pointCount] = coord;
		pointHits[pointCount] = 0;
		pointLimit[pointCount] = limit;
		pointVisited[pointCount] = false;
		pointTag[pointCount] = tag;
		if (loadingSetup) {
			pointFromSetup[pointCount] = true;
		} else {
			pointFromSetup[pointCount] = false;
		}
		pointCount++;
	}

	/**
	 * Adjusts settings that were read earlier in construction. It must run after 區域 and 組隊密碼 are
	 * initialized.
	 */
	public boolean ReconfigSet1() {
		// Region index 5 (stored as "6") maps to an empty region value.
		if (區域.equals("6")) {
			區域 = "";
		}
		//組隊密碼
		if (組隊密碼.length() > 100) {
			組隊密碼 = Left(組隊密碼, 100);
		}
		return true;
	}

	/**
	 * Keeps the low-potion threshold no higher than the purchase amount. A threshold of 10 with a
	 * purchase amount of 5 becomes 5.
	 */
	public boolean ReconfigSet2() {
		if (當補血藥水少于数量 > 购买补血药水数量) {
			當補血藥水少于数量 = 购买补血药水数量;
		}
		return true;
	}

	//============================================
	//   讀取用戶設定
	//============================================
	private static boolean getBooleanSetting(String Name, Boolean Default) {
		// Thin wrappers so each field initializer reads one key with its own default.
		return SettingPreference.getBoolean(Name, Default);
	}

	private static String getStringSetting(String Name, String Default) {
		return SettingPreference.getString(Name, Default);
	}

	private static int getIntSetting(String Name, int Default) {
		return SettingPreference.getInt(Name, Default);
	}

	/**
	 * Converts text to int. Empty text, null, decimals such as "1.5", spaces or values outside the
	 * int range all return 0 instead of throwing.
	 */
	@Override
	public int CLNG(String str) {
		try {
			return Integer.parseInt(str);
		}
		catch(NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Returns the first n characters. When n is at least the length, s is returned unchanged. A
	 * negative n throws StringIndexOutOfBoundsException from substring.
	 */
	@Override
	public String Left(String s, int n) {
		if (n < s.length()) {
			return s.substring(0, n);
		}
		return s;
	}

	/**
	 * Returns the last valid index (length - 1): an empty array gives -1. A null array gives 0,
	 * the same as a one-element array.
	 */
	public int UBOUND(Object[] arr) {
		if (arr == null) {
			return 0;
		}
		return arr.length - 1;
	}

	public int UBOUND(boolean[] arr) {
		if (arr == null) {
			return 0;
		}
		return arr.length - 1;
	}

	public int UBOUND(int[] arr) {
		if (arr == null) {
			return 0;
		}
		return arr.length - 1;
	}

	/**
	 * Splits on the whole delimiter and keeps empty tokens: "a,,b" gives ["a","","b"]. Unlike
	 * String.split, an empty input gives an empty array (UBOUND -1), and null gives null.
	 */
	public String[] Split(String expression, String delimiter) {
		return StringUtils.splitByWholeSeparatorPreserveAllTokens(expression, delimiter);
	}

	public boolean ReconfigSet3() {
		return true;
	}

	public boolean TracePrint2(String text) {
		return true;
	}
}
