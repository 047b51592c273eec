package androidx.databinding;

/**
 * The app's root data-binding mapper, which DataBindingUtil creates: it hands each layout to the
 * app's mapper, which names the mappers of the libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app's mapper is the only one added here; the library mappers are reached through it.
    addMapper(new com.fenvovel.osv.DataBinderMapperImpl());
  }
}
