/*
 * Builds its layout in onCreate from the status, content and time captured by the constructor, so
 * these values are fixed once the dialog is created. Both close controls only dismiss, while the
 * submit button hands the edited text to the registered DialogSubMitListener.
 */
package zl.com.baoanapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import zl.com.baoanapp.R;

/**
 * Full-width feedback dialog: status "0" lets the user type feedback and submit it (the listener
 * gets the text); any other status shows the stored content and time read-only.
 */
public class DwyhChargeDialog extends Dialog {

    private DialogSubMitListener listener;
    private Context context;
    private String status, content, time;

    public DwyhChargeDialog(@NonNull Context context, String status, String content, String time) {
        super(context);
        this.context = context;
        this.status = status;
        this.content = content;
        this.time = time;
    }

    /**
     * The submit handler calls listener directly, so set it before showing a dialog with status
     * "0".
     */
    public void setOnDialogClick(DialogSubMitListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_fwxx);
        // Casts the constructor's context to Activity, so the dialog must be created from an
        // Activity; that display's width becomes the window width.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
        Button btnSubmit = findViewById(R.id.btn_submit);
        Button btnDissmiss = findViewById(R.id.btn_dissmis);
        ImageView dismiss = findViewById(R.id.img_dismiss);
        EditText editText = findViewById(R.id.edt_text);

        btnDissmiss.setOnClickListener(view -> dismiss());

        dismiss.setOnClickListener(view -> dismiss());

        // "0".equals also accepts a null status, which falls into this read-only branch.
        if (!"0".equals(status)) {
            editText.setText(content + "\n" + time);
            editText.setFocusable(false);
            btnSubmit.setVisibility(View.GONE);
        }

        // Submitting does not dismiss the dialog; the listener gets the current text, and closing
        // is left to it or to the close controls.
        btnSubmit.setOnClickListener(view -> listener.DialogSubmit(editText.getText().toString()));
    }

    /**
     * Implemented by the caller to receive the typed feedback text.
     */
    public interface DialogSubMitListener{

        void DialogSubmit(String content);
    }
}
