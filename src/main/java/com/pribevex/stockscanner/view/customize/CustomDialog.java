/*
 * Builds app dialogs from one set of builder fields. titleCreate and editCreate show a Material
 * confirm dialog or a one-line text entry right away. messageCreate, singalButCreate and
 * featureDialog inflate app layouts into a CustomDialog and return it unshown, so the caller must
 * show it. Callers chain setters for title, text, button labels and listeners, then call one
 * create method. The text field is reachable through getEdit only after editCreate has run.
 */
package com.pribevex.stockscanner.view.customize;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pribevex.stockscanner.R;
import com.pribevex.stockscanner.utils.flavor.PackageInfoUtil;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        // Every dialog the Builder inflates is made through this constructor, so by default back
        // press and outside taps do not close it.
        setCancelable(false);
    }

    /**
     * Holds dialog pieces until a create method reads them. Setters return the builder for
     * chaining, and every create method reads the same fields, so one builder can produce several
     * dialogs with the same text.
     */
    public static class Builder {
        private final Context context;
        private String title;
        /**
         * Filled by setHint. It is the body text in messageCreate and singalButCreate, the feature
         * text in featureDialog, and the input hint in editCreate.
         */
        private String message;
        private View contentView;
        private String posButtonText;
        private String negButtonText;
        private DialogInterface.OnClickListener posBtnOnClickListener;
        private DialogInterface.OnClickListener negBtnOnClickListener;
        /**
         * Created fresh by each editCreate call and null before the first one; getEdit hands it to
         * callers, for example to read the typed text in the positive listener.
         */
        private EditText editText;
        private TextView msgText;
        private String sub_message;
        private TextView subText;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSubMessage(String message) {
            this.sub_message = message;
            return this;
        }

        public Builder setHint(String hint) {
            this.message = hint;
            return this;
        }

        public Builder setHint(int hint) {
            this.message = (String) context.getText(hint);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int posBtnText, DialogInterface.OnClickListener listener) {
            this.posButtonText = (String) context.getText(posBtnText);
            this.posBtnOnClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String posBtnText, DialogInterface.OnClickListener listener) {
            this.posButtonText = posBtnText;
            this.posBtnOnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negBtnText, DialogInterface.OnClickListener listener) {
            this.negButtonText = (String) context.getText(negBtnText);
            this.negBtnOnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negBtnText, DialogInterface.OnClickListener listener) {
            this.negButtonText = negBtnText;
            this.negBtnOnClickListener = listener;
            return this;
        }

        /**
         * The create methods' click lambdas read this field when the button is pressed, so a
         * listener set here after titleCreate or editCreate still takes effect for the dialog
         * already shown.
         */
        public void setNegBtnOnClickListener(DialogInterface.OnClickListener negBtnOnClickListener) {
            this.negBtnOnClickListener = negBtnOnClickListener;
        }

        public EditText getEdit() {
            return editText;
        }

        /**
         * Shows a Material dialog at once, using the light theme for the STOCKS_SCANNER package
         * and the standard app theme otherwise. Each button forwards to the stored listener with
         * the matching BUTTON_POSITIVE or BUTTON_NEGATIVE code.
         */
        public void titleCreate() {
            new MaterialAlertDialogBuilder(context, PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER
                    ? R.style.Theme_App_Light : R.style.Theme_App)
                    .setTitle(title)
                    .setPositiveButton(posButtonText, (dialog, which) -> posBtnOnClickListener.onClick(dialog,
                            DialogInterface.BUTTON_POSITIVE))
                    .setNegativeButton(negButtonText, (dialog, which) -> negBtnOnClickListener.onClick(dialog,
                            DialogInterface.BUTTON_NEGATIVE))
                    .show();
        }

        /**
         * The close image always dismisses. The text button is hidden when no positive label is
         * set, and it gets a click handler only when a listener is also set.
         */
        public CustomDialog messageCreate() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CustomDialog dialog = new CustomDialog(context, R.style.SaveAlertDialog);
            View layout = inflater.inflate(R.layout.dialog_special, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(MATCH_PARENT,
                    WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.txt_save_title)).setText(title);
            // Set whether or not setSubMessage was called; a null sub message leaves the view
            // showing empty text.
            subText = layout.findViewById(R.id.edit_sub_message);
            subText.setText(sub_message);

            if (posButtonText != null) {
                ((TextView) layout.findViewById(R.id.txt_pos_btn)).setText(posButtonText);
                if (posBtnOnClickListener != null) {
                    ((TextView) layout.findViewById(R.id.txt_pos_btn))
                            .setOnClickListener(v -> posBtnOnClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE));
                }
            } else {
                layout.findViewById(R.id.txt_pos_btn).setVisibility(View.GONE);
            }

            ((ImageView) layout.findViewById(R.id.txt_neg_btn))
                    .setOnClickListener(v -> dialog.dismiss());

            // Body text takes priority. With setHint("Save?") and setContentView(v) both called,
            // only "Save?" appears and v is never attached. With neither set, the layout's own
            // content stays.
            if (message != null) {
                msgText = layout.findViewById(R.id.edit_message);
                msgText.setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView, new LinearLayout.LayoutParams(MATCH_PARENT,
                                MATCH_PARENT));

            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Wraps a one-line field in a FrameLayout so its margins can apply, then shows it in a
         * themed Material dialog. The field is stored in editText before the dialog appears, so
         * listeners can read it through getEdit.
         */
        public void editCreate() {
            FrameLayout container = new FrameLayout(context);
            editText = new EditText(context);
            container.addView(editText);

            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setLines(1);
            editText.setMaxLines(1);
            editText.setHint(message);
            editText.setHintTextColor(context.getResources().getColor(R.color.text_grey));
            editText.getBackground().mutate().setColorFilter
                    (context.getResources().getColor(R.color.primary), PorterDuff.Mode.SRC_ATOP);
            editText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_4));
            editText.setTextColor(ContextCompat.getColor(context, R.color.white));
            InputFilter[] filterArray = new InputFilter[1];
            // Caps typed input at 10 characters; setFilters replaces any earlier filters, so this
            // is the only one.
            filterArray[0] = new InputFilter.LengthFilter(10);
            editText.setFilters(filterArray);

            // These params exist only because addView above gave the EditText default FrameLayout
            // params; reading them before addView would return null.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editText.getLayoutParams();
            int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
            params.setMargins(margin, 0, margin, 0);
            editText.setLayoutParams(params);

            new MaterialAlertDialogBuilder(context, PackageInfoUtil.getPackage() == PackageInfoUtil.Package.STOCKS_SCANNER
                    ? R.style.Theme_App_Light : R.style.Theme_App)
                    .setTitle(title)
                    .setView(container)
                    .setNegativeButton(negButtonText, (dialog, which) -> negBtnOnClickListener.onClick(dialog,
                            DialogInterface.BUTTON_NEGATIVE))
                    .setPositiveButton(posButtonText, (dialog, which) -> posBtnOnClickListener.onClick(dialog,
                            DialogInterface.BUTTON_POSITIVE))
                    .show();
        }

        /**
         * Same flow as messageCreate but on dialog_singlebut, with one action button and no sub
         * message. There is no dismiss handler here, so closing depends on the positive listener
         * calling dismiss on the dialog it receives.
         */
        public CustomDialog singalButCreate() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CustomDialog dialog = new CustomDialog(context, R.style.SaveAlertDialog);
            View layout = inflater.inflate(R.layout.dialog_singlebut, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(MATCH_PARENT,
                    WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.txt_save_title)).setText(title);

            if (posButtonText != null) {
                ((TextView) layout.findViewById(R.id.try_btn)).setText(posButtonText);
                if (posBtnOnClickListener != null) {
                    ((TextView) layout.findViewById(R.id.try_btn))
                            .setOnClickListener(v -> posBtnOnClickListener.onClick(dialog,
                                    DialogInterface.BUTTON_POSITIVE));
                }
            } else {
                layout.findViewById(R.id.try_btn).setVisibility(View.GONE);
            }

            if (message != null) {
                msgText = layout.findViewById(R.id.edit_message);
                msgText.setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView, new LinearLayout.LayoutParams(MATCH_PARENT,
                                MATCH_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }

        public CustomDialog featureDialog() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CustomDialog dialog = new CustomDialog(context, R.style.SaveAlertDialog);
            View layout = inflater.inflate(R.layout.pay_feature_dialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(MATCH_PARENT,
                    WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.feature_title)).setText(title);
            ((TextView) layout.findViewById(R.id.feature_message)).setText(message);
            ((TextView) layout.findViewById(R.id.feature_got_it)).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(layout);
            // Lets a tap outside close this dialog, turning cancellation back on after the themed
            // constructor switched it off.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        public void builderDismiss() {
        }
    }
}
