// Stand-in for the data binding mappers of gto-support's modules (not served by the registry):
// those modules bring binding adapters only, so their mappers know no layouts.
package org.ccci.gto.android.common.androidx.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

open class LibraryDataBinderMapper : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View?, layoutId: Int): ViewDataBinding? = null
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: Array<out View>?, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?) = 0
    override fun convertBrIdToString(localId: Int): String? = null
}

class DataBinderMapperImpl : LibraryDataBinderMapper()
