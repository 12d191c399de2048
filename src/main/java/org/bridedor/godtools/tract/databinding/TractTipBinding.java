/*
 * Declares a tip screen's views, an icon, a label, a ViewPager2 of pages and a ProgressBar, plus
 * its three bindable variables: TipCallbacks, a LiveData<Boolean> completion flag and the Tip.
 * Because isComplete is a LiveData, its value can change without setIsComplete being called again.
 * Subclasses supply the three setters, each storing its variable for later binding.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;

import org.bridedor.godtools.tract.ui.tips.TipCallbacks;
import org.bridedor.godtools.xml.model.tips.Tip;

public abstract class TractTipBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ShapeableImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final ViewPager2 pages;
    @NonNull
    public final ProgressBar progress;
    // variables
    @Bindable
    public TipCallbacks mCallbacks;
    @Bindable
    public LiveData<Boolean> mIsComplete;
    @Bindable
    public Tip mTip;

    public TractTipBinding(Object _bindingComponent, View _root, int _localFieldCount
    , Guideline appbar, Barrier headerBottom, ShapeableImageView icon, TextView label
    , ViewPager2 pages, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.pages = pages;
        this.progress = progress;
    }

    public abstract void setCallbacks(@Nullable TipCallbacks callbacks);

    public abstract void setIsComplete(@Nullable LiveData<Boolean> isComplete);

    public abstract void setTip(@Nullable Tip tip);

}
