/*
 * Declares the binding for a tool screen made of a toolbar and a content frame. It holds three
 * LiveData sources (manifest, download progress and tool state) that a subclass observes and
 * applies to those views.
 */
package org.bridedor.godtools.base.tool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolGenericFragmentActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout mainContent;
    @NonNull
    public final androidx.appcompat.widget.Toolbar appbar;
    public androidx.lifecycle.LiveData<org.bridedor.godtools.xml.model.Manifest> mManifest;
    public androidx.lifecycle.LiveData<org.bridedor.godtools.download.manager.DownloadProgress> mLoadingProgress;
    public androidx.lifecycle.LiveData<org.bridedor.godtools.base.tool.activity.BaseToolActivity.ToolState> mToolState;


    /**
     * The frame argument is accepted but not kept; only mainContent and appbar become fields, and
     * a subclass fills the three LiveData fields later through its setters.
     */
    public ToolGenericFragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar appbar, android.widget.FrameLayout frame, android.widget.FrameLayout mainContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContent = mainContent;
        this.appbar = appbar;
    }
}
