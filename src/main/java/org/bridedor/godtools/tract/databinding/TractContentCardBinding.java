/*
 * Holds the views of a tract card layout together with three bindable variables: the card model,
 * its controller and a tips switch. The view fields are final and set once in the constructor. The
 * variable fields are public and change only through the abstract setters, whose storing and
 * rebinding a subclass supplies.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import org.ccci.gto.android.common.widget.HackyNestedScrollView;
import org.bridedor.godtools.base.tool.widget.SimpleScaledPicassoImageView;
import org.bridedor.godtools.tract.ui.controller.CardController;
import org.bridedor.godtools.xml.model.tract.Card;

public abstract class TractContentCardBinding extends ViewDataBinding {
  public TractContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleScaledPicassoImageView backgroundImage, Barrier barrier, CardView card, Barrier cardContentTop,
      TextView cardPosition, LinearLayout content, HackyNestedScrollView contentWrapper, TextView label,
      View labelDivider, TextView nextCard, TextView previousCard, ImageView tipsIndicator) {
    // Must run first; the base class takes the binding component, the root view and the number of
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.card = card;
    this.cardPosition = cardPosition;
    this.content = content;
    this.label = label;
    this.labelDivider = labelDivider;
    this.nextCard = nextCard;
    this.previousCard = previousCard;
    this.tipsIndicator = tipsIndicator;
  }

  public final SimpleScaledPicassoImageView backgroundImage;

  public final CardView card;

  public final TextView cardPosition;

  public final LinearLayout content;

  public final TextView label;

  public final View labelDivider;

  public final TextView nextCard;

  public final TextView previousCard;

  public final ImageView tipsIndicator;

  public Card mModel;

  public CardController mController;

  /**
   * Boxed Boolean, so it may hold null, as the nullable setter allows.
   */
  public Boolean mEnableTips;

  /**
   * Each setter accepts null, per its annotation; how the value is stored and when the views
   * rebind is left to the subclass.
   */
  public abstract void setModel(@Nullable Card model);

  public abstract void setController(@Nullable CardController controller);

  public abstract void setEnableTips(@Nullable Boolean enableTips);
}
