/*
 * Declares the binding for an animation item. It holds a LottieAnimationView named animation, plus
 * a bindable Animation model and an AnimationController, whose abstract setters a concrete
 * subclass implements.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.bridedor.godtools.base.tool.ui.controller.AnimationController;
import org.bridedor.godtools.xml.model.Animation;

public abstract class ToolContentAnimationBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animation;
    @Bindable
    public Animation mModel;
    @Bindable
    public AnimationController mController;

    public ToolContentAnimationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LottieAnimationView animation) {
        // The base class receives the binding component, the root and the observed-field count.
        // This class only adds the view reference.
        super(_bindingComponent, _root, _localFieldCount);
        this.animation = animation;
    }

    public abstract void setModel(@Nullable Animation model);

    public abstract void setController(@Nullable AnimationController controller);
}
