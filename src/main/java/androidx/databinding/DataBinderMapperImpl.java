package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by name. It merges the app's mapper with the
 * mappers of the app's own modules; each of those adds the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elretra.cameratranslator.DataBinderMapperImpl());
    addMapper(new com.elretra.album.DataBinderMapperImpl());
    addMapper(new com.elretra.frame.DataBinderMapperImpl());
  }
}
