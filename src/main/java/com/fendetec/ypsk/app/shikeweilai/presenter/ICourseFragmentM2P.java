/*
 * Empty interface; implementing it requires no methods.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface ICourseFragmentM2P {
}
