/*
 * Declares the hero section's views, an outer hero layout, an inner content layout and a heading
 * TextView, along with its bindable Hero variable. The implementation's setModel stores mModel and
 * schedules a rebind that updates the hero layout and the heading, while the content layout gets
 * no bound values.
 */
package org.bridedor.godtools.tract.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.bridedor.godtools.xml.model.tract.Hero;

public abstract class TractPageHeroBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout hero;
    @NonNull
    public final TextView heroHeading;
    // variables
    @Bindable
    public Hero mModel;

    public TractPageHeroBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout content, LinearLayout hero, TextView heroHeading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.hero = hero;
        this.heroHeading = heroHeading;
    }

    public abstract void setModel(@Nullable Hero model);

}
