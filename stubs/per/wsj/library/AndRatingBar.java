/*
 * Stand-in for AndRatingBar (per.wsj.library), which Maven Central does not serve: a star rating
 * bar. The framework RatingBar already does what the app uses (setRating/getRating), so this is
 * that bar under the library's name.
 */
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {

    public AndRatingBar(Context context) {
        super(context);
    }

    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
