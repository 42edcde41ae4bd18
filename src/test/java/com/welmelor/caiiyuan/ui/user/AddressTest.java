/*
 * Tests the address list and edit screens against a fake shop server. fill types the consignee,
 * mobile and detail, and sets each location field through pick, which opens the field's picker
 * dialog, turns its wheel and confirms. Tests then submit and check the address records the server
 * holds for the user, along with the list's rows and default markers. The last test checks that a
 * list screen clears the stored user key when the server has ended the session.
 */
package com.welmelor.caiiyuan.ui.user;

import static com.welmelor.caiiyuan.ui.home.UserCentreTest.row;
import static com.welmelor.caiiyuan.ui.home.UserCentreTest.rows;
import static com.welmelor.caiiyuan.ui.user.LoginTest.click;
import static com.welmelor.caiiyuan.ui.user.LoginTest.text;
import static com.welmelor.caiiyuan.ui.user.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;

import com.galvolin.core.widget.timepicker.WheelView;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.Shop;

/** Delivery addresses: the list, adding, editing, deleting, and the default address. */
public class AddressTest extends AppTest {

    /** Opens a picker of the form and confirms the option at this index. */
    private static void pick(FragmentActivity edit, int field, String tag, int index) {
        edit.findViewById(field).performClick();
        View picker = ProfileTest.dialog(edit, tag);
        // The two picker layouts use different ids, wheel_view and confirm or year_wv and
        // pick_dialog_confirm, so each id is tried in turn.
        View wheel = picker.findViewById(R.id.wheel_view);
        ((WheelView) (wheel != null ? wheel : picker.findViewById(R.id.year_wv))).setCurrentItem(index);
        View confirm = picker.findViewById(R.id.confirm);
        (confirm != null ? confirm : picker.findViewById(R.id.pick_dialog_confirm)).performClick();
    }

    private static void fill(FragmentActivity edit, String consignee, String mobile) {
        type(edit, R.id.consigneeEdit, consignee);
        type(edit, R.id.mobileEdit, mobile);
        // Province 0, city 0, zone 2 and type 1 give 上海, 上海市, 徐汇区 and 家, as the first test
        // asserts.
        pick(edit, R.id.provinceLayout, "province", 0);
        pick(edit, R.id.cityLayout, "city", 0);
        pick(edit, R.id.cityZoneLayout, "cityZone", 2);
        pick(edit, R.id.addressTypeLayout, "addrType", 1);
        type(edit, R.id.addressDetailEdit, "漕溪北路1号");
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() {
        Shop.User user = login("13866660001");
        AddressSelectActivity list = start(AddressSelectActivity.class);
        Await.requests();
        assertEquals(0, rows(list));
        list.findViewById(R.id.addButton).performClick();
        FragmentActivity edit = (FragmentActivity) next(list);
        fill(edit, "张三", "138 6666 0001");
        click(edit, R.id.submitButton);

        Shop.Address saved = user.addresses.get(0);
        assertEquals("上海上海市徐汇区家", saved.province + saved.city + saved.cityZone + saved.addressType);
        // A user's first address becomes the default.
        assertEquals(1, saved.isDefault);
        assertTrue(edit.isFinishing());
        assertEquals(1, rows(list));

        // In this list, the address_item_delete view opens the edit screen, while the holder view
        // deletes, as the steps below show.
        row(list, 0).findViewById(R.id.address_item_delete).performClick();
        Activity change = next(list);
        Await.requests();
        assertEquals("张三", text(change, R.id.consigneeEdit));
        type(change, R.id.addressDetailEdit, "漕溪北路2号");
        click(change, R.id.submitButton);
        assertEquals(1, user.addresses.size());
        // saved is the server's own record, so the edit shows on it without reloading.
        assertEquals("漕溪北路2号", saved.addressDetail);

        // Tapping holder removes the address from the server and from the list.
        row(list, 0).findViewById(R.id.holder).performClick();
        Await.requests();
        assertEquals(0, user.addresses.size());
        assertEquals(0, rows(list));
    }

    @Test
    public void anAddressNeedsAConsigneeAndAMobileAndASecondDefaultTakesOver() {
        Shop.User user = login("13866660002");
        AddressEditActivity edit = start(AddressEditActivity.class);
        fill(edit, "", "13866660002");
        click(edit, R.id.submitButton);
        // An empty consignee is refused first, before the mobile is checked.
        assertEquals("收件人姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.consigneeEdit, "李四");
        // Ten digits fail the mobile check, and nothing is saved.
        type(edit, R.id.mobileEdit, "1386666000");
        click(edit, R.id.submitButton);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user.addresses.size());
        type(edit, R.id.mobileEdit, "13866660002");
        click(edit, R.id.submitButton);

        AddressEditActivity second = start(AddressEditActivity.class);
        fill(second, "王五", "13866660003");
        ((CheckBox) second.findViewById(R.id.defaultCheckBox)).setChecked(true);
        click(second, R.id.submitButton);
        assertEquals(0, user.addresses.get(0).isDefault);
        assertEquals(1, user.addresses.get(1).isDefault);

        AddressSelectActivity list = start(AddressSelectActivity.class);
        Await.requests();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.address_item_default).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.address_item_default).getVisibility());
    }

    @Test
    public void aListScreenLogsOutWhenTheServerEndedTheSession() {
        Shop.User user = login("13866660004");
        // Starting a new server session for the user ends the app's session; the list screen then
        // logs out, leaving the user key empty.
        shop().startSession(user);
        start(AddressSelectActivity.class);
        assertEquals("", app().getUserKey());
    }
}
