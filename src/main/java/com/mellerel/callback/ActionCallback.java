/*
 * Single callback type whose execute method takes no arguments and returns nothing.
 */
package com.mellerel.callback;

public interface ActionCallback {
	public void execute();
}
