// Stand-in for gto-support's lottie data binding mapper (not served by the registry); see LibraryDataBinderMapper.
package org.ccci.gto.android.common.lottie

import org.ccci.gto.android.common.androidx.databinding.LibraryDataBinderMapper

class DataBinderMapperImpl : LibraryDataBinderMapper()
