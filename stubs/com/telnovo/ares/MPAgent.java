// Stand-in for the analytics agent, an outside service that is not rebuilt here. It keeps no
// events, so a flush has nothing to send.
package com.telnovo.ares;

public class MPAgent {
	public static void flush() {
	}
}
