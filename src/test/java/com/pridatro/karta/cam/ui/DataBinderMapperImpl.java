package androidx.databinding;

/**
 * Test support (camui): the root data-binding mapper for test runs. It names the app's mapper, as
 * src/main/java/androidx/databinding/DataBinderMapperImpl does, loaded by name so that it is used
 * when the app part is built, and adds the dashcam UI mappers (cam.ui lists cam.qrscan and
 * cam.ui.base) so that the dashcam screens bind in a build without the app part. Duplicates are
 * dropped by MergedDataBinderMapper.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fenvovel.osv.DataBinderMapperImpl");
    addMapper(new com.pridatro.karta.cam.ui.DataBinderMapperImpl());
  }
}
