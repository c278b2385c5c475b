// Stand-in for the DorreVik sign-in and billing SDK, which is not rebuilt here: an error's code
// and message.
package com.dorrevik;

public class DorrevikError {
	public final int code;
	public final String message;

	public DorrevikError(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
