// Stand-in for the Facebook SDK's session states (see Session: nobody signs in here).
package com.facebook;

public enum SessionState {
	/**
	 * Only two states; the SDK's enum has more, such as OPENING and CLOSED_LOGIN_FAILED.
	 */
	OPENED, CLOSED;

	public boolean isOpened() {
		return this == OPENED;
	}

	public boolean isClosed() {
		return this == CLOSED;
	}
}
