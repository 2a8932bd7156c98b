package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply to adding or removing a favourite; callers only check that it parses.
 */
public class CollectTopicBean {
}
