/*
 * Keeps the tract activity screen in step with five LiveData inputs and three included layouts:
 * activity_tool_missing, activity_tool_offline and activity_tool_loading. Each setter registers
 * its LiveData in an observer slot and sets the matching bit of mDirtyFlags, following the flag
 * table at the end. A later change to an observed value sets the same bit through onFieldChange.
 * executeBindings takes the accumulated bits and recomputes only the expressions whose inputs
 * changed. It writes the results to the toolbar, background image, language toggle and content
 * frame, then passes tool state and progress to the included bindings and runs them.
 */
package org.bridedor.godtools.tract.databinding;

import org.bridedor.godtools.base.tool.databinding.ToolBindingAdapters;
import org.bridedor.godtools.base.ui.databinding.ToolbarBindingAdapters;
import org.ccci.gto.android.common.databinding.adapters.ViewBindingAdapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;


import java.util.List;
import java.util.Locale;

import org.bridedor.godtools.base.tool.activity.BaseToolActivity;
import org.bridedor.godtools.base.tool.databinding.ActivityToolLoadingBinding;
import org.bridedor.godtools.base.tool.databinding.ActivityToolMissingBinding;
import org.bridedor.godtools.base.tool.databinding.ActivityToolOfflineBinding;
import org.bridedor.godtools.base.tool.widget.SimpleScaledPicassoImageView;
import org.bridedor.godtools.download.manager.DownloadProgress;
import org.bridedor.godtools.tract.widget.HackyRtlViewPager;
import org.bridedor.godtools.xml.model.ImageScaleType;
import org.bridedor.godtools.xml.model.Manifest;
import org.bridedor.godtools.xml.model.ManifestKt;
import org.bridedor.godtools.xml.model.Resource;
import org.fenvivex.godtools.android.R;

public class TractActivityBindingImpl extends TractActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // mapBindings fills a 9-slot array. Slot 0 is the root CoordinatorLayout, and slots 1–4 hold
    // the main content, background image, toolbar and language toggle. Slots 5–7 hold the three
    // included layouts placed under slot 0, and slot 8 is the pages view, found by its R.id rather
    // than by a tag.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0,
        new String[] {"activity_tool_missing", "activity_tool_offline", "activity_tool_loading"},
        new int[] {5, 6, 7},
        new int[] {R.layout.activity_tool_missing, R.layout.activity_tool_offline, R.layout.activity_tool_loading});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pages, 8);
  }

  @NonNull
  public final ActivityToolMissingBinding mboundView0;
  @NonNull
  public final CoordinatorLayout mboundView01;
  @NonNull
  public final ActivityToolOfflineBinding mboundView02;
  @NonNull
  public final ActivityToolLoadingBinding mboundView03;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x20 (flag 5).
   * Bits 0–4 mark which input changed. 0x20 appears in every mask tested in executeBindings, so it
   * forces a full recompute.
   */
  public long mDirtyFlags = -1;

  public TractActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TractActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observer slots, 0–4, used by updateLiveDataRegistration below. Each
    // slot's number is also the bit position of its dirty flag.
    super(bindingComponent, root, 5
        , (Toolbar) bindings[3]
        , (SimpleScaledPicassoImageView) bindings[2]
        , (TabLayout) bindings[4]
        , (FrameLayout) bindings[1]
        , (HackyRtlViewPager) bindings[8]
        );
    // mapBindings located these views by their tags, and the tags are reset to null now that the
    // references are held.
    this.appbar.setTag(null);
    this.backgroundImage.setTag(null);
    this.languageToggle.setTag(null);
    this.mainContent.setTag(null);
    this.mboundView0 = (ActivityToolMissingBinding) bindings[5];
    // Each included binding is also invalidated, checked, given the lifecycle owner and executed
    // alongside this one in the methods below.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (CoordinatorLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView02 = (ActivityToolOfflineBinding) bindings[6];
    setContainedBinding(this.mboundView02);
    this.mboundView03 = (ActivityToolLoadingBinding) bindings[7];
    setContainedBinding(this.mboundView03);

    setRootTag(root);
    // invalidateAll comes last so that the first pass computes every expression with all
    // references already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: flag 5 alone already selects every expression, so any partial
        // bits can be dropped.
        mDirtyFlags = 0x20L;
    }
    mboundView0.invalidateAll();
    mboundView02.invalidateAll();
    mboundView03.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads its own flags under the same lock the setters use, then asks each included binding in
    // turn. Any pending work anywhere returns true.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    if (mboundView02.hasPendingBindings()) {
        return true;
    }
    if (mboundView03.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (32 == variableId) {
            LiveData<DownloadProgress> LoadingProgress = (LiveData<DownloadProgress>) variable;
            updateLiveDataRegistration(0, LoadingProgress);
            this.mLoadingProgress = LoadingProgress;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
      }
      else if (51 == variableId) {
            // Visible locales and active locale go through their public setters, which perform the
            // same registration, flag and notify steps.
            setVisibleLocales((LiveData<List<Locale>>) variable);
      }
      else if (33 == variableId) {
            LiveData<Manifest> Manifest = (LiveData<Manifest>) variable;
            updateLiveDataRegistration(2, Manifest);
            this.mManifest = Manifest;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(33);
            super.requestRebind();
      }
      else if (1 == variableId) {
            setActiveLocale((LiveData<Locale>) variable);
      }
      else if (48 == variableId) {
            LiveData<BaseToolActivity.ToolState> ToolState = (LiveData<BaseToolActivity.ToolState>) variable;
            updateLiveDataRegistration(4, ToolState);
            this.mToolState = ToolState;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(48);
            super.requestRebind();
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setVisibleLocales(@Nullable LiveData<List<Locale>> VisibleLocales) {
    // Slot 1 and bit 0x2 belong together. If one is renumbered without the other, onFieldChange
    // would mark the wrong expressions dirty.
    updateLiveDataRegistration(1, VisibleLocales);
    this.mVisibleLocales = VisibleLocales;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  @Override
  public void setActiveLocale(@Nullable LiveData<Locale> ActiveLocale) {
    // Slot 3, bit 0x8 and property id 1 go together. 0x8 falls under mask 0x2a, so a new active
    // locale recomputes the language toggle.
    updateLiveDataRegistration(3, ActiveLocale);
    this.mActiveLocale = ActiveLocale;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included bindings get the same owner, so their LiveData follows the same lifecycle as
    // this binding's.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
    mboundView03.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration, so slot 2 routes to
    // onChangeManifest. Returning true reports that the bits were set, and false leaves the change
    // ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingProgress((LiveData<DownloadProgress>) object, fieldId);
      case 1 :
        return onChangeVisibleLocales((LiveData<List<Locale>>) object, fieldId);
      case 2 :
        return onChangeManifest((LiveData<Manifest>) object, fieldId);
      case 3 :
        return onChangeActiveLocale((LiveData<Locale>) object, fieldId);
      case 4 :
        return onChangeToolState((LiveData<BaseToolActivity.ToolState>) object, fieldId);
    }
    return false;
  }
  // a fieldId of 0 means every property of the observed value changed
  private boolean onChangeLoadingProgress(LiveData<DownloadProgress> LoadingProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVisibleLocales(LiveData<List<Locale>> VisibleLocales, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeManifest(LiveData<Manifest> Manifest, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActiveLocale(LiveData<Locale> ActiveLocale, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolState(LiveData<BaseToolActivity.ToolState> ToolState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags under the lock means a change arriving mid-pass sets fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData<DownloadProgress> loadingProgress = mLoadingProgress;
    LiveData<List<Locale>> visibleLocales = mVisibleLocales;
    LiveData<Manifest> manifest = mManifest;
    LiveData<Locale> activeLocale = mActiveLocale;
    LiveData<BaseToolActivity.ToolState> toolState = mToolState;
    ImageScaleType manifest_backgroundImageScaleType = null;
    int manifest_backgroundImageGravity = 0;
    int manifest_navBarColor = 0;
    int manifest_navBarControlColor = 0;
    Resource manifest_backgroundImage = null;
    boolean manifest_backgroundImageNotNull = false;
    boolean toolStateLoaded = false;
    List<Locale> visibleLocalesValue = null;
    boolean visibleLocalesSizeGreaterThanOne = false;
    boolean visibleLocalesSizeIsOne = false;
    boolean activeLocaleNotVisible = false;
    boolean languageToggleVisible = false;

    if ((dirtyFlags & 0x21L) != 0 && loadingProgress != null) {
      // read loadingProgress.getValue()
      loadingProgress.getValue();
    }

    // Mask 0x2a covers visible locales, active locale and full invalidation. Bits 0x100 and 0x200
    // live only in this local copy and record which branch of the toggle condition applies. As a
    // result, the size-one and contains checks run only when the list does not hold more than one
    // locale.
    if ((dirtyFlags & 0x2aL) != 0) {
      if (visibleLocales != null) {
        // read visibleLocales.getValue()
        visibleLocalesValue = visibleLocales.getValue();
      }

      // read visibleLocales.value.size() > 1
      visibleLocalesSizeGreaterThanOne = (visibleLocalesValue != null ? visibleLocalesValue.size() : 0) > 1;
      if (visibleLocalesSizeGreaterThanOne) {
        dirtyFlags |= 0x200L;
      }
      else {
        dirtyFlags |= 0x100L;
      }
    }

    if ((dirtyFlags & 0x24L) != 0) {
      Manifest manifestValue = null;
      if (manifest != null) {
        // read manifest.getValue()
        manifestValue = manifest.getValue();
      }

      // With no manifest value the scale type falls back to FILL and the gravity to 15. A missing
      // background image also sets manifest_backgroundImageNotNull false, which hides the image
      // view below.
      if (manifestValue != null) {
        manifest_backgroundImageScaleType = manifestValue.backgroundImageScaleType;
      }
      if (manifest_backgroundImageScaleType == null) {
        manifest_backgroundImageScaleType = ImageScaleType.FILL;
      }
      manifest_backgroundImageGravity = manifestValue != null ? manifestValue.backgroundImageGravity : 15;
      manifest_navBarControlColor = ManifestKt.getNavBarControlColor(manifestValue);
      manifest_navBarColor = ManifestKt.getNavBarColor(manifestValue);
      if (manifestValue != null) {
        // read manifest.getBackgroundImage()
        manifest_backgroundImage = manifestValue.getBackgroundImage();
      }

      // read manifest.getBackgroundImage() != null
      manifest_backgroundImageNotNull = manifest_backgroundImage != null;
    }

    // A null LiveData or a null value compares unequal to LOADED, so the content frame stays
    // hidden until the state is exactly LOADED.
    if ((dirtyFlags & 0x30L) != 0) {
      // read toolState.getValue() == LOADED
      toolStateLoaded = (toolState != null ? toolState.getValue() : null) == BaseToolActivity.ToolState.LOADED;
    }

    // Example: visible [en] with active fr gives size 1, so 0x80 is set; contains(fr) is false,
    // activeLocaleNotVisible becomes true and the toggle shows. An empty or null list sets 0x40
    // instead and leaves the toggle hidden.
    if ((dirtyFlags & 0x100L) != 0) {
      if (visibleLocales != null) {
        // read visibleLocales.getValue()
        visibleLocalesValue = visibleLocales.getValue();
      }

      // read visibleLocales.value.size() == 1
      visibleLocalesSizeIsOne = (visibleLocalesValue != null ? visibleLocalesValue.size() : 0) == 1;
      if (visibleLocalesSizeIsOne) {
        dirtyFlags |= 0x80L;
      }
      else {
        dirtyFlags |= 0x40L;
      }
    }

    if ((dirtyFlags & 0x80L) != 0) {
      Locale activeLocaleValue = activeLocale != null ? activeLocale.getValue() : null;
      // read !visibleLocales.value.contains(activeLocale.value)
      activeLocaleNotVisible = !(visibleLocalesValue != null ? visibleLocalesValue.contains(activeLocaleValue) : false);
    }

    if ((dirtyFlags & 0x2aL) != 0) {
      // visible with several locales, or with a single locale that isn't the active one
      languageToggleVisible = visibleLocalesSizeGreaterThanOne
          ? true
          : (dirtyFlags & 0x100L) != 0 && visibleLocalesSizeIsOne && activeLocaleNotVisible;
    }

    // The nav bar color fills the toolbar. The control color tints its menu, navigation and
    // overflow icons, its title and subtitle, and the language toggle's background.
    if ((dirtyFlags & 0x24L) != 0) {
      this.appbar.setBackground(new ColorDrawable(manifest_navBarColor));
      ToolbarBindingAdapters.setMenuItemIconTint(this.appbar, manifest_navBarControlColor);
      ToolbarBindingAdapters.setNavigationIconTint(this.appbar, manifest_navBarControlColor);
      ToolbarBindingAdapters.setOverflowIconTint(this.appbar, manifest_navBarControlColor);
      this.appbar.setSubtitleTextColor(manifest_navBarControlColor);
      this.appbar.setTitleTextColor(manifest_navBarControlColor);
      ViewBindingAdapters.visibleIf(this.backgroundImage, manifest_backgroundImageNotNull);
      ToolBindingAdapters.bindScaledResource(this.backgroundImage, manifest_backgroundImage, manifest_backgroundImageScaleType, manifest_backgroundImageGravity);
      ViewBindingAdapters.bindBackgroundTintCompat(this.languageToggle, ColorStateList.valueOf(manifest_navBarControlColor));
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      ViewBindingAdapters.visibleIf(this.languageToggle, languageToggleVisible);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // All three included layouts receive the same tool-state LiveData rather than its current
      // value.
      ViewBindingAdapters.visibleIf(this.mainContent, toolStateLoaded);
      this.mboundView0.setToolState(toolState);
      this.mboundView02.setToolState(toolState);
      this.mboundView03.setToolState(toolState);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      // Progress goes only to the loading layout, under the same 0x21 mask used for the read
      // above.
      this.mboundView03.setProgress(loadingProgress);
    }
    // Included bindings execute last, after their inputs were set above, so they bind with this
    // pass's values.
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView02);
    executeBindingsOn(mboundView03);
  }
  // flag mapping
  // flag 0 LoadingProgress
  // flag 1 VisibleLocales
  // flag 2 Manifest
  // flag 3 ActiveLocale
  // flag 4 ToolState
  // flag 5 invalidate all
  // flag mapping end
}
