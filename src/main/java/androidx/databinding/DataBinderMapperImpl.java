/*
 * Adds the app package's data-binding mapper to the merged mapper when constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.fenvivex.godtools.android.DataBinderMapperImpl());
  }
}
