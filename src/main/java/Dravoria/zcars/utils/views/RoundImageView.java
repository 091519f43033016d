/*
 * A CircleImageView under this app's own name that adds no behaviour. Its two constructors serve
 * code and layout inflation.
 */
package Dravoria.zcars.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A profile picture drawn as a circle.
 */
public class RoundImageView extends CircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
