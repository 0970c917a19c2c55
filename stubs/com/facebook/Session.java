// Stand-in for the Facebook SDK's session. Sign-in is a Facebook service that is not rebuilt
// here: nobody signs in, so no session ever changes state.
package com.facebook;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}
}
