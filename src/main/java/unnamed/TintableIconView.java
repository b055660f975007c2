/*
 * A check box whose button icon is tinted from a state list (material's MaterialCheckBox,
 * reduced): tintList is the icon's tint, iconState the drawable state the checked icon is drawn
 * in.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class TintableIconView extends AppCompatCheckBox {
    public ColorStateList tintList;
    public int[] iconState;

    public TintableIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
