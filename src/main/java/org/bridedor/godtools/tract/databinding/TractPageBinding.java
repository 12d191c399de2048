/*
 * Holds a tract page's hero binding, scroll container and page content layout along with eight
 * bindable variables. They are the page model, its controller and callbacks, visibility and tips
 * switches, and LiveData flags for discovered cards and completed header and call-to-action tips.
 * The view fields are set once in the constructor, and the variables change only through the
 * abstract setters, each accepting null.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.ccci.gto.android.common.widget.HackyNestedScrollView;
import org.bridedor.godtools.tract.ui.controller.PageController;
import org.bridedor.godtools.tract.widget.PageContentLayout;
import org.bridedor.godtools.xml.model.tract.TractPage;

public abstract class TractPageBinding extends ViewDataBinding {
  public TractPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TractPageHeroBinding hero, HackyNestedScrollView initialPageContent, PageContentLayout pageContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hero = hero;
    this.initialPageContent = initialPageContent;
    this.pageContentLayout = pageContentLayout;
  }

  /**
   * A nested binding for the hero section rather than a plain view, so that binding handles its
   * own variables and refreshes.
   */
  public final TractPageHeroBinding hero;

  public final HackyNestedScrollView initialPageContent;

  public final PageContentLayout pageContentLayout;

  public PageController mController;

  public LiveData<Boolean> mCardsDiscovered;

  public TractPage mPage;

  public PageController.Callbacks mCallbacks;

  public LiveData<Boolean> mIsCallToActionTipComplete;

  /**
   * Boxed, like mEnableTips, so both can be null.
   */
  public Boolean mIsVisible;

  public LiveData<Boolean> mIsHeaderTipComplete;

  public Boolean mEnableTips;

  public abstract void setController(@Nullable PageController controller);

  public abstract void setCardsDiscovered(@Nullable LiveData<Boolean> cardsDiscovered);

  public abstract void setPage(@Nullable TractPage page);

  public abstract void setCallbacks(@Nullable PageController.Callbacks callbacks);

  public abstract void setIsCallToActionTipComplete(@Nullable LiveData<Boolean> isCallToActionTipComplete);

  public abstract void setIsVisible(@Nullable Boolean isVisible);

  public abstract void setIsHeaderTipComplete(@Nullable LiveData<Boolean> isHeaderTipComplete);

  public abstract void setEnableTips(@Nullable Boolean enableTips);
}
