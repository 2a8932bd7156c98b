/*
 * Empty, and unlike the other V2P interfaces here it does not extend IBaseV2P, so implementers
 * need not provide onDestroy.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

public interface ICourseFragmentV2P {
}
