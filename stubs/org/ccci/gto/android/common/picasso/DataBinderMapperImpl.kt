// Stand-in for gto-support's picasso data binding mapper (not served by the registry); see LibraryDataBinderMapper.
package org.ccci.gto.android.common.picasso

import org.ccci.gto.android.common.androidx.databinding.LibraryDataBinderMapper

class DataBinderMapperImpl : LibraryDataBinderMapper()
