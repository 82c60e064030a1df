package cn.valberex;

import cn.valberex.weiniang.R;

public class StyleableAttrs {
    // Index 26 is the title, 27 the mode (res/values/attrs.xml).
    public static final int[] ActionBar = R.styleable.ActionBar;
}
