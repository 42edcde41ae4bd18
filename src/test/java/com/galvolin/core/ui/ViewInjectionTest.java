package com.galvolin.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvolin.core.IdRes;
import com.galvolin.core.LayoutRes;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A screen built on BaseActivity gets its annotated views and click handlers bound. */
@RunWith(RobolectricTestRunner.class)
public class ViewInjectionTest {

    /** Written the way the app's screens are: injected fields, a private click handler. */
    public static class DialogScreen extends BaseActivity {
        @ViewInject(IdRes.title)
        TextView titleView;
        @ViewInject(IdRes.confirm_btn)
        Button confirmButton;
        final List<Integer> clicked = new ArrayList<>();
        TextView titleAtInit;

        @Override
        protected int getLayoutId() {
            return LayoutRes.common_dialog_layout;
        }

        @Override
        protected void initViews() {
            titleAtInit = titleView;
            setTitle2("标题");
        }

        @OnClick({IdRes.confirm_btn, IdRes.cancel_btn})
        private void onButtonClick(View view) {
            clicked.add(view.getId());
        }
    }

    @Test
    public void fieldsAreReadyInInitViewsAndClicksReachTheHandler() {
        DialogScreen screen = Robolectric.buildActivity(DialogScreen.class).setup().get();

        assertNotNull(screen.titleView);
        assertSame(screen.titleView, screen.titleAtInit);
        screen.confirmButton.performClick();
        screen.findViewById(IdRes.cancel_btn).performClick();
        assertEquals(2, screen.clicked.size());
        assertEquals(IdRes.confirm_btn, (int) screen.clicked.get(0));
        assertEquals(IdRes.cancel_btn, (int) screen.clicked.get(1));
        assertEquals("标题", ((TextView) screen.findViewById(IdRes.center_txt)).getText().toString());
    }
}
