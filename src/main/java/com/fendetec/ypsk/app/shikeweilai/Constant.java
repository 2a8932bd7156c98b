/*
 * Holds shared Intent and preference keys and integer codes, with each group of codes named by the
 * comment above it. Several codes reuse the same value across groups, so a code only has meaning
 * alongside the key it is passed under.
 */
package com.fendetec.ypsk.app.shikeweilai;

public class Constant {
    //我的课程 登录与未登录
    public static final String MYCOURSE_STATE = "state";
    /**
     * The three course codes are 0, 1 and 2. MYCOURSE_STATE is the same string as STATE, so either
     * constant reads the same extra.
     */
    public static final int MYCOURSE_LOGINOUT = 0;
    public static final int MYCOURSE_LOGININ = 1;
    public static final int MYCOURSE_BOUGHT = 2;

    //recyclerview相应的状态
    public static final int EXIT_ACCOUNT = 1;
    public static final String STATE = "state";
    //专用的SP缓存表
    public static final String CACHE = "cache";
    public static final String TOKEN = "token";
    //首页操作
    public static final int START_THE_TOPIC = 0;
    /**
     * COLLECT is 2 and CHECK_THE_PARSING is 1, so the values do not follow declaration order;
     * compare by constant.
     */
    public static final int COLLECT = 2;
    public static final int CHECK_THE_PARSING = 1;
    //每日 章节  往年 真题
    public static final int MEI_RI = 0;
    public static final int ZHANG_JIE = 1;
    public static final int WANG_NIAN = 2;
    public static final int MO_NI = 3;
    public static final int KAO_QIAN = 4;
    public static final int MATERIAL_PROBLEM = 5;
    public static String SHARE = "share";

    //options题目类型
    public static final int SINGLE_CHOICE = 0;
    public static final int MULTI_CHOICE = 1;
    public static final int JUDGE = 2;
    /**
     * SHORT_ANSWER (4) is declared before GAP_FILLING (3); together the five question types cover
     * 0 to 4 with no gaps.
     */
    public static final int SHORT_ANSWER = 4;
    public static final int GAP_FILLING = 3;

    public static final String TYPE = "type";
    public static final String ORDER_STATE = "orderState";
    public static final String FROM = "from";
    //显示练习详情的from
    public static final int CACHE_STATE = 0;
    /**
     * RECORD and CACHE_STATE are both 0, so a receiver cannot tell them apart by value alone.
     */
    public static final int RECORD = 0;
    public static final int WRONG_TOPIC = 2;
    public static final int ERRORS = 1;
    //收货地址的编辑与添加
    public static final int EDIT_ADDRESS = 0;
    public static final int ADD_ADDRESS = 1;
    public static final int SHEET_SUBMIT = 2;
    public static String IS_SINGLE = "isSingle";

    public static String DIALOG = "dialog";
    public static final int A = 0;
    public static final int B = 1;
    public static final int C = 2;
    public static final int D = 3;

}
