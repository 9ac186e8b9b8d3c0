/*
 * Stand-in for the Facebook SDK 3 SessionState, a sign-in service that is not rebuilt here.
 */
package com.facebook;

public enum SessionState {
    CREATED, OPENED, CLOSED
}
