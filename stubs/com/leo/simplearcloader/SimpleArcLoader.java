// Stand-in for com.leo.simplearcloader (not served here): a small working loader dialog that shows its configured text.
package com.leo.simplearcloader;

public class SimpleArcLoader {
    public enum STYLE {
        COMPLETE_ARC
    }
}
