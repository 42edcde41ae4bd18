package com.welmelor.caiiyuan.ui.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.core.dialog.CommonDialog;
import com.welmelor.caiiyuan.AppTest;
import com.welmelor.caiiyuan.Await;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.dialog.SalesEndDialog;
import com.welmelor.caiiyuan.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Shop;
import shopserver.ShopServer;

/** The cart screen: viewing, quantities, selection, deleting, collecting, checking out. */
public class CartTest extends AppTest {

    private Shop.User user;

    private ShoppingCarActivity openCart(long... productIdAndQuantity) {
        user = login("13900000301");
        for (int i = 0; i < productIdAndQuantity.length; i += 2) {
            shop().putInCart(user, productIdAndQuantity[i], (int) productIdAndQuantity[i + 1]);
        }
        ShoppingCarActivity cart = start(ShoppingCarActivity.class);
        Await.requests();
        return cart;
    }

    /** The row of the cart list at this position, as the list shows it. */
    private static View row(ShoppingCarActivity cart, int position) {
        ListView rows = cart.findViewById(R.id.chproduct_listview1);
        idle();
        return rows.getChildAt(position);
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        Await.requests();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(ShoppingCarActivity cart, int id) {
        return text(cart.getWindow().getDecorView(), id);
    }

    private int quantity(long productId) {
        for (Shop.CartLine line : user.cart) {
            if (line.productId == productId) {
                return line.quantity;
            }
        }
        return 0;
    }

    private Shop.CartLine line(long productId) {
        for (Shop.CartLine line : user.cart) {
            if (line.productId == productId) {
                return line;
            }
        }
        return null;
    }

    @Test
    public void cartShowsTheItemsTotalsAndOffersTheServerComputes() {
        ShoppingCarActivity cart = openCart(1001, 2, 1006, 1);

        ListView rows = cart.findViewById(R.id.chproduct_listview1);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("有机菠菜", text(row(cart, 0), R.id.cart_item_price));
        assertEquals("2", text(row(cart, 0), R.id.item_title_text));
        assertEquals("￥33.40", text(cart, R.id.tv_totalPrice_pay));
        ListView promotions = cart.findViewById(R.id.ginto_mess);
        assertEquals("全场满99元包邮，还剩65.60元", text(promotions.getChildAt(0), R.id.cart_newest_title));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.viewCar).getVisibility());
        assertEquals("3", app().getCartCount());
    }

    @Test
    public void plusAndMinusChangeTheQuantityWithinOneAndTheStock() {
        ShoppingCarActivity cart = openCart(1001, 2, 1017, 12);

        click(row(cart, 0), R.id.cart_item_add);
        assertEquals(3, quantity(1001));
        assertEquals("3", text(row(cart, 0), R.id.item_title_text));
        click(row(cart, 0), R.id.cart_item_minus);
        click(row(cart, 0), R.id.cart_item_minus);
        assertEquals(1, quantity(1001));

        click(row(cart, 1), R.id.cart_item_add);
        assertEquals("stock 12 bounds the quantity", 12, quantity(1017));
        assertEquals("亲，已经达到该商品的最大购买数量了哦", ShadowToast.getTextOfLatestToast());

        click(row(cart, 0), R.id.cart_item_minus);
        assertEquals("minus at 1 asks first", 1, quantity(1001));
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除此商品吗?", text(confirm.getWindow().getDecorView(), com.galvolin.core.IdRes.content));
        click(confirm.getWindow().getDecorView(), com.galvolin.core.IdRes.confirm_btn);
        assertNull(line(1001));
        assertEquals(1, ((ListView) cart.findViewById(R.id.chproduct_listview1)).getAdapter().getCount());
    }
}
