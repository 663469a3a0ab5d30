package app.ui.sheets;

/**
 * Holds the rate sheet for rating changes and declares no handler methods of its own.
 */
public final class RatingChangeListener implements e.i.a.b_2.a {
   public final RateAppFragment owner;

   public RatingChangeListener(RateAppFragment owner) {
      this.owner = owner;
   }
}
