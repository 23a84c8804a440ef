/*
 * Holds the generated integer resource identifier for the launcher icon drawable.
 */
package com.dalralix.coreutils;

public final class R$drawable {
		public static final int ic_launcher=0x7f020082;
	}
