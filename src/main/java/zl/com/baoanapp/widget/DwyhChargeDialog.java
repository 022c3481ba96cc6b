package zl.com.baoanapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import zl.com.baoanapp.R;

/**
 * Full-width text input dialog; submit passes the typed text and a position to the listener.
 */
public class DwyhChargeDialog extends Dialog {

    private DialogSubMitListener listener;
    private Context context;
    /**
     * Never assigned here, so submit always reports 0 for it.
     */
    private int position;

    public DwyhChargeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must be called before the submit button is tapped, because the click handler calls the
     * listener directly.
     */
    public void setOnDialogClick(DialogSubMitListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the content view so the window is centred when first laid out.
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_fwxx);
        // The cast requires the dialog to be built with an Activity context; other contexts throw
        // ClassCastException.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Widens the window to the full display width; the height is left unchanged.
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
        Button btnSubmit = (Button) findViewById(R.id.btn_submit);
        Button btnDissmiss = (Button) findViewById(R.id.btn_dissmis);
        ImageView dismiss = (ImageView)findViewById(R.id.img_dismiss);
        EditText editText = (EditText)findViewById(R.id.edt_text);

        btnDissmiss.setOnClickListener(view -> dismiss());

        dismiss.setOnClickListener(view -> dismiss());

        btnSubmit.setOnClickListener(view -> listener.DialogSubmit(editText.getText().toString(),position));
    }

    public interface DialogSubMitListener{

        void DialogSubmit(String content,int selPositon);
    }
}
