// Stand-in for XPopup (com.lxj.xpopup): a centred dialog with a title, a text or an input, and two buttons.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence inputContent, CharSequence hint,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirm, OnCancelListener cancel,
                            OnInputConfirmListener input, boolean hideCancel) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(48, 32, 48, 16);
        box.setClickable(true);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        box.addView(titleView);
        if (!TextUtils.isEmpty(content)) {
            TextView contentView = new TextView(context);
            contentView.setText(content);
            box.addView(contentView);
        }
        EditText editText = input == null ? null : new EditText(context);
        if (editText != null) {
            editText.setText(inputContent);
            editText.setHint(hint);
            box.addView(editText);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (!hideCancel) {
            Button cancelButton = new Button(context);
            cancelButton.setText(cancelText == null ? "取消" : cancelText);
            cancelButton.setOnClickListener(v -> {
                dismiss();
                if (cancel != null) cancel.onCancel();
            });
            buttons.addView(cancelButton);
        }
        Button confirmButton = new Button(context);
        confirmButton.setText(confirmText == null ? "确定" : confirmText);
        confirmButton.setTextColor(Color.rgb(33, 150, 243));
        confirmButton.setOnClickListener(v -> {
            dismiss();
            if (confirm != null) confirm.onConfirm();
            if (input != null) input.onConfirm(editText.getText().toString());
        });
        buttons.addView(confirmButton);
        box.addView(buttons);
        addView(box, new FrameLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
