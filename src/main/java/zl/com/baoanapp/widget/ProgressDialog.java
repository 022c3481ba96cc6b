/*
 * Non-cancellable loading dialog with a transparent window background, showing a default loading
 * message that SetText can replace.
 */
package zl.com.baoanapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import zl.com.baoanapp.R;

public class ProgressDialog extends Dialog {

    private TextView msg;

    public ProgressDialog(Context context) {
        super(context, R.style.progress_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        // Neither the back key nor an outside touch closes it, so the owner must call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = findViewById(R.id.id_tv_loadingmsg);
        msg.setText("拼命加载中…");
    }

    /**
     * msg is only assigned in onCreate, so call this after the dialog has been shown.
     */
    public void SetText(String string){
        msg.setText(string);
    }
}
