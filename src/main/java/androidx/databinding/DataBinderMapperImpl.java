package androidx.databinding;

/**
 * The app's mapper, loaded by DataBindingUtil: the app module's mapper with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bradefen.DataBinderMapperImpl());
  }
}
