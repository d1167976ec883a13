// Stand-in for KTPlay's error: what went wrong, in words.
package com.ktplay.open;

public class KTError {
	public String description;

	public KTError(String description) {
		this.description = description;
	}
}
