/*
 * Shared string keys, each value equal to its own constant name.
 */
package com.fendetec.ypsk.base;

/**
 * 描述：常量及键值
 */
public class Constant {

    public static final String SUBJECT_ID = "SUBJECT_ID";

    public static final String FIRST_HOME = "FIRST_HOME";

    public static final String SUBJECT_SELECT = "SUBJECT_SELECT";
}
