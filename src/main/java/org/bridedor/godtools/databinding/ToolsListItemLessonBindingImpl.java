/*
 * Fills a lesson card from its bound variables: a banner image from an attachment, a title from
 * the primary translation and tool, a language line with a bullet when a primary language exists,
 * and a click that opens the tool. setVariable and onFieldChange only record which inputs changed,
 * as bits in mDirtyFlags, and ask for a rebind. executeBindings later takes and clears those bits
 * under the object's lock and updates only the views tied to them. The 0x20 bit set by
 * invalidateAll is in every update mask, so it forces a full bind, and it alone sets the length
 * text and the click listener.
 */
package org.bridedor.godtools.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import java.util.Locale;

import org.bridedor.godtools.base.tool.model.TranslationNameKt;
import org.bridedor.godtools.base.ui.databinding.ImageViewBindingAdapters;
import org.bridedor.godtools.base.ui.view.DaggerPicassoImageView;
import org.bridedor.godtools.generated.callback.OnClickListener;
import org.bridedor.godtools.model.Attachment;
import org.bridedor.godtools.model.Language;
import org.bridedor.godtools.model.Tool;
import org.bridedor.godtools.model.Translation;
import org.bridedor.godtools.ui.tools.ToolsAdapterCallbacks;
import org.fenvivex.godtools.android.R;

public class ToolsListItemLessonBindingImpl extends ToolsListItemLessonBinding implements OnClickListener.Listener {

  /**
   * Views that have ids but no bound values, mapped to their slots in the bindings array:
   * margin_start goes to 6 and margin_end to 7, within the 8 slots passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.margin_start, 6);
    sViewsWithIds.put(R.id.margin_end, 7);
  }
  /**
   * A single listener serves the whole card and forwards each click to _internalCallbackOnClick
   * with source id 1.
   */
  @NonNull
  public final View.OnClickListener mCallback5;

  public ToolsListItemLessonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root and collects up to 8 views into an array, placed by
    // their tags or by sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ToolsListItemLessonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable slots, matching the local field ids 0 to 3 used by the
    // registration calls and onFieldChange. Index 7 goes to marginEnd and index 6 to marginStart,
    // as mapped in sViewsWithIds.
    super(bindingComponent, root, 4
        , (DaggerPicassoImageView) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (Guideline) bindings[7]
        , (Guideline) bindings[6]
        , (CardView) bindings[0]
        , (AppCompatTextView) bindings[3]
        );
    // Clears the view tags that mapBindings used to find these views.
    this.banner.setTag(null);
    this.content.setTag(null);
    this.language.setTag(null);
    this.length.setTag(null);
    this.root.setTag(null);
    this.title.setTag(null);
    // Links the root view to this binding, so the binding can be looked up again from the view.
    root.setTag(R.id.dataBinding, this);
    mCallback5 = new OnClickListener(this, 1);
    // Schedules the first full bind, and also replaces the all-ones starting value of mDirtyFlags
    // with 0x20.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any pending per-variable bits, since 0x20 already
        // selects every update block.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Each known id stores the value, marks its dirty bit, notifies property listeners and
    // requests a rebind. Any other id returns false, so the caller knows it was not handled.
    boolean variableSet = true;
    // variable ids: 5 banner, 47 tool, 40 primaryLanguage, 42 primaryTranslation, 7 callbacks
    if (5 == variableId) {
      LiveData<Attachment> banner = (LiveData<Attachment>) variable;
      // Points slot 0's observer at the new LiveData, so later emissions arrive in onFieldChange
      // with localFieldId 0.
      updateLiveDataRegistration(0, banner);
      this.mBanner = banner;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
    }
    else if (47 == variableId) {
      // The tool is a plain object and is not observed. Edits inside it show only after it is set
      // again, or when a translation change recomputes the title.
      this.mTool = (Tool) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(47);
      super.requestRebind();
    }
    else if (40 == variableId) {
      LiveData<Language> primaryLanguage = (LiveData<Language>) variable;
      updateLiveDataRegistration(1, primaryLanguage);
      this.mPrimaryLanguage = primaryLanguage;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(40);
      super.requestRebind();
    }
    else if (42 == variableId) {
      LiveData<Translation> primaryTranslation = (LiveData<Translation>) variable;
      updateLiveDataRegistration(2, primaryTranslation);
      this.mPrimaryTranslation = primaryTranslation;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(42);
      super.requestRebind();
    }
    else if (7 == variableId) {
      ObservableField<ToolsAdapterCallbacks> callbacks = (ObservableField<ToolsAdapterCallbacks>) variable;
      // An ObservableField uses updateRegistration rather than the LiveData variant, and slot 3
      // feeds case 3 of onFieldChange.
      updateRegistration(3, callbacks);
      this.mCallbacks = callbacks;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(7);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 means the whole observable changed
    switch (localFieldId) {
      // Maps each observed slot back to its dirty bit: 0 is banner 0x1, 1 is primaryLanguage 0x2,
      // 2 is primaryTranslation 0x4 and 3 is callbacks 0x8. Returning true makes the base class
      // schedule a rebind, while any other fieldId or slot returns false.
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      case 3 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshots and clears the dirty bits under the lock. A change that arrives during binding
    // sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Variables are read once into locals. Each derived value below stays null, false or 0 unless
    // its block runs.
    LiveData<Attachment> banner = mBanner;
    Tool tool = mTool;
    LiveData<Language> primaryLanguage = mPrimaryLanguage;
    LiveData<Translation> primaryTranslation = mPrimaryTranslation;
    String languageAvailable = null;
    boolean primaryLanguageValueIsNotNull = false;
    Locale primaryTranslationLanguageCode = null;
    CharSequence title = null;
    int layoutDirection = 0;
    Drawable languageDrawable = null;
    boolean primaryTranslationLanguageCodeIsNotNull = false;
    Attachment bannerValue = null;
    Language primaryLanguageValue = null;
    int primaryTranslationLanguageCodeLayoutDirection = 0;
    String primaryLanguageDisplayName = null;
    Translation primaryTranslationValue = null;

    // 0x21 means a banner change or a full bind. A null LiveData, or one with no value yet, leaves
    // bannerValue null.
    if ((dirtyFlags & 0x21L) != 0) {
        if (banner != null) {
            bannerValue = banner.getValue();
        }
    }
    // 0x34 means a translation change (0x4), a tool change (0x10) or a full bind, because the
    // title depends on both inputs. The translation value may be null when it is passed to
    // getTranslationName.
    if ((dirtyFlags & 0x34L) != 0) {
        if (primaryTranslation != null) {
            primaryTranslationValue = primaryTranslation.getValue();
        }
        title = TranslationNameKt.getTranslationName(primaryTranslationValue, tool, getRoot().getContext());

        // Only a translation change or a full bind (0x24) touches layout direction, so a tool-only
        // change skips it. The local bit 0x200 or 0x100 records whether a language code exists, so
        // a direction is computed only when there is a locale.
        if ((dirtyFlags & 0x24L) != 0) {
                if (primaryTranslationValue != null) {
                    primaryTranslationLanguageCode = primaryTranslationValue.getLanguageCode();
                }
                primaryTranslationLanguageCodeIsNotNull = (primaryTranslationLanguageCode) != (null);
                if((dirtyFlags & 0x24L) != 0) {
                    if(primaryTranslationLanguageCodeIsNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
    }
    // 0x22 means a primary language change or a full bind. With no language, the display name
    // stays null and the text is still built, but the line is hidden and the bullet is null.
    if ((dirtyFlags & 0x22L) != 0) {
        if (primaryLanguage != null) {
            primaryLanguageValue = primaryLanguage.getValue();
        }

        if (primaryLanguageValue != null) {
            primaryLanguageDisplayName = primaryLanguageValue.getDisplayName(getRoot().getContext());
        }

        primaryLanguageValueIsNotNull = (primaryLanguageValue) != (null);
        if((dirtyFlags & 0x22L) != 0) {
            if(primaryLanguageValueIsNotNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        // With no primary language, the display name argument passed to this format is null.
        languageAvailable = language.getResources().getString(R.string.tools_list_lesson_info_language_available, primaryLanguageDisplayName);
        // The bullet exists only while a primary language is present. Bits 0x80 and 0x40 above
        // record the same choice.
        languageDrawable = primaryLanguageValueIsNotNull ? AppCompatResources.getDrawable(this.length.getContext(), R.drawable.ic_bullet) : null;
    }

    // For example, a translation whose language code is a right-to-left locale sets 0x200, and
    // getLayoutDirectionFromLocale returns LAYOUT_DIRECTION_RTL. Without a code, the content
    // inherits its parent's direction.
    if (((dirtyFlags & 0x200L) != 0)) {
            primaryTranslationLanguageCodeLayoutDirection = TextUtils.getLayoutDirectionFromLocale(primaryTranslationLanguageCode);
    }
    if (((dirtyFlags & 0x24L) != 0)) {
        if(primaryTranslationLanguageCodeIsNotNull) {
            layoutDirection = primaryTranslationLanguageCodeLayoutDirection;
        }
        else {
            layoutDirection = View.LAYOUT_DIRECTION_INHERIT;
        }
    }
    if ((dirtyFlags & 0x21L) != 0) {
        ImageViewBindingAdapters.bindAttachment(this.banner, bannerValue);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // setLayoutDirection exists only from API 17, so on older builds the layout keeps its own
        // direction.
        if(getBuildSdkInt() >= 17) {
            this.content.setLayoutDirection(layoutDirection);
        }
    }
    if ((dirtyFlags & 0x22L) != 0) {
        TextViewBindingAdapter.setText(this.language, languageAvailable);
        // The language line is shown only when a primary language exists.
        ViewBindingAdapters.visibleIf(this.language, primaryLanguageValueIsNotNull);
        // bullet as the end drawable of the length text
        if (languageDrawable != null) {
            // setCompoundDrawablesRelative uses the drawable's current bounds, so they are first
            // set to its intrinsic size. Otherwise the bullet would draw with empty bounds.
            languageDrawable.setBounds(0, 0, languageDrawable.getIntrinsicWidth(), languageDrawable.getIntrinsicHeight());
        }
        // The start, top and bottom drawables are kept and only the end slot is replaced, so
        // removing the bullet puts null there.
        Drawable[] lengthDrawables = this.length.getCompoundDrawablesRelative();
        this.length.setCompoundDrawablesRelative(lengthDrawables[0], lengthDrawables[1], languageDrawable, lengthDrawables[3]);
    }
    // Only a full bind reaches this block. The length text always uses the constant argument 2,
    // and the click listener is attached once.
    if ((dirtyFlags & 0x20L) != 0) {
        TextViewBindingAdapter.setText(this.length,
                this.length.getResources().getString(R.string.tools_list_lesson_info_length, 2));
        this.root.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        TextViewBindingAdapter.setText(this.title, title);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
      // Reads the current variables at click time rather than values from the last bind, so a
      // callbacks receiver swapped in later is the one used. Nothing happens if the callbacks
      // field, its value or the translation LiveData is null, although the tool may still be null.
      // The current translation value, possibly null, is passed as both translation arguments of
      // openTool.
      ObservableField<ToolsAdapterCallbacks> callbacks = mCallbacks;
      Tool tool = mTool;
      LiveData<Translation> primaryTranslation = mPrimaryTranslation;
      Translation primaryTranslationValue = null;

      if (callbacks != null) {
          ToolsAdapterCallbacks callbacksValue = callbacks.get();
          if (callbacksValue != null && primaryTranslation != null) {
              primaryTranslationValue = primaryTranslation.getValue();
              callbacksValue.openTool(tool, primaryTranslationValue, primaryTranslationValue);
          }
      }
  }
  /* dirty flags:
      0x1 banner, 0x2 primaryLanguage, 0x4 primaryTranslation, 0x8 callbacks, 0x10 tool, 0x20 initial bind,
      0x40/0x80 primary language missing/present,
      0x100/0x200 primary translation language code missing/present */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
