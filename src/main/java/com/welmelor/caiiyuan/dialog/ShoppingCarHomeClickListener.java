/*
 * Go-shopping action for the empty cart. When the sheet sits over HomePageActivity it only closes
 * the sheet. From anywhere else it starts MainActivity as the root of a fresh task and clears the
 * activities already in that task.
 */
package com.welmelor.caiiyuan.dialog;

import android.content.Intent;
import android.view.View;

import com.welmelor.caiiyuan.ui.home.HomePageActivity;
import com.welmelor.caiiyuan.ui.home.MainActivity;

class ShoppingCarHomeClickListener implements View.OnClickListener {
    
    ShoppingCarDialog dialog;
    ShoppingCarHomeClickListener(ShoppingCarDialog dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        if(dialog.context instanceof HomePageActivity){
            dialog.dismissAllowingStateLoss();
        }else{
            Intent intent = new Intent(dialog.context,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            dialog.startActivity(intent);
        }
    }
    
}
