/*
 * Binds one article row: the RelativeLayout gets a click listener, and the TextView shows the
 * article title in the manifest's primary color. Each setter sets its own dirty bit and requests a
 * rebind, and invalidateAll sets 0x8 alone. executeBindings takes and clears the bits and updates
 * only the views whose inputs changed. A click reaches _internalCallbackOnClick through
 * mCallback1, which reads the current article and callbacks at that moment.
 */
package org.bridedor.godtools.article.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.bridedor.godtools.article.aem.model.Article;
import org.bridedor.godtools.article.generated.callback.OnClickListener;
import org.bridedor.godtools.article.ui.articles.ArticlesAdapter;
import org.bridedor.godtools.xml.model.Manifest;
import org.bridedor.godtools.xml.model.StylesKt;
import org.fenvivex.godtools.android.R;

public class ListItemArticleBindingImpl extends ListItemArticleBinding implements
        OnClickListener.Listener {

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 0x8, so the
     * first pass sets the listener, text and color.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback1;
    public ListItemArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: index 0 is the RelativeLayout root and index 1 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ListItemArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the manifest LiveData and slot 1 the callbacks
        // ObservableField. The article is not observed, so a change to its fields shows only after
        // setArticle or invalidateAll.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (33 == variableId) {
            setManifest((LiveData<Manifest>) variable);
        }
        else if (3 == variableId) {
            setArticle((Article) variable);
        }
        else if (7 == variableId) {
            setCallbacks((ObservableField<ArticlesAdapter.Callbacks>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable Article Article) {
        // Stored without any observer registration, unlike the other two variables.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCallbacks(@Nullable ObservableField<ArticlesAdapter.Callbacks> Callbacks) {
        // Registers the holder in slot 1, so a set() on it reports back through onFieldChange with
        // localFieldId 1.
        updateRegistration(1, Callbacks);
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setManifest(@Nullable LiveData<Manifest> Manifest) {
        updateLiveDataRegistration(0, Manifest);
        this.mManifest = Manifest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManifest((LiveData<Manifest>) object, fieldId);
            case 1 :
                return onChangeCallbacks((ObservableField<ArticlesAdapter.Callbacks>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManifest(LiveData<Manifest> Manifest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallbacks(ObservableField<ArticlesAdapter.Callbacks> Callbacks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String articleTitle = null;
        LiveData<Manifest> manifest = mManifest;
        Manifest manifestGetValue = null;
        Article article = mArticle;
        int stylesPrimaryColor = 0;

        // 0xd is manifest 0x1, article 0x4 and full invalidation 0x8. Any one of them recomputes
        // both color and title, because they share this block. A null LiveData or value passes
        // null to getPrimaryColor, and a null article leaves the title null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (manifest != null) {
                    // read manifest.getValue()
                    manifestGetValue = manifest.getValue();
                }

                // read org.bridedor.godtools.xml.model.StylesKt.getPrimaryColor(manifest)
                stylesPrimaryColor = StylesKt.getPrimaryColor(manifestGetValue);

                if (article != null) {
                    // read article.title
                    articleTitle = article.title;
                }
        }
        // The listener object never changes, so it is attached only on full invalidation, not when
        // the callbacks change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Example: after setArticle alone the flags are 0x4. Mask 0xc matches and the text is set,
        // while 0x9 does not, so the color is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, articleTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setTextColor(stylesPrimaryColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // article
        Article article = mArticle;
        // callbacks
        ObservableField<ArticlesAdapter.Callbacks> callbacks = mCallbacks;
        // callbacks != null
        boolean callbacksJavaLangObjectNull = false;
        // callbacks
        ArticlesAdapter.Callbacks callbacksCallbacksGet = null;
        // callbacks != null
        boolean callbacksCallbacksJavaLangObjectNull = false;

        // If the ObservableField or the listener it holds is null, the click is dropped. The
        // article may be null and is passed as is.
        callbacksJavaLangObjectNull = (callbacks != null);
        if (callbacksJavaLangObjectNull) {

            // callbacks.get()
            callbacksCallbacksGet = callbacks.get();

            callbacksCallbacksJavaLangObjectNull = (callbacksCallbacksGet) != (null);
            if (callbacksCallbacksJavaLangObjectNull) {

                callbacksCallbacksGet.onArticleSelected(article);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): manifest
        flag 1 (0x2L): callbacks
        flag 2 (0x4L): article
        flag 3 (0x8L): null
    flag mapping end*/
}
