package cn.beecloud;

/**
 * Stand-in for the BeeCloud payment SDK's callback (not served by any registry).
 */
public interface BCPayCallback {
	void done(boolean success, String result);
}
