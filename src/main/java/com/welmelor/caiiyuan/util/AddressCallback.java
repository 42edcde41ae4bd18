/*
 * Receives province, city and district names, in that order, from LocationHelper after a fix.
 */
package com.welmelor.caiiyuan.util;

public interface AddressCallback {
	public void onCity(String city);
	public void onProvince(String province);
	public void onDistrict(String district);
}
