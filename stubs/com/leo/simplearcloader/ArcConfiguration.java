// Stand-in for com.leo.simplearcloader (not served here): a small working loader dialog that shows its configured text.
package com.leo.simplearcloader;

import android.content.Context;

public class ArcConfiguration {
    SimpleArcLoader.STYLE style;
    String text;

    public ArcConfiguration(Context context) {
    }

    public void setLoaderStyle(SimpleArcLoader.STYLE style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }
}
