// Stand-in for com.leo.simplearcloader (not served here): a small working loader dialog that shows its configured text.
package com.leo.simplearcloader;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner beside the configured text; it cannot be cancelled by the user. */
public class SimpleArcDialog extends Dialog {
    private final TextView textView;

    public SimpleArcDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
        setCancelable(false);
    }

    public void setConfiguration(ArcConfiguration configuration) {
        textView.setText(configuration.text);
    }
}
