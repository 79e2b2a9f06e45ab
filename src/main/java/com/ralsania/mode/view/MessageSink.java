package com.ralsania.mode.view;

/**
 * Declares a receiver of subject-and-message pairs with a settable long delay.
 */
public interface MessageSink {

	void showMessage(String subject, String message);

	void setDelay(long d);

}
