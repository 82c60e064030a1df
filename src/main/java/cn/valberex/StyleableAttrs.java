package cn.valberex;

import cn.valberex.weiniang.R;

public class StyleableAttrs {
    // R.styleable.ActionBar_title and R.styleable.ActionBar_mode index into it (res/values/attrs.xml).
    public static final int[] ActionBar = R.styleable.ActionBar;
}
