/*
 * Contract for being told which page position has just been selected.
 */
package com.welmelor.caiiyuan.ui.product;

public interface IndexCallback {

    public void onPageSelected(int position);

}
