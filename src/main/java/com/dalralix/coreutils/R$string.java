/*
 * Holds the generated integer resource identifier for the application name string.
 */
package com.dalralix.coreutils;

public final class R$string {
		public static final int app_name=0x7f090032;
	}
