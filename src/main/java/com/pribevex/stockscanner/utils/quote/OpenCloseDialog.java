/*
 * Builds a non-cancelable dialog from the open_close_dialog layout, showing one message and one
 * clickable text acting as its only button. Callers set texts and listeners on the Builder through
 * chained setters, then call dialogCreate, which inflates the layout, fills it from the stored
 * fields and returns the dialog without showing it. Positive and negative settings both target the
 * same text view, so a negative text and listener set alongside positive ones replace them.
 */
package com.pribevex.stockscanner.utils.quote;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pribevex.stockscanner.R;

public class OpenCloseDialog extends Dialog {
    public OpenCloseDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor disables cancelling, so back presses and outside touches leave the
     * dialog open and a listener has to dismiss it.
     */
    public OpenCloseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(false);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {
        /**
         * Used both to resolve string resource ids in the int setters and to inflate the layout in
         * dialogCreate.
         */
        private final Context mContext;
        private String message;
        private String title;
        private String negButtonText;
        private String posButtonText;
        /**
         * Listener fields are optional; without one the button text still shows but clicks do
         * nothing.
         */
        private OnClickListener negBtnOnClickListener;
        private OnClickListener posBtnOnClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public void builderDismiss(){
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) mContext.getText(message);
            return this;
        }


        public Builder setTitle(int title) {
            this.title = (String) mContext.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setPositiveButton(int posButtonText, OnClickListener listener) {
            this.posButtonText = (String) mContext.getText(posButtonText);
            this.posBtnOnClickListener = listener;
            return this;
        }


        public Builder setPositiveButton(String posButtonText, OnClickListener listener) {
            this.posButtonText = posButtonText;
            this.posBtnOnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negButtonText, OnClickListener listener) {
            this.negButtonText = (String) mContext.getText(negButtonText);
            this.negBtnOnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negButtonText, OnClickListener listener) {
            this.negButtonText = negButtonText;
            this.negBtnOnClickListener = listener;
            return this;
        }

        /**
         * Unlike setNegativeButton, this keeps the current negative text and returns nothing, so
         * it cannot be chained.
         */
        public void setNegBtnOnClickListener(OnClickListener negBtnOnClickListener) {
            this.negBtnOnClickListener = negBtnOnClickListener;
        }


        /**
         * Reads the fields once, so later setter calls do not affect a dialog already built.
         */
        public OpenCloseDialog dialogCreate() {
            // instantiate the dialog with the custom Theme
            View view = LayoutInflater.from(mContext).inflate(R.layout.open_close_dialog, null);
            // The dialog is final so the click callbacks below can hand it to the listeners, which
            // receive it plus the button constant.
            final OpenCloseDialog dialog = new OpenCloseDialog(mContext, R.style.OpenCloseDialog);

            ((TextView)view.findViewById(R.id.open_close_sub_text)).setText(message);
            TextView mTxtOpenCloseBtn = view.findViewById(R.id.txt_open_close_btn);

            // set the confirm button
            if (posButtonText != null) {
                // A null text leaves the layout's default text and no click handler for that
                // branch.
                mTxtOpenCloseBtn.setText(posButtonText);
                if (posBtnOnClickListener != null) {
                    mTxtOpenCloseBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            posBtnOnClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            }
            // set the cancel button
            if (negButtonText != null) {
                // Runs after the positive branch, so when both texts are set the negative text and
                // listener win on the shared view.
                mTxtOpenCloseBtn.setText(negButtonText);
                if (negBtnOnClickListener != null) {
                    mTxtOpenCloseBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            negBtnOnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            }

            dialog.setContentView(view);

            return dialog;
        }
    }
}
