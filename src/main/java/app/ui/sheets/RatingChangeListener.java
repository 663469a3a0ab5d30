/*
 * Holds the rate sheet whose onViewCreated registers it as the star bar's rating listener.
 */
package app.ui.sheets;

import com.willy.ratingbar.BaseRatingBar;

public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
   public final RateAppFragment owner;

   public RatingChangeListener(RateAppFragment owner) {
      this.owner = owner;
   }
}
