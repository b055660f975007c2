/*
 * The attributes CherkesMedallionView reads from its layout: R.styleable.CherkesMedallionView
 * (res/values/attrs_medallion.xml). Index 0 is the placeholder drawable drawn when no picture is
 * set.
 */
package unnamed;

import com.app.classicradio.R;

public abstract class MedallionAttrs {

    public static final int[] styleables = R.styleable.CherkesMedallionView;
}
