package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil uses: the app module's mapper and, through it, its
 * libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalroria.coffeevendor.DataBinderMapperImpl());
  }
}
