/*
 * Empty class; TitleDropMenuSection uses it as its section item type.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

public class TestBean {
}
