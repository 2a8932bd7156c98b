/*
 * Empty callback interface; implementing it requires no methods.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface ICourseFragmentDataCallBackListener {

}
