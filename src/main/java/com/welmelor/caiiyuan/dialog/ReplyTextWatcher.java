package com.welmelor.caiiyuan.dialog;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.galvolin.core.utils.ToastUtils;

/**
 * 过滤表情符号: input holding characters that are not valid XML (emoji come as surrogate pairs,
 * at least two chars) is undone, restoring the text and cursor kept before the change.
 */
class ReplyTextWatcher implements TextWatcher {
    final ReplyDialog dialog;

    ReplyTextWatcher(ReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // flag is set while the text is being restored, so that change is not recorded
        if (!dialog.flag) {
            dialog.position = dialog.contentEdit.getSelectionEnd();
            // 用 toString() 保存一份副本, 否则会随 s 一起改变
            dialog.extra = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!dialog.flag) {
            if (count >= 2) {
                CharSequence input = s.subSequence(start, start + count);
                if (ReplyDialog.hasInvalidChars(input.toString())) {
                    dialog.flag = true;
                    ToastUtils.showToast(dialog.contentEdit.getContext(), "不支持输入表情符号");
                    dialog.contentEdit.setText(dialog.extra);
                    Selection.setSelection(dialog.contentEdit.getText(),
                            Math.min(dialog.position, dialog.extra.length()));
                }
            }
        } else {
            dialog.flag = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
