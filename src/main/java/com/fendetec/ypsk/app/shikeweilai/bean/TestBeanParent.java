/*
 * Empty class wrapping an empty nested TestBean, distinct from the package's top-level TestBean.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

public class TestBeanParent {


    public static class TestBean {
    }
}
