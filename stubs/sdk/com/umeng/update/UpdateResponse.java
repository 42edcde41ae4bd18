/*
 * Stand-in for UMeng update's UpdateResponse (not available): details of an available update.
 * There is no update service here, so none is ever made.
 */
package com.umeng.update;

public class UpdateResponse {
}
