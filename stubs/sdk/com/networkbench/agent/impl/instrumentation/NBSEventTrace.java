/*
 * Stand-in for NetworkBench's click tracing (not available): no monitoring here, so a click is
 * not recorded.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSEventTrace {

    public static void onClickEvent(View view) {
    }
}
