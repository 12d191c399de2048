// Stand-in for gto-support's material.components data binding mapper (not served by the registry); see LibraryDataBinderMapper.
package org.ccci.gto.android.common.material.components

import org.ccci.gto.android.common.androidx.databinding.LibraryDataBinderMapper

class DataBinderMapperImpl : LibraryDataBinderMapper()
