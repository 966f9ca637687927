package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's update description (not served by any registry); the app
 * reads nothing from it.
 */
public class UpdateResponse {
}
