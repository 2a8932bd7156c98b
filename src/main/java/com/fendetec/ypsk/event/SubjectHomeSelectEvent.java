/*
 * Empty class with no fields; an instance carries only its type.
 */
package com.fendetec.ypsk.event;

public class SubjectHomeSelectEvent {
}
