package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of exam/submit as SheetActivity parses it; only a successful parse matters, no field is
 * read.
 */
public class SubmitAnswerSheetBean {
}
