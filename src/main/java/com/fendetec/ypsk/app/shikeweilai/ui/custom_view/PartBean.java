/*
 * Holds one proportion together with either one colour or a start and end colour pair; the fields
 * a constructor does not set stay 0.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

public class PartBean {
    double part;//比例
    int color;//颜色
    int startColor;
    int endColor;

    public PartBean(double part, int startColor, int endColor) {
        this.part = part;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public PartBean(double part, int color) {
        this.part = part;
        this.color = color;
    }

}
