/*
 * Declares an empty model class with no members and no interface.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

public class SearchResultActivityModel {
}
