// Stand-in for gto-support's androidx.viewpager2 data binding mapper (not served by the registry); see LibraryDataBinderMapper.
package org.ccci.gto.android.common.androidx.viewpager2

import org.ccci.gto.android.common.androidx.databinding.LibraryDataBinderMapper

class DataBinderMapperImpl : LibraryDataBinderMapper()
